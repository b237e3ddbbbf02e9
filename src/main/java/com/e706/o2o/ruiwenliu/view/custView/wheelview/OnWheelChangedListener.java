package com.e706.o2o.ruiwenliu.view.custView.wheelview;

import com.e706.o2o.ui.activity.user.select_address.WheelView;

/**
 * Reports a move of the current item, giving both the previous index and the new one.
 */
public interface OnWheelChangedListener {
    /**
     * Callback method to be invoked when current item changed
     * @param wheel the wheel view whose state has changed
     * @param oldValue the old value of current item
     * @param newValue the new value of current item
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
