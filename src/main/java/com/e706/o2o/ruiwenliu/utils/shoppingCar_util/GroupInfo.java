/*
 * Passes id, name and the chosen flag on to the BaseInfo constructor.
 */
package com.e706.o2o.ruiwenliu.utils.shoppingCar_util;

public class GroupInfo extends BaseInfo {
    public GroupInfo() {
    }

    public GroupInfo(String id, String name, boolean isChoosed) {
        super(id, name, isChoosed);
    }
}
