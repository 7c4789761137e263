/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.Platform: a share target. There is no share
 * service here: share keeps what was shared (getLastSharePlatform / getLastShareParams, for
 * tests) and answers onComplete on the main thread. isValid tells whether the platform's client
 * app is installed.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {

    public static final int SHARE_WEBPAGE = 4;

    private static final int ACTION_SHARE = 9;

    private static Platform lastSharePlatform;
    private static ShareParams lastShareParams;

    private final Context context;
    private final String name;
    private final String clientPackage;
    private PlatformActionListener listener;

    protected Platform(Context context, String name, String clientPackage) {
        this.context = context;
        this.name = name;
        this.clientPackage = clientPackage;
    }

    public String getName() {
        return name;
    }

    public boolean isValid() {
        if (clientPackage == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(clientPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        lastSharePlatform = this;
        lastShareParams = params;
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
            }
        });
    }

    /**
     * The platform of the last share, or null before any, for tests.
     */
    public static Platform getLastSharePlatform() {
        return lastSharePlatform;
    }

    /**
     * The params of the last share, or null before any, for tests.
     */
    public static ShareParams getLastShareParams() {
        return lastShareParams;
    }

    public static class ShareParams {
        public int shareType;
        public String text;
        public String imageUrl;
        public String url;
        public String title;

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
