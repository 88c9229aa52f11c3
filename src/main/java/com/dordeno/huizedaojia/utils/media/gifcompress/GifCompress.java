/*
 * Reads a whole file into memory in 8KB chunks and returns the bytes unchanged. Any read failure,
 * including a missing file, returns null.
 */
package com.dordeno.huizedaojia.utils.media.gifcompress;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * GIF 不重新编码（没有 GIF 编码库），原样返回文件字节
 */
public class GifCompress {

    /**
     * 文件的字节；读取失败时为 null
     */
    public static byte[] compressGifToByte(String path) {
        // try-with-resources closes the stream on both the success and the failure path.
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }
}
