/*
 * Maps the first character of a pinyin string to an index label: an ASCII letter becomes its
 * uppercase form, "1" becomes "热门", and empty input, "0" or any other character becomes "定位".
 */
package com.e706.o2o.ui.activity.citylist.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 得到拼音首字母的工具类
 *
 */
public class PinyinUtils {

	/**
	 * 得到第一个拼音的首字母
	 */
	public static String getFirstLetter(String pinyin) {
        String letter="定位";
        if (TextUtils.isEmpty(pinyin)){
           return letter;
        }
        //截取第一个字母
        String first = pinyin.substring(0, 1);
        //正则表达式
        Pattern compile = Pattern.compile("^[A-Za-z]+$");
        // Only the single first character is tested, so "beijing" yields "B" and "2abc" falls
        // through to "定位".
        if (compile.matcher(first).matches()) {//通过正则来匹配
             letter = first.toUpperCase();//大写
        } else if("0".equals(first)){
             letter="定位";
        }else if("1".equals(first)){
            letter="热门";
        }else {
             letter = "定位";
        }
        return letter;
	}

}
