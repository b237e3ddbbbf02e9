/*
 * Serves fragments from the given list by position, so page order and count follow the list.
 */
package com.e706.o2o.ui.activity.shouye;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * The pages of a ViewPager, one fragment each, in the order of the list. A page keeps its view
 * when it scrolls out, since the list tabs set up their list's adapter only once.
 */
public class PagerAdapter extends FragmentPagerAdapter {

	/**
	 * The caller's list itself is kept, and getItem and getCount read it as it is at each call.
	 */
	protected List<Fragment> mFragments;

	public PagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		mFragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return mFragments.get(position);
	}

	@Override
	public int getCount() {
		return mFragments.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}
}
