package com.selvirel.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings and countdown text.
 */
public class DateAndTimeUtils {

    private static class Holder {
        static final DateAndTimeUtils INSTANCE = new DateAndTimeUtils();
    }

    public static DateAndTimeUtils getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Today's local date as yyyyMMdd, e.g. "20261216".
     */
    public static String getDateString() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /**
     * Formats a remaining time in ms as mm:ss, or HH:mm:ss from one hour up. Negative times show as
     * 00:00.
     */
    public String formatCountDown(long ms) {
        long seconds = Math.max(0, ms) / 1000;
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }
}
