package com.e706.o2o.ruiwenliu.utils.updateAPP;

/**
 * The progress size arrives as a preformatted string; the completion size arrives as a float.
 */
public interface UpdateDownloadListener {

    /*** 更新开始*/
    void onStarted();

    /**
     * @param rate        当前进度
     * @param strFileSize 文件大小
     */
    void onProgressChanged(int rate, String strFileSize);

    /**
     * @param completeSize 文件总的大小
     * @param strFilePath  文件路径
     */
    void onFinished(float completeSize, String strFilePath);

    /**
     * 更新请求失败
     */
    void onFailure();
}
