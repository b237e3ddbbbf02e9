/*
 * Builds a footer row in code, a small spinner followed by a gray label, whose look follows
 * setStatus. Its own click retries only while the status is failed.
 */
package com.e706.o2o.ui.widget.pulltorefresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.e706.o2o.R;
import com.framework.util.ScreenUtil;

/**
 * 加载更多 footer of the lists: setStatus(1) loading, 4 failed (a tap then asks LoadAgain to load
 * again), 5 done (hidden until the next load).
 */
public class LoadMoreFtView extends LinearLayout implements View.OnClickListener {

    public interface LoadAgain {
        void loadDataAgain();
    }

    private final ProgressBar mProgress;
    private final TextView mText;
    private LoadAgain mLoadagain;
    private int mStatus;

    public LoadMoreFtView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // dip2px turns the 12 dp padding into pixels for this screen's density, used around the
        // row and between spinner and label.
        int padding = ScreenUtil.dip2px(12);
        setPadding(padding, padding, padding, padding);
        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(mProgress);
        mText = new TextView(context);
        mText.setPadding(padding, 0, 0, 0);
        mText.setTextColor(getResources().getColor(R.color.colorTextG2));
        addView(mText);
        setOnClickListener(this);
    }

    public void setmLoadagain(LoadAgain loadagain) {
        mLoadagain = loadagain;
    }

    public void setText(String text) {
        mText.setText(text);
    }

    /**
     * Status 5 sets the whole footer GONE, while 1 and 4 change only the spinner and the label, so
     * showing it again is left to setVisibility; other codes just hide the spinner.
     */
    public void setStatus(int status) {
        mStatus = status;
        mProgress.setVisibility(status == 1 ? VISIBLE : GONE);
        if (status == 1) {
            mText.setText(R.string.load_more_loading);
        } else if (status == 4) {
            mText.setText(R.string.load_more_failed);
        } else if (status == 5) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // mStatus keeps the last code, so a tap while loading or done is ignored.
        if (mStatus == 4 && mLoadagain != null) {
            mLoadagain.loadDataAgain();
        }
    }
}
