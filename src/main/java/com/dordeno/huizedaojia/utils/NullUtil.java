/*
 * Null-or-empty checks for strings and collections. A string of only whitespace counts as empty
 * because it is trimmed first.
 */
package com.dordeno.huizedaojia.utils;

import java.util.Collection;

/**
 * 空值判断
 */
public class NullUtil {

    /**
     * null、空串或只有空白都算空
     */
    public static boolean isStringEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
