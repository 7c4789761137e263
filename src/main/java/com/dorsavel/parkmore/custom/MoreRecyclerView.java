/*
 * Shows a two-column RecyclerView clipped to a few rows, with an expand panel beneath it that
 * animates the list open to full height and back. The constructor builds both views and reads the
 * row limit from XML. setIsShowEx then takes the item count, sets the collapsed height and decides
 * whether the panel shows. Each click flips isExpand, rotates the panel's second child 180 degrees
 * and animates the height between collapsedHeight and the height of all rows.
 */
package com.dorsavel.parkmore.custom;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.dorsavel.parkmore.R;
import com.dorsavel.parkmore.app.App;

/**
 * 展开更多控件
 * 
 */
public class MoreRecyclerView extends LinearLayout {

    protected RecyclerView contentView;
    //默认显示行数
    public int defaultLine = 2;
    //默认显示最大行数
    protected int maxLine;
    protected String text;
    protected float textSize;
    //展示的View面板
    protected LinearLayout expandView;
    /**
     * collapsedHeight is the collapsed list height in pixels; spacing is the gap between cells,
     * used for both the margins and the gutter.
     */
    public int collapsedHeight, spacing;
    private boolean isExpand;

    public int count;
    private int startValue;
    private int allLine;

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel for positive input: 3dp at
     * density 1.5 gives 4.5 + 0.5 = 5.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * spacing must be set before any height is computed, and initialize must run before
     * bindListener, which needs expandView.
     */
    public MoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = getResources().getDimensionPixelSize(R.dimen.drivelog_BU);
        initialize(context);
        initWithAttrs(context, attrs);
        bindListener();
    }

    protected void initWithAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MoreTextStyle);
        // The maximum line count falls back to defaultLine (2) when the attribute is absent.
        maxLine = a.getInt(R.styleable.MoreTextStyle_mtTextLines, defaultLine);
        text = a.getString(R.styleable.MoreTextStyle_mtTextValue);
        a.recycle();
    }

    protected void initialize(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        //初始化为RecyclerView
        contentView = new RecyclerView(getContext());
        this.addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        //初始化展开Button
        View root = LayoutInflater.from(context).inflate(R.layout.view_more, null);
        expandView = (LinearLayout) root.findViewById(R.id.lin_type_more);
        int padding = dip2px(getContext(), 0);
        expandView.setPadding(padding, padding, padding, padding);
        LayoutParams textLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.addView(expandView, textLp);
        contentView.setNestedScrollingEnabled(false);
    }

    protected void bindHeight(final int maxLine, final int count) {
        ViewGroup.LayoutParams mParams = contentView.getLayoutParams();
        // Each cell is treated as square, a column being (screenWidth - 3 * spacing) / 2 wide.
        // Rows add that height per line, plus one spacing above, between and below them. With a
        // 1080 px screen, spacing 20 and 2 lines: 510 * 2 + 3 * 20 = 1080.
        collapsedHeight = (int) (((App.screenWidth - spacing * 3) / 2.0f * maxLine) + (maxLine + 1) * spacing);
        mParams.height = collapsedHeight;
        mParams.width = LayoutParams.MATCH_PARENT;
        contentView.setLayoutParams(mParams);
        // Visibility is set in a posted Runnable, so it runs after the current message. With count
        // 5 and 2 lines, (5 + 1) / 2 = 3 > 2 shows the panel.
        post(new Runnable() {
            @Override
            public void run() {
                // 两列布局，行数向上取整后超过显示行数才显示展开按钮
                expandView.setVisibility((count + 1) / 2 > maxLine ? View.VISIBLE : View.GONE);
            }
        });

    }

    protected void bindListener() {
        expandView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isExpand = !isExpand;
                // Clearing the running height animation first stops it from writing its heights
                // over the new one.
                contentView.clearAnimation();
                final int delta, expandedHeight;
                final int durationMillis = 350;
                allLine = (count % 2 == 0) ? (count / 2) : ((count / 2) + 1);
                if (isExpand) {//往下展开
                    startValue = collapsedHeight;
                    // Full height uses the same formula over allLine rows: 7 items give 4 rows, so
                    // 510 * 4 + 5 * 20 = 2140 with the numbers above.
                    expandedHeight = (int) (((App.screenWidth - spacing * 3) / 2.0 * allLine) + (allLine + 1) * spacing);
                    delta = expandedHeight - startValue;
                    ObjectAnimator animation = ObjectAnimator.ofFloat(expandView.getChildAt(1), "rotation", 0f, 180f);
                    animation.setDuration(durationMillis);
                    animation.start();
                } else {//往上缩
                    expandedHeight = (int) (((App.screenWidth - spacing * 3) / 2.0 * allLine) + (allLine + 1) * spacing);
                    startValue = expandedHeight;
                    delta = collapsedHeight - startValue;
                    ObjectAnimator animation = ObjectAnimator.ofFloat(expandView.getChildAt(1), "rotation", 180f, 0f);
                    animation.setDuration(durationMillis);
                    animation.start();
                }
                // The transformation reads startValue from the field and the final delta, and
                // grows the height linearly. At interpolatedTime 0.5, while expanding from 1080 to
                // 2140, it is 1080 + 1060 * 0.5 = 1610.
                Animation animation = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        ViewGroup.LayoutParams mParams = contentView.getLayoutParams();
                        mParams.height = (int) (startValue + delta * interpolatedTime);
                        mParams.width = LayoutParams.MATCH_PARENT;
                        contentView.setLayoutParams(mParams);
                    }
                };
                animation.setDuration(durationMillis);
                contentView.startAnimation(animation);
            }
        });
    }

    /**
     * 设置控件样式
     * @param count 数据量
     */
    public void setIsShowEx(int count) {
        this.count = count;
        // The shorter height is for this list only; maxLine stays for the next one.
        int lines = maxLine;
        // When every item fits within maxLine rows, the list is cut to the rows it needs, so 3
        // items with maxLine 2 give 2 rows and the panel hides. Above 2 * maxLine items the limit
        // stays and the panel shows.
        if (count <= maxLine * 2) {
            lines = count % 2 == 0 ? count / 2 : (count / 2 + 1);
        }
        bindHeight(lines, count);
    }

    public RecyclerView getContentView() {
        return contentView;
    }
}
