package com.e706.o2o.ruiwenliu.view.custView.wheelview;

import com.e706.o2o.ui.activity.user.select_address.WheelView;

/**
 * Marks the start and the end of each scroll on a wheel.
 */
public interface OnWheelScrollListener {
    /**
     * 滚动开始时回调该方法
     * @param wheel 滚动开始的滚轮
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * 滚动结束时回调该方法
     * @param wheel 滚动结束的滚轮
     */
    void onScrollingFinished(WheelView wheel);
}
