// Stand-in for the framework library's countdown button helper, which no registry serves.
package com.framework.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down in seconds on the view's text, with the view disabled; when done, the view gets its
 * text back and is enabled again.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final TextView mTextView;
    private final CharSequence mText;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        mText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        mTextView.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        mTextView.setText(mText);
        mTextView.setEnabled(true);
    }
}
