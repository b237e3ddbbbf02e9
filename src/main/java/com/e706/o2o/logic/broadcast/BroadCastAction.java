/*
 * Defines the action strings that senders and receivers of broadcasts share for payment, update,
 * deposit, history, order, pass-record and push-init events; both sides must use exactly the same
 * value.
 */
package com.e706.o2o.logic.broadcast;

public class BroadCastAction {
    public static String ACTION_PAY_SUCCESS = "action.pay.success";
    public static String ACTION_PAY_WECHAT = "action.pay.wechat";


    public static String ACTION_UPDATE_SUCCESS = "action.update.success";

    public static String ACTION_DEPOSIT_SUCCESS = "action.deposit.success";


    public static String ACTION_FAMILY_HISTROY_ADD_SUCCESS = "action.family.histroy.add.success";

    public static String ACTION_ORDER_CHANGE = "action.order.change";
    public static String ACTION_PASS_RECORD_CHANGE = "action.pass.record.change";
    public static String ACTION_PASS_RECORD_DELETE = "action.pass.record.delete";
    /**
     * Unlike the others, this value uses underscores after its second dot, so receivers must
     * register this exact string.
     */
    public static String ACTION_PUSH_INIT_SUCCESS = "action.push_init_succ";
}
