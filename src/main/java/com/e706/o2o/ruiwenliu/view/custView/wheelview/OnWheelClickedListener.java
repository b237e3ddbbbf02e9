package com.e706.o2o.ruiwenliu.view.custView.wheelview;

import com.e706.o2o.ui.activity.user.select_address.WheelView;

/**
 * Reports which item index was tapped on a wheel view.
 */
public interface OnWheelClickedListener {
    /**
     * 在一个项目被点击时回调该方法
     * @param wheel 项目点击所在的滚轮
     * @param itemIndex 点击项目的索引
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
