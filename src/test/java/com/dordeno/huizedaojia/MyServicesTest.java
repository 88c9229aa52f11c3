/*
 * Robolectric tests for the screens ActivityHome opens from its home and my tabs: bank card, bank
 * list, income list, level detail, service settings and service location. Each test signs in a
 * fresh number through home and clicks a row. open then checks that the expected activity was
 * started and builds it from that Intent. The test types, taps and waits, comparing views with api
 * answers and with the stored record from state. The @Before method grants location permissions
 * and sets a position; some tests synchronize on server() to keep a load pending while they click.
 */
package com.dordeno.huizedaojia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.dordeno.huizedaojia.ui.home_main.ActivityHome;
import com.dordeno.huizedaojia.ui.home_main.FragmentHome;
import com.dordeno.huizedaojia.ui.home_main.FragmentMy;
import com.dordeno.huizedaojia.ui.my.ActivityBankList;
import com.dordeno.huizedaojia.ui.my.ActivityBindCard;
import com.dordeno.huizedaojia.ui.my.ActivityDengjiDetail;
import com.dordeno.huizedaojia.ui.my.ActivityLiuShui;
import com.dordeno.huizedaojia.ui.my.ActivityMapSetting;
import com.dordeno.huizedaojia.ui.my.ActivityServerManage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Bank card, income list, level page, service settings and service location, opened from home.
 */
@RunWith(RobolectricTestRunner.class)
public class MyServicesTest extends TestSupport {

    /**
     * The phone has a position and lets the app read it.
     */
    @Before
    public void device() throws Exception {
        // Runs before each test, so every test starts with permissions granted and a known
        // position; the one test that needs no fix calls deviceAt(false) again to clear it.
        deviceAt(true);
    }

    /** Home of a fresh technician, on the given tab. */
    private static ActivityController<ActivityHome> home(String mobile, int tab) throws Exception {
        // signIn runs before the activity is built, so ActivityHome starts as that technician.
        signIn(mobile);
        ActivityController<ActivityHome> home = Robolectric.buildActivity(ActivityHome.class).setup();
        // tab is a radio button id such as R.id.radio_my; clicking it switches the shown fragment
        // before the activity is returned.
        home.get().findViewById(tab).performClick();
        idle(0);
        return home;
    }

    /**
     * Finds the fragment of the given class through AppStartFlowTest.fragment and returns its
     * view.
     */
    private static View tab(ActivityHome home, Class<? extends androidx.fragment.app.Fragment> type) {
        return AppStartFlowTest.fragment(home, type).getView();
    }

    /** Clicks a row of home and builds the screen it starts. */
    private static <T extends Activity> T open(ActivityHome home, View row, Class<T> type) {
        // The assertion fails at once when the row started a different screen; the started
        // activity is built with that same Intent so its extras reach it.
        idle(2);
        row.performClick();
        idle(0);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** A row of a list as the screen lays it out, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling and then 100 ms of fake time let the RecyclerView lay the row out;
        // findViewHolderForAdapterPosition gives null for a row that is not laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Resource id the ImageView's drawable was created from, compared with R.drawable constants.
     */
    private static int image(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Sets the text directly; any TextWatcher on the field still runs, and the map search tests
     * depend on that.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * idle(2) runs first, matching open; performClick then runs the click handler synchronously.
     */
    private static void tap(Activity activity, int id) {
        idle(2);
        activity.findViewById(id).performClick();
    }

    /** An order put in service by the platform, finished through the API with a photo. */
    private static void finishOrder(String mobile) throws Exception {
        // Creates an order already at status 60 for the technician and takes its id from the admin
        // answer.
        int id = admin("addOrder?mobile=" + mobile + "&lat=30.2741&lng=120.1551&status=60").getJSONObject("data").getInt("order_id");
        // Registers an uploaded image to get the attach_id that processOrder takes as the service
        // photo.
        String attach = api("CommonOss/callbackImage", "type=technician&filename=a.jpg&filesize=3&attachment=technician/a.jpg&width=1&height=1")
                .getJSONObject("data").getString("attach_id");
        // Moving the order to status 70 completes it; the income test expects each completion to
        // add two finance entries.
        JSONObject done = api("Order/processOrder", "status=70&order_id=" + id + "&lng=120.1551&lat=30.2741&address=x&attach_id=" + attach);
        // The whole answer is the message, so a failed completion shows why.
        assertEquals(done.toString(), 1, done.getInt("status"));
    }

    /**
     * Opens the time picker, sets the hour and minute wheels by index and confirms; callers expect
     * the index to equal the value, so (22, 30) reads as 22:30.
     */
    private static void pickTime(Activity screen, int button, int hour, int minute) {
        tap(screen, button);
        idle(0);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.hour)).setCurrentItem(hour);
        ((WheelView) picker.findViewById(R.id.min)).setCurrentItem(minute);
        picker.findViewById(R.id.btnConfirm).performClick();
    }

