/*
 * Runs a home screen that shows a worker's monthly statistics and level from the server, lets them
 * switch on-duty status and location sync, and uploads the device location on a schedule. initData
 * posts Mine/home, fills the views, and takes is_work, is_loc and the upload interval from the
 * reply. toLoc gets a location fix once permission is granted, posts it to
 * Technician/editlocation, and on success reloads through initData. A one-second CountDownTimer
 * raises leiJiTime and calls toLoc when it reaches timeJianGe, and toLoc sets the count back to
 * zero. The work and sync toggles send the opposite of the current flag and change local state
 * only after the server reports success.
 */
package com.dordeno.huizedaojia.ui.home_main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.base.BaseFragment;
import com.dordeno.huizedaojia.constant.AppConstant;
import com.dordeno.huizedaojia.interfaces.NoDoubleClickListener;
import com.dordeno.huizedaojia.interfaces.OnRxPermissionsListener;
import com.dordeno.huizedaojia.model.ConfirmDialogBean;
import com.dordeno.huizedaojia.model.EventBusBeanWorkType;
import com.dordeno.huizedaojia.model.EventBusHomeTimeCountDown;
import com.dordeno.huizedaojia.model.HomeBean;
import com.dordeno.huizedaojia.network.JsonResponseHandler;
import com.dordeno.huizedaojia.network.JsonUtil;
import com.dordeno.huizedaojia.network.OKhttpUtils;
import com.dordeno.huizedaojia.ui.dialog.CustomXpopupHelper;
import com.dordeno.huizedaojia.ui.my.ActivityDengjiDetail;
import com.dordeno.huizedaojia.ui.my.ActivityMapSetting;
import com.dordeno.huizedaojia.ui.my.ActivityServerManage;
import com.dordeno.huizedaojia.ui.web.ActivityWebView;
import com.dordeno.huizedaojia.utils.LocationUtils;
import com.dordeno.huizedaojia.utils.ToastUtils;
import com.dordeno.huizedaojia.utils.ToolUtil;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.Permission;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Clicks are wired in initListener through NoDoubleClickListener instances, so the onClick
 * required by View.OnClickListener has no cases.
 */
