/*
 * Callback taking a goods id, an amount, a number, a cart id and a list position.
 */
package com.e706.o2o.ruiwenliu.inter;

public interface OnPopuwSendCodeLister {
    public void OnPopuwSendCode(String goodsid, String goodsMoney, String goodsNumber, String carid, int postion);
}
