/*
 * Shows the mall search screen, makes its two panels search_tw_se and search_tw_qx visible, and
 * closes itself when the cancel text quxiao is tapped.
 */
package com.e706.o2o.ui.activity.shouye.search;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.e706.o2o.R;
import com.framework.base.BaseWorkerFragmentActivity;

/**
 * 商城--搜索
 * 
 */
public class Search extends BaseWorkerFragmentActivity {

	private LinearLayout search_tw_qx;
	private LinearLayout search_tw_se;
	private TextView quxiao; // 取消

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		setStatusBarTint(this);
		intview();
	}

	private void intview() {
		search_tw_se = (LinearLayout) findViewById(R.id.search_tw_se);
		search_tw_se.setVisibility(View.VISIBLE);
		search_tw_qx = (LinearLayout) findViewById(R.id.search_tw_qx);
		search_tw_qx.setVisibility(View.VISIBLE);
		quxiao = (TextView) findViewById(R.id.quxiao);
		// quxiao is the only view registered with this listener. onClick finishes the activity for
		// it, returning to the previous screen.
		quxiao.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.quxiao:
			Search.this.finish();
			break;
		default:
			break;
		}
	}
}
