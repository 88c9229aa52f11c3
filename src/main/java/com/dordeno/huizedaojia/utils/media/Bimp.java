package com.dordeno.huizedaojia.utils.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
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
     * 读取本地图片：长边缩到不超过 1920px，并按 EXIF 方向转正
     *
     * @param path 图片路径
     * @return 解码失败（不是图片、文件不存在、内存不足）时返回 null
     */
    public static Bitmap compressionToBitmap(String path) {
        if (path == null || !new File(path).isFile()) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) return null;

        // 先用 2 的幂粗缩，解码出的长边不小于 MAX_SIDE，再用 Matrix 精确缩放
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (longSide / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            Log.w("Bimp", "decode OOM: " + path);
            return null;
        }
        if (bitmap == null) return null;

        int degree = readPicDegree(path);
        int decodedLong = Math.max(bitmap.getWidth(), bitmap.getHeight());
        float scale = decodedLong > MAX_SIDE ? (float) MAX_SIDE / decodedLong : 1f;
        if (degree == 0 && scale == 1f) return bitmap;

        Matrix matrix = new Matrix();
        if (scale != 1f) matrix.postScale(scale, scale);
        if (degree != 0) matrix.postRotate(degree);
        try {
            Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (result != bitmap) bitmap.recycle();
            return result;
        } catch (OutOfMemoryError e) {
            // 内存不够就返回未转正、未缩放的图
            return bitmap;
        }
    }

    /**
     * 读取图片 EXIF 里的旋转角度
     *
     * @param path 图片路径
     * @return 0、90、180、270；没有 EXIF 或读取失败时为 0
     */
    public static int readPicDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 本地文件的输入流
     *
     * @param path     文件路径
     * @param compress true：先按 compressionToBitmap + Compress.compressPicByte 压成 JPEG 再给流，
     *                 解码失败时退回原文件；false：原文件内容
     * @return 文件不存在时返回 null。原文件流在第一次读取时才打开文件，不读就不占文件句柄
     */
    public static InputStream getInputStreamFromLocal(String path, boolean compress) {
        if (path == null || !new File(path).isFile()) return null;
        if (compress) {
            Bitmap bitmap = compressionToBitmap(path);
            if (bitmap != null) {
                byte[] bytes = Compress.compressPicByte(bitmap);
                bitmap.recycle();
                if (bytes != null) return new ByteArrayInputStream(bytes);
            }
        }
        return new LazyFileInputStream(new File(path));
    }

    /**
     * 延迟打开的文件流（调用方可能只拿着流不读也不关）
     */
    private static class LazyFileInputStream extends InputStream {
        private final File file;
        private InputStream in;
        private boolean closed;

        LazyFileInputStream(File file) {
            this.file = file;
        }

        private InputStream in() throws IOException {
            if (closed) throw new IOException("Stream closed");
            if (in == null) in = new FileInputStream(file);
            return in;
        }

        @Override
        public int read() throws IOException {
            return in().read();
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            return in().read(b, off, len);
        }

        @Override
        public long skip(long n) throws IOException {
            return in().skip(n);
        }

        @Override
        public int available() throws IOException {
            return in().available();
        }

        @Override
        public void close() throws IOException {
            closed = true;
            if (in != null) {
                in.close();
                in = null;
            }
        }
    }
}
