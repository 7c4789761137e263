/*
 * Stand-in for Umeng's com.umeng.update.UmengUpdateAgent: there is no update server, so the update
 * check finds nothing and does nothing.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    public static void update(Context context) {
    }
}
