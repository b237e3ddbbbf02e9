/*
 * Stacks a hidden spinner above a child view made by the subclass's createRefreshableView, and
 * watches touches on their way down without consuming them. mRefreshing keeps refreshes from
 * overlapping: setRefreshing sets it and shows the spinner before calling the listener, and
 * onRefreshComplete clears both. Until onRefreshComplete runs, later pulls and setRefreshing calls
 * do nothing.
 */
package com.e706.o2o.ui.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * 下拉刷新: holds a scrolling view under a spinner. A downward drag that starts with the view at
 * its top and runs past PULL_DISTANCE_DP starts a refresh, as setRefreshing() does; the spinner
 * shows until onRefreshComplete().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnMiddleItemVisibleListener {
        void onMiddleVisible();
    }

    private static final int PULL_DISTANCE_DP = 60;

    private final ProgressBar mHeader;
    private final T mRefreshableView;
    private OnRefreshListener<T> mOnRefreshListener;
    private boolean mPullToRefreshEnabled = true;
    protected boolean mRefreshing;
    /** Where a drag at the top began, or -1. */
    private float mDownY = -1;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mHeader = new ProgressBar(context);
        mHeader.setVisibility(GONE);
        LayoutParams headerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        headerParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(mHeader, headerParams);
        // Called from this constructor before the subclass's own field initializers run, so the
        // subclass method must not rely on its fields.
        mRefreshableView = createRefreshableView(context);
        // Height 0 with weight 1 gives the child all the height the spinner leaves.
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected abstract T createRefreshableView(Context context);

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    public void setPullToRefreshEnabled(boolean enabled) {
        // Affects only the pull gesture; setRefreshing still starts a refresh.
        mPullToRefreshEnabled = enabled;
    }

    /** Shows the spinner and runs the refresh listener, unless a refresh is running. */
    public void setRefreshing() {
        if (!mRefreshing) {
            // Set before the listener runs, so a listener that calls onRefreshComplete
            // synchronously leaves the flag cleared.
            mRefreshing = true;
            mHeader.setVisibility(VISIBLE);
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onRefresh(this);
            }
        }
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        mHeader.setVisibility(GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // canScrollVertically(-1) is true while the content can still scroll up, so only a
                // press with the view at its top records a start.
                mDownY = mRefreshableView.canScrollVertically(-1) ? -1 : ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                float pulled = ev.getY() - mDownY;
                // With mDownY at -1 the pulled value means nothing; the mDownY >= 0 check covers
                // that.
                if (mPullToRefreshEnabled && mDownY >= 0
                        && pulled > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density) {
                    setRefreshing();
                }
                mDownY = -1;
                break;
            default:
                break;
        }
        // Every event is still passed on, so the child scrolls and takes taps as usual.
        return super.dispatchTouchEvent(ev);
    }
}
