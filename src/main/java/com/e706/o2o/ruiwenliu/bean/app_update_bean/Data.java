/*
 * Holds the result of an update check in four mutable fields. Each setter stores its argument
 * unchanged and each getter returns it, with no validation.
 */
package com.e706.o2o.ruiwenliu.bean.app_update_bean;

public class Data {

    private String version;
    private String download;
    private String upgradeInfo;
    /**
     * A plain int, so it reads 0 until setNeedUpdate is called. The class gives no meaning to
     * particular values.
     */
    private int needUpdate;

    public void setVersion(String version) {
        this.version = version;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setUpgradeInfo(String upgradeInfo) {
        this.upgradeInfo = upgradeInfo;
    }

    public void setNeedUpdate(int needUpdate) {
        this.needUpdate = needUpdate;
    }

    public String getVersion() {
        return version;
    }

    public String getDownload() {
        return download;
    }

    public String getUpgradeInfo() {
        return upgradeInfo;
    }

    public int getNeedUpdate() {
        return needUpdate;
    }
}
