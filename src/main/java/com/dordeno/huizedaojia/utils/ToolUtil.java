/*
 * Assorted Android helpers: permission requests, a settings-page prompt, screen measurements,
 * video frame extraction and duration formatting. Both public permission methods go through
 * requestPermissions, which asks the system only for the permissions not yet granted, using a
 * one-off launcher registered on the activity's ActivityResultRegistry. In both of its paths,
 * results are then built by answers() over the full requested array in its original order. Each
 * launcher key takes the next value of the static permissionRequestCount, so each registration
 * gets a different key.
 */
package com.dordeno.huizedaojia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.dordeno.huizedaojia.interfaces.OnRxPermissionsListener;
import com.dordeno.huizedaojia.model.ConfirmDialogBean;
import com.dordeno.huizedaojia.ui.dialog.CustomXpopupHelper;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tbruyelle.rxpermissions2.Permission;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ToolUtil {
    /**
     * Incremented on each registration, so keys run permissions#0, permissions#1 and so on.
     */
    private static int permissionRequestCount = 0;

    /**
     * 申请权限，结果一次回调 accept(是否全部同意)
     */
    public static void requestRxPermissions(Activity activity, String[] permissions, final OnRxPermissionsListener listener) {
        requestPermissions(activity, permissions, new PermissionsResult() {
            @Override
            public void onResult(List<Permission> result) {
                // Starts true and is ANDed with each grant, so one denial gives false; an empty
                // permissions array gives true.
                boolean all = true;
                for (Permission permission : result) {
                    all &= permission.granted;
                }
                listener.accept(all);
            }
        });
    }

    /**
     * 申请权限，每一项结果按顺序回调 accept(Permission)
     */
    public static void requestPhoneStateEach(Activity activity, String[] permissions, final OnRxPermissionsListener listener) {
        requestPermissions(activity, permissions, new PermissionsResult() {
            @Override
            public void onResult(List<Permission> result) {
                // One accept call per requested name, in array order, made only after any system
                // dialog has been answered.
                for (Permission permission : result) {
                    listener.accept(permission);
                }
            }
        });
    }

    /**
     * Internal callback that receives one Permission per requested name once the outcome is known.
     */
    private interface PermissionsResult {
        void onResult(List<Permission> result);
    }

    /**
     * 已有的权限直接回调；缺少的向系统一次申请，答复后回调
     */
    private static void requestPermissions(final Activity activity, final String[] permissions, final PermissionsResult callback) {
        // Only permissions not yet granted are collected, so the system dialog covers just those.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When everything is already granted, the callback runs synchronously before this method
        // returns and no launcher is registered.
        if (missing.isEmpty()) {
            callback.onResult(answers(activity, permissions));
            return;
        }
        // A one-element list holds the launcher so the result lambda can reach it later to
        // unregister it; a plain local cannot be referenced inside its own initializer.
        final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        // The cast throws ClassCastException unless the activity is a ComponentActivity.
        // Registering on the registry with an explicit key, rather than through
        // registerForActivityResult, has no lifecycle-state restriction.
        launcher.add(((ComponentActivity) activity).getActivityResultRegistry().register(
                "permissions#" + (permissionRequestCount++),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    // Unregistering frees the one-shot launcher and its key. The map the system
                    // returns is not used; grants are re-read for the whole array.
                    launcher.get(0).unregister();
                    callback.onResult(answers(activity, permissions));
                }));
        // Only the missing names are requested; the reply arrives in the lambda above.
        launcher.get(0).launch(missing.toArray(new String[0]));
    }

    /**
     * Builds one Permission per name from the current grant state.
     */
    private static List<Permission> answers(Activity activity, String[] permissions) {
        List<Permission> result = new ArrayList<>();
        for (String permission : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            // shouldShowRequestPermissionRationale is consulted only for denied permissions; a
            // granted one always gets false.
            result.add(new Permission(permission, granted, !granted && activity.shouldShowRequestPermissionRationale(permission)));
        }
        return result;
    }

    /**
     * 提示 msg，确认后打开本应用的系统设置页
     */
    public static void jumpToPermissionSetting(final Activity activity, String msg) {
        // On confirm, opens the app-details settings screen for this package.
        CustomXpopupHelper.getDefaultDialog(activity, new ConfirmDialogBean(msg, "去设置"), new OnConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
            }
        }).show();
    }

    /**
     * 状态栏高度，取不到时为 0
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name. An id of 0 means it was not
        // found, which gives 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 10dp at density 2.75 is 27.5 + 0.5 =
        // 28px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 视频第一帧，取不到时为 null
     */
    public static Bitmap getVideoCover(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // A null from getFrameAtTime is passed through. A bad path or unreadable source throws
            // and becomes null.
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            return null;
        } finally {
            // release runs on both paths. Its own exceptions are swallowed so they cannot replace
            // the returned value.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 毫秒转 时:分:秒，如 3723000 → 01:02:03
     */
    public static String ms2HMS(long millis) {
        // Integer division drops leftover milliseconds. Hours do not wrap at 24, so 90000000 ms
        // gives 25:00:00.
        long seconds = millis / 1000;
        // A fixed locale keeps the digit formatting the same whatever the device locale is.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
