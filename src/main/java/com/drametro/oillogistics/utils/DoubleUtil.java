package com.drametro.oillogistics.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money and tonnage arithmetic on decimal strings. String results are rounded half-up to 2
 * places, then trailing zeros are dropped: "5000" x "100" gives "500000", "0.00" + "12.50"
 * gives "12.5". Empty or non-numeric input counts as 0.
 */
public class DoubleUtil {

    private static final int SCALE = 2;

    public static boolean isDouble(String s) {
        if (s == null || s.trim().length() == 0) {
            return false;
        }
        try {
            Double.parseDouble(s.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static double getDouble(String s) {
        return isDouble(s) ? Double.parseDouble(s.trim()) : 0d;
    }

    public static String sum2(String a, String b) {
        return format(decimal(a).add(decimal(b)));
    }

    public static String sub(String a, String b) {
        return format(decimal(a).subtract(decimal(b)));
    }

    public static String mul(String a, String b) {
        return format(decimal(a).multiply(decimal(b)));
    }

    /** Product rounded half-up to 2 places, e.g. 12.5 x 3000 gives 37500.0. */
    public static double mul(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b))
                .setScale(SCALE, RoundingMode.HALF_UP).doubleValue();
    }

    private static BigDecimal decimal(String s) {
        return isDouble(s) ? new BigDecimal(s.trim()) : BigDecimal.ZERO;
    }

    private static String format(BigDecimal value) {
        BigDecimal rounded = value.setScale(SCALE, RoundingMode.HALF_UP).stripTrailingZeros();
        if (rounded.signum() == 0) {
            return "0";
        }
        return rounded.toPlainString();
    }
}
