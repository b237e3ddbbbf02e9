/*
 * Builds one TextView per title into a LinearLayout inside this scroll view and keeps tab and
 * pager in step. A tap selects the tab, moves the pager and notifies the listener. The pager's
 * onPageSelected calls refresh to select and centre the matching tab. Tab i must match page i of
 * the pager given to initTab.
 */
package com.e706.o2o.ui.activity.shouye;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.e706.o2o.R;
import com.framework.util.ScreenUtil;

import java.util.List;

/**
 * 滑动标签栏: a scrolling row of one text tab per title above a ViewPager. Tapping a tab shows its
 * page and tells the listener; turning the page selects its tab.
 */
public class SlideTabView extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

	public interface onTabViewIteamClicklinner {
		void onIteamClick(int index);
	}

	/**
	 * The only child of this scroll view; its children are the tabs in title order.
	 */
	private final LinearLayout mTabs;
	private ViewPager mViewPager;
	private onTabViewIteamClicklinner mListener;

	public SlideTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		mTabs = new LinearLayout(context);
		addView(mTabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	/** One tab per title, tab i for page i of the pager. */
	public void initTab(List<String> titles, ViewPager viewPager) {
		mViewPager = viewPager;
		mTabs.removeAllViews();
		int padding = ScreenUtil.dip2px(12);
		for (int i = 0; i < titles.size(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(titles.get(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(padding, 0, padding, 0);
			tab.setTextColor(getResources().getColorStateList(R.color.tab_text));
			final int index = i;
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Refreshed before setCurrentItem, so the tab is marked even when its page is
					// already current and onPageSelected does not fire.
					refresh(index);
					mViewPager.setCurrentItem(index);
					if (mListener != null) {
						mListener.onIteamClick(index);
					}
				}
			});
			mTabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		viewPager.addOnPageChangeListener(this);
		// Marks the pager's current page right away, since onPageSelected fires only on later
		// changes.
		refresh(viewPager.getCurrentItem());
	}

	/** Marks the tab at position as the selected one and scrolls it into view. */
	public void refresh(int position) {
		for (int i = 0; i < mTabs.getChildCount(); i++) {
			mTabs.getChildAt(i).setSelected(i == position);
		}
		View tab = mTabs.getChildAt(position);
		// A position past the last tab only clears the selection.
		if (tab != null) {
			// Centres the tab: in a 400px view, a 100px tab at left 500 scrolls to 500 - 150 =
			// 350. A negative target near the start is clamped to 0.
			smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
		}
	}

	/** Replaces the title of the tab at position. */
	public void updataItem(int position, String title) {
		((TextView) mTabs.getChildAt(position)).setText(title);
	}

	public void setOnTabViewIteamClicklinner(onTabViewIteamClicklinner listener) {
		mListener = listener;
	}

	@Override
	public void onPageSelected(int position) {
		refresh(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
