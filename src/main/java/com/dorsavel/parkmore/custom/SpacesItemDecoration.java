/*
 * Adds spacing around RecyclerView items, choosing the pattern from the tag passed to the
 * constructor. The patterns are a two-column grid, a vertical list with a bare first item, a
 * vertical list with a top gap on the first item, and a horizontal row. A tag outside the four
 * constants matches no case and leaves outRect untouched.
 */
package com.dorsavel.parkmore.custom;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 改变item的间隔
 *
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    /**格式为弥勒格式*/
    public static final int GRID_VIEW = 1;
    /**格式为从上到下排列*/
    public static final int VERTICAL_VIEW =2;
    /**格式为从左到右排列*/
    public static final int HORIZONTAL_VIEW = 3;
    /**格式为勺子*/
    public static final int VERTICAL_NEED = 4;
    private int space;
    private int tag;

    public SpacesItemDecoration(int space,int tag) {
        this.space = space;
        this.tag=tag;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {

        switch (tag)
        {
            case GRID_VIEW:
                // Even adapter positions are the left column, with a full outer margin and a half
                // gutter. Two neighbours therefore meet with space / 2 + space / 2 between them,
                // which for space 15 is 7 + 7 = 14.
                if(parent.getChildAdapterPosition(view) % 2 == 0){
                    outRect.left = space;
                    outRect.right = space/2;
                }else{
                    outRect.left = space/2;
                    outRect.right = space;
                }
                outRect.bottom = space;
                // Only positions 0 and 1, the first grid row, get a top gap; later rows get theirs
                // from the bottom of the row above.
                if(parent.getChildAdapterPosition(view) == 0|| parent.getChildAdapterPosition(view) == 1)
                    outRect.top = space;
                break;

            case VERTICAL_VIEW://格式为从上到下排列
                if (parent.getChildAdapterPosition(view) == 0)
                    outRect.bottom = space;
                else {
                    outRect.left = space;
                    outRect.right = space;
                    outRect.bottom = space;
                }
                break;

            case VERTICAL_NEED://格式为勺子
                if (parent.getChildAdapterPosition(view) == 0)
                    outRect.top = space;
                outRect.left = space;
                outRect.right = space;
                outRect.bottom = space;
                break;
            case  HORIZONTAL_VIEW://格式为从左到右排列
                outRect.right = space;
                break;
        }

    }
}
