package com.dordeno.huizedaojia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordeno.huizedaojia.adapter.AdapterUploadPicAndVideo;
import com.dordeno.huizedaojia.ui.home_main.ActivityHome;
import com.dordeno.huizedaojia.ui.home_main.FragmentMy;
import com.dordeno.huizedaojia.ui.my.ActivityApply;
import com.dordeno.huizedaojia.ui.my.ActivityShenHeStatus;
import com.dordeno.huizedaojia.ui.order.ActivityOrderDetails;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Camera and gallery uploads: the order's arrival and finish photos, the application form's photos and video.
 * The camera and the gallery are devices: the test makes the files and hands them over as the picker would.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadsTest extends TestSupport {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void devices() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        place(LAT, LNG);
    }

    // ---- devices ----

    /** A real small JPEG in the app's cache dir, as the camera or the gallery leaves one. */
    private File jpeg(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static LocalMedia media(File file, String mimeType) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType(mimeType);
        media.setSize(file.length());
        return media;
    }

    private static long lastOpened;

    /** PictureSelector ignores a second opening within 800 ms of the wall clock, as a person's next tap comes later. */
    private static void nextTap() throws InterruptedException {
        idle(2);
        Thread.sleep(Math.max(0, lastOpened + 900 - System.currentTimeMillis()));
    }

    /** Waits for the screen the app started and returns its intent. */
    private static Intent picker(Activity activity, Class<?> screen) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        lastOpened = System.currentTimeMillis();
        return started[0];
    }

    /** The picker's answer: what PictureSelector hands to the listener the app gave it. */
    private static void pick(Activity activity, Class<?> screen, LocalMedia... result) {
        picker(activity, screen);
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Arrays.asList(result)));
    }

    private static byte[] get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    private static void assertJpegStored(String url) throws Exception {
        byte[] body = get(url);
        assertTrue(url, body.length > 100 && (body[0] & 0xFF) == 0xFF && (body[1] & 0xFF) == 0xD8);
    }

    /** The image view is shown and Glide's request for it names the URL. */
    private static void assertShows(View image, String url) {
        assertEquals(View.VISIBLE, image.getVisibility());
        assertTrue(String.valueOf(image.getTag(R.id.glide_custom_view_target_tag)).contains("model=" + url));
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    }

    private static int loadingPopups() {
        int made = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            made += dialog.findViewById(R.id.iv_loading) != null ? 1 : 0;
        }
        return made;
    }

    private static boolean loadingShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.iv_loading) != null) {
                return true;
            }
        }
        return false;
    }

    // ---- job 1: order photos ----

    private static JSONObject order(int orderId) throws Exception {
        return api("Order/getOrder", "order_id=" + orderId).getJSONObject("data");
    }

    private ActivityOrderDetails detail(int orderId, String button) {
        Intent intent = new Intent(app, ActivityOrderDetails.class).putExtra("orderId", orderId);
        ActivityOrderDetails detail = Robolectric.buildActivity(ActivityOrderDetails.class, intent).setup().get();
        waitUntil(() -> button.equals(text(detail.getWindow().getDecorView(), R.id.tv_btn2)));
        return detail;
    }

    @Test
    public void arrivalAndFinishPhotosGoWithTheirSteps() throws Exception {
        signIn("13900000601");
        JSONArray waiting = api("Order/getOrderList", "status=2&page=1&limit=10")
                .getJSONObject("data").getJSONArray("order_list");
        int orderId = waiting.getJSONObject(0).getInt("order_id");
        assertEquals(1, api("Order/processOrder", "status=40&order_id=" + orderId).getInt("status"));

        // 我已到达: position → distance check → camera → upload → callbackImage → step 50 with the attach id
        ActivityOrderDetails detail = detail(orderId, "我已到达");
        detail.findViewById(R.id.tv_btn2).performClick();
        confirm();
        pick(detail, PictureSelectorCameraEmptyActivity.class, media(jpeg("arrive.jpg", 640, 480), "image/jpeg"));
        waitUntil(() -> "已到达".equals(lastToast()));
        JSONObject arrived = order(orderId);
        assertEquals(50, arrived.getInt("order_status"));
        assertJpegStored(arrived.getString("arrive_img_foramt"));
        View arrive = detail.findViewById(R.id.item3);
        waitUntil(() -> text(arrive, R.id.tv_time).equals(arrived.optString("arrive_time_format")));
        assertEquals(arrived.getString("arrive_address"), text(arrive, R.id.tv_address));
        assertTrue(arrived.getString("arrive_address").length() > 0);
        assertShows(arrive.findViewById(R.id.iv_image), arrived.getString("arrive_img_foramt"));

        assertEquals(1, api("Order/processOrder", "status=60&order_id=" + orderId
                + "&lng=120.155070&lat=30.274085&address=" + enc("武林广场")).getInt("status"));

        // 拍照完成服务, camera cancelled: the order stays at 60 and no loading popup is left over the screen
        detail = detail(orderId, "拍照完成服务");
        nextTap();
        detail.findViewById(R.id.tv_btn2).performClick();
        confirm();
        picker(detail, PictureSelectorCameraEmptyActivity.class);
        PictureSelectionConfig.listener.onCancel();
        nextTap();
        assertFalse(loadingShown());
        assertEquals(60, order(orderId).getInt("order_status"));

        // again, with a photo: step 70 and the finish photo on the timeline
        detail.findViewById(R.id.tv_btn2).performClick();
        confirm();
        pick(detail, PictureSelectorCameraEmptyActivity.class, media(jpeg("finish.jpg", 480, 640), "image/jpeg"));
        waitUntil(() -> "服务已完成".equals(lastToast()));
        JSONObject finished = order(orderId);
        assertEquals(70, finished.getInt("order_status"));
        assertJpegStored(finished.getString("end_service_img_foramt"));
        assertTrue(finished.getInt("end_service_img") != finished.getInt("arrive_img"));
        View finish = detail.findViewById(R.id.item5);
        waitUntil(() -> text(finish, R.id.tv_time).equals(finished.optString("end_service_time_format")));
        assertEquals(finished.getString("end_service_address"), text(finish, R.id.tv_address));
        assertShows(finish.findViewById(R.id.iv_image), finished.getString("end_service_img_foramt"));
        idle(1);
        assertFalse(loadingShown());
    }

    // ---- job 2: the application form ----

    /** A file whose first box is `ftyp`, as an MP4 starts; the decoder's answers for it are set as the device gives them. */
    private File mp4(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        byte[] head = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        byte[] body = new byte[4096];
        Arrays.fill(body, (byte) 7);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(head);
        out.write(body);
        Files.write(file.toPath(), out.toByteArray());
        Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xFF22AA55);
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), 1, frame);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        return file;
    }

    private static AdapterUploadPicAndVideo adapter(Activity form, int listId) {
        return (AdapterUploadPicAndVideo) ((RecyclerView) form.findViewById(listId)).getAdapter();
    }

    /** Lays the list out and counts the rows whose upload progress shows. */
    private static int rowsWithProgress(Activity form, int listId) {
        RecyclerView list = form.findViewById(listId);
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 3000, 300);
        int shown = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View progress = list.getChildAt(i).findViewById(R.id.progress_upload);
            shown += progress != null && progress.getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return shown;
    }

    private static int count(String ids) {
        return ids.isEmpty() ? 0 : ids.split(",").length;
    }

    private void pickSlot(ActivityApply form, int slot, int delete, LocalMedia media) throws Exception {
        nextTap();
        form.findViewById(slot).performClick();
        pick(form, PictureSelectorWeChatStyleActivity.class, media);
        waitUntil(() -> form.findViewById(delete).getVisibility() == View.VISIBLE);
    }

    private void pickList(ActivityApply form, int listId, int addId, int uploads, LocalMedia... media) throws Exception {
        nextTap();
        adapter(form, listId).getHeaderLayout().findViewById(addId).performClick();
        pick(form, PictureSelectorWeChatStyleActivity.class, media);
        // the rows come first (some lists build them on a worker thread and hand them to the main looper, then start the uploads)
        long end = System.currentTimeMillis() + 5000;
        while (adapter(form, listId).getData().size() < uploads && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(uploads, rowsWithProgress(form, listId));
        waitUntil(() -> adapter(form, listId).checkUploadComplete());
        assertEquals(0, rowsWithProgress(form, listId));
    }

    @Test
    public void applicationFormUploadsPhotosAndVideo() throws Exception {
        String mobile = "13900000602";
        signIn(mobile);
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        home.findViewById(R.id.radio_my).performClick();
        TextView state = home.findViewById(R.id.tv_shouquan_type);
        // the layout shows 未授权 before the profile arrives, and only a loaded profile opens the status
        waitUntil(() -> !text(AppStartFlowTest.fragment(home, FragmentMy.class).getView(), R.id.tv_name).isEmpty());
        assertEquals("未授权", state.getText().toString());
        state.performClick();
        Activity status = Robolectric.buildActivity(ActivityShenHeStatus.class, picker(home, ActivityShenHeStatus.class)).setup().get();
        ActivityApply form = Robolectric.buildActivity(ActivityApply.class, picker(status, ActivityApply.class)).setup().get();
        waitUntil(() -> mobile.equals(((TextView) form.findViewById(R.id.et_phone)).getText().toString()));

        // ID front, back and hand-held as picked; the head photo as cropped 1:1
        pickSlot(form, R.id.iv_idcard_1, R.id.iv_idcard_delete1, media(jpeg("id1.jpg", 856, 540), "image/jpeg"));
        pickSlot(form, R.id.iv_idcard_2, R.id.iv_idcard_delete2, media(jpeg("id2.jpg", 856, 540), "image/jpeg"));
        pickSlot(form, R.id.iv_idcard_3, R.id.iv_idcard_delete3, media(jpeg("id3.jpg", 600, 800), "image/jpeg"));
        LocalMedia head = media(jpeg("head.jpg", 800, 600), "image/jpeg");
        head.setCut(true);
        head.setCutPath(jpeg("head_crop.jpg", 600, 600).getPath());
        pickSlot(form, R.id.iv_head_pic, R.id.iv_head_pic_delete, head);

        // certificates from the gallery, each row with its progress until uploaded
        pickList(form, R.id.gv_preview, R.id.img_add_pic, 3, media(jpeg("c1.jpg", 400, 300), "image/jpeg"),
                media(jpeg("c2.jpg", 400, 300), "image/jpeg"), media(jpeg("c3.jpg", 400, 300), "image/jpeg"));
        assertEquals(3, count(adapter(form, R.id.gv_preview).getImgIdStr()));
        assertEquals("资格证书（3/15）", text(form.getWindow().getDecorView(), R.id.tv_zhengshu_title));

        // deleting a certificate removes it
        RecyclerView certs = form.findViewById(R.id.gv_preview);
        String kept = adapter(form, R.id.gv_preview).getData().get(1).getAttach_id() + ","
                + adapter(form, R.id.gv_preview).getData().get(2).getAttach_id();
        certs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.id_grid_del).performClick();
        assertEquals(kept, adapter(form, R.id.gv_preview).getImgIdStr());
        rowsWithProgress(form, R.id.gv_preview);
        assertEquals("资格证书（2/15）", text(form.getWindow().getDecorView(), R.id.tv_zhengshu_title));

        // one video with its cover
        LocalMedia video = media(mp4("intro.mp4"), "video/mp4");
        video.setDuration(3000);
        pickList(form, R.id.gv_preview_personal, R.id.img_add_video, 1, video);
        assertEquals(1, count(adapter(form, R.id.gv_preview_personal).getVideoIdStr()));

        // life photos: their list asks for the upload settings once for both photos
        int popups = loadingPopups();
        pickList(form, R.id.gv_preview_shenghuo, R.id.img_add_pic, 2, media(jpeg("l1.jpg", 300, 400), "image/jpeg"),
                media(jpeg("l2.jpg", 300, 400), "image/jpeg"));
        assertEquals(popups + 1, loadingPopups());
        assertEquals(2, count(adapter(form, R.id.gv_preview_shenghuo).getImgIdStr()));

        // sent with the form, the ids lead to the stored files
        ((TextView) form.findViewById(R.id.et_namne)).setText("王师傅");
        form.findViewById(R.id.ll_man).performClick();
        ((TextView) form.findViewById(R.id.et_year)).setText("5");
        ((TextView) form.findViewById(R.id.et_desc)).setText("十年推拿经验");
        ((TextView) form.findViewById(R.id.et_id_num)).setText("330102199001011234");
        form.findViewById(R.id.tv_get_code).performClick();
        waitUntil(() -> server().lastCode(mobile) != null && text(form.getWindow().getDecorView(), R.id.tv_get_code).startsWith("已发送"));
        ((TextView) form.findViewById(R.id.et_phone_code)).setText(server().lastCode(mobile));
        form.findViewById(R.id.tv_city).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        form.findViewById(R.id.tv_commit).performClick();
        confirm();
        waitUntil(form::isFinishing);

        JSONObject sent = api("Technician/technicianUpdateDetail", "").getJSONObject("data");
        for (String key : new String[]{"id_card1_attach_format", "id_card2_attach_format", "id_card3_attach_format"}) {
            assertJpegStored(sent.getString(key));
        }
        BufferedImage id1 = ImageIO.read(new ByteArrayInputStream(get(sent.getString("id_card1_attach_format"))));
        assertEquals(856, id1.getWidth());
        assertEquals(540, id1.getHeight());
        BufferedImage work = ImageIO.read(new ByteArrayInputStream(get(sent.getString("work_attach_format"))));
        assertEquals(600, work.getWidth());
        assertEquals(600, work.getHeight());
        assertEquals(kept, sent.getString("license_attach_ids"));
        assertJpegStored(sent.getJSONArray("license_attach_format").getJSONObject(0).getString("url"));
        assertEquals(2, sent.getJSONArray("self_attach_format").length());
        assertJpegStored(sent.getJSONArray("self_attach_format").getJSONObject(1).getString("url"));
        assertJpegStored(sent.getJSONObject("video_format").getString("cover_url"));
        assertArrayEquals(Files.readAllBytes(new File(video.getRealPath()).toPath()),
                get(sent.getJSONObject("video_format").getString("video_url")));
    }

    /** RIFF/WEBP bytes: a picture the gallery may hold but the uploader does not take. */
    private File webp(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), "RIFF\u0000\u0001\u0000\u0000WEBPVP8 0000000000000000".getBytes("ISO-8859-1"));
        return file;
    }

    @Test
    public void formRefusesWhatItCannotUploadAndKeepsItsLimits() throws Exception {
        String mobile = "13900000603";
        signIn(mobile);
        ActivityApply form = Robolectric.buildActivity(ActivityApply.class, new Intent(app, ActivityApply.class)).setup().get();
        waitUntil(() -> mobile.equals(((TextView) form.findViewById(R.id.et_phone)).getText().toString()));

        // a WebP for the ID front is refused; the slot stays without an id and can be picked again
        nextTap();
        form.findViewById(R.id.iv_idcard_1).performClick();
        pick(form, PictureSelectorWeChatStyleActivity.class, media(webp("id.webp"), "image/webp"));
        waitUntil(() -> "文件格式不正确".equals(lastToast()));
        assertEquals(View.INVISIBLE, form.findViewById(R.id.iv_idcard_delete1).getVisibility());
        pickSlot(form, R.id.iv_idcard_1, R.id.iv_idcard_delete1, media(jpeg("id1.jpg", 856, 540), "image/jpeg"));

        // without the upload settings, the picked certificates leave the list and the gallery opens again
        System.setProperty("api.url", "http://127.0.0.1:1/technician/v1.");
        nextTap();
        adapter(form, R.id.gv_preview).getHeaderLayout().findViewById(R.id.img_add_pic).performClick();
        pick(form, PictureSelectorWeChatStyleActivity.class, media(jpeg("o1.jpg", 400, 300), "image/jpeg"),
                media(jpeg("o2.jpg", 400, 300), "image/jpeg"));
        waitUntil(() -> "获取网络配置失败，请检查您的网络".equals(lastToast()));
        server();
        assertEquals(0, adapter(form, R.id.gv_preview).getData().size());

        // among certificates, the one that can't be uploaded leaves the list; the others upload
        File c1 = jpeg("c1.jpg", 400, 300), c2 = jpeg("c2.jpg", 400, 300);
        pickList(form, R.id.gv_preview, R.id.img_add_pic, 3, media(c1, "image/jpeg"), media(webp("c.webp"), "image/webp"),
                media(c2, "image/jpeg"));
        waitUntil(() -> adapter(form, R.id.gv_preview).getData().size() == 2);
        assertEquals("上传失败", lastToast());
        assertEquals(2, count(adapter(form, R.id.gv_preview).getImgIdStr()));

        // up to 15: the picker hands back the whole selection, the two uploaded and thirteen more
        List<LocalMedia> all = new ArrayList<>(Arrays.asList(media(c1, "image/jpeg"), media(c2, "image/jpeg")));
        for (int i = 3; i <= 15; i++) {
            all.add(media(jpeg("c" + i + ".jpg", 400, 300), "image/jpeg"));
        }
        nextTap();
        adapter(form, R.id.gv_preview).getHeaderLayout().findViewById(R.id.img_add_pic).performClick();
        pick(form, PictureSelectorWeChatStyleActivity.class, all.toArray(new LocalMedia[0]));
        long end = System.currentTimeMillis() + 5000;
        while (adapter(form, R.id.gv_preview).getData().size() < 15 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(13, rowsWithProgress(form, R.id.gv_preview));
        // while they upload, nothing is deleted and no other list opens the gallery
        RecyclerView certs = form.findViewById(R.id.gv_preview);
        certs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.id_grid_del).performClick();
        assertEquals("上传中，请稍侯", lastToast());
        adapter(form, R.id.gv_preview_shenghuo).getHeaderLayout().findViewById(R.id.img_add_pic).performClick();
        assertEquals(null, shadowOf(form).getNextStartedActivity());
        waitUntil(() -> adapter(form, R.id.gv_preview).checkUploadComplete());
        assertEquals(15, count(adapter(form, R.id.gv_preview).getImgIdStr()));
        rowsWithProgress(form, R.id.gv_preview);
        assertEquals("资格证书（15/15）", text(form.getWindow().getDecorView(), R.id.tv_zhengshu_title));
        assertEquals(View.GONE, adapter(form, R.id.gv_preview).getHeaderLayout().findViewById(R.id.img_add_pic).getVisibility());

        certs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.id_grid_del).performClick();
        rowsWithProgress(form, R.id.gv_preview);
        assertEquals("资格证书（14/15）", text(form.getWindow().getDecorView(), R.id.tv_zhengshu_title));
        assertEquals(View.VISIBLE, adapter(form, R.id.gv_preview).getHeaderLayout().findViewById(R.id.img_add_pic).getVisibility());
    }
}
