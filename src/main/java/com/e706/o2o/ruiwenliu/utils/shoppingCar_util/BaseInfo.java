/*
 * Base for cart items. id and name can only be set through the constructor or by subclasses, which
 * see the protected fields, and isChoosed holds the checked state, false by default.
 */
package com.e706.o2o.ruiwenliu.utils.shoppingCar_util;

/**
 * An id, a name and whether the cart screen has it checked.
 */
public class BaseInfo {
    protected String id;
    protected String name;
    protected boolean isChoosed;

    public BaseInfo() {
    }

    public BaseInfo(String id, String name, boolean isChoosed) {
        this.id = id;
        this.name = name;
        this.isChoosed = isChoosed;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean isChoosed) {
        this.isChoosed = isChoosed;
    }
}
