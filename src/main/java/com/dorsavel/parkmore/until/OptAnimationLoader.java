/*
 * Thin static wrapper over AnimationUtils.loadAnimation; an unknown resource id throws
 * Resources.NotFoundException.
 */
package com.dorsavel.parkmore.until;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * 加载动画资源; 对话框的动画都以 set 为根, 调用方将结果转为 AnimationSet
 */
public class OptAnimationLoader {

    public static Animation loadAnimation(Context context, int id) {
        return AnimationUtils.loadAnimation(context, id);
    }
}
