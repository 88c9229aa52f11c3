package com.dordeno.huizedaojia.utils.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

/**
 * 图片质量压缩
 */
public class Compress {

    /**
     * 目标大小上限 500KB
     */
    private static final int MAX_SIZE = 500 * 1024;
    private static final int START_QUALITY = 90;
    private static final int MIN_QUALITY = 30;
    private static final int QUALITY_STEP = 10;

    /**
     * 压缩成 JPEG：质量从 90 开始，每次降 10，直到不超过 500KB；
     * 降到 30 仍超过时按 30 的结果返回（尺寸由 Bimp.compressionToBitmap 控制）。
     * 带透明通道的图先铺白底，避免透明处变黑。不回收传入的 bitmap
     *
     * @return JPEG 字节，bitmap 为 null 或已回收时返回 null
     */
    public static byte[] compressPicByte(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) return null;
        Bitmap src = bitmap;
        if (bitmap.hasAlpha()) {
            try {
                src = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(src);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(bitmap, 0, 0, null);
            } catch (OutOfMemoryError e) {
                // 内存不够就不铺白底
                src = bitmap;
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = START_QUALITY;
        src.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_SIZE && quality > MIN_QUALITY) {
            quality -= QUALITY_STEP;
            out.reset();
            src.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (src != bitmap) {
            src.recycle();
        }
        return out.toByteArray();
    }
}
