/*
 * Stand-in for ShareSDK's cn.sharesdk.wechat.moments.WechatMoments: the 微信朋友圈 platform
 * (client app com.tencent.mm); sharing behaves as cn.sharesdk.framework.Platform describes.
 */
package cn.sharesdk.wechat.moments;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    public WechatMoments(Context context) {
        super(context, NAME, "com.tencent.mm");
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