    /**
     * Grants both location permissions and sets the position; with hasFix false, the GPS
     * provider's last known location is then cleared so the app finds no fix.
     */
    private static void deviceAt(boolean hasFix) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        place(LAT, LNG);
        if (!hasFix) {
            // Clears only the GPS entry and must come after place, which set it.
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                    .setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        }
    }

    /**
     * Loads a saved card, picks another bank from the list and saves, then checks the server
     * record and the my tab label.
     */
    @Test
    public void bankCardShownPickedAndSaved() throws Exception {
        ActivityHome home = home("13900000001", R.id.radio_my).get();
        // account_bank=2 is saved first; the list marks row 1 as checked, so row i stands for bank
        // id i+1, and picking row 5 later saves bank_id 6.
        api("Settlement/bank", "type=update&name=" + enc("王五") + "&account_bank=2&account_number=6222000011112222");
        Activity card = open(home, tab(home, FragmentMy.class).findViewById(R.id.ll_bank_card), ActivityBindCard.class);
        waitUntil(() -> "中国农业银行".equals(text(card, R.id.tvBankName)));
        assertEquals("王五", text(card, R.id.edittextName));
        assertEquals("6222000011112222", text(card, R.id.edittextNum));

        tap(card, R.id.selectBank);
        Intent pick = shadowOf(card).getNextStartedActivity();
        Activity banks = Robolectric.buildActivity(ActivityBankList.class, pick).setup().get();
        RecyclerView list = banks.findViewById(R.id.recyclerView);
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.check).getVisibility());
        row(list, 5).performClick();
        assertTrue(banks.isFinishing());
        // The two activities were built separately, so the bank list's result is handed to the
        // card screen through receiveResult with the Intent that started it.
        shadowOf(card).receiveResult(pick, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("招商银行", text(card, R.id.tvBankName));

        type(card, R.id.edittextName, "赵六");
        tap(card, R.id.tv_commit);
        waitUntil(card::isFinishing);
        JSONObject saved = state("13900000001").getJSONObject("settlement_bank");
        assertEquals("赵六", saved.getString("name"));
        assertEquals(6, saved.getJSONObject("bank").getInt("bank_id"));
        // The my tab is expected to reload after the card screen closes and show the filled label.
        waitUntil(() -> "已填写".equals(text(tab(home, FragmentMy.class), R.id.tv_bankcard_type)));
    }

    /**
     * A new technician has no card: no bank is shown or checked, and a commit first without a name
     * and then without a number is refused with a toast while nothing is stored.
     */
    @Test
    public void bankCardWithoutNameOrNumberIsRefused() throws Exception {
        ActivityHome home = home("13900000011", R.id.radio_my).get();
        View my = tab(home, FragmentMy.class);
        waitUntil(() -> "未填写".equals(text(my, R.id.tv_bankcard_type)));
        ActivityBindCard card = open(home, my.findViewById(R.id.ll_bank_card), ActivityBindCard.class);
        settle();
        assertEquals("", text(card, R.id.tvBankName));
        tap(card, R.id.selectBank);
        Intent pick = shadowOf(card).getNextStartedActivity();
        Activity banks = Robolectric.buildActivity(ActivityBankList.class, pick).setup().get();
        // With no saved bank, row 0 is not checked either.
        assertEquals(View.INVISIBLE, row(banks.findViewById(R.id.recyclerView), 0).findViewById(R.id.check).getVisibility());
        row(banks.findViewById(R.id.recyclerView), 0).performClick();
        shadowOf(card).receiveResult(pick, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());

        type(card, R.id.edittextNum, "6222000011112222");
        tap(card, R.id.tv_commit);
        waitUntil(() -> "请输入开户人姓名".equals(lastToast()));
        type(card, R.id.edittextName, "王五");
        // Empties the number again so the second commit fails on the number, not on the name.
        type(card, R.id.edittextNum, "");
        tap(card, R.id.tv_commit);
        waitUntil(() -> "请输入银行卡号".equals(lastToast()));
        assertFalse(card.isFinishing());
        assertTrue(state("13900000011").isNull("settlement_bank"));
    }

    /**
     * While the card's load is pending inside the synchronized block, the select-bank tap must
     * start nothing and commit must be refused; after the load, a filled name and number with no
     * bank chosen are still refused.
     */
    @Test
    public void bankCardBeforeItsLoadOrWithoutABankIsRefused() throws Exception {
        ActivityHome home = home("13900000021", R.id.radio_my).get();
        Activity card;
        synchronized (server()) { // the held stand-in server leaves the card's load under way
            card = open(home, tab(home, FragmentMy.class).findViewById(R.id.ll_bank_card), ActivityBindCard.class);
            tap(card, R.id.selectBank);
            tap(card, R.id.tv_commit);
        }
        // null means the bank list was never started while the load was pending.
        assertNull(shadowOf(card).getNextStartedActivity());
        waitUntil(() -> "请输入开户人姓名".equals(lastToast()));
        // Lets the delayed load finish so the later refusal is about the missing bank.
        settle();
        type(card, R.id.edittextName, "王五");
        type(card, R.id.edittextNum, "6222000011112222");
        tap(card, R.id.tv_commit);
        waitUntil(() -> "请选择开户银行".equals(lastToast()));
        assertFalse(card.isFinishing());
        assertTrue(state("13900000021").isNull("settlement_bank"));
    }

    /**
     * Six finished orders give twelve finance entries: the first page shows ten rows, scrolling to
     * the end loads the other two, and a refresh after a seventh order goes back to a first page
     * of ten.
     */
    @Test
    public void incomeListPagesFinishedOrdersAndRefreshes() throws Exception {
        ActivityHome home = home("13900000002", R.id.radio_my).get();
        for (int i = 0; i < 6; i++) {
            finishOrder("13900000002");
        }
        Activity screen = open(home, tab(home, FragmentMy.class).findViewById(R.id.tv_liushui), ActivityLiuShui.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitUntil(() -> adapter.getData().size() == 10);
        // finance is stored oldest first while the list shows newest first, so with twelve entries
        // index 11 is row 0.
        JSONObject fin = state("13900000002").getJSONArray("finance").getJSONObject(11);
        assertEquals(fin.getString("amount_type_format"), text(row(list, 0), R.id.tv_title));
        assertEquals(fin.getString("amount_format"), text(row(list, 0), R.id.tv_money));
        assertEquals("收入", text(row(list, 0), R.id.tv_type));

        // Scrolling to the last row makes the list load its next page.
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitUntil(() -> adapter.getData().size() == 12);

        finishOrder("13900000002");
        ((SmartRefreshLayout) screen.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        idle(2);
        waitUntil(() -> adapter.getData().size() == 10);
        // After the seventh order there are fourteen entries, so the newest is index 13.
        fin = state("13900000002").getJSONArray("finance").getJSONObject(13);
        assertEquals(fin.getString("amount_format"), text(row(list, 0), R.id.tv_money));
    }

    /**
     * A technician with no finance entries sees the adapter's empty layout with its text.
     */
    @Test
    public void incomeListOfNewTechnicianIsEmpty() throws Exception {
        ActivityHome home = home("13900000012", R.id.radio_my).get();
        Activity screen = open(home, tab(home, FragmentMy.class).findViewById(R.id.tv_liushui), ActivityLiuShui.class);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter();
        // The empty layout appears after the load, so the wait checks both that it exists and that
        // it holds tvEmptyText.
        waitUntil(() -> adapter.getEmptyLayout() != null && adapter.getEmptyLayout().findViewById(R.id.tvEmptyText) != null);
        assertEquals("暂无流水", text(adapter.getEmptyLayout(), R.id.tvEmptyText));
    }

    /**
     * Opens the level page from ll_1 and checks five level cards, six rule rows and that no notice
     * appears; after the admin call turns profit sharing off, opening again shows the notice
     * dialog.
     */
    @Test
    public void levelPageShowsCardsRulesAndProfitSharingNotice() throws Exception {
        ActivityHome home = home("13900000003", R.id.radio_home).get();
        View view = tab(home, FragmentHome.class);
        // Fetched directly so the first card's fields can be compared with it.
        JSONObject detail = api("TechnicianLevel/detail", "").getJSONObject("data");
        Activity level = open(home, view.findViewById(R.id.ll_1), ActivityDengjiDetail.class);
        RecyclerView cards = level.findViewById(R.id.recyclerView);
        waitUntil(() -> cards.getAdapter().getItemCount() == 5);
        // null here, so the later wait can only be met by a dialog shown by the second opening.
        assertNull(ShadowDialog.getLatestDialog());
        View current = row(cards, 0);
        assertEquals("当前等级", text(current, R.id.tv_top));
        assertEquals("青铜", text(current, R.id.tv_level));
        assertEquals(detail.getString("online_time_format"), text(current, R.id.tv_1));
        assertEquals(R.drawable.ic_check_gray, image(current, R.id.iv_1));
        assertEquals("有效期至：" + detail.getJSONArray("time_interval").getString(1), text(current, R.id.tv_time));
        assertEquals("暂未获取", text(row(cards, 1), R.id.tv_top));
        RecyclerView rules = level.findViewById(R.id.recyclerView2);
        // Six rows are a header in row 0 and then one row per level, so row 2 holds the second
        // level.
        assertEquals(6, rules.getAdapter().getItemCount());
        assertEquals("等级\n级别", text(row(rules, 0), R.id.tv_1));
        assertEquals("白银", text(row(rules, 2), R.id.tv_1));
        assertEquals("55", text(row(rules, 2), R.id.tv_5));

        admin("profitsharing?mobile=13900000003&value=0");
        open(home, view.findViewById(R.id.ll_1), ActivityDengjiDetail.class);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(text(notice.getWindow().getDecorView(), R.id.tv_content).contains("暂未开通等级分账"));
        notice.findViewById(R.id.tv_confirm).performClick();
        assertFalse(notice.isShowing());
    }

    /**
     * Changes the service items, the time unit and the service hours, saves, and opens the screen
     * again to see every change read back.
     */
    @Test
    public void serviceSettingsSavedAndShownAgain() throws Exception {
        ActivityHome home = home("13900000004", R.id.radio_home).get();
        View view = tab(home, FragmentHome.class);
        Activity manage = open(home, view.findViewById(R.id.iv_fuwu_guanli), ActivityServerManage.class);
        waitUntil(() -> "09:00".equals(text(manage, R.id.tvStartTime)));
        assertEquals("22:00", text(manage, R.id.tvEndTime));
        assertEquals("30", text(manage, R.id.editText));
        RecyclerView list = manage.findViewById(R.id.recyclerView);
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(R.drawable.icon_select, image(row(list, 0), R.id.is_have));
        assertEquals(R.drawable.icon_unselect, image(row(list, 2), R.id.is_have));
        // Row 0 starts selected and row 2 does not; each click flips its row, so row 0 ends
        // unselected and row 2 selected, while row 1 stays selected as the reopened screen
        // confirms.
        row(list, 0).performClick();
        row(list, 2).performClick();
        assertEquals(R.drawable.icon_select, image(row(list, 2), R.id.is_have));
        type(manage, R.id.editText, "45");

        // A start of 22:30 with the end still at 22:00 puts the end on the next day, shown with
        // the 次日 prefix; choosing 06:00 keeps it on the next day.
        pickTime(manage, R.id.btn_start_time, 22, 30);
        assertEquals("22:30", text(manage, R.id.tvStartTime));
        assertEquals("次日22:00", text(manage, R.id.tvEndTime));
        pickTime(manage, R.id.btn_end_time, 6, 0);
        assertEquals("次日06:00", text(manage, R.id.tvEndTime));

        // Saving finishes the screen and shows a toast.
        tap(manage, R.id.btnConfirm);
        waitUntil(manage::isFinishing);
        assertEquals("保存成功", lastToast());
        Activity again = open(home, view.findViewById(R.id.iv_fuwu_guanli), ActivityServerManage.class);
        waitUntil(() -> "22:30".equals(text(again, R.id.tvStartTime)));
        assertEquals("次日06:00", text(again, R.id.tvEndTime));
        assertEquals("45", text(again, R.id.editText));
        RecyclerView saved = again.findViewById(R.id.recyclerView);
        assertEquals(R.drawable.icon_unselect, image(row(saved, 0), R.id.is_have));
        assertEquals(R.drawable.icon_select, image(row(saved, 1), R.id.is_have));
        assertEquals(R.drawable.icon_select, image(row(saved, 2), R.id.is_have));
    }

    /**
     * While the settings are still loading, tapping start time must open no picker; once they are
     * loaded it works.
     */
    @Test
    public void serviceTimesArePickedOnlyOnceLoaded() throws Exception {
        ActivityHome home = home("13900000024", R.id.radio_my).get();
        Activity manage;
        synchronized (server()) { // the held stand-in server leaves the settings' load under way
            manage = open(home, tab(home, FragmentMy.class).findViewById(R.id.ll_fuwu), ActivityServerManage.class);
            // Clears earlier dialogs so getLatestDialog can only return one shown by this tap.
            ShadowDialog.reset();
            tap(manage, R.id.btn_start_time);
            assertNull(ShadowDialog.getLatestDialog());
        }
        // tvEndTime showing 22:00 marks the end of the load.
        waitUntil(() -> "22:00".equals(text(manage, R.id.tvEndTime)));
        pickTime(manage, R.id.btn_start_time, 10, 0);
        assertEquals("10:00", text(manage, R.id.tvStartTime));
    }

    /**
     * An empty time unit is refused with a toast; the screen stays open and the server keeps 30.
     */
    @Test
    public void serviceSettingsWithoutTimeUnitAreRefused() throws Exception {
        ActivityHome home = home("13900000014", R.id.radio_my).get();
        Activity manage = open(home, tab(home, FragmentMy.class).findViewById(R.id.ll_fuwu), ActivityServerManage.class);
        waitUntil(() -> "30".equals(text(manage, R.id.editText)));
        type(manage, R.id.editText, "");
        tap(manage, R.id.btnConfirm);
        waitUntil(() -> "请输入正确的预约时间单位".equals(lastToast()));
        assertFalse(manage.isFinishing());
        assertEquals(30, state("13900000014").getInt("appointment_time_unit"));
    }

    /**
     * Lists nearby places, searches, picks the second result and saves; home is then brought back,
     * and its own position report must leave the chosen address alone.
     */
    @Test
    public void serviceLocationPickedSavedAndShownOnHome() throws Exception {
        ActivityController<ActivityHome> controller = home("13900000005", R.id.radio_my);
        ActivityHome home = controller.get();
        Activity map = open(home, tab(home, FragmentMy.class).findViewById(R.id.ll_location), ActivityMapSetting.class);
        // Home is paused and stopped as it would be behind the map screen, so the later restart
        // runs its return path.
        controller.pause().stop();
        RecyclerView list = map.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> places = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitUntil(() -> places.getData().size() == 10);
        assertEquals("百货大楼", text(row(list, 0), R.id.title));
        MapView mapView = map.findViewById(R.id.map);
        // The map camera is expected at the device position, within 1e-4.
        assertEquals(30.274085, mapView.getMap().getCameraPosition().target.latitude, 1e-4);

        type(map, R.id.editText, "小区");
        waitUntil(() -> "东方花园小区".equals(text(row(list, 0), R.id.title)));
        // The search for 小区 narrows the list from ten places to two.
        assertEquals(2, places.getData().size());
        row(list, 1).performClick();
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.check).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.check).getVisibility());
        // Picking a row moves the first screen marker to that place; the 1e-6 tolerance matches
        // the six decimals.
        LatLng marked = mapView.getMap().getMapScreenMarkers().get(0).getPosition();
        assertEquals(30.282179, marked.latitude, 1e-6);

        tap(map, R.id.btnConfirm);
        waitUntil(map::isFinishing);
        JSONObject st = state("13900000005");
        assertEquals(1, st.getInt("location_is_edit"));
        assertEquals("杭州市西湖区文三路96号", st.getString("address"));

        // Back on home: its own position report must not replace the chosen place.
        controller.restart().resume();
        // The home tab is expected to show the saved address with the sync switch off.
        home.findViewById(R.id.radio_home).performClick();
        View homeView = tab(home, FragmentHome.class);
        waitUntil(() -> "杭州市西湖区文三路96号".equals(text(homeView, R.id.tv_loc))
                && image(homeView, R.id.iv_kaiguan) == R.drawable.ic_kaiguan_off);
        // 300 ms of real time plus idle(0) give any background report time to reach the server
        // before both address checks.
        Thread.sleep(300);
        idle(0);
        assertEquals("杭州市西湖区文三路96号", state("13900000005").getString("address"));
        assertEquals("杭州市西湖区文三路96号", text(homeView, R.id.tv_loc));
    }

    /**
     * Two quick searches must end with the results for the last word, and a failed search must
     * leave the previous results in place.
     */
    @Test
    public void serviceLocationSearchKeepsTheLatestWordAndOutlivesAFailedSearch() throws Exception {
        ActivityHome home = home("13900000025", R.id.radio_my).get();
        Activity map = open(home, tab(home, FragmentMy.class).findViewById(R.id.ll_location), ActivityMapSetting.class);
        BaseQuickAdapter<?, ?> places = (BaseQuickAdapter<?, ?>) ((RecyclerView) map.findViewById(R.id.recyclerView)).getAdapter();
        waitUntil(() -> places.getData().size() == 10);
        // typed quickly: the answer for 小 comes after 小区 was asked for
        type(map, R.id.editText, "小");
        type(map, R.id.editText, "小区");
        idle(0);
        // Two results are the ones for 小区, so an answer for 小 arriving later did not replace them.
        assertEquals(2, places.getData().size());

        // With no active network, the next search is expected to fail with a toast.
        shadowOf((ConnectivityManager) map.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        type(map, R.id.editText, "花园");
        idle(0);
        assertEquals("搜索失败", lastToast());
        assertEquals(2, places.getData().size());
    }

    @Test
    public void serviceLocationWithoutDeviceFixIsNotSaved() throws Exception {
        deviceAt(false);
        ActivityHome home = home("13900000015", R.id.radio_home).get();
        Activity map = open(home, tab(home, FragmentHome.class).findViewById(R.id.iv_weizhi_shezhi), ActivityMapSetting.class);
        tap(map, R.id.btnConfirm);
        // Checked right after the tap with no wait, so the toast comes from the click itself.
        assertEquals("定位中请稍后", lastToast());
        assertFalse(map.isFinishing());
        assertEquals(0, state("13900000015").getInt("location_is_edit"));
    }
}
