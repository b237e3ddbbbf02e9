package com.e706.o2o.ruiwenliu.view.fragment;

import com.e706.o2o.ui.activity.main.MainUserFragment;

/**
 * HLBActivity's tab 个人中心: the user centre of MainActivity's user tab.
 */
public class personalCenter extends MainUserFragment {
}
