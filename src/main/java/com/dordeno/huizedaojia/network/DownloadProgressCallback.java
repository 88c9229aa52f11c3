/*
 * An OkHttp Callback that also reports download progress through onLoading.
 */
package com.dordeno.huizedaojia.network;

import okhttp3.Callback;

public abstract class DownloadProgressCallback implements Callback {
    public abstract void onLoading(long total, long current);
}
