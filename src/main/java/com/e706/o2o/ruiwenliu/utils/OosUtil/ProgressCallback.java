/*
 * Callback that also reports bytes transferred so far against the total.
 */
package com.e706.o2o.ruiwenliu.utils.OosUtil;

public interface ProgressCallback<Request, Result> extends Callback<Request, Result> {
    void onProgress(Request request, long currentSize, long totalSize);
}
