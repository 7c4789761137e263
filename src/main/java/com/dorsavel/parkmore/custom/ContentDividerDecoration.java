/*
 * Same divider colour and height as DividerDecoration; it only passes the context up.
 */
package com.dorsavel.parkmore.custom;

import android.content.Context;

/**
 * 园区详情列表每一行下方的细分割线
 */
public class ContentDividerDecoration extends DividerDecoration {

    public ContentDividerDecoration(Context context) {
        super(context);
    }
}
