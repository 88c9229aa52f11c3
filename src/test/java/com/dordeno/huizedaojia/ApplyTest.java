/*
 * Tests the 我的 tab, the review-status screen and the technician's application form against a test
 * server. Setup goes through API and admin calls: signing in, finishing orders, applying,
 * rejecting and approving. The UI is driven by taps and typed text, with idle and settle between
 * steps. Screens made by build are kept in screens and destroyed after each test. The gallery
 * picker is never run: gallery taps the button, checks that the picker activity was asked for, and
 * passes the selection straight to PictureSelectionConfig.listener.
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
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.dordeno.huizedaojia.adapter.AdapterUploadPicAndVideo;
import com.dordeno.huizedaojia.ui.home_main.ActivityHome;
import com.dordeno.huizedaojia.ui.home_main.FragmentMy;
import com.dordeno.huizedaojia.ui.my.ActivityApply;
import com.dordeno.huizedaojia.ui.my.ActivityBindCard;
import com.dordeno.huizedaojia.ui.my.ActivityLiuShui;
import com.dordeno.huizedaojia.ui.my.ActivityMapSetting;
import com.dordeno.huizedaojia.ui.my.ActivityServerManage;
import com.dordeno.huizedaojia.ui.my.ActivityShenHeStatus;
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的: the profile, the review status screen and the technician's application form.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyTest extends TestSupport {
    /**
     * The Robolectric application, used here for permissions, colours and the cache directory.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void device() {
        // Grants storage and location up front, so the screens that check these permissions find
        // them granted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Every screen made by build is added here so that leave can destroy it. The list is static
     * because the static helpers add to it.
     */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /** Leaves the screens opened: the form's code countdown, a Timer thread, stops only when the form is destroyed. */
    @After
    public void leave() {
        for (ActivityController<?> screen : screens) {
            // Runs each screen through pause, stop and destroy in lifecycle order; only destroy
            // stops the form's countdown.
            screen.pause().stop().destroy();
        }
        screens.clear();
    }

    // ---- helpers ----

    private static View page(ActivityHome home) {
        // The 我的 fragment's view; fragment throws if the tab is not hosted.
        return AppStartFlowTest.fragment(home, FragmentMy.class).getView();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** 我的 of a signed-in technician, loaded. */
    private static ActivityHome my(String mobile) throws Exception {
        // Signs in, builds home, switches to 我的 and waits for it to load.
        signIn(mobile);
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        home.findViewById(R.id.radio_my).performClick();
        settle();
        return home;
    }

    /**
     * autoRefresh starts the same reload as a pull-down gesture. The idles before and after let
     * the request go out and its result reach the views.
     */
    private static void pull(ActivityHome home) throws Exception {
        idle(2);
        ((SmartRefreshLayout) page(home).findViewById(R.id.smartRefreshLayout)).autoRefresh();
        idle(2);
        settle();
        idle(2);
    }

    /**
     * Finds the row on the 我的 page and taps it through the general open.
     */
    private static <T extends Activity> T open(ActivityHome home, int row, Class<T> type) throws Exception {
        return open(home, page(home).findViewById(row), type);
    }

    /** Taps a view and builds the screen it starts. */
    private static <T extends Activity> T open(Activity from, View button, Class<T> type) throws Exception {
        // Taps the button and takes the intent it started. The target is built from that same
        // intent, so its extras reach the new screen.
        idle(2);
        button.performClick();
        idle(0);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return build(type, next);
    }

    private static <T extends Activity> T build(Class<T> type, Intent intent) throws Exception {
        // Registering the controller is what lets leave destroy the screen later.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        settle();
        return controller.get();
    }

    private static boolean glideShows(ImageView image, String url) {
        // Looks for the image's Glide target tag, as a string, containing model= plus the url.
        // String.valueOf turns a missing tag into "null", so an image Glide never loaded returns
        // false instead of throwing.
        return String.valueOf(image.getTag(R.id.glide_custom_view_target_tag)).contains("model=" + url);
    }

    /** Registers an uploaded picture with the server, as the form does after the file store took it. */
    private static String picture(String name) throws Exception {
        // Records a picture with the server the way the upload callback does, without sending a
        // file, and returns its attach_id.
        return api("CommonOss/callbackImage", "type=technician&filename=" + name + "&filesize=3&attachment=technician/"
                + name + "&width=1&height=1").getJSONObject("data").getString("attach_id");
    }

    /** A complete application sent through the API. */
    private static void applyByApi(String mobile) throws Exception {
        // Asks for a code for this mobile, then sends a full application with that code. It
        // includes work_year 6, city_id 2 and sex 2, plus three ID pictures, a work picture, two
        // licence pictures and one self picture. Status 1 is counted as success.
        api("CommonOauth/sendCode", "mobile=" + mobile);
        JSONObject r = api("Technician/editTechnician", "name=" + enc("李师傅") + "&sex=2&code=" + server().lastCode(mobile)
                + "&mobile=" + mobile + "&work_year=6&city_id=2&desc=" + enc("擅长推拿") + "&id_card=330102199001011234"
                + "&id_card1_attach_id=" + picture("a.jpg") + "&id_card2_attach_id=" + picture("b.jpg")
                + "&id_card3_attach_id=" + picture("c.jpg") + "&work_attach_id=" + picture("w.jpg")
                + "&license_attach_ids=" + picture("l1.jpg") + "," + picture("l2.jpg") + "&self_attach_ids=" + picture("s.jpg")
                + "&video_id=");
        assertEquals(r.toString(), 1, r.getInt("status"));
    }

    private static void finishOrder(String mobile) throws Exception {
        // The admin adds an order in status 60 for this mobile; processOrder then moves it to 70
        // with a picture attached, leaving a finished order behind.
        int id = admin("addOrder?mobile=" + mobile + "&lat=30.2741&lng=120.1551&status=60").getJSONObject("data").getInt("order_id");
        JSONObject done = api("Order/processOrder", "status=70&order_id=" + id + "&lng=120.1551&lat=30.2741&address=x&attach_id=" + picture("e.jpg"));
        assertEquals(done.toString(), 1, done.getInt("status"));
    }

    /** Submits the form through its own button and confirm dialog. */
    private static void commit(ActivityApply form) {
        // Resetting first makes getLatestDialog return only a dialog opened by this tap. When the
        // form refuses before confirming, there is no dialog and nothing else is tapped.
        idle(2);
        ShadowDialog.reset();
        form.findViewById(R.id.tv_commit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        if (confirm != null) {
            confirm.findViewById(R.id.tv_confirm).performClick();
        }
    }

    private static String refusal(ActivityApply form) throws Exception {
        // Both local and server refusals end as a toast, so the last toast is the refusal.
        commit(form);
        settle();
        return lastToast();
    }

    // ---- the gallery: the test hands the picker's answer to the form (as in UploadsTest) ----

    private static long lastOpened;

    private File jpeg(String name) throws Exception {
        // Writes a real, decodable 64×48 solid-colour JPEG at quality 90 into the cache directory.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private LocalMedia media(String name) throws Exception {
        File file = jpeg(name);
        // The path, real path and cut path all point at the same file, with the JPEG mime type and
        // the file's length as size.
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/jpeg");
        media.setSize(file.length());
        media.setCutPath(file.getPath());
        return media;
    }

    /** The picker hands back the whole selection: what the form preselected and the new picture. */
    private static void gallery(Activity form, View button, LocalMedia media) throws Exception {
        idle(2);
        // Spaces picker opens at least 900 ms apart by wall clock. lastOpened starts at 0, and
        // Math.max keeps the sleep from going negative, so the first call does not wait.
        Thread.sleep(Math.max(0, lastOpened + 900 - System.currentTimeMillis()));
        button.performClick();
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it found.
        waitUntil(() -> (started[0] = shadowOf(form).getNextStartedActivity()) != null);
        assertEquals(PictureSelectorWeChatStyleActivity.class.getName(), started[0].getComponent().getClassName());
        lastOpened = System.currentTimeMillis();
        // selectionMedias holds what the form preselected; a copy of it, or an empty list when it
        // is null, plus the new picture is handed back as the user's confirmed choice.
        List<LocalMedia> selected = PictureSelectionConfig.getInstance().selectionMedias;
        ArrayList<LocalMedia> result = selected == null ? new ArrayList<>() : new ArrayList<>(selected);
        result.add(media);
        PictureSelectionConfig.listener.onResult(result);
    }

    private void slot(ActivityApply form, int slot, int delete) throws Exception {
        // A single slot counts as filled once its delete icon shows.
        gallery(form, form.findViewById(slot), media(slot + ".jpg"));
        waitUntil(() -> form.findViewById(delete).getVisibility() == View.VISIBLE);
    }

    private static AdapterUploadPicAndVideo list(Activity form, int id) {
        return (AdapterUploadPicAndVideo) ((RecyclerView) form.findViewById(id)).getAdapter();
    }

    private void listPhoto(ActivityApply form, int id) throws Exception {
        // Adds through the list's header button and waits until the list has an image id and
        // reports every upload complete.
        gallery(form, list(form, id).getHeaderLayout().findViewById(R.id.img_add_pic), media(id + ".jpg"));
        waitUntil(() -> !list(form, id).getImgIdStr().isEmpty() && list(form, id).checkUploadComplete());
        settle();
    }

    // ---- job 1 ----

    @Test
    public void myShowsTheProfileReloadsAndOpensItsRows() throws Exception {
        String mobile = "13907000001";
        signIn(mobile);
        finishOrder(mobile);
        admin("settle?mobile=" + mobile);
        finishOrder(mobile);
        applyByApi(mobile);
        ActivityHome home = my(mobile);
        // The UI is compared with the server's own detail for the same account, not with fixed
        // numbers.
        JSONObject mine = api("Mine/getMineDetail", "").getJSONObject("data");
        View my = page(home);

        assertEquals("李师傅", text(my, R.id.tv_name));
        assertEquals("已服务" + mine.getInt("service_minute") + "分钟", text(my, R.id.tv_time));
        assertTrue(mine.getInt("service_minute") > 0);
        assertEquals("审核中", text(my, R.id.tv_shouquan_type));
        assertEquals(mine.getString("service_finance_format"), text(my, R.id.tv_fuwu_wei_jie_suan));
        assertEquals(mine.getString("service_finance_settled_format"), text(my, R.id.tv_fuwu_yi_jie_suan));
        assertEquals(mine.getString("car_finance_format"), text(my, R.id.tv_chefei_wei_jie_suan));
        assertEquals(mine.getString("car_finance_settled_format"), text(my, R.id.tv_chefei_yi_jie_suan));
        assertFalse("0.00".equals(text(my, R.id.tv_fuwu_wei_jie_suan)) || "0.00".equals(text(my, R.id.tv_fuwu_yi_jie_suan)));
        assertEquals("未填写", text(my, R.id.tv_bankcard_type));
        // Without a card the label uses color999; after a card is added it turns black.
        assertEquals(app.getColor(R.color.color999), ((TextView) my.findViewById(R.id.tv_bankcard_type)).getCurrentTextColor());
        assertTrue(glideShows(my.findViewById(R.id.iv_head_pic), mine.getString("work_attach_id_format")));
        assertTrue(glideShows(my.findViewById(R.id.iv_head_toushi),
                mine.getJSONObject("level").getJSONObject("level_info").getString("level_icon_on")));

        // pull to refresh: a card on file, the application approved
        api("Settlement/bank", "type=update&name=" + enc("李师傅") + "&account_bank=1&account_number=6222020202020202");
        // A bank card is saved and the application approved on the server, so only a pull shows
        // them.
        admin("approve?mobile=" + mobile);
        pull(home);
        assertEquals("已填写", text(my, R.id.tv_bankcard_type));
        assertEquals(app.getColor(R.color.black), ((TextView) my.findViewById(R.id.tv_bankcard_type)).getCurrentTextColor());
        assertEquals("已授权", text(my, R.id.tv_shouquan_type));

        // Each row has to start its own screen. The review-status screen finishes at once for an
        // approved technician.
        open(home, R.id.ll_bank_card, ActivityBindCard.class);
        open(home, R.id.ll_location, ActivityMapSetting.class);
        open(home, R.id.ll_fuwu, ActivityServerManage.class);
        open(home, R.id.tv_liushui, ActivityLiuShui.class);
        ActivityShenHeStatus status = open(home, R.id.tv_shouquan_type, ActivityShenHeStatus.class);
        assertTrue(status.isFinishing());
    }

    // ---- job 2 ----

    @Test
    public void reviewStatusScreenShowsReviewOrReasonOrOpensTheForm() throws Exception {
        String mobile = "13907000002";
        signIn(mobile);
        applyByApi(mobile);
        ActivityHome home = my(mobile);

        // 审核中: nothing to edit; 返回 closes
        ActivityShenHeStatus status = open(home, R.id.tv_shouquan_type, ActivityShenHeStatus.class);
        // While under review the status screen only explains, and 返回 closes it without starting
        // anything.
        assertEquals("审核中不可编辑资料", text(status, R.id.tv_2));
        assertEquals("返回", text(status, R.id.tv_commit));
        status.findViewById(R.id.tv_commit).performClick();
        assertTrue(status.isFinishing());
        assertNull(shadowOf(status).getNextStartedActivity());

        // 驳回: the reason; 立即修改 opens the form
        admin("reject?mobile=" + mobile + "&reason=" + enc("身份证照片不清晰"));
        pull(home);
        assertEquals("未授权", text(page(home), R.id.tv_shouquan_type));
        status = open(home, R.id.tv_shouquan_type, ActivityShenHeStatus.class);
        assertEquals("驳回理由\n身份证照片不清晰", text(status, R.id.tv_2));
        assertFalse(status.isFinishing());
        ActivityApply form = open(status, status.findViewById(R.id.tv_commit), ActivityApply.class);
        assertTrue(status.isFinishing());
        assertEquals("李师傅", text(form, R.id.et_namne));

        // never applied: the form at once
        ActivityHome fresh = my("13907000003");
        assertEquals("未授权", text(page(fresh), R.id.tv_shouquan_type));
        status = open(fresh, R.id.tv_shouquan_type, ActivityShenHeStatus.class);
        assertTrue(status.isFinishing());
        assertEquals(ActivityApply.class.getName(), shadowOf(status).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- job 3 ----

    @Test
    public void newApplicantFillsTheFormSubmitsAndIsReviewed() throws Exception {
        String mobile = "13907000004";
        ActivityHome home = my(mobile);
        ActivityShenHeStatus status = open(home, R.id.tv_shouquan_type, ActivityShenHeStatus.class);
        // The status screen has already started the form and finished, so the form is built from
        // that recorded intent.
        ActivityApply form = build(ActivityApply.class, shadowOf(status).getNextStartedActivity());
        assertEquals(mobile, text(form, R.id.et_phone));
        // The form comes with the signed-in mobile and empty fields. With nothing picked, the
        // first refusal is the missing ID portrait.
        assertEquals("", text(form, R.id.et_namne));
        assertEquals("", text(form, R.id.tv_city));
        assertEquals("请上传身份证人像面", refusal(form));

        // Fills the four single slots, both picture lists and the text fields, leaving only the
        // code and the city to do.
        slot(form, R.id.iv_idcard_1, R.id.iv_idcard_delete1);
        slot(form, R.id.iv_idcard_2, R.id.iv_idcard_delete2);
        slot(form, R.id.iv_idcard_3, R.id.iv_idcard_delete3);
        slot(form, R.id.iv_head_pic, R.id.iv_head_pic_delete);
        listPhoto(form, R.id.gv_preview);
        listPhoto(form, R.id.gv_preview_shenghuo);
        type(form, R.id.et_namne, "王师傅");
        type(form, R.id.et_year, "5");
        type(form, R.id.et_desc, "十年推拿经验");
        type(form, R.id.et_id_num, "330102199001011234");

        // the SMS code for the form's phone
        idle(2);
        form.findViewById(R.id.tv_get_code).performClick();
        waitUntil(() -> text(form, R.id.tv_get_code).startsWith("已发送"));
        type(form, R.id.et_phone_code, server().lastCode(mobile));
        // With the code in place, the city is the only thing still missing.
        assertEquals("请选择意向城市", refusal(form));

        // the cities of ServiceCity/getList on the wheel
        idle(2);
        form.findViewById(R.id.tv_city).performClick();
        settle();
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView wheel = picker.findViewById(R.id.commonWheel);
        JSONArray cities = api("ServiceCity/getList", "").getJSONArray("data");
        // The wheel lists the titles from ServiceCity/getList in the same order. Choosing index 2
        // puts that city's title on the form.
        assertEquals(cities.length(), wheel.getItemsCount());
        for (int i = 0; i < cities.length(); i++) {
            assertEquals(cities.getJSONObject(i).getString("title"), wheel.getAdapter().getItem(i));
        }
        wheel.setCurrentItem(2);
        picker.findViewById(R.id.btnConfirm).performClick();
        assertEquals(cities.getJSONObject(2).getString("title"), text(form, R.id.tv_city));

        // On success the form finishes with a toast. The server stores the typed name, the id of
        // city index 2, and sex 1, a control this test never touches.
        commit(form);
        waitUntil(form::isFinishing);
        assertEquals("提交成功，请等待审核", lastToast());
        JSONObject sent = api("Technician/technicianUpdateDetail", "").getJSONObject("data");
        assertEquals("王师傅", sent.getString("name"));
        assertEquals(cities.getJSONObject(2).getInt("id"), sent.getInt("city_id"));
        assertEquals(1, sent.getInt("sex"));
        // Once the pending work has run, home's 我的 tab shows the application as under review.
        idle(2);
        settle();
        idle(2);
        assertEquals("审核中", text(page(home), R.id.tv_shouquan_type));

        // Approving and then rejecting, each followed by a pull, updates the label and the status
        // screen's reason.
        admin("approve?mobile=" + mobile);
        pull(home);
        assertEquals("已授权", text(page(home), R.id.tv_shouquan_type));

        admin("reject?mobile=" + mobile + "&reason=" + enc("请上传清晰的证书"));
        pull(home);
        status = open(home, R.id.tv_shouquan_type, ActivityShenHeStatus.class);
        assertEquals("驳回理由\n请上传清晰的证书", text(status, R.id.tv_2));
    }

    /** The server refuses to register a picked ID photo: the slot takes another pick. */
    @Test
    public void refusedPhotoCanBePickedAgain() throws Exception {
        ActivityHome home = my("13907000008");
        ActivityShenHeStatus status = open(home, R.id.tv_shouquan_type, ActivityShenHeStatus.class);
        ActivityApply form = build(ActivityApply.class, shadowOf(status).getNextStartedActivity());
        // The admin makes CommonOss/callbackImage fail, so the first pick ends in a busy toast; a
        // later pick still fills the slot.
        admin("fail?path=CommonOss/callbackImage");
        gallery(form, form.findViewById(R.id.iv_idcard_1), media("refused.jpg"));
        waitUntil(() -> "服务器繁忙，请稍后再试".equals(lastToast()));
        slot(form, R.id.iv_idcard_1, R.id.iv_idcard_delete1);
    }

    /** A new applicant's application, rejected, opened again from 我的 through its status screen. */
    private static ActivityApply rejectedForm(String mobile) throws Exception {
        // Signs in, applies through the API, rejects the application with reason x, then opens the
        // form through 我的 and the status screen.
        signIn(mobile);
        applyByApi(mobile);
        admin("reject?mobile=" + mobile + "&reason=x");
        ActivityHome home = my(mobile);
        ActivityShenHeStatus status = open(home, R.id.tv_shouquan_type, ActivityShenHeStatus.class);
        ActivityApply form = open(status, status.findViewById(R.id.tv_commit), ActivityApply.class);
        return form;
    }

    /** A rejected application opens with everything filled; taking one thing away at a time shows each refusal. */
    @Test
    public void formRefusesEachMissingFieldAndPhoto() throws Exception {
        String mobile = "13907000005";
        ActivityApply form = rejectedForm(mobile);
        // The loaded form shows applyByApi's values: work year 6 and city_id 2 shown as 上海市.
        assertEquals("6", text(form, R.id.et_year));
        assertEquals("上海市", text(form, R.id.tv_city));
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_head_pic_delete).getVisibility());

        // a code only for an 11-digit mobile, and only for a real one
        type(form, R.id.et_phone, "1390700");
        idle(2);
        form.findViewById(R.id.tv_get_code).performClick();
        assertEquals("请输入11位手机号", lastToast());
        type(form, R.id.et_phone, "23907000005");
        idle(2);
        form.findViewById(R.id.tv_get_code).performClick();
        settle();
        assertEquals("请输入正确的手机号", lastToast());
        type(form, R.id.et_phone, mobile);

        // the server's refusals: a wrong code, no head photo
        type(form, R.id.et_phone_code, "000000");
        assertEquals("验证码错误", refusal(form));
        idle(2);
        form.findViewById(R.id.tv_get_code).performClick();
        settle();
        type(form, R.id.et_phone_code, server().lastCode(mobile));
        form.findViewById(R.id.iv_head_pic_delete).performClick();
        assertEquals("请上传工作照", refusal(form));

        // Pairs of view id, stored as a string, and its expected refusal. Each field cleared here
        // is checked by the form before every field cleared earlier, so its message is the one
        // shown. The form therefore checks these fields from the last pair to the first;
        // reordering the pairs breaks the asserts.
        String[][] fields = {{"" + R.id.et_id_num, "请输入身份证号码"}, {"" + R.id.et_desc, "请输入简介"},
                {"" + R.id.et_year, "请输入从业年份"}, {"" + R.id.et_phone_code, "请输入验证码"},
                {"" + R.id.et_phone, "请输入手机号"}, {"" + R.id.et_namne, "请输入您的昵称"}};
        for (String[] field : fields) {
            type(form, Integer.parseInt(field[0]), "");
            assertEquals(field[1], refusal(form));
        }
        RecyclerView life = form.findViewById(R.id.gv_preview_shenghuo);
        RecyclerView certs = form.findViewById(R.id.gv_preview);
        // The pictures follow the same rule: life photos, certificates, then ID slots 3, 2 and 1,
        // each checked earlier than the one before.
        deleteRows(life);
        assertEquals("请上传生活照", refusal(form));
        deleteRows(certs);
        assertEquals("请上传证书", refusal(form));
        form.findViewById(R.id.iv_idcard_delete3).performClick();
        assertEquals("请上传手持身份证照片", refusal(form));
        form.findViewById(R.id.iv_idcard_delete2).performClick();
        assertEquals("请上传身份证国徽面", refusal(form));
        form.findViewById(R.id.iv_idcard_delete1).performClick();
        assertEquals("请上传身份证人像面", refusal(form));
        // After all these refused submits, the admin state still reports status -1 for this
        // mobile.
        assertEquals(-1, admin("state?mobile=" + mobile).getJSONObject("data").getInt("status"));
    }

    private static void deleteRows(RecyclerView rows) {
        // Robolectric lays nothing out by itself, so the list is measured and laid out at a fixed
        // 3000×300 to create view holders. Position 1 is the first picture because position 0 is
        // the header with the add button. The loop runs until the adapter's data is empty.
        while (((AdapterUploadPicAndVideo) rows.getAdapter()).getData().size() > 0) {
            rows.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 3000, 300);
            rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.id_grid_del).performClick();
        }
    }

    /** 立即修改: the loaded application keeps its pictures, takes one more certificate and goes back to review. */
    @Test
    public void rejectedApplicantAddsACertificateAndResubmits() throws Exception {
        String mobile = "13907000007";
        ActivityApply form = rejectedForm(mobile);
        JSONObject before = api("Technician/technicianUpdateDetail", "").getJSONObject("data");
        // The form loads the application's licence ids as they were, and the title counts 2 of 15.
        assertEquals(before.getString("license_attach_ids"), list(form, R.id.gv_preview).getImgIdStr());
        assertEquals("资格证书（2/15）", text(form, R.id.tv_zhengshu_title));

        // the gallery opens with the two loaded selected and hands them back with a new one
        AdapterUploadPicAndVideo certs = list(form, R.id.gv_preview);
        // The picker is handed the two loaded pictures plus a new one. There are then three ids,
        // with the old ones first in their old order.
        gallery(form, certs.getHeaderLayout().findViewById(R.id.img_add_pic), media("c3.jpg"));
        waitUntil(() -> certs.getData().size() == 3 && certs.checkUploadComplete());
        settle();
        assertEquals(3, certs.getImgIdStr().split(",").length);
        assertTrue(certs.getImgIdStr().startsWith(before.getString("license_attach_ids") + ","));

        idle(2);
        form.findViewById(R.id.tv_get_code).performClick();
        settle();
        type(form, R.id.et_phone_code, server().lastCode(mobile));
        // Resubmitting needs a fresh code. The server then stores the three licence ids, keeps sex
        // 2 and the work picture, and sets status 10.
        commit(form);
        waitUntil(form::isFinishing);
        JSONObject after = api("Technician/technicianUpdateDetail", "").getJSONObject("data");
        assertEquals(certs.getImgIdStr(), after.getString("license_attach_ids"));
        assertEquals(2, after.getInt("sex"));
        assertEquals(before.getInt("work_attach_id"), after.getInt("work_attach_id"));
        assertEquals(10, after.getInt("status"));
    }

    // ---- job 4 ----

    @Test
    public void sosFromMySendsThePosition() throws Exception {
        String mobile = "13907000006";
        ActivityHome home = my(mobile);
        idle(2);
        // Without a position, SOS only shows a location-failed toast. After place(LAT, LNG) it is
        // sent, and the server stores the longitude and latitude as the strings asserted below.
        page(home).findViewById(R.id.ll_sos).performClick();
        waitUntil(() -> "定位失败".equals(lastToast()));

        place(LAT, LNG);
        idle(2);
        page(home).findViewById(R.id.ll_sos).performClick();
        waitUntil(() -> "求救信息已发送，平台将尽快与您联系".equals(lastToast()));
        JSONObject call = admin("state?mobile=" + mobile).getJSONObject("data").getJSONArray("sos").getJSONObject(0);
        assertEquals("120.15507", call.getString("longitude"));
        assertEquals("30.274085", call.getString("latitude"));
    }
}
