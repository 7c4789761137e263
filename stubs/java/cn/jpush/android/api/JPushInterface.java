/*
 * Stand-in for JPush's cn.jpush.android.api.JPushInterface: there is no push service here. The
 * intent names are JPush's own (the manifest filters on them and the host sends them); setAlias
 * keeps the alias given ("" cancels it, null leaves it as it was) and answers success; the other
 * calls do nothing.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static String alias;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void resumePush(Context context) {
    }

    public static void clearAllNotifications(Context context) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (alias != null) {
            JPushInterface.alias = alias;
        }
        // This answers at once on the calling thread, while JPush answers later.
        callback.gotResult(0, alias, null);
    }

    /**
     * The alias last set ("" once cancelled, null when never set), for tests.
     */
    public static String getAlias() {
        return alias;
    }
}
