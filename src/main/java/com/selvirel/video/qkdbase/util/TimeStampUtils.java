/*
 * Formats the current time, the Gregorian date and the lunar date for the lock screen. lunarDate
 * counts days from the start of lunar year 1900, subtracts whole years and then whole months sized
 * by yearDays, monthDays and leapDays, and spells out what remains as the day of the month.
 */
package com.selvirel.video.qkdbase.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The clock, date and lunar date texts of the lock screen, for the current time.
 */
public class TimeStampUtils {

    /**
     * Lunar years 1900 to 2049, one entry each: bits 15..4 are months 1..12 (set = 30 days, clear
     * = 29), bits 3..0 the leap month (0 = none), bit 16 set when the leap month has 30 days.
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
    };
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    /**
     * DAY_TENS picks the first character by d / 10 and DAY_UNITS the second by d % 10 - 1, so day
     * 7 gives 初七, day 15 gives 十五 and day 21 gives 廿一.
     */
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DAY_UNITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private static class Holder {
        static final TimeStampUtils INSTANCE = new TimeStampUtils();
    }

    public static TimeStampUtils getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Hours and minutes, e.g. "09:41".
     */
    public String getTime() {
        // A new SimpleDateFormat per call, since that class is not thread-safe to share.
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
    }

    /**
     * Month, day and weekday, e.g. "12月16日 星期三".
     */
    public String getDate() {
        return new SimpleDateFormat("M月d日 EEEE", Locale.CHINA).format(new Date());
    }

    /**
     * Today's lunar month and day, e.g. "农历冬月初七" (a leap month reads "闰"), or "" outside
     * 1900 to 2049.
     */
    public String getLunarDate() {
        return lunarDate(Calendar.getInstance());
    }

    static String lunarDate(Calendar day) {
        // Copying the local year, month and day into a cleared UTC calendar gives midnight UTC, a
        // whole number of days from the epoch, with no time zone or daylight-saving shift.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Day 0 is 1900-01-31, the first day of lunar year 1900.
        int offset = (int) ((utc.getTimeInMillis() + 2206396800000L) / 86400000L);
        int year = 0;
        // Whole lunar years are subtracted while the remainder covers them; the year index stops
        // at the table's length.
        while (year < LUNAR_INFO.length && offset >= yearDays(year)) {
            offset -= yearDays(year);
            year++;
        }
        // A date before 1900-01-31 leaves offset negative, and one past the last table year leaves
        // year at the length; both give an empty string.
        if (offset < 0 || year >= LUNAR_INFO.length) {
            return "";
        }
        int leap = LUNAR_INFO[year] & 0xf;
        int month = 1;
        boolean isLeap = false;
        // Each step subtracts the current month's length; once the regular month equal to leap is
        // used up, the next step is its leap month, after which month advances, so a leap month
        // follows the month of the same number.
        while (offset >= (isLeap ? leapDays(year) : monthDays(year, month))) {
            offset -= isLeap ? leapDays(year) : monthDays(year, month);
            if (!isLeap && month == leap) {
                isLeap = true;
            } else {
                isLeap = false;
                month++;
            }
        }
        int d = offset + 1;
        // Days 10, 20 and 30 are spelled out because d % 10 - 1 would be -1 for them.
        String dayText = d == 10 ? "初十" : d == 20 ? "二十" : d == 30 ? "三十" : DAY_TENS[d / 10] + DAY_UNITS[d % 10 - 1];
        return "农历" + (isLeap ? "闰" : "") + MONTHS[month - 1] + "月" + dayText;
    }

    private static int yearDays(int year) {
        // 348 is 12 months of 29 days; each set month bit from 0x8000 down to 0x10 adds a day, and
        // a nonzero leap month adds its 29 or 30.
        int sum = 348;
        for (int bit = 0x8000; bit > 0x8; bit >>= 1) {
            sum += (LUNAR_INFO[year] & bit) != 0 ? 1 : 0;
        }
        return sum + ((LUNAR_INFO[year] & 0xf) != 0 ? leapDays(year) : 0);
    }

    private static int leapDays(int year) {
        return (LUNAR_INFO[year] & 0x10000) != 0 ? 30 : 29;
    }

    private static int monthDays(int year, int month) {
        // Month 1 tests bit 0x8000 and month 12 tests 0x10, the same bits yearDays counts.
        return (LUNAR_INFO[year] & (0x10000 >> month)) != 0 ? 30 : 29;
    }
}
