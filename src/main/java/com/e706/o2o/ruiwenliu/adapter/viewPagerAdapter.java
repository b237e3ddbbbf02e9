package com.e706.o2o.ruiwenliu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.e706.o2o.ruiwenliu.view.fragment.homePagerFragment;

import java.util.List;

/**
 * The home page's pager: one channel page each.
 */
public class viewPagerAdapter extends FragmentPagerAdapter {
    private final List<homePagerFragment> list;

    public viewPagerAdapter(FragmentManager fm, List<homePagerFragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
