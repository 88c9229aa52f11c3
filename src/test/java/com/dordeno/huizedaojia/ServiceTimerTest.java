/*
 * Tests the in-service stage: the countdown on the workbench bar, in order details and in
 * ActivityTimerCount, the reminder sound, and the recording of pieces with their upload.
 * startService signs in, seeds a status-50 order about 110 m from the device and starts service
 * from its row. ServiceTimerRecord then runs through a ServiceController that runServices feeds
 * with each start intent the app issues. tick, await and tap all advance the main looper and then
 * deliver pending service starts, so the service and every screen move on the same fake clock.
 * Recording tests write a short WAV into recording.mp3 in the external cache, pass one
 * RECORD_PIECE_TIME and check the RecordModelDao table and the order's audios on the server.
 */
package com.dordeno.huizedaojia;

import static com.dordeno.huizedaojia.AppStartFlowTest.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dordeno.huizedaojia.adapter.AdapterOrderList;
import com.dordeno.huizedaojia.application.MyApplication;
import com.dordeno.huizedaojia.greenDao.RecordModelDao;
import com.dordeno.huizedaojia.model.EventBusRecord;
import com.dordeno.huizedaojia.service.ServiceTimerRecord;
import com.dordeno.huizedaojia.service.keeplive.AssistService;
import com.dordeno.huizedaojia.ui.home_main.ActivityHome;
import com.dordeno.huizedaojia.ui.home_main.FragmentHomeOrder;
import com.dordeno.huizedaojia.ui.order.ActivityOrderDetails;
import com.dordeno.huizedaojia.ui.order.ActivityTimerCount;
import com.dordeno.huizedaojia.ui.order.FragmentHomeOrderList;
import com.dordeno.huizedaojia.utils.PreferencesService;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * 服务中：倒计时（工作台的条、订单详情、全屏计时页）、提醒音、分段录音与上传
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceTimerTest extends TestSupport {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * token is kept after sign-in so tests can call the technician endpoints directly with call().
     */
    private String mobile, token;
    /**
     * null until the first ServiceTimerRecord start intent arrives. After that the same controller
     * receives every later start.
     */
    private ServiceController<ServiceTimerRecord> service;
    /**
     * Incremented for each delivered start, so every startCommand gets a new id.
     */
    private int startId;

    // ---- helpers ----

    /** Android starts the service the app asked for, with AssistService bound to it. */
    private void runServices() {
        // Drains every started-service intent and ignores any that are not for ServiceTimerRecord.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (!ServiceTimerRecord.class.getName().equals(i.getComponent().getClassName())) {
                continue;
            }
            if (service == null) {
                // On the first start, AssistService is created and its binder registered for
                // binding, so the timer service's bind to AssistService connects before the timer
                // service is created.
                AssistService assist = Robolectric.buildService(AssistService.class).create().get();
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, AssistService.class),
                        new ComponentName(app, AssistService.class), assist.onBind(null));
                service = Robolectric.buildService(ServiceTimerRecord.class, i).create();
            }
            service.withIntent(i).startCommand(0, ++startId);
        }
    }

    private void tick(int seconds) {
        // Delivers pending starts after each fake second, so a start requested during one second
        // reaches the service before the next.
        for (int s = 0; s < seconds; s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            runServices();
        }
    }

    private void await(BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            runServices();
            return condition.getAsBoolean();
        });
    }

    private void tap(View view) {
        // Two ticks rather than a bare idle, so the service keeps in step with the screens while
        // the debounce window passes.
        tick(2);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        runServices();
    }

    /** Signs in with an order in 50 (30 minutes), opens 工作台 and taps 开始服务 on its row. */
    private ActivityHome startService(String mobile, String... permissions) throws Exception {
        this.mobile = mobile;
        signIn(mobile);
        token = MyApplication.getInstance().getToken();
        // service_ids=106 gives the 30-minute order. LAT + 0.001 (about 110 m) keeps the device
        // near enough for 开始服务.
        int id = admin("addOrder?mobile=" + mobile + "&lat=" + (LAT + 0.001) + "&lng=" + LNG + "&status=50&service_ids=106")
                .getJSONObject("data").getInt("order_id");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app).grantPermissions(permissions);
        place(LAT, LNG);
        // Registers remind.wav with a 10000 ms duration, so a started reminder finishes playing 10
        // s later.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base() + "/huizedaojia/music/remind.wav"),
                new ShadowMediaPlayer.MediaInfo(10000, 0));

        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        home.findViewById(R.id.radio_gongzuotai).performClick();
        tap(row(home, 2, id).findViewById(R.id.tv_type2));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // Waits until the service exists and the server has the order at 60.
        await(() -> service != null && order(id).optInt("order_status") == 60);
        return home;
    }

    /** The laid-out row of an order on a tab of 工作台. */
    private View row(ActivityHome home, int status, int id) {
        // Finds the row by order id rather than by position. It polls until the tab exists and its
        // adapter holds the order.
        await(() -> page(home, status) != null);
        RecyclerView list = page(home, status).getView().findViewById(R.id.recyclerView);
        await(() -> list.getAdapter() != null && ((AdapterOrderList) list.getAdapter()).getData().stream().anyMatch(o -> o.getOrder_id() == id));
        int position = 0;
        // The linear search ends because the wait above ensures the id is in the data.
        while (((AdapterOrderList) list.getAdapter()).getData().get(position).getOrder_id() != id) {
            position++;
        }
        list.scrollToPosition(position);
        // Copied into an effectively final local for the lambda.
        int p = position;
        await(() -> list.findViewHolderForAdapterPosition(p) != null);
        return list.findViewHolderForAdapterPosition(p).itemView;
    }

    private static FragmentHomeOrderList page(ActivityHome home, int status) {
        for (Fragment f : fragment(home, FragmentHomeOrder.class).getChildFragmentManager().getFragments()) {
            if (f instanceof FragmentHomeOrderList && f.getArguments().getInt("status") == status && f.getView() != null) {
                return (FragmentHomeOrderList) f;
            }
        }
        return null;
    }

    private JSONObject order(int id) {
        try {
            // Checked exceptions become AssertionError so order() can be used inside conditions.
            // An absent id returns an empty object, so optInt reads 0 and a wait keeps polling.
            JSONArray orders = admin("state?mobile=" + mobile).getJSONObject("data").getJSONArray("orders");
            for (int i = 0; i < orders.length(); i++) {
                if (orders.getJSONObject(i).getInt("order_id") == id) {
                    return orders.getJSONObject(i);
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return new JSONObject();
    }

    private JSONArray audios(int id) {
        return order(id).optJSONArray("audios");
    }

    /** What the microphone gave for one piece: a short WAV (silence). */
    private static byte[] sound(int n) {
        // The buffer is a 44-byte header followed by n zero bytes. Only the RIFF, WAVEfmt and data
        // tags are written; every other header byte stays 0.
        byte[] b = new byte[44 + n];
        System.arraycopy("RIFF".getBytes(), 0, b, 0, 4);
        System.arraycopy("WAVEfmt ".getBytes(), 0, b, 8, 8);
        System.arraycopy("data".getBytes(), 0, b, 36, 4);
        return b;
    }

    private File recorded(byte[] sound) throws Exception {
        // Every call overwrites the same file.
        return Files.write(new File(app.getExternalCacheDir(), "recording.mp3").toPath(), sound).toFile();
    }

    private static byte[] get(String url) throws Exception {
        // Downloads the URL's whole body, so an uploaded piece can be compared byte for byte with
        // what was recorded.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    private static int seconds(String hms) {
        // Parses H:M:S into seconds, for example "00:05:01" becomes 0·3600 + 5·60 + 1 = 301.
        String[] p = hms.split(":");
        return Integer.parseInt(p[0]) * 3600 + Integer.parseInt(p[1]) * 60 + Integer.parseInt(p[2]);
    }

    private static int drawable(View root, int id) {
        // The resource id Robolectric recorded as the source of the ImageView's drawable.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    // ---- jobs ----

    @Test
    public void countdownOnWorkbenchAndTimerScreenRemindsPlaysStopsAndEndsWhenTimeRunsOut() throws Exception {
        ActivityHome home = startService("13900000801");
        View bench = fragment(home, FragmentHomeOrder.class).getView();
        await(() -> bench.findViewById(R.id.ll_timer_count).getVisibility() == View.VISIBLE);
        // 30 minutes is 1800 s. A few fake seconds have passed since the start, so the bar shows
        // at most 1800 and more than 1790.
        assertTrue(seconds(text(bench, R.id.tv_time)) > 1790 && seconds(text(bench, R.id.tv_time)) <= 1800);
        // 前台通知：渠道要存在（O+），PendingIntent 要标明可变性（API 31+）
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(shown.getChannelId()));
        assertTrue((shadowOf(shown.contentIntent).getFlags() & PendingIntent.FLAG_IMMUTABLE) != 0);

        tap(bench.findViewById(R.id.ll_timer_count));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityTimerCount.class.getName(), intent.getComponent().getClassName());
        ActivityTimerCount timer = Robolectric.buildActivity(ActivityTimerCount.class, intent).setup().get();
        View screen = timer.getWindow().getDecorView();
        assertTrue((timer.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // Each tick lowers the screen by exactly 1 s and keeps it equal to the bar.
        for (int i = 0; i < 3; i++) {
            int before = seconds(text(bench, R.id.tv_time));
            tick(1);
            assertEquals(text(bench, R.id.tv_time), text(screen, R.id.tv_time));
            assertEquals(before - 1, seconds(text(screen, R.id.tv_time)));
        }
        // 剩 300 秒（配置的 music_play_second）之前不播
        tick(seconds(text(screen, R.id.tv_time)) - 301);
        assertEquals("00:05:01", text(screen, R.id.tv_time));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.iv_play).getVisibility());
        assertEquals(R.drawable.icon_order_ready, drawable(bench, R.id.iv_play));
        tick(1);
        assertEquals("00:05:00", text(bench, R.id.tv_time));
        // At 300 s the reminder starts and iv_play's tag becomes 0. A tap sets it to 2, and after
        // the 10 s sound has ended it is 2 again.
        assertEquals(0, screen.findViewById(R.id.iv_play).getTag());
        tick(1); // 条上的图标随下一秒更新
        assertEquals(R.drawable.icon_order_stop, drawable(bench, R.id.iv_play));

        tap(screen.findViewById(R.id.iv_play)); // 停
        assertEquals(2, screen.findViewById(R.id.iv_play).getTag());
        assertEquals(R.drawable.icon_play, drawable(screen, R.id.iv_play));
        tap(screen.findViewById(R.id.iv_play)); // 再播，10 秒放完
        assertEquals(0, screen.findViewById(R.id.iv_play).getTag());
        tick(11);
        assertEquals(2, screen.findViewById(R.id.iv_play).getTag());
        assertEquals(R.drawable.icon_order_play, drawable(bench, R.id.iv_play));

        // Ticking one second past zero hides the bar, finishes the timer screen and stops the
        // service itself.
        tick(seconds(text(screen, R.id.tv_time)) + 1);
        assertEquals(View.GONE, bench.findViewById(R.id.ll_timer_count).getVisibility());
        assertTrue(timer.isFinishing());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void recordsPiecesKeepsUploadsAndDeletesEachUntilIsEnd() throws Exception {
        startService("13900000802", Manifest.permission.RECORD_AUDIO);
        // The service keeps the in-service order id under the preference "record".
        int id = Integer.parseInt(PreferencesService.getInstance().get("record", ""));
        RecordModelDao dao = MyApplication.getInstance().getDaoSession().getRecordModelDao();
        byte[] first = sound(4000);
        recorded(first);
        // One piece duration in seconds.
        tick((int) (ServiceTimerRecord.RECORD_PIECE_TIME / 1000));
        assertEquals(1, dao.count()); // 先存表，服务器收下后才删
        // The stored data is the file's bytes in Base64 without line breaks.
        assertEquals(android.util.Base64.encodeToString(first, android.util.Base64.NO_WRAP), dao.loadAll().get(0).getData());
        await(() -> audios(id).length() == 1 && dao.count() == 0);
        JSONObject piece = audios(id).getJSONObject(0);
        // The uploaded name is <order id>_<audio_time>.mp3, and its bytes match the recorded file.
        assertEquals(id + "_" + piece.getString("audio_time") + ".mp3", piece.getString("filename"));
        assertTrue(piece.getString("attachment").endsWith(piece.getString("filename")));
        assertTrue(java.util.Arrays.equals(first, get(piece.getString("url"))));

        // 订单完成（70）后，下一段的答复 is_end=1，录音停止
        String attach = call("/technician/v1.CommonOss/callbackImage", "type=technician&attachment=technician/end.jpg", token)
                .getJSONObject("data").getString("attach_id");
        assertEquals(1, call("/technician/v1.Order/processOrder", "status=70&order_id=" + id + "&attach_id=" + attach, token).getInt("status"));
        // The next piece is still uploaded, making 2 audios. After that a new file and two more
        // piece times store and upload nothing.
        recorded(sound(2000));
        tick((int) (ServiceTimerRecord.RECORD_PIECE_TIME / 1000));
        await(() -> audios(id).length() == 2 && dao.count() == 0);
        recorded(sound(1000));
        tick((int) (ServiceTimerRecord.RECORD_PIECE_TIME / 1000) * 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, dao.count());
        assertEquals(2, audios(id).length());
    }

    // ---- rules the jobs rest on ----

    @Test
    public void aPieceForAnUnknownOrderIsDroppedAndRecordingGoesOn() throws Exception {
        signIn("13900000803");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        // Points recording at order 999999, which the account does not have. Posting
        // EventBusRecord(1) makes the app request the service, and runServices starts it.
        PreferencesService.getInstance().putString("record", "999999");
        EventBus.getDefault().post(new EventBusRecord(1));
        runServices();
        RecordModelDao dao = MyApplication.getInstance().getDaoSession().getRecordModelDao();
        for (int i = 0; i < 2; i++) {
            recorded(sound(1000));
            tick((int) (ServiceTimerRecord.RECORD_PIECE_TIME / 1000));
            // Each round stores one piece under 999999 and then drops it. The second round and the
            // final check show recording goes on without the service stopping itself.
            assertEquals(1, dao.count());
            assertEquals("999999", dao.loadAll().get(0).getOrderId());
            await(() -> dao.count() == 0); // status -1：丢掉，不再重传
        }
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void finishingTheServiceInTheDetailEndsTheCountdownEverywhere() throws Exception {
        ActivityHome home = startService("13900000804", Manifest.permission.CAMERA);
        int id = Integer.parseInt(PreferencesService.getInstance().get("record", ""));
        View bench = fragment(home, FragmentHomeOrder.class).getView();
        await(() -> bench.findViewById(R.id.ll_timer_count).getVisibility() == View.VISIBLE);
        // The in-service order sits in tab 3. Clicking its row starts the detail screen, which
        // shows the same countdown as the bar after a tick.
        row(home, 3, id).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        ActivityOrderDetails detail = Robolectric.buildActivity(ActivityOrderDetails.class, open).setup().get();
        await(() -> "服务中".equals(text(detail.getWindow().getDecorView(), R.id.status_str)));
        tick(1);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_timer_count).getVisibility());
        assertEquals(text(bench, R.id.tv_time), text(detail.getWindow().getDecorView(), R.id.tv_time));

        tap(detail.findViewById(R.id.tv_btn2));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // Finishing needs a photo. The step waits until PictureSelector's result listener is set,
        // then hands it a 40×30 JPEG as if the camera had taken it.
        await(() -> PictureSelectionConfig.listener != null);
        File photo = new File(app.getCacheDir(), "end.jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        LocalMedia shot = new LocalMedia();
        shot.setPath(photo.getPath());
        shot.setRealPath(photo.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(shot)); // 相机拍下的照片
        // Once the server has 70, both bars are gone. Three more ticks leave the bar's last value
        // unchanged, so the countdown has stopped.
        await(() -> order(id).optInt("order_status") == 70 && bench.findViewById(R.id.ll_timer_count).getVisibility() == View.GONE);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_timer_count).getVisibility());
        String left = text(bench, R.id.tv_time);
        tick(3);
        assertEquals(left, text(bench, R.id.tv_time));
    }
}
