/*
 * Robolectric tests for the home screen of ActivityHome, run against a server reached through the
 * inherited helpers. Each test signs a technician in, sets the device position with place, builds
 * the activity through home, then clicks views and runs the main looper. It compares what the
 * views show with what api and state report. Icons are checked by the drawable resource an
 * ImageView was created from, and labels by their text. Waits on asynchronous work go through
 * settle, later and waitUntil. Some tests change the api.url system property or synchronize on
 * server() to shape when requests are answered.
 */
package com.dordeno.huizedaojia;

import static com.dordeno.huizedaojia.AppStartFlowTest.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.dordeno.huizedaojia.ui.home_main.ActivityHome;
import com.dordeno.huizedaojia.ui.home_main.FragmentHome;
import com.dordeno.huizedaojia.ui.home_main.FragmentHomeOrder;
import com.dordeno.huizedaojia.ui.web.ActivityWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * 首页: the dashboard, on and off duty, the location switch and reports, SOS.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends TestSupport {
    /**
     * Robolectric's application for the current test; home uses it to grant permissions and refuse
     * uses it to read the permissions the manifest declares.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Optionally grants the location permissions, opens home and lets its first loads finish. */
    private ActivityController<ActivityHome> home(boolean granted) throws Exception {
        // Granting happens before setup, so the permission checks ActivityHome makes while
        // starting already see both location permissions; with false, the test answers the
        // requests itself through refuse.
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        // setup() runs create, start, resume and makes the activity visible in order, so the
        // fragments and their views exist when this returns.
        ActivityController<ActivityHome> home = Robolectric.buildActivity(ActivityHome.class).setup();
        // Lets the loads started by the first resume finish, so callers read views only after
        // their data has arrived.
        settle();
        return home;
    }

    /** Runs the main looper until no request is under way and nothing is left to run now. */

    private static JSONObject mineHome() {
        // Fetches Mine/home with no parameters and returns its data object; optJSONObject gives
        // null instead of throwing when there is no such object.
        return api("Mine/home", "").optJSONObject("data");
    }

    /**
     * Returns the resource id the ImageView's current drawable was built from, so an icon can be
     * compared with an R.drawable constant; the cast throws if id is not an ImageView.
     */
    private static int image(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Maps a level_complete flag to the icon the dashboard should show: 1 gives the green check
     * and any other value the gray one; getInt throws when key is absent.
     */
    private static int check(JSONObject done, String key) throws Exception {
        return done.getInt(key) == 1 ? R.drawable.ic_check_green : R.drawable.ic_check_gray;
    }

    /** Pulls the page down; the header's animations run on the fake clock, the requests to their end. */
    private static void pull(View page) throws Exception {
        // Each later() moves the fake clock two seconds: the first lets earlier work run out, the
        // second lets the header's animation reach refreshing, settle lets the requests finish,
        // and the last lets the header close.
        later();
        ((SmartRefreshLayout) page.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        later();
        settle();
        later();
    }

    /**
     * Runs every main-looper task due within the next two seconds of fake time; tests also call it
     * between clicks so successive taps fall two seconds apart.
     */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Checks each dashboard field against the same Mine/home data the app loaded, then that a pull
     * refresh picks up a change made on the server, and that an unreachable server ends in a toast
     * with the header closed.
     */
    @Test
    public void dashboardShowsMineHomeAndPullReloads() throws Exception {
        // 本月完成一单加钟单：金额、升单率有值，升单率一项打勾
        signIn("13904000001");
        // status=70 with order_type=1 gives one finished add-time order; the assertions below
        // expect it to tick only uporder_ratio and leave cumulative_order_amount at 0.
        admin("addOrder?mobile=13904000001&lat=" + LAT + "&lng=" + LNG + "&status=70&order_type=1");
        place(LAT, LNG);
        View v = fragment(home(true).get(), FragmentHome.class).getView();
        // Read after the screen has settled, so it reflects the same server state the view
        // rendered.
        JSONObject data = mineHome();
        JSONObject month = data.getJSONObject("month_statistics");
        JSONObject level = month.getJSONObject("level_info");
        JSONObject done = month.getJSONObject("level_complete");
        JSONObject tech = data.getJSONObject("technician_data");
        assertEquals(data.getString("platform_name"), text(v, R.id.tv_name));
        assertEquals(month.getString("online_time_format"), text(v, R.id.tv_1));
        assertEquals(month.getString("cumulative_order_amount_format"), text(v, R.id.tv_2));
        assertEquals(month.getString("uporder_ratio") + "%", text(v, R.id.tv_3));
        // With time_interval [a, b] the expected label is 注：数据统计区间：a~b.
        assertEquals("注：数据统计区间：" + month.getJSONArray("time_interval").getString(0) + "~"
                + month.getJSONArray("time_interval").getString(1), text(v, R.id.tv_4));
        assertEquals("当前等级：" + level.getString("level_name") + "，享受服务费" + level.getString("default_sharing_ratio")
                + "~" + level.getString("uporder_sharing_ratio") + "%的分账权益", text(v, R.id.tv_dangqian_dengji));
        assertEquals(check(done, "online_time"), image(v, R.id.iv_1));
        assertEquals(check(done, "cumulative_order_amount"), image(v, R.id.iv_2));
        assertEquals(check(done, "uporder_ratio"), image(v, R.id.iv_3));
        assertEquals(1, done.getInt("uporder_ratio"));
        assertEquals(0, done.getInt("cumulative_order_amount"));
        assertEquals(tech.getString("address"), text(v, R.id.tv_loc));
        assertEquals("更新时间：" + tech.getString("location_time_format"), text(v, R.id.tv_time));

        // 服务器上改为休息，下拉刷新后首页跟着变
        api("Technician/isWork", "is_work=0");
        // The work flag changed only on the server, so the icon still shows serving until the next
        // load.
        assertEquals(R.drawable.ic_serving, image(v, R.id.iv_status));
        SmartRefreshLayout refresh = v.findViewById(R.id.smartRefreshLayout);
        pull(v);
        assertEquals(R.drawable.ic_resting, image(v, R.id.iv_status));
        // RefreshState.None means the header finished and closed after the reload.
        assertEquals(RefreshState.None, refresh.getState());

        // 服务器连不上：提示网络错误，刷新头收起
        ServerSocket socket = new ServerSocket(0);
        // The next pull is expected to be sent to this closed port through api.url and fail.
        System.setProperty("api.url", "http://127.0.0.1:" + socket.getLocalPort() + "/technician/v1.");
        socket.close();
        pull(v);
        assertEquals("网络错误", lastToast());
        assertEquals(RefreshState.None, refresh.getState());
    }

    /**
     * Toggling iv_status on either tab must change is_work on the server and show the same icon on
     * the other tab after switching.
     */
    @Test
    public void workSwitchKeepsServerStateOnBothTabs() throws Exception {
        signIn("13904000002");
        place(LAT, LNG);
        ActivityHome home = home(true).get();
        View v = fragment(home, FragmentHome.class).getView();
        assertEquals(R.drawable.ic_serving, image(v, R.id.iv_status));
        // radio_gongzuotai shows FragmentHomeOrder; later and settle let that fragment be created
        // and finish its load before its view is read.
        home.findViewById(R.id.radio_gongzuotai).performClick();
        later();
        settle();
        View order = fragment(home, FragmentHomeOrder.class).getView();
        assertEquals(R.drawable.ic_serving, image(order, R.id.iv_status));

        // state confirms that the server stored is_work 0, not just that the view changed.
        order.findViewById(R.id.iv_status).performClick();
        settle();
        assertEquals(R.drawable.ic_resting, image(order, R.id.iv_status));
        assertEquals(0, state("13904000002").getInt("is_work"));
        home.findViewById(R.id.radio_home).performClick();
        settle();
        assertEquals(R.drawable.ic_resting, image(v, R.id.iv_status));

        v.findViewById(R.id.iv_status).performClick();
        settle();
        assertEquals(R.drawable.ic_serving, image(v, R.id.iv_status));
        assertEquals(1, state("13904000002").getInt("is_work"));
        home.findViewById(R.id.radio_gongzuotai).performClick();
        settle();
        assertEquals(R.drawable.ic_serving, image(order, R.id.iv_status));
    }

    /**
     * Turning sync off asks nothing. Turning it on shows an advice dialog: cancel opens a tutorial
     * page and leaves sync off, while confirm sends the position and sets is_sync_location to 1.
     */
    @Test
    public void locationSwitchAdvisesAndKeepsFlag() throws Exception {
        signIn("13904000003");
        place(LAT, LNG);
        ActivityHome home = home(true).get();
        View v = fragment(home, FragmentHome.class).getView();
        assertEquals(R.drawable.ic_kaiguan_open, image(v, R.id.iv_kaiguan));
        v.findViewById(R.id.iv_kaiguan).performClick();
        // waitUntil polls because the off state shows only after the server call returns.
        waitUntil(() -> image(v, R.id.iv_kaiguan) == R.drawable.ic_kaiguan_off);
        assertEquals(0, state("13904000003").getInt("is_sync_location"));

        later();
        v.findViewById(R.id.iv_kaiguan).performClick();
        Dialog advice = ShadowDialog.getLatestDialog();
        assertTrue(text(advice.getWindow().getDecorView(), R.id.tv_content).contains("始终允许"));
        advice.findViewById(R.id.tv_cancel).performClick();
        // Cancel in the advice dialog is expected to open ActivityWebView with an https url;
        // building it checks that the page starts from that Intent.
        Intent tutorial = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityWebView.class.getName(), tutorial.getComponent().getClassName());
        assertTrue(tutorial.getStringExtra("url").startsWith("https://"));
        Robolectric.buildActivity(ActivityWebView.class, tutorial).setup();
        assertEquals(0, state("13904000003").getInt("is_sync_location"));

        later();
        // A new latitude tells the report sent after confirm apart from the first: 30.31 shows in
        // tv_loc as 30.310000 and on the server as "30.31".
        place(30.31, LNG);
        v.findViewById(R.id.iv_kaiguan).performClick();
        synchronized (server()) { // a held, busy server: whatever the app sends meanwhile waits together
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Half a second of real time lets the app's background requests reach the server while
            // it is held, so they are all pending when the block ends.
            Thread.sleep(500);
        }
        waitUntil(() -> text(v, R.id.tv_loc).contains("30.310000"));
        assertEquals(1, state("13904000003").getInt("is_sync_location"));
        assertEquals("30.31", state("13904000003").getString("latitude"));
        // A pull reloads from the server, so the open icon proves is_sync_location stayed 1 and is
        // not only local view state.
        pull(v);
        assertEquals(R.drawable.ic_kaiguan_open, image(v, R.id.iv_kaiguan));
    }

    /**
     * Without granted permissions, the off click still works, but the on click asks for them. Once
     * refused, a prompt appears whose confirm opens this app's details settings, and the server
     * keeps sync off with no location time.
     */
    @Test
    public void refusedPermissionLeadsToSettingsAndSendsNothing() throws Exception {
        signIn("13904000004");
        place(LAT, LNG);
        ActivityHome home = home(false).get();
        View v = fragment(home, FragmentHome.class).getView();
        assertEquals(R.drawable.ic_kaiguan_open, image(v, R.id.iv_kaiguan));
        // Answers the permission request ActivityHome made while starting.
        refuse(home);
        v.findViewById(R.id.iv_kaiguan).performClick();
        waitUntil(() -> image(v, R.id.iv_kaiguan) == R.drawable.ic_kaiguan_off);
        later();
        v.findViewById(R.id.iv_kaiguan).performClick();
        refuse(home);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(text(prompt.getWindow().getDecorView(), R.id.tv_content).contains("定位权限"));
        prompt.findViewById(R.id.tv_confirm).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent must name this package through a package: data URI.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject st = state("13904000004");
        assertEquals(0, st.getInt("is_sync_location"));
        // location_time 0 shows that no position was ever sent.
        assertEquals(0, st.getLong("location_time"));
    }

    /** Answers the newest permission request with "deny"; Android only asks for permissions the manifest declares. */
    private void refuse(Activity activity) throws Exception {
        // Only the newest request is taken; earlier ones are not answered here.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        List<String> declared = Arrays.asList(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Fails when the app asks for a permission that is not in the manifest's requested
        // permissions.
        assertTrue(declared.containsAll(Arrays.asList(request.requestedPermissions)));
        // One DENIED entry per requested permission, so the results array matches the permissions
        // array in length.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        // Delivered directly with the request's own code, so the activity routes it as it would a
        // real answer.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /**
     * Checks position reports at start, after pause and resume, on pull refresh, and once
     * sync_location_interval has passed on the fake clock.
     */
    @Test
    public void positionReportedAtStartResumeRefreshAndEveryInterval() throws Exception {
        signIn("13904000005");
        place(LAT, LNG);
        ActivityController<ActivityHome> controller = home(true);
        View v = fragment(controller.get(), FragmentHome.class).getView();
        waitUntil(() -> text(v, R.id.tv_loc).contains("30.274085"));
        assertEquals("" + LAT, state("13904000005").getString("latitude"));
        assertEquals("更新时间：" + mineHome().getJSONObject("technician_data").getString("location_time_format"), text(v, R.id.tv_time));

        place(30.28, LNG);
        controller.pause().resume();
        waitUntil(() -> text(v, R.id.tv_loc).contains("30.280000"));

        place(30.29, LNG);
        pull(v);
        waitUntil(() -> text(v, R.id.tv_loc).contains("30.290000"));

        // sync_location_interval（900 s）到了才再报一次
        assertEquals(900, mineHome().getLong("sync_location_interval"));
        place(30.3, LNG);
        // 890 seconds is ten short of the 900-second interval, so no report may have gone out yet
        // and the server still holds 30.29.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(890));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("30.29", state("13904000005").getString("latitude"));
        // The remaining 10 seconds reach 900, when the report carrying 30.3 is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitUntil(() -> text(v, R.id.tv_loc).contains("30.300000"));
        assertEquals("30.3", state("13904000005").getString("latitude"));
    }

    /**
     * SOS with no position yet shows a location failure toast and stores nothing; once place gives
     * a position, the call stored on the server carries that longitude and latitude.
     */
    @Test
    public void sosSendsCurrentPosition() throws Exception {
        signIn("13904000006");
        View v = fragment(home(true).get(), FragmentHome.class).getView();
        // 还没有定位：提示定位失败，不发送
        ShadowToast.reset();
        v.findViewById(R.id.iv_yijian_qiujiu).performClick();
        waitUntil(() -> "定位失败".equals(lastToast()));
        // The sos array stays empty, so no call was recorded.
        assertEquals(0, state("13904000006").getJSONArray("sos").length());

        place(LAT, LNG);
        later();
        v.findViewById(R.id.iv_yijian_qiujiu).performClick();
        waitUntil(() -> "求救信息已发送，平台将尽快与您联系".equals(lastToast()));
        JSONObject call = state("13904000006").getJSONArray("sos").getJSONObject(0);
        assertEquals("" + LNG, call.getString("longitude"));
        assertEquals("" + LAT, call.getString("latitude"));
    }
}
