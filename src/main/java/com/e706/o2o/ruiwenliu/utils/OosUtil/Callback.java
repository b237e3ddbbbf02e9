/*
 * Generic callback reporting a request's result on success, or its client or service exception on
 * failure.
 */
package com.e706.o2o.ruiwenliu.utils.OosUtil;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

public interface Callback<Request, Result> {
    void onSuccess(Request request, Result result);
    void onFailure(Request request, ClientException clientException, ServiceException serviceException);
}
