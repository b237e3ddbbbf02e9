/*
 * Builds the mall home screen as a fragment. It inflates the layout, shows the logo, search and
 * news bars at the top, and fills a ViewPager with seven child fragments that match seven tab
 * titles on a SlideTabView by position. Tapping the search bar or the search text field opens
 * OrderActivity with the search address in the "Url" extra. A result sent back to this fragment
 * goes first to the page currently shown. A returned "name" extra then renames the tab at index 5.
 */
package com.e706.o2o.ui.activity.shouye;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.e706.o2o.R;
import com.e706.o2o.app.Config;
import com.e706.o2o.ui.activity.user.myorder.OrderActivity;
import com.framework.base.BaseWorkerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城首页
 */
public class Mian_MainActivity extends BaseWorkerFragment implements
		View.OnClickListener {
	private View root;
	private ViewPager viewPager;
	private List<Fragment> list;
	private PagerAdapter adapter;
	private SlideTabView tabView;
	private List<String> strings;
	private LinearLayout news;
	private ImageView gzfl;
	private EditText search_sy;
	private LinearLayout search;
	private LinearLayout logo;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false, so the caller attaches the view. root must be set before
		// initView, which finds every child view through it.
		root = inflater.inflate(R.layout.fragment_mian, container, false);
		initView();
        return root;
        
    }
    private static final String INTENT_BROADCAST = "android.intent.action.MEDICAL_BROADCAST";
	private void initView() {
		gzfl = (ImageView) root.findViewById(R.id.gzfl);
		search_sy = (EditText) root.findViewById(R.id.search_sy);
		gzfl.setOnClickListener(this);
		search_sy.setOnClickListener(this);
		logo = (LinearLayout) root.findViewById(R.id.top_logo);
		logo.setVisibility(View.VISIBLE);
		search = (LinearLayout) root.findViewById(R.id.search);
		search.setVisibility(View.VISIBLE);
		news = (LinearLayout) root.findViewById(R.id.top_news);
		news.setVisibility(View.VISIBLE);
		search.setOnClickListener(this);
		tabView = (SlideTabView) root.findViewById(R.id.tab);
		viewPager = (ViewPager) root.findViewById(R.id.viewPager);
		strings = new ArrayList<>();
		// Pages and titles are added in the same order, so each index holds a matching pair. For
		// example, index 0 holds MainTuiJianActivity and the "推荐" title.
		list = new ArrayList<Fragment>();
		list.add(new MainTuiJianActivity());
		list.add(new MianNewActivity());
		list.add(new MainGengxActivity());
		list.add(new MainYsActivity());
		list.add(new MainLifeActivity());
        list.add(new MainZbActivity());
        list.add(new MainDuhActivity());
		// getChildFragmentManager is used because the pages are nested inside this fragment, so
		// their lifecycle follows this fragment rather than the host activity.
		adapter = new com.e706.o2o.ui.activity.shouye.PagerAdapter(
				getChildFragmentManager(), list);
		viewPager.setAdapter(adapter);
		strings.add("推荐");
		strings.add("最新");
		strings.add("更新");
		strings.add("预售");
		strings.add("生活");
		strings.add("周边");
		strings.add("兑换");
		// Runs only after the adapter is set and both lists are filled, so the tab view receives a
		// pager that already has all seven pages.
		tabView.initTab(strings, viewPager);
	}

	@Override
	public void onClick(View v) {
		// Both the search bar and the search field build the same intent, sending OrderActivity to
		// Config.SEARCH.
		switch (v.getId()) {
		case R.id.search:
			Intent order = new Intent();
			order.setClass(getActivity(), OrderActivity.class);
			order.putExtra("Url", Config.SEARCH);
			startActivity(order);
			break;
		case R.id.search_sy:
			Intent searchIntent = new Intent();
			searchIntent.setClass(getActivity(), OrderActivity.class);
			searchIntent.putExtra("Url", Config.SEARCH);
			startActivity(searchIntent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The page on screen gets the result first, whatever the request code. For example, with
		// the third tab shown, the MainGengxActivity page receives it.
		adapter.getItem(viewPager.getCurrentItem()).onActivityResult(
				requestCode, resultCode, data);
		if (data != null && data.getStringExtra("name") != null) {
			String name = data.getStringExtra("name");
			if (tabView != null) {
				// Index 5 is the sixth title, "周边", so a returned name replaces that tab's text.
				// The tabView null check covers a result arriving before initView has run.
				tabView.updataItem(5, name); // 替换选项
			}
		}
	}
}
