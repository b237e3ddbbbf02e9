/*
 * Declares no members, so an instance carries no data.
 */
package com.e706.o2o.ruiwenliu.bean.shoppingCar.shoppingSku;

public class Goods_list {
}
