package com.dordeno.huizedaojia.utils;

import android.media.MediaMetadataRetriever;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 录音文件与 Base64 互转（录音先以 Base64 存进 RecordModel.data，上传前再写回文件）
 */
public class FileBase64 {

    /**
     * 文件 -> Base64（不换行）
     *
     * @param path 文件路径
     */
    public static String encodeBase64File(String path) throws Exception {
        InputStream in = new FileInputStream(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } finally {
            in.close();
        }
    }

    /**
     * Base64 -> 文件，已存在的文件会被覆盖
     *
     * @param base64   Base64 字符串（有无换行都可以）
     * @param savePath 保存路径
     */
    public static void decoderBase64File(String base64, String savePath) throws Exception {
        if (base64 == null) {
            throw new IllegalArgumentException("base64 is null");
        }
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        File parent = new File(savePath).getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = new FileOutputStream(savePath);
        try {
            out.write(bytes);
            out.flush();
        } finally {
            out.close();
        }
    }

    /**
     * 音频时长，单位：秒（不足 1 秒按 1 秒，向上取整）；读不到时返回 0
     *
     * @param path 音频文件路径
     */
    public static long getAudioFileVoiceTime(String path) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(path);
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (NullUtil.isStringEmpty(duration)) return 0;
            long ms = Long.parseLong(duration.trim());
            return ms <= 0 ? 0 : (ms + 999) / 1000;
        } catch (Exception e) {
            Log.w("FileBase64", "getAudioFileVoiceTime: " + e);
            return 0;
        } finally {
            try {
                mmr.release();
            } catch (Exception ignored) {
            }
        }
    }
}
