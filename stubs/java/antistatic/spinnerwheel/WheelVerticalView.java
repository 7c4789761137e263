/*
 * Stand-in for android-spinnerwheel's antistatic.spinnerwheel.WheelVerticalView: the vertical
 * wheel. It is visibleItems items high (unless its height is fixed), draws the adapter's items
 * around the current one, which sits in the middle between two divider lines, and scrolls by
 * vertical drags.
 */
package antistatic.spinnerwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class WheelVerticalView extends AbstractWheel {

    /** Parent the item views are inflated against, so their layout params are kept. */
    private final ViewGroup itemsParent;
    private final SparseArray<View> itemViews = new SparseArray<View>();
    private final Paint dividerPaint = new Paint();
    private int itemHeight;

    public WheelVerticalView(Context context) {
        this(context, null);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsParent = new FrameLayout(context);
        dividerPaint.setColor(Color.LTGRAY);
        dividerPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected int getItemDimension() {
        return itemHeight;
    }

    @Override
    protected float getMotionEventPosition(MotionEvent event) {
        return event.getY();
    }

    @Override
    protected void onAdapterChanged() {
        itemViews.clear();
        itemHeight = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int width;
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            // Wrap the widest item, within what the parent allows.
            int widest = 0;
            for (int i = 0; viewAdapter != null && i < viewAdapter.getItemsCount(); i++) {
                View item = viewAdapter.getItem(i, null, itemsParent);
                item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), itemHeightSpec(item));
                widest = Math.max(widest, item.getMeasuredWidth());
            }
            width = resolveSize(widest + horizontalPadding, widthMeasureSpec);
        }
        measureItems(width - horizontalPadding);
        int height = resolveSize(visibleItems * itemHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Items are laid out for the content width.
        itemViews.clear();
    }

    /** Measures the items for the given width; all items take the height of the first. */
    private void measureItems(int contentWidth) {
        itemViews.clear();
        itemHeight = 0;
        if (viewAdapter != null && viewAdapter.getItemsCount() > 0) {
            View first = getItemView(0, contentWidth);
            itemHeight = first.getMeasuredHeight();
        }
    }

    private View getItemView(int index, int contentWidth) {
        View item = itemViews.get(index);
        if (item == null) {
            item = viewAdapter.getItem(index, null, itemsParent);
            item.measure(MeasureSpec.makeMeasureSpec(Math.max(0, contentWidth), MeasureSpec.EXACTLY), itemHeightSpec(item));
            item.layout(0, 0, item.getMeasuredWidth(), itemHeight > 0 ? itemHeight : item.getMeasuredHeight());
            itemViews.put(index, item);
        }
        return item;
    }

    private static int itemHeightSpec(View item) {
        ViewGroup.LayoutParams lp = item.getLayoutParams();
        if (lp != null && lp.height > 0) {
            return MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewAdapter == null || itemHeight == 0) {
            return;
        }
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float middle = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float position = currentItem * itemHeight + scrollOffset;
        int reach = getHeight() / itemHeight / 2 + 2;
        int first = Math.max(0, currentItem - reach);
        int last = Math.min(viewAdapter.getItemsCount() - 1, currentItem + reach);
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        for (int i = first; i <= last; i++) {
            float top = middle - itemHeight / 2f + i * itemHeight - position;
            canvas.save();
            canvas.translate(getPaddingLeft(), top);
            getItemView(i, contentWidth).draw(canvas);
            canvas.restore();
        }
        canvas.restore();
        float half = itemHeight / 2f;
        canvas.drawLine(getPaddingLeft(), middle - half, getWidth() - getPaddingRight(), middle - half, dividerPaint);
        canvas.drawLine(getPaddingLeft(), middle + half, getWidth() - getPaddingRight(), middle + half, dividerPaint);
    }
}
