package com.e706.o2o.ruiwenliu.view.fragment;

import com.e706.o2o.ui.activity.main.MainLifeFragment;

/**
 * HLBActivity's tab 首页-生活: the life page of MainActivity's life tab.
 */
public class lifeFragment extends MainLifeFragment {
}
