/*
 * Stand-in for android-spinnerwheel's antistatic.spinnerwheel.AbstractWheel: a View choosing one
 * item of a WheelViewAdapter. setCurrentItem takes effect at once (out-of-range values are
 * ignored); dragging scrolls through the items, the current item being the one nearest the
 * middle, and on release the wheel settles on it and tells the scrolling listeners. Subclasses
 * give the drag axis and draw the items.
 */
package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import antistatic.spinnerwheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractWheel extends View {

    protected WheelViewAdapter viewAdapter;
    protected int visibleItems = 4;
    protected int currentItem;
    /** Pixels the wheel is dragged past currentItem, within half an item either way. */
    protected float scrollOffset;

    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
    private final int touchSlop;
    private boolean scrolling;
    private float downPosition;
    private float lastPosition;

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Size of one item along the drag axis, 0 before it is known. */
    protected abstract int getItemDimension();

    /** Position of the event along the drag axis. */
    protected abstract float getMotionEventPosition(MotionEvent event);

    /** Called when the adapter changes. */
    protected abstract void onAdapterChanged();

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        currentItem = 0;
        scrollOffset = 0;
        onAdapterChanged();
        requestLayout();
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void setCurrentItem(int index) {
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount()) {
            return;
        }
        currentItem = index;
        scrollOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null || getItemDimension() == 0) {
            return false;
        }
        float position = getMotionEventPosition(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPosition = position;
                lastPosition = position;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling && Math.abs(position - downPosition) > touchSlop) {
                    scrolling = true;
                    for (OnWheelScrollListener l : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
                        l.onScrollingStarted(this);
                    }
                }
                if (scrolling) {
                    scrollBy(lastPosition - position);
                    lastPosition = position;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release this snaps at once to the nearest item, with no fling or animation,
                // unlike the library.
                if (scrolling) {
                    scrolling = false;
                    scrollOffset = 0;
                    invalidate();
                    for (OnWheelScrollListener l : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
                        l.onScrollingFinished(this);
                    }
                }
                break;
        }
        return true;
    }

    /** Moves the wheel by distance pixels towards later items, staying within the first and last. */
    private void scrollBy(float distance) {
        int size = getItemDimension();
        int last = Math.max(0, viewAdapter.getItemsCount() - 1);
        float total = currentItem * size + scrollOffset + distance;
        total = Math.max(0, Math.min(total, last * size));
        currentItem = Math.round(total / size);
        scrollOffset = total - currentItem * size;
        invalidate();
    }
}
