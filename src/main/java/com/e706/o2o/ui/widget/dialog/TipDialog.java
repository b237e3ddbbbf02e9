/*
 * Builds a two-button confirm dialog from dialog_tip: setTitle and setMessage fill its text views,
 * and both buttons share one click handler.
 */
package com.e706.o2o.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.e706.o2o.R;

/**
 * 提示对话框: title, message, a cancel button that closes it and a sure button
 * (R.id.dialog_btn_sure) whose click goes to the listener after the dialog closes.
 */
public class TipDialog extends Dialog implements View.OnClickListener {

    private final View.OnClickListener mListener;
    private final TextView mTvTitle;
    private final TextView mTvMessage;

    public TipDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.Alert_Dialog_Style);
        mListener = listener;
        setContentView(R.layout.dialog_tip);
        mTvTitle = (TextView) findViewById(R.id.dialog_tv_title);
        mTvMessage = (TextView) findViewById(R.id.dialog_tv_message);
        findViewById(R.id.dialog_btn_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_btn_sure).setOnClickListener(this);
    }

    /**
     * Overrides Dialog.setTitle so the text goes to the layout's title view instead of the window
     * title.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    public void setMessage(CharSequence message) {
        mTvMessage.setText(message);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the listener runs with the dialog already closed, so it can open
        // another dialog; cancel does nothing more.
        dismiss();
        if (v.getId() == R.id.dialog_btn_sure && mListener != null) {
            mListener.onClick(v);
        }
    }
}
