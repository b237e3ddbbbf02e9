/*
 * Shows the purple-speaker balance and a list of entries. intview creates the empty list and calls
 * super.initViewData. initData then posts the user parameters to Config.USER_ZLB and writes the
 * parsed point value into zh_zlb. The list hooks return the same URL with getUserZlbRequestParm,
 * append parsed entries on a normal result and replace them on a refresh result, and setAdapter
 * binds mDataList to mListView. The dh row opens the exchange web page in OrderActivity.
 */
package com.e706.o2o.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e706.o2o.R;
import com.e706.o2o.app.Config;
import com.e706.o2o.data.entity.MyZlabaEntity;
import com.e706.o2o.logic.business.HttpErrorHelper;
import com.e706.o2o.logic.business.HttpParamHelper;
import com.e706.o2o.logic.business.HttpParseHelper;
import com.e706.o2o.ui.activity.user.myorder.OrderActivity;
import com.e706.o2o.ui.adapter.user.UserZlabaAdapter;
import com.e706.o2o.ui.base.BaseNoCreateListActivity;
import com.e706.o2o.ui.widget.dialog.LoadingDialog;
import com.framework.network.AsyncHttpTask;
import com.framework.network.HttpError;
import com.framework.network.HttpHandler;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class MyZlabaActivity extends BaseNoCreateListActivity {
	private ImageView iv_black; // 返回
	private TextView tv_title; // 标题
	private RelativeLayout dh; // 兑换
	private TextView mx; // 支出明细
	private TextView zh_zlb; // 余额
	/********************* ListView 控件 *****************/
	private List<MyZlabaEntity> mDataList;
	private UserZlabaAdapter mAdapter;
	private MyZlabaEntity mMyZlabaEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wd_zlb);
		setStatusBarTint(this);
		intview();
		initData();
	}

	private void intview() {
		// mDataList must exist before super.initViewData and before setAdapter wraps it in the
		// adapter. The parse hooks change this same list in place, so the adapter picks up changes
		// after notifyDataSetChanged.
		mDataList = new ArrayList<>();
		super.initViewData();
		iv_black = (ImageView) findViewById(R.id.iv_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("紫喇叭明细");

		mx = (TextView) findViewById(R.id.tx_send);
		mx.setVisibility(View.GONE);
		mx.setText("查看明细");

		zh_zlb = (TextView) findViewById(R.id.zh_zlb);

		dh = (RelativeLayout) findViewById(R.id.dh);
		dh.setOnClickListener(this);

		iv_black.setOnClickListener(this);
		mLoadingDialog = new LoadingDialog(this);
	}

	// 请求紫啦叭的余额
	private void initData() {
		mLoadingDialog.setMessage("请稍等...");
		mLoadingDialog.show();
		AsyncHttpTask.post(Config.USER_ZLB, HttpParamHelper.getInstance()
				.getUserRequestParm(), new HttpHandler<String>("",
				String.class) {
			@Override
			public void onFinish(String data, HttpError error) {
				mLoadingDialog.dismiss();
				if (HttpErrorHelper.isRequestError(data, error)) {
					showToast(HttpErrorHelper.getRequestErrorReason(
							MyZlabaActivity.this, data, error));
				} else {
					// Unlike the red-speaker screen, this parses the whole reply rather than its
					// "data" field. getPoint supplies the text shown.
					mMyZlabaEntity = HttpParseHelper.getInstance()
							.parserResponse(data, MyZlabaEntity.class);
					zh_zlb.setText(mMyZlabaEntity.getPoint());
				}
			}
		}, false, false, true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dh:
			Intent intent = new Intent(); // 兑换的WEB界面
			intent.setClass(this, OrderActivity.class);
			intent.putExtra("Url", Config.JFDUIHUAN);
			startActivity(intent);
			break;
		case R.id.iv_back:
			// Back goes through finishAnimationActivity from the base class here, not a plain
			// finish().
			super.finishAnimationActivity();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		return false;
	}

	@Override
	protected String getListTitle() {
		return null;
	}

	@Override
	protected void setAdapter() {
		// The adapter is built on the first call and kept. Later calls only notify it, which works
		// because the parse hooks modify mDataList rather than replacing it.
		if (mAdapter == null) {
			mAdapter = new UserZlabaAdapter(this, mDataList);
			mListView.setAdapter(mAdapter);
		}
		mAdapter.notifyDataSetChanged();
	}

	@Override
	protected List getDataList() {
		return mDataList;
	}

	@Override
	protected String getRequestUrl() {
		return Config.USER_ZLB;
	}

	@Override
	protected Hashtable<String, Object> getRequestParam() {
		return HttpParamHelper.getInstance().getUserZlbRequestParm();
	}

	@Override
	protected Hashtable<String, Object> getRefreshRequestParam() {
		return HttpParamHelper.getInstance().getUserZlbRequestParm();
	}

	@Override
	protected void parseRequestListResult(String result) {
		// Appends, so the next page adds to the entries already shown. For example, 10 existing
		// plus 10 parsed gives 20.
		mDataList.addAll(HttpParseHelper.getInstance()
				.parserUserLabaResponse(result));
	}

	@Override
	protected void parseRefreshRequestListResult(String result) {
		// Cleared first so a refresh shows only the entries from the newest reply, not old ones
		// followed by new ones.
		mDataList.clear();
		mDataList.addAll(HttpParseHelper.getInstance()
				.parserUserLabaResponse(result));
	}
}
