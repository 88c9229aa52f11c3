/*
 * Tests the home screen's update flow against the in-process server, whose offered version is
 * switched through its admin endpoint before each home screen opens. Each test signs in its own
 * mobile number, builds ActivityHome, then lets the main looper run until the update dialog
 * appears or the version check returns. Reading home's versionModel by reflection shows when the
 * check has answered, and lets one test point the download at a file the server lacks. Intents
 * started for a result are drained one by one until the wanted action turns up.
 */
package com.dordeno.huizedaojia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dordeno.huizedaojia.constant.AppConstant;
import com.dordeno.huizedaojia.model.VersionModel;
import com.dordeno.huizedaojia.ui.home_main.ActivityHome;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;

/**
 * Update check on opening home, the new version's dialog, the APK download and its hand-over to
 * the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends TestSupport {

    /**
     * Runs after every test, failed ones too, so a version offered here is not still offered when
     * the next test opens home.
     */
    @After
    public void withdrawVersion() {
        admin("version?has_new=0");
    }

    /**
     * Other dialogs, such as a loading popup, lack tv_version and give null, so a waitUntil on
     * this keeps looping past them.
     */
    private static Dialog updateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.findViewById(R.id.tv_version) != null ? dialog : null;
    }

    /**
     * Signing in comes first so home's requests carry the token, and the version is set before the
     * build so the server already offers it when home checks.
     */
    private static ActivityHome openHome(String mobile, boolean hasNew) throws Exception {
        signIn(mobile);
        admin("version?has_new=" + (hasNew ? 1 : 0));
        return Robolectric.buildActivity(ActivityHome.class).setup().get();
    }

    /**
     * The field stays null until the check answers, so tests treat non-null as the check having
     * returned.
     */
    private static VersionModel version(ActivityHome home) {
        try {
            Field field = ActivityHome.class.getDeclaredField("versionModel");
            field.setAccessible(true);
            return (VersionModel) field.get(home);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity started for a result with this action (home also asks for permissions). */
    private static ShadowActivity.IntentForResult started(ActivityHome home, String action) {
        // Each poll consumes the intent it returns, so intents with other actions are dropped for
        // good and a later call cannot find them again.
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(home).getNextStartedActivityForResult()) != null) {
            if (action.equals(next.intent.getAction())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void newVersionDownloadsAndGoesToInstaller() throws Exception {
        ActivityHome home = openHome("13800010001", true);
        waitUntil(() -> updateDialog() != null);
        Dialog dialog = updateDialog();
        assertEquals("V2.2.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains("修复已知问题"));

        ProgressBar progress = dialog.findViewById(R.id.loading_progress);
        dialog.findViewById(R.id.btnConfirm).performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());
        // A one-element array lets the lambda keep the intent it found, since a lambda only
        // captures effectively final locals.
        ShadowActivity.IntentForResult[] settings = new ShadowActivity.IntentForResult[1];
        waitUntil(() -> (settings[0] = started(home, Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)) != null);
        // By the time the settings intent shows up, the download has finished: progress reads 100
        // and the dialog is gone.
        assertEquals(100, progress.getProgress());
        assertFalse(dialog.isShowing());

        // 8.0 以上先去设置页允许安装未知应用，回来后再安装
        assertEquals(AppConstant.GET_UNKNOWN_APP_SOURCES, settings[0].requestCode);
        assertEquals("package:com.dordeno.huizedaojia", settings[0].intent.getDataString());
        // The install intent comes only after the package manager reports installs allowed and the
        // settings screen's result reaches home.
        shadowOf(home.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(home).receiveResult(settings[0].intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult install = started(home, Intent.ACTION_VIEW);
        assertEquals(AppConstant.INSTALL_APK_REQUESTCODE, install.requestCode);
        assertEquals("application/vnd.android.package-archive", install.intent.getType());
        assertTrue((install.intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = install.intent.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.dordeno.huizedaojia.fileprovider", uri.getAuthority());
        // The APK is fetched again here so the saved file can be compared byte for byte with what
        // the server serves.
        byte[] served;
        try (InputStream in = new URL(base() + "/download/app.apk").openStream()) {
            served = in.readAllBytes();
        }
        // provider_paths 的 external-path "download" 即 外部存储/Download
        assertEquals("/download/ZhouZhuanJin.apk", uri.getPath());
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/ZhouZhuanJin.apk");
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void failedDownloadSaysSoAndKeepsTheDialog() throws Exception {
        ActivityHome home = openHome("13800010002", true);
        waitUntil(() -> updateDialog() != null);
        Dialog dialog = updateDialog();
        // The held model is changed after the dialog showed, so the click downloads a path the
        // server does not have.
        version(home).setAndroid_url(base() + "/download/missing.apk");
        TextView confirm = dialog.findViewById(R.id.btnConfirm);
        confirm.performClick();
        waitUntil(() -> "下载失败".equals(lastToast()));
        assertTrue(dialog.isShowing());
        assertTrue(confirm.isEnabled());
        assertEquals(View.GONE, dialog.findViewById(R.id.loading_progress).getVisibility());
        // A failed download never reaches the step that asks for unknown-source installs.
        assertNull(started(home, Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES));
    }

    /** Opens home again and waits for its update check. */
    private static Dialog reopenHome() throws Exception {
        // Builds a fresh home in the same process. settle waits until requests end and the looper
        // is idle, so a dialog that comes late is not missed.
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        waitUntil(() -> version(home) != null);
        settle();
        Dialog dialog = updateDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void declinedVersionIsAskedAgainOnlyWhenNewer() throws Exception {
        openHome("13800010004", true);
        waitUntil(() -> updateDialog() != null);
        Dialog dialog = updateDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btnCancel).getVisibility());
        dialog.findViewById(R.id.btnCancel).performClick();
        settle();
        assertFalse(dialog.isShowing());
        // Offering the same version again after a cancel shows no dialog.
        assertNull(reopenHome());

        // The server now offers a newer version, so the dialog appears again with V2.3.0.
        admin("version?has_new=1&code=6");
        dialog = reopenHome();
        assertEquals("V2.3.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void forcedUpdateOffersNoCancelEvenWhenDeclinedBefore() throws Exception {
        openHome("13800010005", true);
        waitUntil(() -> updateDialog() != null);
        updateDialog().findViewById(R.id.btnCancel).performClick();
        settle();

        // The version is the same as the declined one, but forced=1 brings the dialog back without
        // its cancel button.
        admin("version?has_new=1&forced=1");
        Dialog dialog = reopenHome();
        assertEquals("V2.2.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.btnCancel).getVisibility());
    }

    @Test
    public void noNewerVersionShowsNothing() throws Exception {
        // With nothing new offered, the model still arrives with the current version name and no
        // dialog opens.
        ActivityHome home = openHome("13800010003", false);
        waitUntil(() -> version(home) != null);
        assertEquals("2.1.1", version(home).getAndroid_version_name());
        assertNull(updateDialog());
    }
}
