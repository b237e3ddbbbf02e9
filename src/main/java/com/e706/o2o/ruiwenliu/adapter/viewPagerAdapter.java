/*
 * Adapts a list of homePagerFragment pages to PagerAdapter by handing it the list as a
 * List<Fragment>.
 */
package com.e706.o2o.ruiwenliu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.e706.o2o.ruiwenliu.view.fragment.homePagerFragment;
import com.e706.o2o.ui.activity.shouye.PagerAdapter;

import java.util.Collections;
import java.util.List;

/**
 * The home page's pager: one channel page each.
 */
public class viewPagerAdapter extends PagerAdapter {

    public viewPagerAdapter(FragmentManager fm, List<homePagerFragment> list) {
        // The unmodifiable view changes the element type without copying the list, so later
        // changes to the caller's list still show through it.
        super(fm, Collections.<Fragment>unmodifiableList(list));
    }
}
