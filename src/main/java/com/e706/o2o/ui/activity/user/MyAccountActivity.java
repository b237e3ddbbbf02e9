/*
 * Shows the "my account" screen with a back button and three rows for balance, red speaker and
 * purple speaker. The activity listens for clicks on all four.
 */
package com.e706.o2o.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e706.o2o.R;
import com.framework.base.BaseWorkerFragmentActivity;

public class MyAccountActivity extends BaseWorkerFragmentActivity {
	private ImageView iv_black; // 返回
	private TextView tv_title;

	private RelativeLayout rltMyye; // 我的余额
	private RelativeLayout rltMyhlb; // 我的红喇叭
	private RelativeLayout rltMyzlb; // 我的紫喇叭

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myaccount);
		setStatusBarTint(this);
		intview();
	}

	private void intview() {
		// The back view's id is iv_back, the same id the address book screen uses, and it is
		// stored in the field iv_black.
		iv_black = (ImageView) findViewById(R.id.iv_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("我的账户");
		rltMyye = (RelativeLayout) findViewById(R.id.RLt_wdye);
		rltMyhlb = (RelativeLayout) findViewById(R.id.RLt_hlb);
		rltMyzlb = (RelativeLayout) findViewById(R.id.RLt_zlb);
		iv_black.setOnClickListener(this);
		rltMyye.setOnClickListener(this);
		rltMyhlb.setOnClickListener(this);
		rltMyzlb.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Every handled id ends in finish(), so tapping any of the three rows has the same result
		// as the back button: the screen closes.
		switch (v.getId()) {
		case R.id.RLt_wdye:
			finish(); // 我的余额
			break;
		case R.id.RLt_hlb:
			finish(); // 我的红喇叭
			break;
		case R.id.RLt_zlb:
			finish(); // 我的紫喇叭
			break;
		case R.id.iv_back:
			finish();

			break;
		default:
			break;
		}
	}
}
