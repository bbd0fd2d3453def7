package com.drametro.oillogistics.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats and day arithmetic for stored dates and filters.
 */
public class DateTimeUtils {

    public static final String FORMAT_SHORT = "yyyy-MM-dd";
    public static final String FORMAT_LONG = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_LONG_CN_A = "yyyy年MM月dd日 HH:mm:ss";
    /** Month and day, "MM-dd". */
    public static final String FORMAT_SHORT_YR = "MM-dd";
    /** Hour and minute, "HH:mm". */
    public static final String FORMAT_SHORT_SF = "HH:mm";

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** Today as FORMAT_SHORT. */
    public static String getNow() {
        return getNow(FORMAT_SHORT);
    }

    public static String getNow(String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }

    /** Today as FORMAT_SHORT, the form countDays reads back. */
    public static String getDayTimeString() {
        return getNow(FORMAT_SHORT);
    }

    /** Formats a millisecond text, e.g. ("1483228800000", FORMAT_SHORT). "" when it is no number. */
    public static String getDate(String millisText, String format) {
        try {
            return new SimpleDateFormat(format, Locale.CHINA).format(new Date(Long.parseLong(millisText.trim())));
        } catch (Exception e) {
            return "";
        }
    }

    public static Date addDay(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    /**
     * Days from today to the given date, negative for past dates: yesterday gives -1.
     */
    public static int countDays(String date, String format) {
        try {
            Date d = new SimpleDateFormat(format, Locale.CHINA).parse(date);
            return (int) ((startOfDay(d.getTime()) - startOfDay(System.currentTimeMillis())) / DAY_MILLIS);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Days since a FORMAT_SHORT date: yesterday gives 1.
     */
    public static int countDays(String date) {
        return -countDays(date, FORMAT_SHORT);
    }

    /** Unix seconds of the start of the day holding the millisecond time. */
    public static long getLongTimes(long millis) {
        return startOfDay(millis) / 1000;
    }

    /** Unix seconds of the start of the day holding the date. */
    public static long getLongTimes(Date date) {
        return getLongTimes(date.getTime());
    }

    /**
     * Time window of a date filter, as "start,end" unix seconds: 1 today, 2 tomorrow,
     * 3 within three days (today and the next two), 4 within seven days.
     */
    public static String getFilterTime(String type) {
        long today = startOfDay(System.currentTimeMillis());
        long start = today;
        int days;
        switch (type == null ? "" : type.trim()) {
            case "1":
                days = 1;
                break;
            case "2":
                start = today + DAY_MILLIS;
                days = 1;
                break;
            case "3":
                days = 3;
                break;
            case "4":
                days = 7;
                break;
            default:
                return null;
        }
        long end = start + days * DAY_MILLIS - 1000;
        return start / 1000 + "," + end / 1000;
    }

    private static long startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
