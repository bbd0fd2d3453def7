/*
 * Hashes text as UTF-8 with MD5 and returns the 16-byte digest as 32 lower-case hex characters. A
 * null input is hashed as the empty string, and any failure returns "" instead of throwing.
 */
package com.drametro.oillogistics.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 digest as 32 lower-case hex characters.
 */
public class MD5 {

    public static String encode(String text) {
        if (text == null) {
            text = "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // The & 0xff makes the byte unsigned, so -1 prints as "ff" rather than "ffffffff",
                // and %02x pads 0x0a to "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
