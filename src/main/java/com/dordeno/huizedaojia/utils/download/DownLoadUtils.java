/*
 * Downloads a file through OKhttpUtils and saves it under a fixed name in the external Downloads
 * folder. Progress, success and failure go to an optional DownloadCallback. Set the callback
 * before startDownload, or events are only logged. apkPath holds the saved location once a
 * download has finished.
 */
package com.dordeno.huizedaojia.utils.download;

import android.os.Environment;

import com.dordeno.huizedaojia.network.DownloadProgressCallback;
import com.dordeno.huizedaojia.network.OKhttpUtils;
import com.dordeno.huizedaojia.utils.LogUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Response;

public class DownLoadUtils {

    private final String DOWNLOAD_APK_NAME = "ZhouZhuanJin.apk";

    private DownloadCallback callback;
    private String apkPath;

    public void startDownload(String url) {
        OKhttpUtils.getInstance().startDownLoad(url, new DownloadProgressCallback() {

            @Override
            public void onLoading(long total, long current) {
                // Progress is a whole percentage: 512 of 2048 bytes gives 0.25 × 100 = 25. The
                // float cast avoids long division, which would give 0 until the last byte.
                int progress = (int) (((float) current / total) * 100);
                LogUtil.print(progress);
                if (callback != null) {
                    callback.onLoading(progress);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.print(e.toString());
                if (callback != null) {
                    callback.onFailure("下载失败");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    InputStream is = response.body().byteStream();//返回的流
                    File file = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS);
                    if (!file.exists()) {
                        // mkdir creates only the last folder and needs the external storage root
                        // to exist already.
                        file.mkdir();//创建文件夹
                    }
                    file = new File(Environment.getExternalStorageDirectory()
                            + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + DOWNLOAD_APK_NAME);
                    // An earlier download with the same name is deleted, so each run overwrites
                    // it.
                    if (file.exists()) {
                        file.delete();//删除文件
                    }
                    FileOutputStream fos = new FileOutputStream(file);
                    BufferedInputStream bis = new BufferedInputStream(is);
                    byte[] buffer = new byte[1024];
                    int len;
                    // Copies 1024 bytes at a time until read returns -1 at the end of the stream,
                    // flushing each chunk as it is written.
                    while ((len = bis.read(buffer)) != -1) {
                        //保存到SD卡中
                        fos.write(buffer, 0, len);
                        fos.flush();
                    }
                    fos.close();
                    bis.close();
                    is.close();
                    // Set only after the whole body is written, so onSuccess gets the path of a
                    // complete file.
                    apkPath = Environment.getExternalStorageDirectory()
                            + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + DOWNLOAD_APK_NAME;
                    if (callback != null) {
                        callback.onSuccess("下载成功", apkPath);
                    }
                } catch (IOException e) {
                    LogUtil.print(e.toString());
                    if (callback != null) {
                        callback.onFailure("下载失败");
                    }
                }
            }
        });
    }

    public DownloadCallback getCallback() {
        return callback;
    }

    public void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }
}
