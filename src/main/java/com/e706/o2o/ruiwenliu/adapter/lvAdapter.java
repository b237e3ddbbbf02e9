package com.e706.o2o.ruiwenliu.adapter;

/**
 * Declares nothing; ShoppingCarActivity only holds a field of this type (the attribute dialog uses
 * its own ConfirmDialog.lvAdapter).
 */
public class lvAdapter {
}
