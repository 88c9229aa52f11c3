/*
 * Shared formatters plus a helper that builds a Date for today at a given hour and minute in the
 * default time zone, with seconds and milliseconds zeroed. Example: getDateFromHHMM(9, 30) gives
 * today at 09:30:00.000, whatever the current time.
 */
package com.dordeno.huizedaojia.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static SimpleDateFormat HHMM = new SimpleDateFormat("HH:mm", Locale.CHINA);
    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    /**
     * 今天的 hour:minute
     */
    public static Date getDateFromHHMM(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
