/*
 * Shows toasts through the Activity given to the constructor: short or long text toasts, and a
 * short one from a string resource. It also builds a custom long toast from the tip layout, placed
 * at the bottom and 180 pixels up.
 */
package com.e706.o2o.ruiwenliu.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.e706.o2o.R;

public class ToastUtils {

    private Activity context;

    public ToastUtils(Activity context) {
        this.context = context;
    }

    public void showShortToast(int pResId) {
        // Resolves the resource id to text through the stored Activity, then shows it as a short
        // toast.
        showShortToast(context.getString(pResId));
    }

    /**
     * 显示提示消息
     *
     * @param pMsg
     */
    public void showLongToast(String pMsg) {
        Toast.makeText(context, pMsg, Toast.LENGTH_LONG).show();
    }

    /**
     * 显示提示消息
     *
     * @param pMsg
     */
    public void showShortToast(String pMsg) {
        Toast toast = Toast.makeText(context, pMsg, Toast.LENGTH_SHORT);
        toast.show();

    }

    /**
     * 显示提示消息
     *
     * @param pMsg
     */
    public void showCustomToast(String pMsg, boolean showIcon, boolean showText, Activity mac) {
        // The layout is inflated through the stored Activity while the Toast is created with mac,
        // so both need to be usable.
        LayoutInflater inflater = context.getLayoutInflater();
        View layout = inflater.inflate(R.layout.tip, (ViewGroup) context.findViewById(R.id.layout_hint));
        ImageView image = (ImageView) layout.findViewById(R.id.image_loading);
        // Each flag hides its own view; with both false, the toast shows an empty layout.
        if (!showIcon) {
            image.setVisibility(View.GONE);
        }
        TextView title = (TextView) layout.findViewById(R.id.text_tip);
        title.setText(pMsg);
        if (!showText) {
            title.setVisibility(View.GONE);
        }
        Toast toast = new Toast(mac);
        toast.setGravity(Gravity.BOTTOM, 0, 180);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();

    }
}
