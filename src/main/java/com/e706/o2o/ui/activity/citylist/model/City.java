/*
 * Keeps a picker row's name and pinyin, both set once by the constructor since there are no
 * setters.
 */
package com.e706.o2o.ui.activity.citylist.model;

/**
 * A city of the picker: its name and its pinyin, whose first letter names its group.
 */
public class City {
	private String name;
	private String pinyin;

	public City(String name, String pinyin) {
		this.name = name;
		this.pinyin = pinyin;
	}

	public String getName() {
		return name;
	}

	public String getPinyin() {
		return pinyin;
	}
}
