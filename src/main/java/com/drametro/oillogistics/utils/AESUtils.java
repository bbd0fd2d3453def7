package com.drametro.oillogistics.utils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric encryption of request params and response data. Ciphertext travels as Base64 text.
 * The one shared key lives in {@link #KEY}; the server side uses the same constant.
 */
public class AESUtils {

    /** The shared key (16 bytes for AES-128; DES uses its first 8 bytes). */
    public static final String KEY = "OilLogistics2019";

    public enum Encryption {
        AES, DES
    }

    public enum EncryptMode {
        ECB, CBC
    }

    /**
     * AES/ECB/PKCS5Padding of the text, as Base64. Used for the single "param" form field.
     */
    public static String getencryptionStr(String text) {
        return AesDesEncrypt(text, Encryption.AES, EncryptMode.ECB);
    }

    public static String AesDesEncrypt(String text, Encryption encryption, EncryptMode mode) {
        if (text == null) {
            return "";
        }
        try {
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE, encryption, mode);
            byte[] out = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Decrypts Base64 ciphertext; returns "" when the text is empty or not decryptable.
     */
    public static String AesDesDecrypt(String data, Encryption encryption, EncryptMode mode) {
        if (data == null || data.trim().length() == 0) {
            return "";
        }
        try {
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, encryption, mode);
            byte[] raw = Base64.getMimeDecoder().decode(data.trim());
            return new String(cipher.doFinal(raw), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static Cipher cipher(int opMode, Encryption encryption, EncryptMode mode) throws Exception {
        String algorithm = encryption.name();
        int keyLen = encryption == Encryption.AES ? 16 : 8;
        byte[] key = Arrays.copyOf(KEY.getBytes(StandardCharsets.UTF_8), keyLen);
        SecretKeySpec keySpec = new SecretKeySpec(key, algorithm);
        Cipher cipher = Cipher.getInstance(algorithm + "/" + mode.name() + "/PKCS5Padding");
        if (mode == EncryptMode.CBC) {
            cipher.init(opMode, keySpec, new IvParameterSpec(key));
        } else {
            cipher.init(opMode, keySpec);
        }
        return cipher;
    }
}
