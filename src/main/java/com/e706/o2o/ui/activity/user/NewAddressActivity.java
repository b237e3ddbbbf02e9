/*
 * Runs the new-address screen. onCreate sets the layout and status-bar tint, then initview fills
 * the header, shows the save button and sends back-arrow and address-text clicks to this
 * activity's onClick. Tapping the address text opens a region picker popup preset to a fixed
 * province, city and district. The three picked values are then joined into the address text.
 */
package com.e706.o2o.ui.activity.user;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.e706.o2o.R;
import com.e706.o2o.ui.activity.user.select_address.ChangeAddressPopwindow;
import com.framework.base.BaseWorkerFragmentActivity;

public class NewAddressActivity extends BaseWorkerFragmentActivity {
	private TextView tv_title;
	private ImageView iv_black;
	private Button saveButton;
	private TextView select_address_tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newaddress);
		setStatusBarTint(this);
		
		

		initview();
	}

	/*
	 * 实例化控件
	 */
	private void initview() {
		iv_black = (ImageView) findViewById(R.id.iv_back);
		select_address_tv = (TextView) findViewById(R.id.select_address_tv);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("新增地址");
		saveButton = (Button) findViewById(R.id.btn_send);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setText("保存");
		// The activity is the listener for both views, so onClick tells them apart by view id.
		iv_black.setOnClickListener(this);
		select_address_tv.setOnClickListener(this);
	}
	
	
	/*
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.select_address_tv:
			// A new popup is built on every tap, so the preset region is applied again each time
			// and the previous pick is not carried over.
			ChangeAddressPopwindow mChangeAddressPopwindow = new ChangeAddressPopwindow(this);
			// 默认选中的省份、城市、区县
			mChangeAddressPopwindow.setAddress("广西", "南宁", "西乡塘区");
			mChangeAddressPopwindow.showAtLocation(select_address_tv,	Gravity.BOTTOM, 0, 0);
			// 添加选择监听
			mChangeAddressPopwindow.setAddresskListener(new ChangeAddressPopwindow.OnAddressCListener() {
				@Override
				public void onClick(String province, String city, String area) {
					// The toast joins the parts with dashes, but the text view joins them with no
					// separator: 广西, 南宁, 西乡塘区 shows as 广西南宁西乡塘区.
					Toast.makeText(NewAddressActivity.this, province + "-" + city + "-" + area, Toast.LENGTH_SHORT).show();
					select_address_tv.setText(province+city+area);
				}
			});
			break;
		}
	}

}
