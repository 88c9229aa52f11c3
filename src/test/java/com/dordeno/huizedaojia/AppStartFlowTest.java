/*
 * Drives the app's start-up path under Robolectric: privacy consent on the welcome screen, SMS
 * sign-in, the home screen's three tabs, and sign-out or an expired login. Robolectric records the
 * intents an activity starts but does not open their targets, so each test builds the next
 * activity itself and checks which class was asked for. The tests also check state the screens
 * share: the consent flag in PreferencesService, Api.TOKEN and the signed-in user held by
 * MyApplication.
 */
package com.dordeno.huizedaojia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dordeno.huizedaojia.adapter.AdapterOrderList;
import com.dordeno.huizedaojia.application.MyApplication;
import com.dordeno.huizedaojia.constant.AppConstant;
import com.dordeno.huizedaojia.network.Api;
import com.dordeno.huizedaojia.ui.home_main.ActivityHome;
import com.dordeno.huizedaojia.ui.home_main.FragmentHome;
import com.dordeno.huizedaojia.ui.home_main.FragmentHomeOrder;
import com.dordeno.huizedaojia.ui.home_main.FragmentMy;
import com.dordeno.huizedaojia.ui.home_main.WelcomeActivity;
import com.dordeno.huizedaojia.ui.login.ActivityLogin;
import com.dordeno.huizedaojia.ui.web.ActivityWebView;
import com.dordeno.huizedaojia.utils.PreferencesService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Privacy consent, SMS sign-in, home with its three tabs, sign-out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartFlowTest extends TestSupport {

    /**
     * Each call removes one recorded intent, so successive calls return successive starts, and
     * null once none are left.
     */
    private Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void privacyConsentAskedUntilAgreed() {
        // No consent flag is stored yet, so the welcome screen opens the consent dialog, which
        // getLatestDialog returns.
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_xieyi).performClick();
        // The agreement link opens the web view screen; the policy link also opens it, with a url
        // ending in id=2.
        assertEquals(ActivityWebView.class.getName(), nextStarted(first).getComponent().getClassName());
        sheet.findViewById(R.id.tv_zhengce).performClick();
        assertTrue(nextStarted(first).getStringExtra("url").endsWith("id=2"));

        // Cancel opens a second dialog with the warning text. Confirming it finishes the activity
        // without starting anything. The assertNull holds because the two web view intents were
        // already taken.
        sheet.findViewById(R.id.tv_cancel).performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) warning.findViewById(R.id.tv_content)).getText().toString().contains("不同意本隐私权政策"));
        warning.findViewById(R.id.tv_confirm).performClick();
        assertTrue(first.isFinishing());
        assertNull(nextStarted(first));

        // Consent is still not stored, so the sheet shows again; tv_ok stores the flag and moves
        // on to sign-in.
        WelcomeActivity second = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(PreferencesService.getInstance().get(AppConstant.IS_FIRST_PRIVACY_OLICY, false));
        assertEquals(ActivityLogin.class.getName(), nextStarted(second).getComponent().getClassName());

        // The latest dialog is the same object before and after the third launch, which proves
        // that a launch with consent stored opens no dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        WelcomeActivity third = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertEquals(ActivityLogin.class.getName(), nextStarted(third).getComponent().getClassName());
    }

    @Test
    public void smsSignInOpensHome() {
        PreferencesService.getInstance().put(AppConstant.IS_FIRST_PRIVACY_OLICY, true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(ActivityLogin.class.getName(), nextStarted(welcome).getComponent().getClassName());

        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        EditText phone = login.findViewById(R.id.et_phone_number);
        EditText code = login.findViewById(R.id.et_phone_code);
        TextView getCode = login.findViewById(R.id.tv_get_code);
        // A seven-digit number is refused with a toast, and no code is issued (lastCode(null)
        // stays null).
        phone.setText("1380000");
        getCode.performClick();
        assertEquals("请输入11位手机号", lastToast());
        assertNull(server().lastCode(null));

        phone.setText("13800000001");
        // Moves the main looper's clock two seconds forward so this tap does not follow the
        // previous one at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        getCode.performClick();
        // The label starts with 已发送 only after the request for a code has gone through.
        waitUntil(() -> getCode.getText().toString().startsWith("已发送"));
        String sent = server().lastCode(null);
        assertNotNull(sent);

        // Picks a code that cannot match the one sent: 111111 if the server sent 000000, otherwise
        // 000000.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.tv_login).performClick();
        // A wrong code only shows a toast, and the login screen stays open.
        waitUntil(() -> "验证码错误".equals(lastToast()));
        assertFalse(login.isFinishing());

        code.setText(sent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        login.findViewById(R.id.tv_login).performClick();
        // The right code finishes the login screen, starts home, fills Api.TOKEN and stores the
        // user with the typed mobile.
        waitUntil(login::isFinishing);
        assertEquals(ActivityHome.class.getName(), nextStarted(login).getComponent().getClassName());
        assertFalse(Api.TOKEN.isEmpty());
        assertEquals("13800000001", MyApplication.getInstance().getUserInfo().getMobile());

        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        // A freshly built home shows the first tab's fragment.
        assertTrue(fragment(home, FragmentHome.class).isVisible());
    }

    @Test
    public void signedInStartGoesStraightHome() throws Exception {
        // With consent stored and a user signed in, the welcome screen skips login and starts
        // home.
        PreferencesService.getInstance().put(AppConstant.IS_FIRST_PRIVACY_OLICY, true);
        signIn("13800000002");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(ActivityHome.class.getName(), nextStarted(welcome).getComponent().getClassName());
    }

    @Test
    public void bottomTabsShowTheirFirstLoads() throws Exception {
        signIn("13800000003");
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        View homeView = fragment(home, FragmentHome.class).getView();
        // Waits for the home fragment's title to arrive from the server.
        waitUntil(() -> "到家服务平台".equals(text(homeView, R.id.tv_name)));

        // The tab tap queues a fragment transaction; idle() runs it before visibility is checked.
        home.findViewById(R.id.radio_gongzuotai).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment(home, FragmentHomeOrder.class).isVisible());
        assertFalse(fragment(home, FragmentHome.class).isVisible());
        RecyclerView list = fragment(home, FragmentHomeOrder.class).getView().findViewById(R.id.recyclerView);
        // The order tab's adapter is set once the list loads; the test waits for three rows.
        waitUntil(() -> list.getAdapter() != null && ((AdapterOrderList) list.getAdapter()).getData().size() == 3);

        home.findViewById(R.id.radio_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View myView = fragment(home, FragmentMy.class).getView();
        assertTrue(fragment(home, FragmentMy.class).isVisible());
        // The 我的 tab is loaded once the name is filled in. A new account shows it as not
        // authorized and with no bank card.
        waitUntil(() -> !text(myView, R.id.tv_name).isEmpty());
        assertEquals("未授权", text(myView, R.id.tv_shouquan_type));
        assertEquals("未填写", text(myView, R.id.tv_bankcard_type));
    }

    @Test
    public void signOutAndExpiredLoginReturnToSignIn() throws Exception {
        signIn("13800000004");
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        home.findViewById(R.id.radio_my).performClick();
        // Sign-out asks for confirmation; confirming finishes home, starts login and clears the
        // token and the login state.
        fragment(home, FragmentMy.class).getView().findViewById(R.id.tv_login_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil(home::isFinishing);
        assertEquals(ActivityLogin.class.getName(), nextStarted(home).getComponent().getClassName());
        assertEquals("", Api.TOKEN);
        assertFalse(MyApplication.getInstance().isLogin());

        signIn("13800000004");
        // After the server is told to expire this mobile's login, opening home is enough to end on
        // the login screen, signed out.
        admin("expire?mobile=13800000004");
        ActivityHome expired = Robolectric.buildActivity(ActivityHome.class).setup().get();
        waitUntil(expired::isFinishing);
        assertEquals(ActivityLogin.class.getName(), nextStarted(expired).getComponent().getClassName());
        assertFalse(MyApplication.getInstance().isLogin());
    }

    /**
     * Scans the fragments the support fragment manager holds now and returns the first of the
     * given type. Throwing AssertionError makes a missing fragment fail the test with its type's
     * name. ApplyTest uses this helper too.
     */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not hosted");
    }

}
