/*
 * Feeds the main pager a fragment list supplied after construction: setFragments replaces the
 * inherited mFragments and calls notifyDataSetChanged so the pager re-reads its pages.
 */
package com.e706.o2o.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.e706.o2o.ui.activity.shouye.PagerAdapter;

import java.util.List;

/**
 * The main screen's tab pages, handed in through setFragments.
 */
public class MainPagerAdapter extends PagerAdapter {

    public MainPagerAdapter(FragmentManager fm) {
        super(fm, null);
    }

    public void setFragments(List<Fragment> fragments) {
        mFragments = fragments;
        notifyDataSetChanged();
    }
}
