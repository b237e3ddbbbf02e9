/*
 * Turns a located city and district into the short place name.
 */
package com.e706.o2o.ui.activity.citylist.utils;

import android.text.TextUtils;

/**
 * 定位地名的工具类
 */
public class StringUtils {

    /**
     * 由定位的城市和区县得到地名：县级的区县取区县名，否则取城市名，各去掉末尾的“县”或“市”；
     * 城市未知时为空串。
     */
    public static String extractLocation(String city, String district) {
        // ("杭州市", "淳安县") gives "淳安"; ("杭州市", "西湖区") gives "杭州"; (null, "西湖区") gives "".
        if (!TextUtils.isEmpty(district) && district.endsWith("县")) {
            return district.substring(0, district.length() - 1);
        }
        if (TextUtils.isEmpty(city)) {
            return "";
        }
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }
}
