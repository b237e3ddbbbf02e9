/*
 * Feeds a ViewPager with ad banner images that repeat without end and draws one indicator dot per
 * ad. The constructor adds the dots to the given LinearLayout, and the caller uses setImgBack to
 * highlight the dot of the current page. instantiateItem maps each pager position onto the ad
 * list, reuses an ImageView cached by destroyItem or creates a new one, and loads the image
 * through GlideImgManager according to type. A click on the image opens webviewActivity with the
 * ad URL plus the shared fixed parameters.
 */
package com.e706.o2o.ruiwenliu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.e706.o2o.R;
import com.e706.o2o.ruiwenliu.bean.goshopping.advertisementImg.Ad_parameter;
import com.e706.o2o.ruiwenliu.model.request_model_code;
import com.e706.o2o.ruiwenliu.utils.glide.GlideImgManager;
import com.e706.o2o.ruiwenliu.view.activity.web.webviewActivity;

import java.util.ArrayList;
import java.util.List;

public class PicLoopAdapter extends PagerAdapter {
	private Activity activity;

	/**
	 * One dot per ad in list order, so dot i matches ad i.
	 */
	private List<ImageView> mimgDot = null;

	/**
	 * Holds the ImageViews that destroyItem removed; instantiateItem takes them back, so views are
	 * recycled instead of being created for every page.
	 */
	private List<ImageView> mCacheViews = new ArrayList<>();

	private LinearLayout mLinyout;

	private List<Ad_parameter> listAction = null;
	/**
	 * Selects the loader call: 1 passes 3, 2 passes 4, and any other value loads no image.
	 */
	private int type = 0;
	private int indexs = 0;

	public PicLoopAdapter(List<Ad_parameter> listAction, Activity activity,
			LinearLayout mLinyout, int type) {
		mimgDot = new ArrayList<ImageView>();
		this.mLinyout = mLinyout;
		this.listAction = listAction;
		this.type = type;
		this.activity = activity;
		// One dot per ad, with the first one starting selected.
		inticircle(listAction.size());
	}

	/**
	 * The huge count keeps the pager scrolling; positions wrap onto the list in instantiateItem. An
	 * empty list gives no pages.
	 */
	@Override
	public int getCount() {
		// 近似无限循环
		return listAction.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public View instantiateItem(ViewGroup container, int position) {
		// E.g. position 7 with 3 ads shows index 1.
		int index = position % listAction.size();
		final String intentUrl;
		ImageView iv = null;
		// A recycled view gets a new listener below, but its image is reloaded only for type 1 or
		// 2.
		if (mCacheViews.size() > 0) {
			iv = mCacheViews.remove(0);
		} else {
			iv = new ImageView(activity);
			iv.setLayoutParams(new ViewPager.LayoutParams());
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
		}
		switch (type) {
		case 1:
			GlideImgManager.glideLoader(activity, listAction.get(index)
					.getAdImg(), iv, 3);
			break;
		case 2:
			GlideImgManager.glideLoader(activity, listAction.get(index)
					.getAdImg(), iv, 4);
			break;
		}
		intentUrl = listAction.get(index).getAdURL();
		iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent ti = new Intent(activity, webviewActivity.class);
				Bundle bd = new Bundle();
				String hUrl = "";
				// The fixed parameters are joined with "&" when the URL already has a query and
				// with "?" otherwise, so "a?x=1" becomes "a?x=1&" followed by the parameters.
				if (intentUrl.contains("?")) {
					hUrl = intentUrl + "&"
							+ request_model_code.getInstance().getfixedParameter();
				} else {
					hUrl = intentUrl + "?"
							+ request_model_code.getInstance().getfixedParameter();
				}
				bd.putString("webUrl", hUrl);
				// Sends type 7, not the 4 that BaseActivity.intentWebParameterAcitvity sends.
				bd.putInt("webtype", 7);
				ti.putExtras(bd);
				activity.startActivity(ti);
				activity.overridePendingTransition(R.anim.push_left_in,
						R.anim.push_right_out);
			}
		});
		// The view itself is returned as the page key, which isViewFromObject compares by
		// identity.
		container.addView(iv);
		return iv;
	}

	// 回收移除的视图以便复用
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
		mCacheViews.add((ImageView) object);
	}

	/**
	 * Highlights the dot at selectItem and dims the others. The caller passes a list index, so
	 * position 7 with 3 ads is 1; any index outside 0 to size-1 leaves every dot dimmed.
	 */
	public void setImgBack(int selectItem) {
		for (int i = 0; i < mimgDot.size(); i++) {
			if (i == selectItem) {
				mimgDot.get(i).setImageResource(R.drawable.yuanquan_up2);
			} else {
				mimgDot.get(i).setImageResource(R.drawable.yuanquan_down2);
			}
		}
	}

	private void inticircle(int urlSize) {
		for (int i = 0; i < urlSize; i++) {
			ImageView img = new ImageView(activity);
			mimgDot.add(img);
			if (i == 0) {
				mimgDot.get(i).setImageResource(R.drawable.yuanquan_up2);
			} else {
				mimgDot.get(i).setImageResource(R.drawable.yuanquan_down2);
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT));
			// Each dot is 20 by 20 with a margin of 10 on each side, so neighbouring dots sit 20
			// apart.
			params.width = 20;
			params.height = 20;
			params.leftMargin = 10;
			params.rightMargin = 10;
			mLinyout.addView(img, params);
		}
	}
}
