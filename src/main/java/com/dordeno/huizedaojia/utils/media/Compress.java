/*
 * JPEG re-encoding with quality 90, 80, … 30. It stops at the first result of at most 500KB, or at
 * quality 30 even if the result is still larger.
 */
package com.dordeno.huizedaojia.utils.media;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 图片质量压缩
 */
public class Compress {
    /**
     * 目标大小上限 500KB
     */
    private static final int MAX_SIZE = 500 * 1024;

    /**
     * 压成 JPEG：质量从 90 起每次降 10，直到不超过 500KB，最低 30
     */
    public static byte[] compressPicByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_SIZE && quality > 30) {
            quality -= 10;
            // reset drops the previous attempt so that size() measures only the new encoding.
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
