package com.dordeno.huizedaojia.utils;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * 按文件头判断文件类型
 */
public class CheckExcelFileTypeUtil {

    /**
     * "jpg"、"png"、"bmp"、"gif"、"tif"、"mp4"；读不到或不认识时为 ""
     */
    public static String getFileType(String path) {
        byte[] head = new byte[8];
        try (InputStream in = new FileInputStream(path)) {
            if (in.read(head) < head.length) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        String ascii = new String(head, java.nio.charset.StandardCharsets.ISO_8859_1);
        if ((head[0] & 0xFF) == 0xFF && (head[1] & 0xFF) == 0xD8) {
            return "jpg";
        } else if (ascii.startsWith("\u0089PNG")) {
            return "png";
        } else if (ascii.startsWith("GIF8")) {
            return "gif";
        } else if (ascii.startsWith("BM")) {
            return "bmp";
        } else if (ascii.startsWith("II*\u0000") || ascii.startsWith("MM\u0000*")) {
            return "tif";
        } else if (ascii.substring(4).equals("ftyp")) {
            return "mp4";
        }
        return "";
    }
}
