/*
 * Lays out the adapter's items as a vertical column of rows centered on currentItem, and rebuilds
 * every row from the adapter whenever the item, the adapter or the row count changes. onTouchEvent
 * turns a vertical drag into setCurrentItem calls, one whole row at a time, and brackets each drag
 * with onScrollingStarted and onScrollingFinished. A touch that never moved a whole row becomes a
 * click on the row under the finger. setCurrentItem is the one place that notifies changing
 * listeners, both for drags and for calls from code.
 */
package com.e706.o2o.ui.activity.user.select_address;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.e706.o2o.ui.activity.user.select_address.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮: shows the adapter's items as a column of visible rows with the current item in the middle
 * (marked selected). A vertical drag moves the current item one row per row height, between
 * scrolling-started and scrolling-finished; a tap reports the row that was tapped.
 */
public class WheelView extends LinearLayout {
    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = 5;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<OnWheelClickedListener>();
    private float lastTouchY;
    private boolean isScrolling;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows the new adapter's items from its first one. */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Reset before buildRows so the new adapter's first item sits in the middle; no changing
        // listener is told of this move.
        currentItem = 0;
        buildRows();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to the item and tells the changing listeners; an index outside the items is ignored. */
    public void setCurrentItem(int index) {
        // Also returns when the index equals the current one, so listeners hear only real changes.
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        buildRows();
        // Iterates a copy so a listener that registers another changing listener inside onChanged
        // does not disturb this loop.
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    public void setVisibleItems(int count) {
        // Takes effect at once; an even count puts one more row above the middle than below, e.g.
        // 4 shows currentItem-2 to currentItem+1.
        visibleItems = count;
        buildRows();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    private void buildRows() {
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        // Example: currentItem 0 and visibleItems 5 give first -2, so rows -2 and -1 are the
        // adapter's empty items and item 0 is the selected third row.
        int first = currentItem - visibleItems / 2;
        for (int index = first; index < first + visibleItems; index++) {
            View row = index >= 0 && index < viewAdapter.getItemsCount()
                    ? viewAdapter.getItem(index, null, this) : viewAdapter.getEmptyItem(null, this);
            row.setSelected(index == currentItem);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Row height comes from the first child; with no rows, or before layout has given them
        // height, every event is swallowed, so viewAdapter is non-null below.
        int rowHeight = getChildCount() == 0 ? 0 : getChildAt(0).getHeight();
        if (rowHeight == 0) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging up brings the following items to the middle.
                int rows = (int) ((lastTouchY - event.getY()) / rowHeight);
                if (rows != 0) {
                    if (!isScrolling) {
                        isScrolling = true;
                        for (OnWheelScrollListener listener : scrollingListeners) {
                            listener.onScrollingStarted(this);
                        }
                    }
                    // Only the rows used are taken off, so the 10 px left over in that example
                    // carries into the next move.
                    lastTouchY -= rows * rowHeight;
                    int count = viewAdapter.getItemsCount();
                    // Clamped to the item range; at either end setCurrentItem gets the same index
                    // and stays silent.
                    setCurrentItem(Math.max(0, Math.min(count - 1, currentItem + rows)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A drag shorter than one row never set isScrolling, so its UP is handled as a
                // tap.
                if (isScrolling) {
                    isScrolling = false;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Example: currentItem 3, 5 rows, rowHeight 40 and y 130 give 3 - 2 + 3 = 4;
                    // taps on empty rows fail the range check.
                    int index = currentItem - visibleItems / 2 + (int) (event.getY() / rowHeight);
                    if (index >= 0 && index < viewAdapter.getItemsCount()) {
                        for (OnWheelClickedListener listener : clickingListeners) {
                            listener.onItemClicked(this, index);
                        }
                    }
                }
                break;
        }
        return true;
    }
}
