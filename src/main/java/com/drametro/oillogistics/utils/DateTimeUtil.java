package com.drametro.oillogistics.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and countdown texts. Server times are unix seconds; "stamp" texts are milliseconds.
 */
public class DateTimeUtil {

    private static final long MINUTE = 60L;
    private static final long HOUR = 60L * MINUTE;
    private static final long DAY = 24L * HOUR;

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    private static long seconds(String secondsText) {
        try {
            return Long.parseLong(secondsText.trim());
        } catch (Exception e) {
            return 0L;
        }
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

    /**
     * Relative time of a seconds value: 刚刚, N分钟前, N小时前, N天前 (under a week), then MM-dd in
     * this year or yyyy-MM-dd.
     */
    public static String getStandardDate(String secondsText) {
        long time = seconds(secondsText);
        if (time <= 0) {
            return "";
        }
        long diff = System.currentTimeMillis() / 1000 - time;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 7 * DAY) {
            return diff / DAY + "天前";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time * 1000);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return format("MM-dd", time * 1000);
        }
        return format("yyyy-MM-dd", time * 1000);
    }

    /** Shipping date of a seconds value, e.g. "03月18日". */
    public static String getQYDate(String secondsText) {
        return format("MM月dd日", seconds(secondsText) * 1000);
    }

    /** Shipping date as "MM-dd". */
    public static String getQYDateMMdd(String secondsText) {
        return format("MM-dd", seconds(secondsText) * 1000);
    }

    /** Shipping date with the year, "yyyy-MM-dd". */
    public static String getStandardYearDate(String secondsText) {
        return format("yyyy-MM-dd", seconds(secondsText) * 1000);
    }

    /** Formats a millisecond text, e.g. ("yyyy-MM-dd", "1483228800000"). */
    public static String stampToDate(String pattern, String millisText) {
        try {
            return format(pattern, Long.parseLong(millisText.trim()));
        } catch (Exception e) {
            return "";
        }
    }

    /** Milliseconds of a date text in the given pattern. */
    public static long dateToLongTime(String pattern, String date) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (Exception e) {
            return 0L;
        }
    }

    /** Unix seconds of a date text in the given pattern, as text ("" when it does not parse). */
    public static String dateToStamp(String pattern, String date) {
        long millis = dateToLongTime(pattern, date);
        return millis == 0L ? "" : String.valueOf(millis / 1000);
    }

    public static String getNowTime(String pattern) {
        return format(pattern, System.currentTimeMillis());
    }

    /** Current unix time in seconds. */
    public static long getDateSecTime() {
        return System.currentTimeMillis() / 1000;
    }

    /** Seconds of a millisecond value. */
    public static long getLongDateSecTime(long millis) {
        return millis / 1000;
    }

    /** Order time of a seconds value, "yyyy-MM-dd HH:mm:ss". */
    public static String getOrderTime(long seconds) {
        return format("yyyy-MM-dd HH:mm:ss", seconds * 1000);
    }

    /** Order-state time of a seconds value, "MM-dd HH:mm". */
    public static String getOrderStateTime(long seconds) {
        return format("MM-dd HH:mm", seconds * 1000);
    }

    /** Seconds left to pay an order created at creatTime (seconds) valid for validTime seconds. */
    public static int getCountDown(int creatTime, int validTime) {
        long left = (long) creatTime + validTime - System.currentTimeMillis() / 1000;
        return (int) left;
    }

    /** Countdown text "mm:ss", or "HH:mm:ss" from one hour up. */
    public static String generateTime(int totalSeconds) {
        if (totalSeconds < 0) {
            totalSeconds = 0;
        }
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds / 60 % 60;
        int secs = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, secs);
    }

    /** Countdown text "mm分ss秒", with hours in front from one hour up. */
    public static String generateTime1(int totalSeconds) {
        if (totalSeconds < 0) {
            totalSeconds = 0;
        }
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds / 60 % 60;
        int secs = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d时%02d分%02d秒", hours, minutes, secs);
        }
        return String.format(Locale.CHINA, "%02d分%02d秒", minutes, secs);
    }

    /** Payment countdown of a trade order, "HH:mm:ss". */
    public static String getTradeOrderCDTime(int totalSeconds) {
        if (totalSeconds < 0) {
            totalSeconds = 0;
        }
        return String.format(Locale.CHINA, "%02d:%02d:%02d",
                totalSeconds / 3600, totalSeconds / 60 % 60, totalSeconds % 60);
    }

    /** True when the millisecond time falls on today's date. */
    public static boolean IsToday(long millis) {
        return startOfDay(millis) == startOfDay(System.currentTimeMillis());
    }

    /** -1, 0 or 1 as the first time is before, equal to or after the second. */
    public static int compareLongTime(long first, long second) {
        return Long.compare(first, second);
    }

    /**
     * Whole days from a "yyyy-MM-dd" date to today, e.g. yesterday gives 1.
     */
    public static int getToDayDiffer(String date) throws ParseException {
        Date then = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
        long diff = startOfDay(System.currentTimeMillis()) - startOfDay(then.getTime());
        return (int) (diff / (DAY * 1000));
    }

    /**
     * Checks a chosen shipping date ("yyyy/MM/dd"). True, with a toast, when it is missing or
     * before today, so the caller stops.
     */
    public static boolean judgeTime(Context context, String date) {
        if (StringUtils.isNullOrEmpty(date)) {
            MyToast.show(context, "请选择起运日期");
            return true;
        }
        long millis = dateToLongTime("yyyy/MM/dd", date);
        if (millis == 0L) {
            MyToast.show(context, "请选择起运日期");
            return true;
        }
        if (startOfDay(millis) < startOfDay(System.currentTimeMillis())) {
            MyToast.show(context, "起运日期不能早于今天");
            return true;
        }
        return false;
    }
}
