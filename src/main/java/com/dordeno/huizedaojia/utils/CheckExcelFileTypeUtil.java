package com.dordeno.huizedaojia.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 按文件头（魔数）判断文件类型，不看扩展名
 */
public class CheckExcelFileTypeUtil {

    /**
     * 判断文件类型
     *
     * @param path 文件路径
     * @return "jpg"、"png"、"bmp"、"gif"、"tif"、"mp4"；读不到或不认识时返回 ""（不返回 null）
     */
    public static String getFileType(String path) {
        if (NullUtil.isStringEmpty(path)) return "";
        byte[] head = new byte[12];
        int len = 0;
        InputStream is = null;
        try {
            is = new FileInputStream(path);
            int n;
            while (len < head.length && (n = is.read(head, len, head.length - len)) != -1) {
                len += n;
            }
        } catch (IOException e) {
            return "";
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }

        // FF D8 FF
        if (startsWith(head, len, 0xFF, 0xD8, 0xFF)) return "jpg";
        // 89 50 4E 47 0D 0A 1A 0A
        if (startsWith(head, len, 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A)) return "png";
        // "GIF87a" / "GIF89a"
        if (startsWith(head, len, 'G', 'I', 'F', '8') && len >= 6 && (head[4] == '7' || head[4] == '9') && head[5] == 'a') {
            return "gif";
        }
        // "II*\0"（小端） / "MM\0*"（大端）
        if (startsWith(head, len, 0x49, 0x49, 0x2A, 0x00) || startsWith(head, len, 0x4D, 0x4D, 0x00, 0x2A)) return "tif";
        // "BM"，后面 4 字节文件大小，再 4 字节保留位为 0
        if (startsWith(head, len, 'B', 'M') && len >= 10
                && head[6] == 0 && head[7] == 0 && head[8] == 0 && head[9] == 0) {
            return "bmp";
        }
        // ISO 媒体文件：第 4-7 字节为 "ftyp"，8-11 字节为主品牌。
        // mp4/m4v/3gp/mov 都算 "mp4"；HEIF/AVIF 图片也是这种结构，排除掉
        if (len >= 12 && head[4] == 'f' && head[5] == 't' && head[6] == 'y' && head[7] == 'p') {
            String brand = new String(head, 8, 4, StandardCharsets.ISO_8859_1);
            if (brand.startsWith("hei") || brand.startsWith("hev") || brand.equals("mif1")
                    || brand.equals("msf1") || brand.startsWith("avi")) {
                return "";
            }
            return "mp4";
        }
        return "";
    }

    private static boolean startsWith(byte[] head, int len, int... magic) {
        if (len < magic.length) return false;
        for (int i = 0; i < magic.length; i++) {
            if ((head[i] & 0xFF) != magic[i]) return false;
        }
        return true;
    }
}
