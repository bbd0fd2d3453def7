package com.drametro.oillogistics.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.drametro.oillogistics.bean.cardriverbean.CarTypeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * String checks and formatting shared by the screens.
 */
public class StringUtils {

    /** Mainland mobile numbers: 11 digits, starting 13x-19x. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern URL = Pattern.compile("^(https?|ftp)://\\S+$", Pattern.CASE_INSENSITIVE);
    private static final String[] CN_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] CN_UNITS = {"", "十", "百", "千"};

    /** null, "" and blank text count as empty. */
    public static boolean isNullOrEmpty(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }

    /** Like isNullOrEmpty, and also the literal text "null". */
    public static boolean isNullString(Object o) {
        if (o == null) {
            return true;
        }
        String s = String.valueOf(o).trim();
        return s.length() == 0 || "null".equalsIgnoreCase(s);
    }

    /**
     * Checks a mobile number and tells the user what is wrong.
     */
    public static boolean isPhoneNumber(Context context, String phone) {
        if (isNullOrEmpty(phone)) {
            MyToast.show(context, "请输入手机号码");
            return false;
        }
        if (!PHONE.matcher(phone.trim()).matches()) {
            MyToast.show(context, "请输入正确的手机号码");
            return false;
        }
        return true;
    }

    public static boolean IsUrl(String s) {
        return s != null && URL.matcher(s.trim()).matches();
    }

    /**
     * Chinese numeral for 0..9999, e.g. 1 gives "一", 12 gives "十二", 105 gives "一百零五".
     */
    public static String formatInteger(int num) {
        if (num == 0) {
            return CN_DIGITS[0];
        }
        String digits = String.valueOf(Math.abs(num));
        if (digits.length() > 4) {
            return String.valueOf(num);
        }
        StringBuilder sb = new StringBuilder();
        int len = digits.length();
        boolean pendingZero = false;
        for (int i = 0; i < len; i++) {
            int d = digits.charAt(i) - '0';
            int unit = len - 1 - i;
            if (d == 0) {
                pendingZero = sb.length() > 0;
                continue;
            }
            if (pendingZero) {
                sb.append(CN_DIGITS[0]);
                pendingZero = false;
            }
            // 10..19 read "十", "十一"..., not "一十".
            if (!(d == 1 && unit == 1 && sb.length() == 0)) {
                sb.append(CN_DIGITS[d]);
            }
            sb.append(CN_UNITS[unit]);
        }
        return (num < 0 ? "负" : "") + sb;
    }

    /**
     * Value of the AccessToken header: the current time in seconds, encrypted with the shared key.
     */
    public static String getAccessToken() {
        return AESUtils.getencryptionStr(String.valueOf(System.currentTimeMillis() / 1000));
    }

    /**
     * Vehicle/goods types are stored as their codes 1..9 run together ("257"); commas are skipped.
     */
    public static List<CarTypeBean> getCarTypesList(String types) {
        List<CarTypeBean> list = new ArrayList<>();
        if (isNullOrEmpty(types)) {
            return list;
        }
        for (int i = 0; i < types.length(); i++) {
            char c = types.charAt(i);
            if (c >= '1' && c <= '9') {
                list.add(new CarTypeBean(c - '0'));
            }
        }
        return list;
    }

    /** The inverse of getCarTypesList: the type codes run together, in list order. */
    public static String getCarNumTypes(List<CarTypeBean> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (CarTypeBean bean : list) {
                sb.append(bean.getType());
            }
        }
        return sb.toString();
    }

    /** Name of a goods type code, e.g. "4" gives the name of type 4. */
    public static String getNumber(String types) {
        List<CarTypeBean> list = getCarTypesList(types);
        List<String> names = new ArrayList<>();
        for (CarTypeBean bean : list) {
            names.add(bean.getTypename());
        }
        return join(names, "、");
    }

    /** Joins with commas, e.g. ["a.png", "b.png"] gives "a.png,b.png". */
    public static String getSeparatorString(List<String> list) {
        return join(list, ",");
    }

    public static String join(List<String> list, String separator) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (String s : list) {
                if (isNullOrEmpty(s)) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(s);
            }
        }
        return sb.toString();
    }

    /**
     * Share title of a goods source: route then goods name, e.g. "山东省济南市-江苏省南京市 原油".
     */
    public static String getShareText(String sProvince, String sCity, String sArea,
                                      String eProvince, String eCity, String eArea, String goodsName) {
        String start = place(sProvince, sCity, sArea);
        String end = place(eProvince, eCity, eArea);
        String text = start + "-" + end;
        if (!isNullOrEmpty(goodsName)) {
            text = text + " " + goodsName;
        }
        return text;
    }

    private static String place(String province, String city, String area) {
        StringBuilder sb = new StringBuilder();
        if (!isNullOrEmpty(province)) {
            sb.append(province);
        }
        // Municipalities repeat the province as the city.
        if (!isNullOrEmpty(city) && !city.equals(province)) {
            sb.append(city);
        }
        if (!isNullOrEmpty(area)) {
            sb.append(area);
        }
        return sb.toString();
    }

    /**
     * A file name unique by time, e.g. "1700000000000_4821shbd.png" for "shbd.png".
     */
    public static String getTmeRandName(String name) {
        int rand = 1000 + new Random().nextInt(9000);
        return System.currentTimeMillis() + "_" + rand + (name == null ? "" : name);
    }

    /** Drops emoji and other symbols outside the Basic Multilingual Plane from typed text. */
    public static void inputEmoji(EditText editText) {
        if (editText == null) {
            return;
        }
        InputFilter emojiFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                boolean changed = false;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    int type = Character.getType(c);
                    if (Character.isSurrogate(c) || type == Character.OTHER_SYMBOL) {
                        changed = true;
                        continue;
                    }
                    sb.append(c);
                }
                return changed ? sb.toString() : null;
            }
        };
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = emojiFilter;
        editText.setFilters(filters);
    }

    /** True for Chinese characters (CJK ideographs). */
    public static boolean isChinese(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A;
    }
}
