/*
 * Runs a phone-number login that uses an SMS code. The get-code button accepts exactly 11
 * characters. It sends the number through SecurityTools.encrypt to the sendCode endpoint. Only
 * when that call succeeds does it disable the button and call countDown. The login button needs
 * both fields non-empty and posts mobile and code to the login endpoint. On success it stores the
 * token pair and user info, opens ActivityHome and finishes. The fields timer and mTimeCount are
 * shared between countDown, its posted UI runnable and onDestroy.
 */
package com.dordeno.huizedaojia.ui.login;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.application.MyApplication;
import com.dordeno.huizedaojia.base.BaseActivity;
import com.dordeno.huizedaojia.interfaces.NoDoubleClickListener;
import com.dordeno.huizedaojia.model.UserInfo;
import com.dordeno.huizedaojia.network.JsonResponseHandler;
import com.dordeno.huizedaojia.network.JsonUtil;
import com.dordeno.huizedaojia.network.OKhttpUtils;
import com.dordeno.huizedaojia.ui.home_main.ActivityHome;
import com.dordeno.huizedaojia.utils.NullUtil;
import com.dordeno.huizedaojia.utils.ToastUtils;
import com.dordeno.huizedaojia.utils.ToolUtil;
import com.dordeno.huizedaojia.utils.security.SecurityTools;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ActivityLogin extends BaseActivity {
    @BindView(R.id.view_top_bar)
    View view_top_bar;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.et_phone_number)
    EditText et_phone_number;
    @BindView(R.id.et_phone_code)
    EditText et_phone_code;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.tv_login)
    TextView tv_login;
    /**
     * Stays null until the first countDown, which is why onDestroy checks it before cancelling.
     */
    private Timer timer;
    /**
     * Seconds left in the resend countdown; it is changed only inside runnables posted to
     * tv_get_code, so on the UI thread.
     */
    private int mTimeCount;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        super.initView();
        // Sizes the top spacer view to the status-bar height from ToolUtil and makes it fill the
        // width. RelativeLayout.LayoutParams assumes its parent is a RelativeLayout.
        RelativeLayout.LayoutParams statuBarTopBarParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ToolUtil.getStatusBarHeight(this));
        view_top_bar.setLayoutParams(statuBarTopBarParam);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
            }
        });

        tv_login.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                // The else-if chain shows one toast at a time, checking phone before code. Login
                // only needs both fields non-empty; the 11-character check lives in the get-code
                // handler.
                if (NullUtil.isStringEmpty(et_phone_number.getText().toString())) {
                    ToastUtils.showToastBottom(ActivityLogin.this,"请输入手机号");
                } else if (NullUtil.isStringEmpty(et_phone_code.getText().toString())) {
                    ToastUtils.showToastBottom(ActivityLogin.this,"请输入验证码");
                } else {
                    toLogin();
                }
            }
        });

        tv_get_code.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // length() counts characters, not digits. A 10-character entry is rejected, while
                // any 11 characters pass, including ones that are not numbers.
                if (et_phone_number.getText().length() != 11) {
                    ToastUtils.showToastBottom(ActivityLogin.this,"请输入11位手机号");
                } else {
                    getCode();
                }
            }
        });
    }

    /**
     * Starts a 60-second resend countdown. The Timer thread only posts to tv_get_code, so the
     * counter and the view change on the UI thread. Because the first tick runs at once, the label
     * goes 59s, 58s and so on. On the 60th tick the count reaches 0, the label becomes "重新获取", the
     * button is clickable and styled again, and the timer is cancelled.
     */
    public void countDown() {
        mTimeCount = 60;
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                tv_get_code.post(() -> {
                    mTimeCount--;
                    tv_get_code.setText("已发送 " + mTimeCount + "s");
                    if (mTimeCount == 0) {
                        tv_get_code.setText("重新获取");
                        tv_get_code.setClickable(true);
                        tv_get_code.setBackgroundResource(R.drawable.round_gradient_1ac765_81c077);
                        tv_get_code.setTextColor(getColor(R.color.white));
                        // Cancelling from inside the last posted runnable stops further ticks, so
                        // mTimeCount never goes below 0.
                        timer.cancel();
                    }
                });
            }
        };
        // Delay 0 and period 1000 ms give one tick per second, starting immediately.
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("mobile", et_phone_number.getText().toString());
        // The mobile map is serialized to JSON, and SecurityTools.encrypt turns that string into
        // the map that is sent as request parameters.
        Map<String, String> params = SecurityTools.encrypt(JsonUtil.getInstance().toJsonStr(dataMap));
        OKhttpUtils.getInstance().doNewPost(this, "CommonOauth/sendCode", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(int status, JSONObject res) {
                if (JsonUtil.getInstance().isSuccess(res)){
                    // The server message is shown if present, otherwise the default text. The
                    // button is then disabled and restyled before countDown, so it stays inert
                    // until the countdown's final tick restores it.
                    ToastUtils.showToastBottom(ActivityLogin.this, JsonUtil.getInstance().getMsgFromResponse(res, "发送成功"));
                    tv_get_code.setClickable(false);
                    tv_get_code.setBackgroundResource(R.drawable.roundbackground_white);
                    tv_get_code.setTextColor(getColor(R.color.black));
                    countDown();
                }else {
                    ToastUtils.showToastBottom(ActivityLogin.this, JsonUtil.getInstance().getMsgFromResponse(res, "获取验证码失败"));
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Transport failures get a generic toast; the button is left clickable so the user
                // can retry.
                ToastUtils.showToastBottom(ActivityLogin.this, "网络错误");
            }
        });
    }


    /**
     * 登录
     */
    private void toLogin() {
        // Unlike getCode, the login parameters are sent as a plain map, without
        // SecurityTools.encrypt.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", et_phone_number.getText().toString());
        params.put("code", et_phone_code.getText().toString());

        OKhttpUtils.getInstance().doNewPost(this, "CommonOauth/login", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(int status, JSONObject res) {
                if (JsonUtil.getInstance().isSuccess(res)) {
                    //登录成功
                    UserInfo data = JsonUtil.getInstance().getDataObject(res, UserInfo.class).getData();
                    MyApplication.getInstance().saveTokenInfo(data.getOauth_token(),data.getOauth_token_secret());
                    MyApplication.getInstance().saveUserInfo(data);
                    Intent intent = new Intent(ActivityLogin.this, ActivityHome.class);
                    // After FLAG_ACTIVITY_NEW_TASK starts home, finish() closes this login screen,
                    // so Back does not return to it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }else {
                    ToastUtils.showToastBottom(ActivityLogin.this, JsonUtil.getInstance()
                            .getMsgFromResponse(res, "登录失败"));
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showToastBottom(ActivityLogin.this, "网络错误");
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that no further ticks are posted after the activity is destroyed.
        if (null != timer) {
            timer.purge();
            timer.cancel();
        }
    }

}
