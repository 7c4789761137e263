/*
 * Static phone number check; Pattern.matches needs the whole string to fit, so 13812345678 passes
 * while 12812345678 or a 12-digit string fails.
 */
package com.dorsavel.parkmore.until;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class CheckInput {

    /**
     * 手机号码: 1开头, 第二位3-9, 共11位; null或空串返回false
     */
    public static boolean isPhoneNum(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        return Pattern.matches("^1[3-9]\\d{9}$", phone);
    }
}
