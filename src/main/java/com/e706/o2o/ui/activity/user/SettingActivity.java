/*
 * Shows the app's cache size and clears it on request. intview reads the size through
 * DataCleanManager into the ch text view. Tapping the qchc row clears all cache, reads the size
 * into that view again and shows a success toast. The back arrow finishes the activity.
 */
package com.e706.o2o.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.e706.o2o.R;
import com.framework.base.BaseWorkerFragmentActivity;
import com.framework.util.DataCleanManager;

public class SettingActivity extends BaseWorkerFragmentActivity {
	private TextView tv_title;
	private ImageView iv_black;
	private RelativeLayout qchc;
	private TextView cachesizes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		setStatusBarTint(this);

		intview();
	}

	/*
	 * 实例化控件
	 */
	private void intview() {
		iv_black = (ImageView) findViewById(R.id.iv_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("设置");
		qchc = (RelativeLayout) findViewById(R.id.qchc);
		cachesizes = (TextView) findViewById(R.id.ch);
		// A failure while reading the size only prints a stack trace and leaves the text view with
		// its layout text.
		try {
			cachesizes.setText(DataCleanManager.getTotalCacheSize(this));
		} catch (Exception e) {
			e.printStackTrace();
		}

		qchc.setOnClickListener(this);
		iv_black.setOnClickListener(this);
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

		case R.id.qchc:
			try {
				DataCleanManager.clearAllCache(this);
				try {
					// This lookup uses the same id as the cachesizes field, so it updates the same
					// view.
					TextView cachesizes = (TextView) findViewById(R.id.ch);
					cachesizes.setText(DataCleanManager.getTotalCacheSize(this));
				} catch (Exception e) {
					e.printStackTrace();
				}
				// This call is why the outer catch of InterruptedException is there; a
				// zero-millisecond sleep adds no deliberate delay.
				Thread.sleep(0L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// 缓存清理完成后进行操作
			Toast.makeText(this, "清除成功", Toast.LENGTH_SHORT).show();

			break;
		default:
			break;
		}

	}

}
