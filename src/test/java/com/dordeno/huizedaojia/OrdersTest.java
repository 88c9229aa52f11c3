/*
 * Tests the order workbench (工作台) of ActivityHome. Each test signs in a fresh mobile number, can
 * seed orders through admin calls, places the device at LAT/LNG and opens the workbench with
 * workbench(). The helpers find one status tab's FragmentHomeOrderList among FragmentHomeOrder's
 * child fragments, then its RecyclerView and AdapterOrderList. Tests compare what the screens show
 * with order state read back through admin("state..."). Every wait goes through await, which moves
 * the main looper's fake clock forward 100 ms per poll, so posted work and server answers land
 * while it polls.
 */
package com.dordeno.huizedaojia;

import static com.dordeno.huizedaojia.AppStartFlowTest.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dordeno.huizedaojia.adapter.AdapterOrderList;
import com.dordeno.huizedaojia.ui.home_main.ActivityHome;
import com.dordeno.huizedaojia.ui.home_main.FragmentHomeOrder;
import com.dordeno.huizedaojia.ui.order.ActivityOrderDetails;
import com.dordeno.huizedaojia.ui.order.FragmentHomeOrderList;
import com.dordeno.huizedaojia.ui.web.ActivityWebView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * 工作台: the four order tabs, an order's detail and its steps, the dialer, map apps and SOS.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends TestSupport {
    /**
     * Account of the current test. order() and addOrder() put it into every admin query, so
     * workbench must set it before they run.
     */
    private String mobile;
    /**
     * Kept so a test can pause, stop and destroy the home activity while a step is still under
     * way.
     */
    private ActivityController<ActivityHome> controller;

    // ---- helpers ----

    static void await(BooleanSupplier condition) {
        // Each poll first advances fake time by 100 ms, so delayed posts and debounced clicks move
        // on between checks instead of the condition being read against a frozen clock.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private ActivityHome workbench(String mobile) throws Exception {
        // Same as the two-argument form, with nothing seeded between sign-in and opening home.
        return workbench(mobile, () -> { });
    }

    /** Signs in, runs before (e.g. adds orders), then opens 工作台 on home. */
    private ActivityHome workbench(String mobile, Runnable before) throws Exception {
        // Set before before.run, so a before that calls addOrder builds its query with this
        // account.
        this.mobile = mobile;
        signIn(mobile);
        // Runs before home is built, so seeded orders come in the first list load and need no
        // pull-to-refresh.
        before.run();
        // Permissions and position are in place before the activity starts, so its first location
        // request already gets LAT/LNG.
        deviceAt(LAT, LNG);
        controller = Robolectric.buildActivity(ActivityHome.class).setup();
        ActivityHome home = controller.get();
        // Switches to the workbench tab. The wait returns once tab 1's page has a view and an
        // adapter.
        home.findViewById(R.id.radio_gongzuotai).performClick();
        await(() -> rows(home, 1) != null);
        return home;
    }

    private static FragmentHomeOrderList page(ActivityHome home, int status) {
        for (Fragment f : fragment(home, FragmentHomeOrder.class).getChildFragmentManager().getFragments()) {
            // A page without a view has no list yet, so it is skipped. page then returns null
            // until the tab is built, and the await-based callers simply poll through that.
            if (f instanceof FragmentHomeOrderList && f.getArguments().getInt("status") == status && f.getView() != null) {
                return (FragmentHomeOrderList) f;
            }
        }
        return null;
    }

    private static RecyclerView list(ActivityHome home, int status) {
        FragmentHomeOrderList page = page(home, status);
        return page == null ? null : page.getView().findViewById(R.id.recyclerView);
    }

    private static AdapterOrderList rows(ActivityHome home, int status) {
        RecyclerView list = list(home, status);
        return list == null ? null : (AdapterOrderList) list.getAdapter();
    }

    private static int count(ActivityHome home, int status) {
        // -1 means the tab has no adapter yet, so a wait such as count(...) == 0 cannot pass on a
        // tab that was never built.
        return rows(home, status) == null ? -1 : rows(home, status).getData().size();
    }

    /** A laid-out row of a tab's list. */
    private static View row(ActivityHome home, int status, int position) {
        RecyclerView list = list(home, status);
        // Only laid-out rows have a view holder, so the list scrolls first and then waits for
        // layout to produce the holder at that position.
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ActivityOrderDetails openDetail(ActivityHome home, int status, int position) {
        row(home, status, position).performClick();
        // Robolectric records the start intent instead of opening the screen, so the test builds
        // ActivityOrderDetails itself from that intent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityOrderDetails.class.getName(), intent.getComponent().getClassName());
        ActivityOrderDetails detail = Robolectric.buildActivity(ActivityOrderDetails.class, intent).setup().get();
        // A non-empty status_str marks that the detail response has been applied to the screen.
        await(() -> !text(detail.getWindow().getDecorView(), R.id.status_str).isEmpty());
        return detail;
    }

    /** Taps a view, after the 1 s in which a second tap would be dropped. */
    private static void tap(View view) {
        // Two fake seconds pass first, so this click falls outside the 1 s window after any
        // earlier tap. The idle afterwards runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapInDialog(int id) {
        // Taps a view in the dialog shown most recently, which is the one the previous tap opened.
        tap(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** The device's position, with location and camera permissions granted. */
    private static void deviceAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        // Camera is granted together with location because the arrival and finish steps open the
        // camera.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA);
        place(lat, lng);
    }

    private JSONObject order(int id) throws Exception {
        // Reads data.orders of the account's state and picks the entry by id. An absent id fails
        // the test through AssertionError rather than returning null.
        JSONArray orders = admin("state?mobile=" + mobile).getJSONObject("data").getJSONArray("orders");
        for (int i = 0; i < orders.length(); i++) {
            if (orders.getJSONObject(i).getInt("order_id") == id) {
                return orders.getJSONObject(i);
            }
        }
        throw new AssertionError("no order " + id);
    }

    private int addOrder(double lat, int status, String extra) {
        try {
            // Every seeded order shares longitude LNG, so only the latitude offset sets its
            // distance from the device. For example LAT + 0.05 is about 5.5 km north (0.05° × ~111
            // km) and LAT + 0.002 about 220 m. extra is appended raw, so it must begin with "&".
            return admin("addOrder?mobile=" + mobile + "&lat=" + lat + "&lng=" + LNG + "&status=" + status + extra)
                    .getJSONObject("data").getInt("order_id");
        } catch (Exception e) {
            // Wraps the checked exception so addOrder can be called inside a Runnable passed to
            // workbench, whose run cannot throw one.
            throw new AssertionError(e);
        }
    }

    private static boolean loaderShown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // A dialog counts as the loader only while it is showing and contains iv_loading.
            if (d.isShowing() && d.findViewById(R.id.iv_loading) != null) {
                return true;
            }
        }
        return false;
    }

    private static String tabBadge(ActivityHome home, int index) {
        TabLayout tabs = fragment(home, FragmentHomeOrder.class).getView().findViewById(R.id.tab_layout);
        TextView badge = tabs.getTabAt(index).getCustomView().findViewById(R.id.tv_tab_title_num);
        // A hidden badge reads as "", so a badge that is not shown never matches a number.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    // ---- jobs ----

    @Test
    public void tabsListOrdersTenAPageWithRefreshLoadMoreBadgeAndEmptyTab() throws Exception {
        // This account begins with 3 orders in tab 1 and 1 in tab 2, and nothing in tab 3, whose
        // empty layout is checked next.
        ActivityHome home = workbench("13900000501");
        await(() -> count(home, 1) == 3 && count(home, 2) == 1);
        assertEquals("3", tabBadge(home, 0));
        await(() -> rows(home, 3).getEmptyLayout() != null);
        assertEquals("暂无订单", ((TextView) rows(home, 3).getEmptyLayout().findViewById(R.id.tvEmptyText)).getText().toString());

        // Nine more new orders make 12 in tab 1. After the refresh the list holds one page of 10
        // while the badge already reads 12. Scrolling to position 10 loads the remaining 2.
        // Scrolling to 12 and waiting 2 s leaves the count at 12, so no further page is appended.
        for (int i = 0; i < 9; i++) {
            addOrder(LAT, 20, "");
        }
        ((SmartRefreshLayout) page(home, 1).getView().findViewById(R.id.smartRefreshLayout)).autoRefresh();
        await(() -> count(home, 1) == 10 && "12".equals(tabBadge(home, 0)));
        list(home, 1).scrollToPosition(10);
        await(() -> count(home, 1) == 12);
        list(home, 1).scrollToPosition(12);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(12, count(home, 1));
    }

    @Test
    public void tappingAnOrderOpensItsDetailWithTimeline() throws Exception {
        ActivityHome home = workbench("13900000502");
        await(() -> count(home, 2) == 1);
        ActivityOrderDetails detail = openDetail(home, 2, 0);
        // Fetches the same order from the server, so the detail fields can be compared with its
        // formatted values.
        JSONObject o = order(rows(home, 2).getData().get(0).getOrder_id());
        assertEquals("陈女士", text(detail, R.id.order_user));
        assertEquals("浙江省杭州市拱墅区环城北路208号坤和中心15楼", text(detail, R.id.address));
        assertEquals("¥" + o.getString("pay_price_format"), text(detail, R.id.pay_price));
        assertEquals(o.getString("add_time_format"), text(detail, R.id.order_time));
        assertEquals("待出发", text(detail, R.id.status_str));
        RecyclerView services = detail.findViewById(R.id.recyclerView);
        await(() -> services.findViewHolderForAdapterPosition(0) != null);
        View service = services.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(o.getJSONArray("service_list").getJSONObject(0).getString("service_name"), text(service, R.id.title));
        assertTrue(text(service, R.id.server_range).startsWith("预约时间："));
        // Step 1 of the timeline shows the receiving time. Step 2 is blank because the order has
        // not set out.
        assertEquals(o.getString("receiving_time_format"), text(detail.findViewById(R.id.item1), R.id.tv_time));
        assertEquals("", text(detail.findViewById(R.id.item2), R.id.tv_time));
        assertEquals("我已出发", text(detail, R.id.tv_btn2));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_btn).getVisibility());
    }

    @Test
    public void acceptAfterTickingTheNoticeAndRefuseWithTheServersPrompt() throws Exception {
        ActivityHome home = workbench("13900000503");
        await(() -> count(home, 1) == 3 && count(home, 2) == 1);
        int accepted = rows(home, 1).getData().get(0).getOrder_id();
        ActivityOrderDetails detail = openDetail(home, 1, 0);
        // tv_btn2 on a new order opens the accept dialog. Confirming before ticking iv is refused
        // with a toast.
        tap(detail.findViewById(R.id.tv_btn2));
        tapInDialog(R.id.tv_confirm);
        assertEquals("请阅读并勾选接单须知", lastToast());
        // The notice link opens ActivityWebView on detail.html?id=5 without closing the dialog, so
        // iv and tv_confirm are tapped in the same dialog afterwards.
        tapInDialog(R.id.tv_jiedan_xuzhi);
        Intent rules = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivityWebView.class.getName(), rules.getComponent().getClassName());
        assertTrue(rules.getStringExtra("url").endsWith("detail.html?id=5"));
        tapInDialog(R.id.iv);
        tapInDialog(R.id.tv_confirm);
        await(() -> "待出发".equals(text(detail, R.id.status_str)));
        assertEquals("接单成功", lastToast());
        // Accepting moves the order to 30 on the server. The lists then shift it from tab 1 to tab
        // 2 (3/1 becomes 2/2).
        assertEquals(30, order(accepted).getInt("order_status"));
        await(() -> count(home, 1) == 2 && count(home, 2) == 2);
        assertTrue(rows(home, 2).getData().stream().anyMatch(m -> m.getOrder_id() == accepted));

        // 列表里拒单：本月还没拒过，不提示直接拒绝
        int first = rows(home, 1).getData().get(0).getOrder_id();
        // tv_type1 on a tab 1 row refuses directly. The order goes to -1 and appears in tab 4.
        tap(row(home, 1, 0).findViewById(R.id.tv_type1));
        await(() -> count(home, 1) == 1 && count(home, 4) == 1);
        assertEquals("已拒绝接单", lastToast());
        assertEquals(-1, order(first).getInt("order_status"));

        // 详情里拒单：服务器给出提示，确认后才拒绝
        ActivityOrderDetails second = openDetail(home, 1, 0);
        // The second refusal this month goes through a server prompt that counts earlier refusals.
        // Only after confirming does the status read 已拒绝, with the buttons hidden and tab 1 empty.
        tap(second.findViewById(R.id.tv_btn1));
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content).startsWith("本月您已拒单1次"));
        tapInDialog(R.id.tv_confirm);
        await(() -> "已拒绝".equals(text(second, R.id.status_str)));
        assertEquals(View.INVISIBLE, second.findViewById(R.id.ll_btn).getVisibility());
        await(() -> count(home, 1) == 0 && count(home, 4) == 2);
    }

    @Test
    public void setOutThenStartServiceNearTheAddressButNotFarAway() throws Exception {
        // An array, because the lambda cannot assign the locals that hold the new ids.
        int[] ids = new int[2];
        ActivityHome home = workbench("13900000504", () -> {
            ids[0] = addOrder(LAT + 0.05, 50, "");
            ids[1] = addOrder(LAT + 0.002, 50, "");
        });
        int far = ids[0], near = ids[1];
        // Tab 2 holds the account's own order plus the two seeded with status 50.
        await(() -> count(home, 2) == 3);

        // Confirming 我已出发 on the row at position 2 changes the status to 已出发 and the button to
        // 我已到达.
        ActivityOrderDetails detail = openDetail(home, 2, 2);
        tap(detail.findViewById(R.id.tv_btn2));
        tapInDialog(R.id.tv_confirm);
        await(() -> "已出发".equals(text(detail, R.id.status_str)));
        assertEquals("我已到达", text(detail, R.id.tv_btn2));

        ActivityOrderDetails start = openDetail(home, 2, 0);
        assertEquals(near, rows(home, 2).getData().get(0).getOrder_id());
        // Starting service on the near order (about 220 m away) succeeds. The server stores status
        // 60 with the device's latitude as the start position, and the order moves to tab 3.
        tap(start.findViewById(R.id.tv_btn2));
        tapInDialog(R.id.tv_confirm);
        await(() -> "服务中".equals(text(start, R.id.status_str)));
        JSONObject o = order(near);
        assertEquals(60, o.getInt("order_status"));
        assertEquals(LAT, Double.parseDouble(o.getString("start_service_lat")), 1e-6);
        assertFalse(o.getString("start_service_address").isEmpty());
        await(() -> count(home, 3) == 1);

        await(() -> count(home, 2) == 2);
        assertEquals(far, rows(home, 2).getData().get(0).getOrder_id());
        // The far order, about 5.5 km away, is refused with a distance toast and stays at 50.
        tap(row(home, 2, 0).findViewById(R.id.tv_type2));
        tapInDialog(R.id.tv_confirm);
        await(() -> lastToast() != null && lastToast().startsWith("您距离服务地址还有"));
        assertEquals(50, order(far).getInt("order_status"));
    }

    @Test
    public void callButtonDialsThePrivacyNumberOrTheHotline() throws Exception {
        ActivityHome home = workbench("13900000505");
        await(() -> count(home, 2) == 1);
        assertEquals("联系客户", text(row(home, 2, 0), R.id.tv_type1));
        // tv_type1 on a row, labelled 联系客户, dials after confirmation. The number in the dial
        // intent is the one checked.
        tap(row(home, 2, 0).findViewById(R.id.tv_type1));
        tapInDialog(R.id.tv_confirm);
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:17000009012"), dial.getData());

        // An empty user_mobile makes the detail button read 联系客服 instead, and it dials the
        // hotline.
        addOrder(LAT, 30, "&user_mobile=");
        ((SmartRefreshLayout) page(home, 2).getView().findViewById(R.id.smartRefreshLayout)).autoRefresh();
        await(() -> count(home, 2) == 2);
        ActivityOrderDetails detail = openDetail(home, 2, 0);
        assertEquals("联系客服", text(detail, R.id.tv_btn1));
        tap(detail.findViewById(R.id.tv_btn1));
        tapInDialog(R.id.tv_confirm);
        dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:400-800-1234"), dial.getData());
    }

    @Test
    public void navigationListsInstalledMapAppsAndOpensTheChosenOne() throws Exception {
        ActivityHome home = workbench("13900000506");
        await(() -> count(home, 2) == 1);
        ActivityOrderDetails detail = openDetail(home, 2, 0);
        // With no map app installed, tapping nav only shows a toast and starts nothing.
        tap(detail.findViewById(R.id.nav));
        assertEquals("您没有安装任何导航软件,请安装后重试!", lastToast());
        assertNull(shadowOf(detail).getNextStartedActivity());

        // Installing two map packages makes the dialog list exactly those two, in this order.
        for (String pkg : new String[]{"com.autonavi.minimap", "com.baidu.BaiduMap"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(detail.getPackageManager()).installPackage(info);
        }
        tap(detail.findViewById(R.id.nav));
        RecyclerView maps = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        await(() -> maps.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, maps.getAdapter().getItemCount());
        assertEquals("高德地图", text(maps.findViewHolderForAdapterPosition(0).itemView, R.id.tv_text));
        assertEquals("百度地图", text(maps.findViewHolderForAdapterPosition(1).itemView, R.id.tv_text));
        // Choosing the first entry sends an ACTION_VIEW intent with scheme androidamap. Its
        // dlat/dlon parameters are compared with fixed coordinates.
        tap(maps.findViewHolderForAdapterPosition(0).itemView);
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("androidamap", open.getData().getScheme());
        assertEquals(30.273085, Double.parseDouble(open.getData().getQueryParameter("dlat")), 1e-6);
        assertEquals(120.156070, Double.parseDouble(open.getData().getQueryParameter("dlon")), 1e-6);
    }

    @Test
    public void sosFromWorkbenchAndDetailSendsThePosition() throws Exception {
        ActivityHome home = workbench("13900000507");
        // SOS from the workbench confirms with a toast. SOS from the detail screen adds a second
        // entry, and that entry carries the device's LAT/LNG.
        tap(fragment(home, FragmentHomeOrder.class).getView().findViewById(R.id.ll_sos));
        await(() -> "求救信息已发送，平台将尽快与您联系".equals(lastToast()));
        await(() -> count(home, 2) == 1);
        ActivityOrderDetails detail = openDetail(home, 2, 0);
        tap(detail.findViewById(R.id.ll_sos));
        await(() -> admin("state?mobile=" + mobile).optJSONObject("data").optJSONArray("sos").length() == 2);
        JSONObject call = admin("state?mobile=" + mobile).getJSONObject("data").getJSONArray("sos").getJSONObject(1);
        assertEquals(LAT, Double.parseDouble(call.getString("latitude")), 1e-6);
        assertEquals(LNG, Double.parseDouble(call.getString("longitude")), 1e-6);
    }

    // ---- rules the jobs rest on ----

    @Test
    public void stepAnsweredAfterHomeClosedStillCounts() throws Exception {
        ActivityHome home = workbench("13900000511");
        await(() -> count(home, 2) == 1);
        int id = rows(home, 2).getData().get(0).getOrder_id();
        // Lets the home tab's own request finish first, so the only open request afterwards is the
        // step's.
        settle(); // the home tab's own request answered while its views are there
        tap(row(home, 2, 0).findViewById(R.id.tv_type2));
        // Holding server()'s lock keeps the step's request unanswered while the loader shows and
        // home is destroyed. Status 40 after settle shows the step still completed once answered,
        // with its screen gone.
        synchronized (server()) { // the held stand-in server leaves the step under way
            tapInDialog(R.id.tv_confirm);
            assertTrue(loaderShown());
            controller.pause().stop().destroy();
        }
        settle();
        assertEquals(40, order(id).getInt("order_status"));
    }

    @Test
    public void rowButtonsFollowStatusRefundAndAnUnpaidRow() throws Exception {
        ActivityHome home = workbench("13900000508");
        await(() -> count(home, 1) == 3);
        // Marking row 1's order refunded and refreshing shows 退款中 on that row with its tv_type2
        // hidden. Row 0 keeps 确认接单.
        admin("refund?order_id=" + rows(home, 1).getData().get(1).getOrder_id());
        ((SmartRefreshLayout) page(home, 1).getView().findViewById(R.id.smartRefreshLayout)).autoRefresh();
        await(() -> "退款中".equals(text(row(home, 1, 1), R.id.tv_people_type)));
        assertEquals(View.GONE, row(home, 1, 1).findViewById(R.id.tv_type2).getVisibility());
        View first = row(home, 1, 0);
        assertEquals("确认接单", text(first, R.id.tv_type2));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_type2).getVisibility());

        // 同一行换成未支付（10）的订单：不留上一单的按钮
        list(home, 1).setItemAnimator(null); // 同一个 ViewHolder 重新绑定
        // Changes the bound model in place and notifies, so the same holder rebinds with status
        // 10. Both buttons must then turn GONE rather than keep the previous order's.
        rows(home, 1).getData().get(0).setOrder_status(10);
        rows(home, 1).notifyItemChanged(0);
        await(() -> row(home, 1, 0).findViewById(R.id.tv_type2).getVisibility() == View.GONE);
        assertEquals(View.GONE, row(home, 1, 0).findViewById(R.id.tv_type1).getVisibility());
    }

    @Test
    public void rebuiltWorkbenchKeepsFourTabs() throws Exception {
        ActivityHome home = workbench("13900000509");
        FragmentHomeOrder workbench = fragment(home, FragmentHomeOrder.class);
        // Detach then attach rebuilds the workbench view. commitNow applies each step at once, and
        // the tab count must still be 4 afterwards.
        home.getSupportFragmentManager().beginTransaction().detach(workbench).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(workbench).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, ((TabLayout) workbench.getView().findViewById(R.id.tab_layout)).getTabCount());
    }

    @Test
    public void arrivalAndFinishTakeThePositionThenOpenTheCamera() throws Exception {
        int[] ids = new int[3];
        ActivityHome home = workbench("13900000510", () -> {
            ids[0] = addOrder(LAT, 60, "");
            ids[1] = addOrder(LAT + 0.05, 40, "");
            ids[2] = addOrder(LAT + 0.001, 40, "");
        });
        int finish = ids[0], farArrival = ids[1], arrival = ids[2];
        // Tab 2 holds the account's order plus the two seeded at 40. Tab 3 holds the one seeded at
        // 60.
        await(() -> count(home, 2) == 3 && count(home, 3) == 1);

        // The row at position 1 is about 5.5 km away. Arriving there gives a distance toast and no
        // camera.
        ActivityOrderDetails far = openDetail(home, 2, 1);
        tap(far.findViewById(R.id.tv_btn2));
        tapInDialog(R.id.tv_confirm);
        await(() -> lastToast() != null && lastToast().startsWith("您距离服务地址还有"));
        assertNull(camera(far));

        // Each entry is {tab, position, order id, status expected afterwards}. The status is
        // unchanged after the camera opens, and the far order stays at 40 at the end.
        for (int[] step : new int[][]{{2, 0, arrival, 40}, {3, 0, finish, 60}}) {
            Thread.sleep(1000); // 相册库 800 ms（真实时间）内不再打开相机
            ActivityOrderDetails detail = openDetail(home, step[0], step[1]);
            tap(detail.findViewById(R.id.tv_btn2));
            tapInDialog(R.id.tv_confirm);
            await(() -> camera(detail) != null);
            // One more fake second must leave no loader showing once the camera has been opened.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse(loaderShown());
            assertEquals(step[3], order(step[2]).getInt("order_status"));
        }
        assertEquals(40, order(farArrival).getInt("order_status"));
    }

    /** The camera screen the step opened, if any. */
    private static Intent camera(android.app.Activity activity) {
        // Drains the started activities and returns the first whose class name contains
        // PictureSelector. Any intents before it are consumed.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().contains("PictureSelector")) {
                return i;
            }
        }
        return null;
    }
}
