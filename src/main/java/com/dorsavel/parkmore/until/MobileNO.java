/*
 * Static helpers: a phone number check with the same pattern as CheckInput and a price formatter.
 */
package com.dorsavel.parkmore.until;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * 手机号码校验与价格格式化
 */
public class MobileNO {

    /**
     * 手机号码: 1开头, 第二位3-9, 共11位; null或空串返回false
     */
    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        }
        return Pattern.matches("^1[3-9]\\d{9}$", mobiles);
    }

    /**
     * 价格(元)最多保留两位小数, 不分组: 1500 -> "1500", 12.5 -> "12.5"
     */
    public static String priceStr(float price) {
        // The pattern keeps at most two decimals, rounding half-even, and drops trailing zeros, so
        // 3.10 gives 3.1; the decimal mark follows the default locale.
        DecimalFormat format = new DecimalFormat("0.##");
        return format.format(price);
    }
}
