/*
 * Lazily created singleton whose i method writes info logs under one tag, only while the static
 * enabled flag is true; enabled starts false.
 */
package com.dorsavel.parkmore.until;

import android.util.Log;

/**
 * 日志输出, enabled 为 true 时才打印
 */
public class Log4j {

    private static final String TAG = "ParkMore";
    public static boolean enabled;
    private static Log4j log4j;

    private Log4j() {
    }

    public static Log4j Log() {
        if (log4j == null) {
            log4j = new Log4j();
        }
        return log4j;
    }

    public void i(String msg) {
        if (enabled) {
            Log.i(TAG, msg);
        }
    }
}
