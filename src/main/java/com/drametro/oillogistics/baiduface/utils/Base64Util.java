package com.drametro.oillogistics.baiduface.utils;

import android.util.Base64;

/**
 * Base64 text of image bytes, as the OCR request sends it (no line breaks).
 */
public class Base64Util {

    public static String encode(byte[] data) {
        if (data == null) {
            return "";
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
