package com.dalbevo.app.ui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server and the calendar use them: times in seconds (often given as strings), days
 * as "yyyy-MM-dd" (unpadded "2024-3-5" is read too), a day's seconds being its local midnight.
 */
public class DateUtils {

    /**
     * Rewrites a date string from one pattern to another, e.g. "2024-03-05 09:30" with
     * "yyyy-MM-dd HH:mm" to "yyyy-MM-dd E"; a value that does not parse is returned as it is.
     */
    public static String formatDate(String value, String fromPattern, String toPattern) {
        try {
            // Only ParseException is caught; a null value or an invalid pattern still throws.
            return new SimpleDateFormat(toPattern, Locale.getDefault()).format(
                    new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(value));
        } catch (ParseException e) {
            return value;
        }
    }

    public static String formatTimestamp(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * "刚刚", "5分钟前", "3小时前", "2天前", then the date for anything a week old or more.
     */
    public static String formatTimeAgo(String seconds) {
        // Long.parseLong throws on a null or non-numeric string; a time in the future gives a
        // negative diff and so "刚刚".
        long diff = System.currentTimeMillis() / 1000 - Long.parseLong(seconds);
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            // Integer division truncates, so 119 seconds reads as 1分钟前.
            return diff / 60 + "分钟前";
        } else if (diff < 86400) {
            return diff / 3600 + "小时前";
        } else if (diff < 7 * 86400) {
            return diff / 86400 + "天前";
        }
        // From 604800 seconds (7 days) on, only the local date is shown.
        return formatSecondsStringToDate(seconds);
    }

    /**
     * "1709568000" gives "2024-03-05" (in UTC+8).
     */
    public static String formatSecondsStringToDate(String seconds) {
        return formatTimestamp(Long.parseLong(seconds) * 1000,
                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
    }

    public static String formatSecondsStringToDateTime(String seconds) {
        return formatTimestamp(Long.parseLong(seconds) * 1000,
                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()));
    }

    public static long parseDateToSeconds(String date) {
        // The parsed day starts at local midnight, so the result depends on the default time zone.
        return parseDay(date).getTimeInMillis() / 1000;
    }

    /**
     * The seconds of the day that lies days after date (before it when negative).
     */
    public static long shiftDateToSeconds(String date, int days) {
        Calendar calendar = parseDay(date);
        // Calendar.add carries across month and year ends, e.g. 2024-12-31 plus 1 is 2025-01-01.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * "2024-2-28" shifted by 2 gives "2024-03-01".
     */
    public static String shiftDate(String date, int days) {
        Calendar calendar = parseDay(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
    }

    private static Calendar parseDay(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            // The default lenient parser also rolls out-of-range parts over, e.g. 2024-13-01
            // becomes 2025-01-01.
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a yyyy-MM-dd date: " + date, e);
        }
        return calendar;
    }
}
