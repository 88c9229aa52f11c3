/*
 * Acts as the launch screen. It closes at once when the task was only brought back to the front,
 * otherwise it either proceeds directly because a stored privacy flag is true or shows a privacy
 * popup that cannot be dismissed. Agreeing stores a flag and proceeds, while declining opens a
 * warning whose confirmation closes this screen. jumpToHome initializes the SDK, then opens the
 * home screen for a logged-in user or the login screen otherwise. countDownAndJump shows remaining
 * seconds in tv_1 and jumps when the timer ends or tv_1 is tapped.
 */
package com.dordeno.huizedaojia.ui.home_main;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.application.MyApplication;
import com.dordeno.huizedaojia.constant.AppConstant;
import com.dordeno.huizedaojia.interfaces.NoDoubleClickListener;
import com.dordeno.huizedaojia.model.ConfirmDialogBean;
import com.dordeno.huizedaojia.ui.dialog.CustomXpopupHelper;
import com.dordeno.huizedaojia.ui.dialog.YinSiXieYiPopup;
import com.dordeno.huizedaojia.ui.login.ActivityLogin;
import com.dordeno.huizedaojia.utils.PreferencesService;
import com.gyf.barlibrary.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class WelcomeActivity extends AppCompatActivity
{
    private LinearLayout ad_layout;
    private TextView tv_1;
    private CountDownTimer countdowntimer;
    /**
     * Keeps the privacy popup once it has been shown.
     */
    BasePopupView dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // 应用已在运行时被重新带到前台，直接关闭此启动页
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0)
        {
            finish();
            return;
        }
        // Placed after the early return, so an instance that finishes at once skips the status-bar
        // setup.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        initView();
        // 同意过隐私政策（onOk 存的标记）才直接进入，否则先弹出隐私政策
        if (PreferencesService.getInstance().get(AppConstant.IS_FIRST_PRIVACY_OLICY, false)) {
            jumpToHome();
        } else {
            showPrivacyPolicyDialog();
        }
    }

    /**
     * Reached from the privacy popup's cancel button; confirming finishes this activity.
     */
    private void showTwoDialog()
    {
        CustomXpopupHelper.getWaringDialog(WelcomeActivity.this, new ConfirmDialogBean("若您不同意本隐私权政策，\n很遗憾我们将无法为您提供服务？"), new OnConfirmListener()
        {
            @Override
            public void onConfirm()
            {
                finish();
            }
        }).show();
    }

    public void initView()
    {
        tv_1 = findViewById(R.id.tv_1);
        ad_layout = findViewById(R.id.ad_layout);
        tv_1.setVisibility(View.VISIBLE);
    }

    public void showPrivacyPolicyDialog()
    {
        YinSiXieYiPopup privacyPolicyPopup = new YinSiXieYiPopup(this, new YinSiXieYiPopup.OnChooseListener()
        {
            @Override
            public void onOk()
            {
                // Stored before leaving, so the choice is saved under "is_first_privacy_olicy"
                // even though this screen then finishes.
                PreferencesService.getInstance().put("is_first_privacy_olicy", true);
                jumpToHome();
            }

            @Override
            public void onCancel()
            {
                showTwoDialog();
            }
        });
        // No drag, outside touch or back press can close the popup, so the user has to pick one of
        // its two buttons; it is destroyed when dismissed.
        dialog = new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .asCustom(privacyPolicyPopup)
                .show();
    }

    private void countDownAndJump(int countMillis)
    {
        // A 500 ms interval with integer division floors the label, for example 2300 ms left shows
        // "2s".
        this.countdowntimer = new CountDownTimer(countMillis, 500)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                tv_1.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish()
            {
                countdowntimer.cancel();
                jumpToHome();
            }
        };
        countdowntimer.start();
        // Both the tap and onFinish cancel the timer before jumping.
        tv_1.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View v)
            {
                countdowntimer.cancel();
                jumpToHome();
            }
        });
    }

    public void jumpToHome()
    {

        // The SDK is initialized here, before either target screen is started.
        MyApplication.getInstance().initSdk();

        if (MyApplication.getInstance().isLogin())
        {
            Intent intent = new Intent(this, ActivityHome.class);
            // Only the home screen is started with FLAG_ACTIVITY_NEW_TASK; the login screen is
            // started without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            // Finishing in both branches keeps the back button from returning to this screen.
            finish();
        } else
        {
            startActivity(new Intent(WelcomeActivity.this, ActivityLogin.class));
            finish();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The timer exists only if countDownAndJump ran; canceling it keeps onFinish from calling
        // jumpToHome after the activity is destroyed.
        if (this.countdowntimer != null)
        {
            this.countdowntimer.cancel();
        }
    }
}
