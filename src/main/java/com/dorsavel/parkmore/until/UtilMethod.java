/*
 * Holds two static helpers: an MD5 hex digest of a string's UTF-8 bytes, and a check of an
 * 18-character card number against a weighted mod-11 check character.
 */
package com.dorsavel.parkmore.until;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 加密与身份证号码校验
 */
public class UtilMethod {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * MD5, 32位小写十六进制
     */
    public static String EncoderByMd5(String str) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff makes each byte non-negative and %02x pads it, so byte -1
                // gives "ff" and byte 10 gives "0a"; 16 digest bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 18位身份证: 前17位数字, 末位数字或X, 末位为按权重求和模11的校验码
     */
    public static boolean isCard(String card) {
        // The pattern accepts only an uppercase X as the last character.
        if (TextUtils.isEmpty(card) || !card.matches("^\\d{17}[\\dX]$")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * WEIGHTS[i];
        }
        // The remainder indexes CHECK_CODES, so a weighted sum of 189 leaves 2 and requires X.
        return CHECK_CODES[sum % 11] == card.charAt(17);
    }
}
