/*
 * Stand-in for ShareSDK's cn.sharesdk.sina.weibo.SinaWeibo: the 新浪微博 platform
 * (client app com.sina.weibo); sharing behaves as cn.sharesdk.framework.Platform describes.
 */
package cn.sharesdk.sina.weibo;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    public SinaWeibo(Context context) {
        super(context, NAME, "com.sina.weibo");
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
