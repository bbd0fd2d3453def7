/*
 * Validates a resident ID number step by step and returns the text of the first failed check, or
 * VALID. The checks are length, digits, birth date, region prefix and, for 18 characters, the
 * weighted check character. Separately, it pulls runs of digits out of free text.
 */
package com.drametro.oillogistics.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Resident ID number checks (GB 11643) and digit extraction from text.
 */
public class IDCardUtil {

    public static final String VALID = "该身份证有效";

    private static final Set<String> AREA_CODES = new HashSet<>(Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64",
            "65", "71", "81", "82", "91"));
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * Returns VALID for a correct 15- or 18-character ID number, otherwise the reason it fails.
     */
    public static String iDCardValidate(String idCard) throws ParseException {
        if (idCard == null) {
            return "身份证号码不能为空";
        }
        // Upper-casing lets a lowercase x pass as the X check character.
        String id = idCard.trim().toUpperCase(Locale.ROOT);
        if (id.length() != 15 && id.length() != 18) {
            return "身份证号码长度应该为15位或18位";
        }
        // A 15-digit number is the old form: no century, no check digit.
        String body = id.length() == 18 ? id.substring(0, 17) : id.substring(0, 6) + "19" + id.substring(6);
        if (!body.matches("\\d+")) {
            return "身份证号码除最后一位外都应为数字";
        }
        String birth = body.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        // Strict parsing rejects dates such as month 13 or February 30 by throwing ParseException,
        // which leaves this method instead of returning a message.
        Date birthday = format.parse(birth);
        if (birthday.after(new Date()) || Integer.parseInt(birth.substring(0, 4)) < 1900) {
            return "身份证生日不在有效范围";
        }
        if (!AREA_CODES.contains(body.substring(0, 2))) {
            return "身份证地区编码错误";
        }
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (body.charAt(i) - '0') * WEIGHTS[i];
            }
            // The digit-by-weight sum modulo 11 picks the expected last character. The digit regex
            // never checks the 18th character, so anything other than the expected digit or X
            // fails here.
            if (CHECK_CODES[sum % 11] != id.charAt(17)) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return VALID;
    }

    /**
     * The runs of digits in the text, e.g. "张三 13800138000 30吨" gives ["13800138000", "30"].
     */
    public static String[] getNumberText(String text) {
        List<String> numbers = new ArrayList<>();
        if (text != null) {
            Matcher matcher = Pattern.compile("\\d+").matcher(text);
            while (matcher.find()) {
                numbers.add(matcher.group());
            }
        }
        // With null text or no digits the result is an empty array, never null.
        return numbers.toArray(new String[0]);
    }
}
