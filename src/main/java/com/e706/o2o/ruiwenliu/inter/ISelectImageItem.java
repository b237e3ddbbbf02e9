package com.e706.o2o.ruiwenliu.inter;

/**
 * An image entry that is either a local file or a web link, with a selection flag.
 */
public interface ISelectImageItem {
    /**
     * @return 获取图片资源的类型
     */
    public int getType() ;
    /**
     * @return 获取本地文件路径 或 http链接
     */
    public String getImgPath() ;
    /**
     * @return 返回图片是否选中
     */
    public boolean isChecked() ;

    public void setChecked(boolean isChecked);
}
