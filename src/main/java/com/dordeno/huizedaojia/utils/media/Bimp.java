/*
 * Loads local images for upload. compressionToBitmap decodes in two passes: first only the bounds,
 * to pick a power-of-two sample size, then the pixels, after which it scales and rotates so the
 * long side is at most 1920px and EXIF rotation is applied. getInputStreamFromLocal turns that
 * bitmap into Compress JPEG bytes, or falls back to the raw file when compression is off or
 * decoding fails.
 */
package com.dordeno.huizedaojia.utils.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * 本地图片读取：按尺寸缩小、按 EXIF 方向转正
 */
public class Bimp {
    /**
     * 解码后长边不超过 1920px
     */
    private static final int MAX_SIDE = 1920;

    /**
     * 读取本地图片，长边不超过 1920px 并转正；不是图片时为 null
     */
    public static Bitmap compressionToBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample while halving again would still leave the long side at or above 1920.
        // For 8000px: 8000/2=4000 gives 2, 8000/4=2000 gives 4, and 8000/8=1000 stops, so decoding
        // happens at 2000px. An unreadable file reports -1 and keeps 1.
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // An exact scale-down for what sampling left over: 1920/2000 = 0.96. An image already
        // within the limit keeps scale 1.
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        int degree = readPicDegree(path);
        // Returns the decoded bitmap itself when no transform is needed, so no second bitmap is
        // allocated.
        if (degree == 0 && scale == 1f) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * EXIF 里的旋转角度：0、90、180、270
     */
    public static int readPicDegree(String path) {
        try {
            return new ExifInterface(path).getRotationDegrees();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 本地文件的输入流；compress 为 true 时是压缩后的 JPEG。文件不存在时为 null
     */
    public static InputStream getInputStreamFromLocal(String path, boolean compress) {
        if (compress) {
            Bitmap bitmap = compressionToBitmap(path);
            if (bitmap != null) {
                return new ByteArrayInputStream(Compress.compressPicByte(bitmap));
            }
        }
        try {
            return new FileInputStream(path);
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
