/*
 * Shows the no-search-result layout as a full screen and makes its two panels, search_tw_se and
 * search_tw_qx, visible. Clicks are not handled.
 */
package com.e706.o2o.ui.activity.shouye;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.e706.o2o.R;
import com.framework.base.BaseWorkerFragmentActivity;

/**
 * 搜索结果
 * 
 */
public class SrarchResulf extends BaseWorkerFragmentActivity {
	private LinearLayout search_tw_qx;
	private LinearLayout search_tw_se;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cp_view_no_search_result);
		intview();
	}

	private void intview() {
		// Both panels come from cp_view_no_search_result. setVisibility shows them regardless of
		// how the layout declares them.
		search_tw_se = (LinearLayout) findViewById(R.id.search_tw_se);
		search_tw_se.setVisibility(View.VISIBLE);
		search_tw_qx = (LinearLayout) findViewById(R.id.search_tw_qx);
		search_tw_qx.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
	}
}
