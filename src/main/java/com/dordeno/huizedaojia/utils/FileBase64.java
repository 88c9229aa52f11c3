/*
 * Converts a file to a single-line Base64 string and back, and reads an audio file's duration.
 * Encoding loads the whole file into memory in 8 KB reads. Decoding creates or overwrites the file
 * at savePath.
 */
package com.dordeno.huizedaojia.utils;

import android.media.MediaMetadataRetriever;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 录音文件与 Base64 互转（录音以 Base64 存进 RecordModel.data，上传前再写回文件）
 */
public class FileBase64 {

    public static String encodeBase64File(String path) throws Exception {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
    }

    public static void decoderBase64File(String base64, String savePath) throws Exception {
        try (OutputStream out = new FileOutputStream(savePath)) {
            // DEFAULT decoding also accepts the unwrapped output that encodeBase64File produces.
            out.write(Base64.decode(base64, Base64.DEFAULT));
        }
    }

    /**
     * 音频时长，秒（向上取整）；读不到时为 0
     */
    public static long getAudioFileVoiceTime(String path) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(path);
            long ms = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // Rounds up to whole seconds: 1001 ms gives (1001 + 999) / 1000 = 2, 1000 ms gives 1,
            // and 0 ms gives 0.
            return (ms + 999) / 1000;
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                mmr.release();
            } catch (Exception ignored) {
            }
        }
    }
}
