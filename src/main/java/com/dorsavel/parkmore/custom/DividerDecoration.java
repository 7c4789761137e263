/*
 * RecyclerView decoration that reserves a gap under each row and paints a light grey bar of the
 * same height into it, spanning the list width inside its paddings.
 */
package com.dorsavel.parkmore.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 园区列表每一行下方的细分割线
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private Paint paint;
    private int height;

    public DividerDecoration(Context context) {
        paint = new Paint();
        paint.setColor(0xffe5e5e5);
        // Half a density-independent pixel, truncated and never under 1 pixel: density 3 gives 1,
        // density 4 gives 2, density 1 gives 0 and is raised to 1.
        height = Math.max(1, (int) (context.getResources().getDisplayMetrics().density * 0.5f));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This bottom inset makes room, so the bar drawn in onDraw does not overlap the next row.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin, where the reserved gap begins.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
