/*
 * Holds an OSS client that subclasses use once setOss assigns it.
 */
package com.e706.o2o.ruiwenliu.utils.OosUtil;

import com.alibaba.sdk.android.oss.OSS;

public class BaseSamples {

    protected OSS oss;

    public void setOss(OSS oss) {
        this.oss = oss;
    }
}
