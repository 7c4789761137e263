/*
 * Draws the same thin bottom divider as DividerDecoration and adds no behaviour of its own.
 */
package com.dorsavel.parkmore.custom;

import android.content.Context;

/**
 * 收藏列表每一行下方的细分割线
 */
public class CollectDividerDecoration extends DividerDecoration {

    public CollectDividerDecoration(Context context) {
        super(context);
    }
}
