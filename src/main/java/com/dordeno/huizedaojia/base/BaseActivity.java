/*
 * Gives activities a common base whose onCreate runs a fixed sequence. initBasic sets the window
 * feature and content view, binds views, applies the ImmersionBar status bar and wires the title
 * bar's left icon, and then the initIntent, initView, initListener and initData hooks run in that
 * order. The activity is added to MyApplication.mList at the end of onCreate and removed in
 * onDestroy. It also provides a reused loading popup, a percentage progress dialog,
 * cache-directory file helpers, a Handler that forwards message types to updateUI, and EventBus
 * wrappers. getResources always returns resources reset to a default configuration.
 */
package com.dordeno.huizedaojia.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.application.MyApplication;
import com.dordeno.huizedaojia.utils.FileUtil;
import com.dordeno.huizedaojia.utils.KeyboardUtil;
import com.dordeno.huizedaojia.view.TitleBar;
import com.gyf.barlibrary.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity implements ViewTreeObserver.OnGlobalLayoutListener {

    private ImmersionBar mImmersionBar;

    protected String cropPath;
    private Unbinder mUnbinder;
    private ProgressDialog progressDialog;
    private BasePopupView loadingPopupView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A static AppCompat switch that lets vector drawables be loaded from resources on older
        // platform versions, for the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // initBasic must come first so the content view and ButterKnife bindings exist before
        // initView and the later hooks use them.
        initBasic();

        initIntent();

        initView();

        initListener();

        initData();

        // Registered only after all init hooks have returned; onDestroy removes it again.
        MyApplication.mList.add(this);
    }

    /**
     * 初始化基本设置
     */
    private void initBasic() {
        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A subclass that returns 0 skips setContentView here; ButterKnife still binds against
        // whatever content the window holds.
        if (getLayoutRes() != 0) {
            setContentView(getLayoutRes());
        }

        mUnbinder = ButterKnife.bind(this);

        //状态栏
        if (isStatusBarEnabled()) {
            // statusBarConfig also registers this activity as a global layout listener, so
            // disabling the status bar skips that registration too.
            statusBarConfig().init();
        }

        // Wiring happens only when getTitleRes returns a positive id whose view is a TitleBar.
        // With the default of 0 nothing is wired.
        if (getTitleRes() > 0 && findViewById(getTitleRes()) instanceof TitleBar) {
            ((TitleBar) findViewById(getTitleRes())).setLeftIconOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    leftClick();
                }
            });
        }

    }

    /**
     * Returns null unless a TitleBar id is configured, so callers must check the result.
     */
    protected TitleBar getTitleBar() {
        if (getTitleRes() > 0 && findViewById(getTitleRes()) instanceof TitleBar) {
            return findViewById(getTitleRes());
        }
        return null;
    }

    /**
     * 左侧按钮点击事件
     */
    public void leftClick() {
        onBackPressed();
    }


    /**
     * 初始化属性
     */
    protected void initIntent() {

    }

    /**
     * 布局资源 设置contentview使用
     */
    protected abstract int getLayoutRes();

    /**
     * 初始化view
     */
    protected void initView() {

    }

    /**
     * 初始化监听
     */
    protected void initListener() {

    }

    /**
     * 初始化请求
     */
    protected void initData() {

    }

    /**
     * 是否使用状态栏着色
     */
    public boolean isStatusBarEnabled() {
        // Returning false leaves mImmersionBar null, which onDestroy checks for.
        return true;
    }

    /**
     * 状态栏配置
     */
    protected ImmersionBar statusBarConfig() {
        //黑色字体图标
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)  //原理: 如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .keyboardEnable(false, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Registers the empty onGlobalLayout callback; onDestroy removes it.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
        return mImmersionBar;

    }

    /**
     * 获取状态栏配置
     */
    public ImmersionBar getStatusBarConfig() {
        return mImmersionBar;
    }

    /**
     * 恢复默认的字体大小
     */
    @Override
    public Resources getResources() {
        // A fresh Configuration reset to defaults has fontScale 1, so the system font-size setting
        // is ignored. This reset runs on every call.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    //跳转页面设置
    public void intent_without_data(Class<?> cls, boolean isFinish) {
        startActivity(new Intent(this, cls));
        if (isFinish) {
            this.finish();
        }
    }

    /**
     * For dirName "img" the path is the FileUtil cache directory followed by "/img". mkdirs also
     * creates any missing parent directories.
     */
    public File makeDir(String dirName) {

        File dir = new File(FileUtil.getDiskCacheDir(this) + "/" + dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Only builds the path; nothing is created on disk.
     */
    public File makeFile(File dir, String fileName) {
        File file = new File(dir, fileName);
        return file;
    }

    /**
     * The popup is built once, on the first show, so the clickout and back-press options from that
     * first call stay in effect for later calls. Hiding is deferred by 400 ms.
     */
    public void showOrHideLoadDialog(boolean show, boolean clickout, boolean isDismissOnBackPressed) {
        if (show) {
            if (loadingPopupView != null) {
                loadingPopupView.show();
            } else {
                loadingPopupView = new XPopup.Builder(this)
                        .hasShadowBg(false) // 去掉半透明背景
                        .dismissOnTouchOutside(clickout)
                        .dismissOnBackPressed(isDismissOnBackPressed)
                        .asCustom(new CenterPopupView(this) {
                            @Override
                            protected int getImplLayoutId() {
                                return R.layout.dialog_loading;
                            }
                        });
                loadingPopupView.show();
            }
        } else if (!show) {
            if (loadingPopupView != null && loadingPopupView.isShow()) {
                // The Handler is created inside the UI-thread runnable, so the delayed dismiss
                // runs on the main looper.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingPopupView.dismiss();
                            }
                        }, 400);
                    }
                });
            }
        }
    }

    /**
     * 显示进度条
     *
     * @param progress 百分比
     */
    public void showProgressDialog(int progress) {
        // Created lazily once: a horizontal bar with a maximum of 100 that cannot be cancelled. A
        // progress value of 45 therefore shows 45%.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMax(100);
            progressDialog.setProgress(0);
        }
        // Shown on every call, so the first progress update also makes the dialog visible.
        progressDialog.show();
        progressDialog.setProgress(progress);
    }

    /**
     * 关闭进度条
     */
    public void hideProgressDialog() {
        if (progressDialog != null) {
            // The dialog is only dismissed, so the next showProgressDialog reuses it.
            progressDialog.dismiss();
        }
    }

    /**
     * An empty body; the class implements the listener so statusBarConfig can register it.
     */
    @Override
    public void onGlobalLayout() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen dismisses the popup immediately, without the 400 ms delay used by
        // showOrHideLoadDialog.
        if (loadingPopupView != null && loadingPopupView.isShow()) {
            loadingPopupView.dismiss();
        }

    }

    @Override
    public void finish() {
        // The keyboard is hidden after the finish call so it does not stay up over the next
        // screen.
        super.finish();
        //强制隐藏键盘
        KeyboardUtil.hideSoftKeyboard(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.mList.remove(this);
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        // removeOnGlobalLayoutListener exists only from API level 16 (JELLY_BEAN), hence the
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        // mUnbinder is set unconditionally in initBasic, so it is non-null whenever onCreate has
        // completed.
        mUnbinder.unbind();
        if (loadingPopupView != null) {
            loadingPopupView.dismiss();
        }

    }

    protected void updateUI(int type) {

    }

    /**
     * Built in a field initializer, so it uses the looper of the thread constructing the activity;
     * each message's what value is passed to updateUI.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            updateUI(msg.what);
        }
    };

    /**
     * Queues the message only; updateUI runs asynchronously on the handler's thread.
     */
    public void sendMessage(int type) {
        Message msg = new Message();
        msg.what = type;
        handler.sendMessage(msg);
    }

    public boolean isEventBusRegisted(Object subscribed) {
        return EventBus.getDefault().isRegistered(subscribed);
    }

    public void registerEventBus(Object subscribed) {
        // Guarded so a second registration of the same subscriber is skipped instead of rejected
        // by EventBus.
        if (!isEventBusRegisted(subscribed)) {
            EventBus.getDefault().register(subscribed);
        }
    }

    public void unregisterEventBus(Object subscribed) {

        if (isEventBusRegisted(subscribed)) {
            EventBus.getDefault().unregister(subscribed);
        }
    }

    /**
     * Subclasses return the view id of their TitleBar to get getTitleBar and the left-icon back
     * action.
     */
    protected int getTitleRes() {
        return 0;
    }

}
