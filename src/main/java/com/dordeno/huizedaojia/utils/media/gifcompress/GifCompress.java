package com.dordeno.huizedaojia.utils.media.gifcompress;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * GIF "压缩"。
 * 说明：不引入 GIF 编解码库就没法重新编码动图，这里并不压缩，原样返回文件字节
 */
public class GifCompress {

    /**
     * 超过 10MB 只打日志提醒，仍原样返回
     */
    private static final long WARN_SIZE = 10 * 1024 * 1024;

    /**
     * @param path GIF 路径
     * @return 文件的原始字节；读取失败时返回 null
     */
    public static byte[] compressGifToByte(String path) {
        if (path == null) return null;
        File file = new File(path);
        if (!file.isFile()) return null;
        if (file.length() > WARN_SIZE) {
            Log.w("GifCompress", "GIF 未压缩，原样上传，大小 " + file.length() + " 字节: " + path);
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) Math.max(0, Math.min(file.length(), Integer.MAX_VALUE)));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (Exception | OutOfMemoryError e) {
            Log.w("GifCompress", "read failed: " + e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
