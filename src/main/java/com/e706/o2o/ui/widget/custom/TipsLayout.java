/*
 * Covers the view beneath with one of three tip panels inflated from common_tips_layout. show
 * makes the layer visible and leaves only the panel whose type code matches; hide removes the
 * whole layer.
 */
package com.e706.o2o.ui.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.e706.o2o.R;

/**
 * 提示层 over a list: show(1) loading, show(2) load failed (a click on it goes to the listener),
 * show(5, text) empty with the text; hide() uncovers the list.
 */
public class TipsLayout extends FrameLayout implements View.OnClickListener {

    public interface ITipsLayoutListener {
        void onTipLayoutClick(int btnId);
    }

    private final View mLoading;
    private final View mLoadFailed;
    private final TextView mEmpty;
    private ITipsLayoutListener mListener;

    public TipsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this layout makes the panels its children, so the findViewById calls
        // below search only this layer.
        LayoutInflater.from(context).inflate(R.layout.common_tips_layout, this);
        mLoading = findViewById(R.id.layout_loading);
        mLoadFailed = findViewById(R.id.layout_load_faile);
        mEmpty = (TextView) findViewById(R.id.tv_tips_empty);
        mLoadFailed.setOnClickListener(this);
        // Keeps touches from reaching the list underneath while a tip shows.
        setClickable(true);
    }

    public void setITipsLayoutListener(ITipsLayoutListener listener) {
        mListener = listener;
    }

    public void show(int type) {
        show(type, null);
    }

    /**
     * A type other than 1, 2 or 5 shows the layer with all three panels gone, still covering the
     * view beneath.
     */
    public void show(int type, String text) {
        setVisibility(VISIBLE);
        mLoading.setVisibility(type == 1 ? VISIBLE : GONE);
        mLoadFailed.setVisibility(type == 2 ? VISIBLE : GONE);
        mEmpty.setVisibility(type == 5 ? VISIBLE : GONE);
        // A null text keeps the empty panel's previous text, so show(5) repeats the last message.
        if (text != null) {
            mEmpty.setText(text);
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // Only mLoadFailed registers this handler here, so the id passed on is that panel's;
        // clicks made before a listener is set are dropped.
        if (mListener != null) {
            mListener.onTipLayoutClick(v.getId());
        }
    }
}
