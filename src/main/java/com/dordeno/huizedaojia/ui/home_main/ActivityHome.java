/*
 * Hosts the three bottom tabs and is the app's main EventBus subscriber. initView adds all three
 * fragments up front, so later tab switches only change which one is visible, and the chosen index
 * is recorded on the application. Incoming events are routed to fragment refresh methods, to the
 * timer and recording service, or to logout. initData starts the update flow: version check,
 * dialog, download, an optional trip to the unknown-sources settings page, then the system
 * installer. versionModel, updatePopup and apkPath carry state between those steps.
 */
package com.dordeno.huizedaojia.ui.home_main;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.dordeno.huizedaojia.BuildConfig;
import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.application.MyApplication;
import com.dordeno.huizedaojia.base.BaseActivity;
import com.dordeno.huizedaojia.constant.AppConstant;
import com.dordeno.huizedaojia.interfaces.NoDoubleClickListener;
import com.dordeno.huizedaojia.interfaces.OnRxPermissionsListener;
import com.dordeno.huizedaojia.model.EventBusBeanLoginOut;
import com.dordeno.huizedaojia.model.EventBusBeanMy;
import com.dordeno.huizedaojia.model.EventBusBeanOrder;
import com.dordeno.huizedaojia.model.EventBusBeanWaitOrderCount;
import com.dordeno.huizedaojia.model.EventBusBeanWorkType;
import com.dordeno.huizedaojia.model.EventBusRecord;
import com.dordeno.huizedaojia.model.TimerCountEvent;
import com.dordeno.huizedaojia.model.VersionModel;
import com.dordeno.huizedaojia.network.Api;
import com.dordeno.huizedaojia.network.JsonResponseHandler;
import com.dordeno.huizedaojia.network.JsonUtil;
import com.dordeno.huizedaojia.network.OKhttpUtils;
import com.dordeno.huizedaojia.service.ServiceTimerRecord;
import com.dordeno.huizedaojia.ui.login.ActivityLogin;
import com.dordeno.huizedaojia.utils.PreferencesService;
import com.dordeno.huizedaojia.utils.ToastUtils;
import com.dordeno.huizedaojia.utils.ToolUtil;
import com.dordeno.huizedaojia.utils.download.DownLoadUtils;
import com.dordeno.huizedaojia.utils.download.DownloadCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.tbruyelle.rxpermissions2.Permission;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.io.File;

/**
 * 首页：底部 首页 / 工作台 / 我的 三个标签
 */
