package com.dordeno.huizedaojia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dordeno.huizedaojia.application.MyApplication;
import com.dordeno.huizedaojia.network.Api;

import com.dordeno.huizedaojia.network.OKhttpUtils;
import com.dordeno.huizedaojia.utils.ToastUtils;
import com.luck.picture.lib.tools.DoubleUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import stubserver.StubServer;

/**
 * Base of the screen tests: the stand-in server started in-process, waits that let the main looper
 * run while a request is under way, and the process-wide state (EventBus, toasts) reset per test.
 */
public abstract class TestSupport {
    /** Where the stand-in server puts a new technician's demo orders. */
    static final double LAT = 30.274085, LNG = 120.155070;

    private static StubServer server;

    @Before
    public void resetProcessState() throws Exception {
        server();
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
        ToastUtils.reset();
        // ButterKnife's click guard is a static flag that a runnable on the main looper opens
        // again; a test that ended before that ran leaves it shut.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // PictureSelector opens nothing within 800 ms (wall clock) of its last opening, whichever test made it.
        Field lastOpened = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastOpened.setAccessible(true);
        lastOpened.setLong(null, 0);
    }

    /** Waits until no request of the app is under way and the main looper has nothing left to run. */
    public static void settle() throws Exception {
        Field field = OKhttpUtils.class.getDeclaredField("client");
        field.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) field.get(OKhttpUtils.getInstance())).dispatcher();
        waitUntil(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The text of the newest toast (the app's toasts carry their own view). */
    public static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((android.widget.TextView) toast.getView().findViewById(R.id.tv_toast_text)).getText().toString();
    }

    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("api.url", server.apiBase());
        return server;
    }

    public static String base() {
        return "http://127.0.0.1:" + server().port();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A plain HTTP call: GET when form is null, else a form POST. */
    public static JSONObject call(String path, String form, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base() + path).openConnection();
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            }
            InputStream in = c.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A call to the API with the signed-in technician's token, as the app makes it. */
    public static JSONObject api(String path, String form) {
        return call("/technician/v1." + path, form, Api.TOKEN);
    }

    /** The technician's record and orders as the server keeps them. */
    public static JSONObject state(String mobile) throws Exception {
        return admin("state?mobile=" + mobile).getJSONObject("data");
    }

    /** Lets the given seconds pass on the main looper's clock. */
    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static JSONObject admin(String pathAndQuery) {
        return call("/admin/" + pathAndQuery, null, null);
    }

    public static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** Signs a technician in through the server's SMS login and stores the token as the login screen does. */
    /** The device's last GPS fix. */
    public static void place(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    public static void signIn(String mobile) throws Exception {
        call("/technician/v1.CommonOauth/sendCode", "mobile=" + mobile, "");
        String code = server().lastCode(mobile);
        JSONObject data = call("/technician/v1.CommonOauth/login", "mobile=" + mobile + "&code=" + code, "").getJSONObject("data");
        MyApplication.getInstance().saveTokenInfo(data.getString("oauth_token"), data.getString("oauth_token_secret"));
    }
}
