/*
 * Supplies a ListView as the refreshable view and takes its scroll events itself, combining two
 * signals. onScrollStateChanged records that the user scrolled, and onScroll fires the
 * middle-visible listener once the visible rows pass half the list. onRefreshComplete resets both
 * signals, which ties page requests to the refresh cycle.
 */
package com.e706.o2o.ui.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 下拉刷新列表. With mMyflag set, the middle-visible listener runs once for each list length,
 * when the user has scrolled the list and a row past its middle shows: that asks for the next page.
 * A layout alone never runs it, so a list that fits on the screen asks for no more.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

    /** Turns on the middle-visible listener. */
    public boolean mMyflag;
    private OnMiddleItemVisibleListener mOnMiddleVisibleListener;
    /** The item count when the middle-visible listener last ran. */
    private int mMiddleFiredCount = -1;
    /** Whether the list has seen a scroll since it was created or last refreshed. */
    private boolean mScrolled;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context) {
        ListView list = new ListView(context);
        // This takes the list's single OnScrollListener slot, so another setOnScrollListener on
        // the list would replace it.
        list.setOnScrollListener(this);
        return list;
    }

    public void setOnMiddleVisibleListener(OnMiddleItemVisibleListener listener) {
        mOnMiddleVisibleListener = listener;
    }

    @Override
    public void onRefreshComplete() {
        // A refresh replaces the rows, so the next page may be asked for again once the user scrolls.
        if (mRefreshing) {
            // Checked before super clears mRefreshing, so a call with no refresh running keeps
            // both values.
            mMiddleFiredCount = -1;
            mScrolled = false;
        }
        super.onRefreshComplete();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ListView list = (ListView) view;
        // Headers and footers count in totalItemCount, so a list holding only them, such as a lone
        // load-more footer, counts as empty.
        int rows = totalItemCount - list.getHeaderViewsCount() - list.getFooterViewsCount();
        // Example: 20 items, first visible 6, 5 visible gives 11 > 10, so it fires and records 20;
        // it fires again only once a new page changes the count, e.g. to 40, and row 21 shows.
        if (mMyflag && mScrolled && mOnMiddleVisibleListener != null && rows > 0 && totalItemCount != mMiddleFiredCount
                && firstVisibleItem + visibleItemCount > totalItemCount / 2) {
            mMiddleFiredCount = totalItemCount;
            mOnMiddleVisibleListener.onMiddleVisible();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Any drag or fling sets the flag, which stays set until the next completed refresh.
        if (scrollState != SCROLL_STATE_IDLE) {
            mScrolled = true;
        }
    }
}
