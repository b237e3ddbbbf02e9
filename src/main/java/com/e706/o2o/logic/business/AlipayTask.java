/*
 * Runs an Alipay payment off the main thread. doInBackground joins the entity's order info, sign
 * and sign type into one string and hands it to the SDK's pay call. onPostExecute then parses the
 * returned result on the UI thread and reports to the listener. Status 9000 and 8000 both reach
 * onSuccess, told apart by the bundle's data value, and every other status reaches onFail.
 */
package com.e706.o2o.logic.business;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.e706.o2o.data.entity.AliPayEntity;
import com.e706.o2o.logic.pay.alipay.AlipayUtils;
import com.e706.o2o.logic.pay.alipay.PayResult;

import java.util.ArrayList;

public class AlipayTask  extends AsyncTask<String, Void, String> {
    /**
     * Callbacks for the payment outcome; this task always passes null for arrDatas and puts its
     * verdict under the bundle key data.
     */
    public  interface ResponseResultListener<T>
    {
        void onFail(String string);
        void onError();
        void onSuccess(ArrayList<T> arrDatas, Bundle bundle);
    }
    private ResponseResultListener<Void> mListener;
    private Activity mActivity;
    private AliPayEntity aliPayEntity;
    public AlipayTask(Activity mActivity,AliPayEntity aliPayEntity,ResponseResultListener<Void> listener) {
        this.mActivity = mActivity;
        this.mListener=listener;
        this.aliPayEntity=aliPayEntity;
    }

    @Override
    protected String doInBackground(String... params) {
        String orderInfo = AlipayUtils.getOrderInfo(aliPayEntity);
        String sign = aliPayEntity.getSign();
        // The precomputed sign is wrapped in double quotes and placed between the order info and
        // the sign-type segment, each joined by an ampersand.
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
                + AlipayUtils.getSignType();
        Log.e("cjl", "alipay:" + payInfo);
        PayTask alipay = new PayTask(mActivity);
        // pay waits for the SDK to return a result, which is why it runs inside doInBackground
        // rather than on the UI thread.
        String result = alipay.pay(payInfo, true);
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        PayResult payResult = new PayResult(result);
        payResult.getResult();// 同步返回需要验证的信息
        String resultStatus = payResult.getResultStatus();
        Bundle bundle = new Bundle();

        if (TextUtils.equals(resultStatus, "9000")) {
            bundle.putString("data", "success");
            if(mListener!=null)
            {
                mListener.onSuccess(null,bundle);
            }
        } else {
            // notsure is what lets onSuccess listeners tell a pending 8000 result from a confirmed
            // 9000 one.
            bundle.putString("data", "notsure");

            // 判断resultStatus 为非"9000"则代表可能支付失败
            // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
            if (TextUtils.equals(resultStatus, "8000")) {
                if(mListener!=null)
                {
                    mListener.onSuccess(null,bundle);
                }
            } else {
                // Covers every status other than 9000 and 8000, including an unparsable result,
                // and only a fixed fail string is passed on.
                if(mListener!=null)
                {
                    mListener.onFail("fail");
                }
            }

        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