public class FragmentHome extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.iv_3)
    ImageView iv_3;
    @BindView(R.id.tv_loc)
    TextView tv_loc;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.tv_dangqian_dengji)
    TextView tv_dangqian_dengji;


    @BindView(R.id.iv_kaiguan)
    ImageView iv_kaiguan;
    @BindView(R.id.iv_fuwu_guanli)
    ImageView iv_fuwu_guanli;
    @BindView(R.id.iv_weizhi_shezhi)
    ImageView iv_weizhi_shezhi;

    @BindView(R.id.iv_yijian_qiujiu)
    ImageView iv_yijian_qiujiu;

    /**
     * Holds the work flag as a string. "0" shows the resting icon and any other value shows the
     * serving icon. It is replaced by home data, by the Technician/isWork reply, or by setIsWork.
     */
    private String is_work = "0";
    /**
     * Mirrors the server's is_sync_location == 1. The sync switch reads it to decide which request
     * to send.
     */
    private boolean is_loc;
    /**
     * Last successful home payload; it is set only in initData's success branch.
     */
    private HomeBean homeBean;

    //首页定位时间间隔(s)，默认15分钟
    private long timeJianGe = 900;
    /**
     * Counts one-second timer ticks since the last toLoc call, and is compared against timeJianGe
     * in seconds.
     */
    private long leiJiTime = 0;
    /**
     * Created once in startLocTime and kept after cancel, so startLocTime never builds a second
     * timer.
     */
    private CountDownTimer countDownTimer;


    private int type;

    /**
     * Stores type in the arguments Bundle so initView can read it back.
     */
    public static FragmentHome newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        FragmentHome fragment = new FragmentHome();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // getArguments is expected to be non-null here, which holds when the fragment is built
        // through newInstance.
        type = getArguments().getInt("type");
        // Pull-to-refresh only; load-more is off because this screen has no paged list.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableOverScrollDrag(true);

        // Uploads a location right away at creation and zeroes leiJiTime before the timer starts
        // counting.
        toLoc();

        //开始计时，如果需要
        startLocTime();

    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        // Sends no parameters and gets the whole home payload in one reply.
        OKhttpUtils.getInstance().doNewPost(getContext(), "Mine/home", map, new JsonResponseHandler() {
            @Override
            public void onSuccess(int status, JSONObject res) {
                // finishRefresh runs in both the success and failure callbacks, so the
                // pull-to-refresh spinner stops whatever the result.
                smartRefreshLayout.finishRefresh();
                if (JsonUtil.getInstance().isSuccess(res)) {
                    homeBean = JsonUtil.getInstance().getDataObject(res, HomeBean.class).getData();

                    tv_name.setText(homeBean.getPlatform_name());
                    tv_1.setText(homeBean.getMonth_statistics().getOnline_time_format());
                    tv_2.setText(homeBean.getMonth_statistics().getCumulative_order_amount_format());
                    // The server sends the ratio without a sign, so "%" is appended here.
                    tv_3.setText(homeBean.getMonth_statistics().getUporder_ratio() + "%");

                    // Reads index 0 and index 1, so time_interval must hold at least two entries:
                    // the start and end of the period.
                    tv_4.setText("注：数据统计区间：" + homeBean.getMonth_statistics().getTime_interval().get(0) + "~" + homeBean.getMonth_statistics().getTime_interval().get(1));
                    // Both ratios must parse as floats. For example, default "10" and uporder "15"
                    // fail this test and show "10~15%". Default "15" and uporder "10" show only
                    // "15%".
                    if (Float.parseFloat(homeBean.getMonth_statistics().getLevel_info().getDefault_sharing_ratio()) >= Float.parseFloat(homeBean.getMonth_statistics().getLevel_info().getUporder_sharing_ratio())) {
                        tv_dangqian_dengji.setText("当前等级：" + homeBean.getMonth_statistics().getLevel_info().getLevel_name() + "，享受服务费" + homeBean.getMonth_statistics().getLevel_info().getDefault_sharing_ratio() + "%的分账权益");
                    } else {
                        tv_dangqian_dengji.setText("当前等级：" + homeBean.getMonth_statistics().getLevel_info().getLevel_name() + "，享受服务费" + homeBean.getMonth_statistics().getLevel_info().getDefault_sharing_ratio() + "~" + homeBean.getMonth_statistics().getLevel_info().getUporder_sharing_ratio() + "%的分账权益");
                    }

                    tv_time.setText("更新时间：" + homeBean.getTechnician_data().getLocation_time_format());

                    // Each level_complete flag shows a green check only when it equals 1; any
                    // other value shows gray.
                    iv_1.setImageResource(homeBean.getMonth_statistics().getLevel_complete().getOnline_time() == 1 ? R.drawable.ic_check_green : R.drawable.ic_check_gray);
                    iv_2.setImageResource(homeBean.getMonth_statistics().getLevel_complete().getCumulative_order_amount() == 1 ? R.drawable.ic_check_green : R.drawable.ic_check_gray);
                    iv_3.setImageResource(homeBean.getMonth_statistics().getLevel_complete().getUporder_ratio() == 1 ? R.drawable.ic_check_green : R.drawable.ic_check_gray);


                    tv_loc.setText(homeBean.getTechnician_data().getAddress());

                    // Concatenating with "" turns the numeric flag into the string form that
                    // setWorkStatus compares, for example 1 becomes "1".
                    is_work = "" + homeBean.getTechnician_data().getIs_work();
                    is_loc = homeBean.getTechnician_data().getIs_sync_location() == 1;
                    // Redraws both toggle icons from the fields just set.
                    setWorkStatus();
                    setLocStatus();

                    // The running timer reads this field on every tick, so a new interval takes
                    // effect on the next second. With 300, for example, an upload follows 300
                    // ticks after the last toLoc.
                    timeJianGe = homeBean.getSync_location_interval();
                    // Published in the static AppConstant.TIME_JIANGE so that code outside this
                    // fragment can read the same interval.
                    AppConstant.TIME_JIANGE = timeJianGe;


                } else {
                    ToastUtils.showToastBottom(getContext(), JsonUtil.getInstance().getMsgFromResponse(res, "失败"));
                }
            }

            @Override
            public void onFailure(int status, String errorMsg) {
                smartRefreshLayout.finishRefresh();
                ToastUtils.showToastBottom(getContext(), "网络错误");
            }
        });
    }

    @Override
    protected void initListener() {
        iv_status.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Map<String, String> map = new HashMap<>();
                // Requests the opposite of the current state, for example "0" sends "1". The local
                // flag is not changed until the reply arrives.
                map.put("is_work", is_work.equals("0") ? "1" : "0");
                OKhttpUtils.getInstance().doNewPost(getContext(), "Technician/isWork", map, new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int status, JSONObject res) {
                        if (JsonUtil.getInstance().isSuccess(res)) {
                            // A successful reply without a data object leaves the status
                            // unchanged.
                            if (res.has("data")) {
                                JSONObject data = res.optJSONObject("data");
                                String is_work = data.optString("is_work");
                                // FragmentHome.this is needed because the local is_work hides the
                                // field.
                                FragmentHome.this.is_work = is_work;
                                setWorkStatus();
                                // Posts the new status on EventBus so subscribers elsewhere show
                                // the same value.
                                EventBus.getDefault().post(new EventBusBeanWorkType(0, is_work));
                            }
                        } else {
                            ToastUtils.showToastBottom(getContext(), JsonUtil.getInstance().getMsgFromResponse(res, "失败"));
                        }
                    }

                    @Override
                    public void onFailure(int status, String errorMsg) {
                        ToastUtils.showToastBottom(getContext(), "网络错误");
                    }
                });
            }
        });
        iv_kaiguan.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Turning sync off needs no location permission and goes straight to the server.
                if (is_loc) {
                    changeLocStatusNetwork();
                } else {
                    String[] permissions = {
                            Manifest.permission.ACCESS_FINE_LOCATION};
                    // Uses the per-permission callback below; the boolean overload is left empty.
                    ToolUtil.requestPhoneStateEach(getActivity(), permissions, new OnRxPermissionsListener() {
                        @Override
                        public void accept(boolean granted) {

                        }

                        @Override
                        public void accept(Permission permission) {
                            if (permission.granted) {// 用户已经同意该权限
                                // Confirming the dialog enables sync. Its cancel button, labelled
                                // as the tutorial, opens a web page instead of just closing.
                                ConfirmDialogBean bean = new ConfirmDialogBean("温馨提示", "为了提升实时定位的准确性和成功率，建议您完成以下设置\n" +
                                        "1.开启应用自启动\n" +
                                        "2.允许应用后台运行\n" +
                                        "3.多任务界面锁定应用\n" +
                                        "4、允许应用精准定位，且始终允许", "查看教程", "开启位置更新");
                                CustomXpopupHelper.getDefaultDialog(getActivity(), bean, new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Enabling sync also uploads the location at once instead
                                        // of waiting for the next timer match, once the server has
                                        // confirmed (see changeLocStatusNetwork).
                                        changeLocStatusNetwork();
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        //教程
                                        Intent intent = new Intent(getContext(), ActivityWebView.class);
                                        intent.putExtra("url", "https://app.example/h5/rule/detail.html?id=1");
                                        getContext().startActivity(intent);
                                    }
                                }, false).show();
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                //用户拒绝了该权限，没有选中『不再询问』
                                ToastUtils.showToastBottom(getActivity(), "请到设置中开启" + getResources().getString(R.string.app_name) + "的定位权限~");
                            } else {
                                //用户拒绝了该权限，并且选中『不再询问』提示用户手动开启
                                ToolUtil.jumpToPermissionSetting(getActivity(), "请到设置中开启\n" + getResources().getString(R.string.app_name) + "的定位权限");
                            }
                        }
                    });
                }
            }
        });
        iv_fuwu_guanli.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(new Intent(getContext(), ActivityServerManage.class));
            }
        });
        iv_weizhi_shezhi.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(new Intent(getContext(), ActivityMapSetting.class));
            }
        });
        iv_yijian_qiujiu.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toSos();
            }
        });
        ll_1.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(new Intent(getContext(), ActivityDengjiDetail.class));
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads data and also uploads a location. Because a successful upload
                // calls initData again, one refresh can load home data twice.
                initData();
                toLoc();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Sends the inverse of is_loc and flips the local flag only after the server confirms. Once
     * sync is on, the location is uploaded, as the server ignores a report sent while it is off.
     */
    private void changeLocStatusNetwork() {

        Map<String, String> map = new HashMap<>();
        // Sends the opposite of is_loc, for example "0" when sync is currently on.
        map.put("is_sync_location", is_loc ? "0" : "1");
        OKhttpUtils.getInstance().doNewPost(getContext(), "Technician/isSyncLocation", map, new JsonResponseHandler() {
            @Override
            public void onSuccess(int status, JSONObject res) {
                if (JsonUtil.getInstance().isSuccess(res)) {
                    // The flag is flipped only on success, so a failed request leaves the switch
                    // icon as it was.
                    is_loc = !is_loc;
                    setLocStatus();
                    if (is_loc) {
                        toLoc();
                    }
                } else {
                    ToastUtils.showToastBottom(getContext(), JsonUtil.getInstance().getMsgFromResponse(res, "失败"));
                }
            }

            @Override
            public void onFailure(int status, String errorMsg) {
                ToastUtils.showToastBottom(getContext(), "网络错误");
            }
        });
    }


    /**
     * Draws the switch from is_loc alone; this method sends no request.
     */
    private void setLocStatus() {
        if (!is_loc) {
            iv_kaiguan.setImageResource(R.drawable.ic_kaiguan_off);
        } else {
            iv_kaiguan.setImageResource(R.drawable.ic_kaiguan_open);
        }
    }


    /**
     * Any value other than "0", including an empty string, shows the serving icon.
     */
    private void setWorkStatus() {
        if (is_work.equals("0")) {
            iv_status.setImageResource(R.drawable.ic_resting);
        } else {
            iv_status.setImageResource(R.drawable.ic_serving);
        }
    }


    public void refreshHomeTimeCountDown(EventBusHomeTimeCountDown eventBusHomeTimeCountDown) {
    }

    /**
     * Lets other code set the status, for example from an event. Unlike the toggle, it makes no
     * request and posts no event.
     */
    public void setIsWork(String isWork) {
        is_work = isWork;
        setWorkStatus();
    }


    /**
     * Called at creation, on resume, on refresh, when sync is enabled and when the timer matches.
     * It does not check is_loc, so it uploads whether sync is on or off.
     */
    public void toLoc() {
        //清零
        leiJiTime = 0;
        // The counter is zeroed before the permission result is known, so even a denied request
        // restarts the wait for the next timed attempt.
        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION};
        // Only the boolean callback acts. When permission is denied nothing is shown and no upload
        // happens.
        ToolUtil.requestRxPermissions(getActivity(), permissions, new OnRxPermissionsListener() {
            @Override
            public void accept(boolean granted) {
                if (granted) {

                    // The listener is registered before startLocation so that the first fix
                    // reaches it.
                    LocationUtils.getInstance().setLocation(getActivity(), new LocationUtils.OnLocationChangedListener() {
                        @Override
                        public void onSuccess(AMapLocation location) {
                            String address = location.getAddress();
                            Map<String, String> map = new HashMap<>();
                            map.put("longitude", location.getLongitude() + "");
                            map.put("latitude", location.getLatitude() + "");
                            // The address comes from the fix itself, so the server stores the same
                            // text that the next initData shows in tv_loc.
                            map.put("address", address);
                            OKhttpUtils.getInstance().doNewPost(getActivity(), "Technician/editlocation", map, new JsonResponseHandler() {
                                @Override
                                public void onSuccess(int status, JSONObject res) {
                                    if (JsonUtil.getInstance().isSuccess(res)) {
                                        Log.d("toLoc", "定位设置成功");
                                        // Reloading after the upload refreshes the displayed
                                        // address and update time from the server's copy.
                                        initData();
                                    }
                                }

                                @Override
                                public void onFailure(int status, String errorMsg) {

                                }
                            });
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            ToastUtils.showToastBottom(getContext(), "定位失败");
                        }
                    });
                    LocationUtils.getInstance().startLocation();
                }
            }

            @Override
            public void accept(Permission permission) {

            }
        });
    }

    /**
     * Requests no permission and sends only coordinates, without an address, to
     * Technician/callTechnician.
     */
    public void toSos() {
        LocationUtils.getInstance().setLocation(getActivity(), new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(AMapLocation location) {
                Map<String, String> map = new HashMap<>();
                map.put("longitude", location.getLongitude() + "");
                map.put("latitude", location.getLatitude() + "");
                OKhttpUtils.getInstance().doNewPost(getContext(), "Technician/callTechnician", map, new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int status, JSONObject res) {
                        if (JsonUtil.getInstance().isSuccess(res)) {
                            // On success the server's message is shown, with "成功" used when the
                            // reply has none.
                            ToastUtils.showToastBottom(getContext(), JsonUtil.getInstance().getMsgFromResponse(res, "成功"));
                        } else {
                            ToastUtils.showToastBottom(getContext(), JsonUtil.getInstance().getMsgFromResponse(res, "失败"));
                        }
                    }

                    @Override
                    public void onFailure(int status, String errorMsg) {
                        ToastUtils.showToastBottom(getContext(), "网络错误");
                    }
                });
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToastBottom(getContext(), "定位失败");
            }
        });
        LocationUtils.getInstance().startLocation();
    }


    /**
     * 刷新
     */
    public void doRefresh() {
        // autoRefresh plays the pull animation and fires the OnRefreshListener set in
        // initListener, which runs initData and toLoc.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    /**
     * 取消倒计时
     */
    public void cancelCountDownTimers() {
        // The null check covers calls made before startLocTime has built the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void startLocTime() {
        // The null check means repeated calls keep the single timer that exists and do not stack
        // ticks.
        if (countDownTimer == null) {
            // Runs for 24 × 3600 × 1000 = 86,400,000 ms, one day, and then starts over.
            countDownTimer = new CountDownTimer(24 * 3600 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    //每秒回调一次
                    Log.d("HomeLocCountDownTimer", millisUntilFinished + "");
                    leiJiTime++;
                    // With the 900 s default, the first upload comes after 900 ticks (15 minutes).
                    // Because toLoc zeroes the counter, it matches again every 900 ticks.
                    // 用 >=：间隔改小时计数可能已超过它；间隔为 0 时不上传
                    if (timeJianGe > 0 && leiJiTime >= timeJianGe) {
                        //时间到了上传定位
                        Log.d("HomeLocCountDownTimer", "时间到了");
                        toLoc();
                    }
                }

                @Override
                public void onFinish() {
                    // Cancelling and then starting the same instance restarts the one-day run,
                    // while leiJiTime keeps its count across the restart.
                    cancelCountDownTimers();
                    // 一天到了再从头计，定时上传不停
                    countDownTimer.start();
                }
            };
            // The first tick comes about one second after start.
            countDownTimer.start();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Reloads home data only when the fragment becomes visible again; hiding it does nothing.
        if (!hidden) {
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

       // Every resume uploads a location and so zeroes the timer's count.
       toLoc();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticking when the fragment is destroyed, so no further toLoc calls run against
        // its views.
        cancelCountDownTimers();
    }
}
