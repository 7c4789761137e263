/*
 * Vertical layout of a TextView and an inflated expand bar that shows the text cut to maxLine
 * lines until the bar is tapped. setText raises a relayout flag that the next onMeasure consumes
 * to decide whether the bar is needed. The click listener flips isExpand, swaps the line limit and
 * rotates the bar's second child; isExpand is kept across text changes.
 */
package com.dorsavel.parkmore.custom;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsavel.parkmore.R;

/**
 * 展开更多文字控件: 默认最多显示 maxLine 行, 点击下方按钮展开全部或收起
 */
public class MoreTextView extends LinearLayout {

    protected TextView contentView;
    //默认显示行数
    public int defaultLine = 2;
    //默认显示最大行数
    protected int maxLine;
    protected String text;
    //展示的View面板
    protected LinearLayout expandView;
    /**
     * Not reset by setText, so new text keeps the expanded or collapsed state last chosen.
     */
    private boolean isExpand;
    //文字改变后需要重新判断行数
    private boolean relayout;

    /**
     * Order matters: initWithAttrs sets the limit on contentView and may call setText, and
     * bindListener needs expandView, so initialize must create both views first.
     */
    public MoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
        initWithAttrs(context, attrs);
        bindListener();
    }

    protected void initWithAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MoreTextStyle);
        // 与 MoreRecyclerView 相同: 读取最大行数与文字
        maxLine = a.getInt(R.styleable.MoreTextStyle_mtTextLines, defaultLine);
        text = a.getString(R.styleable.MoreTextStyle_mtTextValue);
        a.recycle();
        contentView.setMaxLines(maxLine);
        if (text != null) {
            setText(text);
        }
    }

    protected void initialize(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        //初始化文字
        contentView = new TextView(context);
        this.addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        //初始化展开Button
        View root = LayoutInflater.from(context).inflate(R.layout.view_more, null);
        expandView = (LinearLayout) root.findViewById(R.id.lin_type_more);
        expandView.setPadding(0, 0, 0, 0);
        this.addView(expandView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        expandView.setVisibility(View.GONE);
    }

    protected void bindListener() {
        expandView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isExpand = !isExpand;
                final int durationMillis = 350;
                ObjectAnimator animation;
                if (isExpand) {//展开全部
                    // Changing the limit triggers a new layout, but relayout stays false, so
                    // onMeasure keeps the bar shown and just measures with this limit.
                    contentView.setMaxLines(Integer.MAX_VALUE);
                    // Turns the bar's second child half a turn over 350 ms; the collapse branch
                    // turns it back, so the two states are 180 degrees apart.
                    animation = ObjectAnimator.ofFloat(expandView.getChildAt(1), "rotation", 0f, 180f);
                } else {//收起
                    contentView.setMaxLines(maxLine);
                    animation = ObjectAnimator.ofFloat(expandView.getChildAt(1), "rotation", 180f, 0f);
                }
                animation.setDuration(durationMillis);
                animation.start();
            }
        });
    }

    /**
     * 设置文字; 下次测量时重新判断是否需要展开按钮
     */
    public void setText(CharSequence text) {
        // Set before the text changes so the layout pass that follows runs the full line check in
        // onMeasure.
        relayout = true;
        contentView.setText(text);
    }

    /**
     * 先按全部行数测量得出实际行数, 超过 maxLine 才显示展开按钮并按收起状态重新测量
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // No new text: measure as is, so toggling keeps the current bar visibility.
        if (!relayout) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        expandView.setVisibility(View.GONE);
        // Measures with no limit and the bar hidden so the line count reflects the whole text at
        // this width.
        contentView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With maxLine 2, text of 2 lines stops here with the bar hidden; 5 lines goes on to show
        // it.
        if (contentView.getLineCount() <= maxLine) {
            return;
        }
        expandView.setVisibility(View.VISIBLE);
        if (!isExpand) {
            contentView.setMaxLines(maxLine);
        }
        // Second pass so the reported size includes the bar and the collapsed limit.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
