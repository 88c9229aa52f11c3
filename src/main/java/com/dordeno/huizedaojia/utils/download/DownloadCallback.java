/*
 * Receives download progress percentages, a failure message, or a success message with the saved
 * file path.
 */
package com.dordeno.huizedaojia.utils.download;

public interface DownloadCallback {
    void onLoading(int progress);

    void onFailure(String msg);

    void onSuccess(String msg, String apkPath);
}
