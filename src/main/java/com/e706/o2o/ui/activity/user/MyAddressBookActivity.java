/*
 * Shows the address book screen with a title, a back button that closes it, and a row that opens
 * NewAddressActivity to add an address. Both clicks go to this activity's onClick.
 */
package com.e706.o2o.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e706.o2o.R;
import com.framework.base.BaseWorkerFragmentActivity;

public class MyAddressBookActivity extends BaseWorkerFragmentActivity {
	private ImageView iv_black; // 返回
	private TextView tv_title;
	private RelativeLayout xzdz; // 新增地址

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myaddressbook);
		setStatusBarTint(this);
		intview();
	}

	private void intview() {
		iv_black = (ImageView) findViewById(R.id.iv_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("我的地址簿");

		xzdz = (RelativeLayout) findViewById(R.id.xzdz);
		xzdz.setOnClickListener(this);
		iv_black.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.xzdz:
			// The new screen starts on top without asking for a result, so this screen stays in
			// the back stack and reappears when that one closes.
			startActivity(new Intent(this, NewAddressActivity.class)); // 新增地址
			break;
		case R.id.iv_back:
			finish();
			break;
		default:
			break;
		}
	}
}