public class ActivityHome extends BaseActivity {
    /**
     * The three fragments are created once in initView and kept for the activity's lifetime. The
     * event handlers below call straight into them.
     */
    private FragmentHome fragmentHome;
    private FragmentHomeOrder fragmentHomeOrder;
    private FragmentMy fragmentMy;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        registerEventBus(this);
        fragmentHome = FragmentHome.newInstance(0);
        fragmentHomeOrder = FragmentHomeOrder.newInstance();
        fragmentMy = FragmentMy.newInstance(2);
        // 三个页面都先加进来，事件到达时它们的视图都已存在
        getSupportFragmentManager().beginTransaction()
                .add(R.id.rl_content, fragmentHome)
                .add(R.id.rl_content, fragmentHomeOrder)
                .hide(fragmentHomeOrder)
                .add(R.id.rl_content, fragmentMy)
                .hide(fragmentMy)
                .commitNow();
    }

    @Override
    protected void initListener() {
        ((RadioGroup) findViewById(R.id.main_rg)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio id maps to a fixed index, 0, 1 and 2 in tab order. An unrecognised id
                // leaves the current tab as it is.
                if (checkedId == R.id.radio_home) {
                    showTab(0, fragmentHome);
                } else if (checkedId == R.id.radio_gongzuotai) {
                    showTab(1, fragmentHomeOrder);
                } else if (checkedId == R.id.radio_my) {
                    showTab(2, fragmentMy);
                }
            }
        });
    }

    @Override
    protected void initData() {
        checkUpdate();
    }

    /**
     * The index is written to MyApplication.homeTabType before the transaction, so readers of that
     * field see the new tab at once. Hiding all three fragments and then showing one leaves
     * exactly one visible, whatever was shown before. commit applies the switch asynchronously,
     * unlike the commitNow used in initView.
     */
    private void showTab(int tab, Fragment fragment) {
        MyApplication.getInstance().homeTabType = tab;
        getSupportFragmentManager().beginTransaction()
                .hide(fragmentHome).hide(fragmentHomeOrder).hide(fragmentMy)
                .show(fragment)
                .commit();
    }

    /**
     * 退出登录：清空令牌和用户信息，回到登录页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOut(EventBusBeanLoginOut event) {
        // Login state is cleared in the application first and then in preferences, before the
        // login page opens.
        MyApplication.getInstance().saveTokenInfo("", "");
        MyApplication.getInstance().saveUserInfo(null);
        PreferencesService.getInstance().clear(this);
        Intent intent = new Intent(this, ActivityLogin.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so pressing back
        // on the login page cannot return to a logged-in screen. finish also closes this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderChanged(EventBusBeanOrder event) {
        // The tab value is passed through unchanged. It reaches the order fragment even while that
        // fragment is hidden.
        fragmentHomeOrder.refreshHomeOrder(event.getTab());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWaitOrderCount(EventBusBeanWaitOrderCount event) {
        fragmentHomeOrder.setTabNum(event.getTabIndex(), event.getCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkType(EventBusBeanWorkType event) {
        // Both fragments get the same flag so their displays stay in step.
        fragmentHome.setIsWork(event.getIsWork());
        fragmentHomeOrder.setIsWork(event.getIsWork());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyChanged(EventBusBeanMy event) {
        fragmentMy.doRefresh();
    }

    // ================= 服务计时与录音 =================

    /**
     * 倒计时开始（3）/ 结束（4）交给计时录音服务，事件随 Intent 带过去
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimerCount(TimerCountEvent event) {
        // Timer event types other than 3 and 4 are ignored here. The whole event object travels as
        // the EXTRA_TIMER extra, so TimerCountEvent has to be Serializable or Parcelable for
        // putExtra to accept it.
        if (event.getType() == 3 || event.getType() == 4) {
            startService(new Intent(this, ServiceTimerRecord.class).putExtra(ServiceTimerRecord.EXTRA_TIMER, event));
        }
    }

    /**
     * 开始服务后录音（订单 id 在 "record" 里），先要录音权限
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecord(EventBusRecord event) {
        // The service is started only if the permission is granted. A denial does nothing, and
        // only the event's type value, not the event itself, is sent as EXTRA_RECORD.
        ToolUtil.requestRxPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, new OnRxPermissionsListener() {
            @Override
            public void accept(boolean granted) {
                if (granted) {
                    startService(new Intent(ActivityHome.this, ServiceTimerRecord.class).putExtra(ServiceTimerRecord.EXTRA_RECORD, event.getType()));
                }
            }

            // The per-permission callback is left empty; only the combined granted result above is
            // acted on.
            @Override
            public void accept(Permission permission) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further events from reaching the fragments
        // while they are being torn down.
        unregisterEventBus(this);
        super.onDestroy();
    }

    // ================= 版本更新 =================

    private VersionModel versionModel;
    /**
     * Kept so the download success callback can dismiss the same dialog the download was started
     * from.
     */
    private BasePopupView updatePopup;
    /**
     * Set before installApk runs, so a second call from onActivityResult after the settings page
     * still knows which file to install.
     */
    private String apkPath;

    /**
     * 检查新版本：服务器版本号大于当前 versionCode 时弹出更新弹窗；非强制更新时，用户取消过的版本及更旧的版本不再提示
     */
    private void checkUpdate() {
        // Posts to Api.UPGRADE with no parameters. onFailure is empty, so an unreachable server
        // simply means no prompt.
        OKhttpUtils.getInstance().doNewPost(this, Api.UPGRADE, null, new JsonResponseHandler() {
            @Override
            public void onSuccess(int status, JSONObject res) {
                if (JsonUtil.getInstance().isSuccess(res)) {
                    versionModel = JsonUtil.getInstance().getDataObject(res, VersionModel.class).getData();
                    int code = Integer.parseInt(versionModel.getAndroid_version());
                    // Example: installed code 5, server code 7, not forced, ignored version 7. 7 >
                    // 5 holds but 7 > 7 fails, so no dialog appears. A later server code of 8
                    // passes both tests and prompts again. A forced update skips the ignore check
                    // entirely.
                    if (versionModel.getAndroid_has_new_update() == 1 && code > BuildConfig.VERSION_CODE
                            && (versionModel.getAndroid_is_forced_update() == 1
                            || code > PreferencesService.getInstance().getIgnoreVersion(ActivityHome.this))) {
                        showUpdateDialog();
                    }
                }
            }

            @Override
            public void onFailure(int status, String errorMsg) {
            }
        });
    }

    private void showUpdateDialog() {
        // Neither a touch outside nor the back key closes it. The exits are the cancel button,
        // which is hidden for forced updates, and a successful download.
        updatePopup = new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new CenterPopupView(this) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.dialog_update;
                    }

                    @Override
                    protected void onCreate() {
                        super.onCreate();
                        TextView tv_version = findViewById(R.id.tv_version);
                        TextView tv_content = findViewById(R.id.tv_content);
                        final TextView btnConfirm = findViewById(R.id.btnConfirm);
                        final ProgressBar loading_progress = findViewById(R.id.loading_progress);
                        // versionModel here is the one checkUpdate stored just before calling
                        // showUpdateDialog.
                        tv_version.setText("V" + versionModel.getAndroid_version_name());
                        tv_content.setText(versionModel.getAndroid_content());
                        // 强制更新不给取消；取消非强制更新时记下该版本
                        View btnCancel = findViewById(R.id.btnCancel);
                        btnCancel.setVisibility(versionModel.getAndroid_is_forced_update() == 1 ? View.GONE : View.VISIBLE);
                        btnCancel.setOnClickListener(v -> {
                            // Saving the server code makes checkUpdate's code > ignoreVersion test
                            // fail for this version from now on.
                            PreferencesService.getInstance().saveIgnoreVersion(ActivityHome.this,
                                    Integer.parseInt(versionModel.getAndroid_version()));
                            dismiss();
                        });
                        btnConfirm.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                // The button is disabled before the download starts, on top of
                                // NoDoubleClickListener, so a second tap cannot start a parallel
                                // download. onFailure turns it back on.
                                btnConfirm.setEnabled(false);
                                btnConfirm.setText("下载中");
                                loading_progress.setProgress(0);
                                loading_progress.setVisibility(View.VISIBLE);
                                downloadApk(btnConfirm, loading_progress);
                            }
                        });
                    }
                });
        updatePopup.show();
    }

    /**
     * 下载安装包，回调在子线程，界面更新切回主线程
     */
    private void downloadApk(final TextView btnConfirm, final ProgressBar loading_progress) {
        // A new DownLoadUtils is created for each attempt, so a retry after a failure gets its own
        // callback.
        DownLoadUtils downLoadUtils = new DownLoadUtils();
        downLoadUtils.setCallback(new DownloadCallback() {
            @Override
            public void onLoading(final int progress) {
                runOnUiThread(() -> loading_progress.setProgress(progress));
            }

            @Override
            public void onFailure(final String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the button is restored and the progress bar hidden, so the
                        // user can retry from the same dialog.
                        ToastUtils.showToastBottom(ActivityHome.this, msg);
                        loading_progress.setVisibility(View.GONE);
                        btnConfirm.setText("更新");
                        btnConfirm.setEnabled(true);
                    }
                });
            }

            @Override
            public void onSuccess(String msg, final String path) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // apkPath must be assigned before installApk, which reads it both here and
                        // on the later resume from onActivityResult.
                        apkPath = path;
                        updatePopup.dismiss();
                        installApk();
                    }
                });
            }
        });
        downLoadUtils.startDownload(versionModel.getAndroid_url());
    }

    /**
     * 安装：8.0 以上没有安装未知应用权限时先去设置页开启
     */
    private void installApk() {
        // When the permission is missing, this call only opens settings and returns. Installation
        // restarts from onActivityResult, and only if canRequestPackageInstalls is true by then.
        // Below Android 8.0 the check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, AppConstant.GET_UNKNOWN_APP_SOURCES);
            return;
        }
        File file = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(this, BuildConfig.APPLICATION_ID + ".fileprovider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivityForResult(intent, AppConstant.INSTALL_APK_REQUESTCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从设置页回来，已允许安装未知应用则继续安装
        if (requestCode == AppConstant.GET_UNKNOWN_APP_SOURCES && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && getPackageManager().canRequestPackageInstalls()) {
            installApk();
        }
    }
}
