/*
 * Stand-in for ShareSDK's cn.sharesdk.wechat.friends.Wechat: the 微信好友 platform
 * (client app com.tencent.mm); sharing behaves as cn.sharesdk.framework.Platform describes.
 */
package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat(Context context) {
        super(context, NAME, "com.tencent.mm");
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
