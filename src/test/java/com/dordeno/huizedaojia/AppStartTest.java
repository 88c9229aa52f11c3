/*
 * Checks what happens when the process starts, without the TestSupport helpers.
 * MyApplication.onCreate restores the saved token and secret into Api and opens the database,
 * which is then used through its DAO. The about screen shows the build's version name and closes
 * on its back icon.
 */
package com.dordeno.huizedaojia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.dordeno.huizedaojia.application.MyApplication;
import com.dordeno.huizedaojia.model.RecordModel;
import com.dordeno.huizedaojia.network.Api;
import com.dordeno.huizedaojia.ui.my.ActivityAboutUs;
import com.dordeno.huizedaojia.utils.PreferencesService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The process start and the about screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void processStartRestoresTokenAndOpensDatabase() {
        MyApplication app = MyApplication.getInstance();
        // The token starts empty. Saving a token and a secret and then running onCreate again
        // stands in for a restart.
        assertEquals("", Api.TOKEN);
        // A token saved by an earlier run is read back when the process starts again.
        PreferencesService.getInstance().saveToken(app, "tok-1");
        PreferencesService.getInstance().saveSecret(app, "sec-1");
        app.onCreate();
        assertEquals("tok-1", Api.TOKEN);
        assertEquals("sec-1", Api.TOKEN_SECRET);
        assertTrue(app.isLogin());

        // A RecordModel goes through the DAO as an insert, a load and a delete. The count drops
        // back to zero afterwards, so the row read back is the one inserted.
        assertTrue(app.getDatabasePath("demo.db").exists());
        app.getDaoSession().getRecordModelDao().insert(new RecordModel(null, "12", 345L, "QUJD"));
        RecordModel stored = app.getDaoSession().getRecordModelDao().loadAll().get(0);
        assertEquals("12", stored.getOrderId());
        assertEquals(345L, stored.getCreateTime());
        app.getDaoSession().getRecordModelDao().delete(stored);
        assertEquals(0, app.getDaoSession().getRecordModelDao().count());
    }

    @Test
    public void aboutScreenShowsVersionAndBackCloses() throws Exception {
        // The launch screen runs initSdk before any other screen; it reads the version name.
        MyApplication.getInstance().initSdk();
        // Polls up to 200 times, 10 ms apart (about two seconds), because the version name may be
        // filled in after initSdk returns.
        for (int i = 0; i < 200 && MyApplication.getVersionName().isEmpty(); i++) {
            Thread.sleep(10);
        }
        ActivityController<ActivityAboutUs> controller = Robolectric.buildActivity(ActivityAboutUs.class).setup();
        ActivityAboutUs activity = controller.get();
        TextView version = activity.findViewById(R.id.tv_version);
        assertEquals("当前版本 V" + BuildConfig.VERSION_NAME, version.getText().toString());

        // The tap may only post work to the main looper, so idle() runs it before the check.
        activity.findViewById(R.id.iv_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
