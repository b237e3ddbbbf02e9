package com.e706.o2o.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.e706.o2o.R;
import com.e706.o2o.app.Config;
import com.e706.o2o.data.entity.MyHlabaEntity;
import com.e706.o2o.logic.business.HttpErrorHelper;
import com.e706.o2o.logic.business.HttpParamHelper;
import com.e706.o2o.logic.business.HttpParseHelper;
import com.e706.o2o.ui.base.BaseNoCreateListActivity;
import com.e706.o2o.ui.widget.dialog.LoadingDialog;
import com.framework.network.AsyncHttpTask;
import com.framework.network.HttpError;
import com.framework.network.HttpHandler;

import java.util.Hashtable;
import java.util.List;

/**
 * Shows the red-speaker balance. On creation it binds the title bar, hides the details button, and
 * posts the user's request parameters to Config.USER_HLB while a loading dialog is shown. The
 * "data" field of the reply is parsed into a MyHlabaEntity, whose money value fills zh_hlb; on
 * error a toast is shown instead. The list hooks required by BaseNoCreateListActivity return null
 * or do nothing here, so the screen relies on the single balance request.
 */
public class MyHlabaActivity extends BaseNoCreateListActivity {
	private ImageView iv_black; // 返回
	private TextView tv_title; // 标题
	private TextView mx; // 支出明细
	private TextView zh_hlb;// 余额
	private MyHlabaEntity mMyHlabaEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wd_hlb);
		setStatusBarTint(this);
		// intview must run before initData, because initData uses the loading dialog and the
		// zh_hlb view that intview sets up.
		intview();
		initData();
	}

	private void intview() {
		iv_black = (ImageView) findViewById(R.id.iv_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("红喇叭明细");
		mx = (TextView) findViewById(R.id.tx_send);
		mx.setVisibility(View.GONE);
		mx.setText("查看明细");
		zh_hlb = (TextView) findViewById(R.id.zh_hlb);
		iv_black.setOnClickListener(this);
		mx.setOnClickListener(this);
		// mLoadingDialog is not declared in this class. It is created here and reused by the
		// balance request.
		mLoadingDialog = new LoadingDialog(this);
	}

	// 请求红啦叭余额
	private void initData() {
		mLoadingDialog.setMessage("请稍等...");
		mLoadingDialog.show();
		AsyncHttpTask.post(Config.USER_HLB, HttpParamHelper.getInstance()
				.getUserRequestParm(), new HttpHandler<String>("",
				String.class) {

			@Override
			public void onFinish(String data, HttpError error) {
				// The dialog is dismissed before the error and success paths split, so it closes
				// once the reply arrives either way.
				mLoadingDialog.dismiss();
				if (HttpErrorHelper.isRequestError(data, error)) {
					showToast(HttpErrorHelper.getRequestErrorReason(
							MyHlabaActivity.this, data, error));
				} else {
					// Reads the "data" field of the reply into the entity, then writes its money
					// text directly into zh_hlb.
					mMyHlabaEntity = HttpParseHelper.getInstance()
							.parserResultResponse(data, "data",
									MyHlabaEntity.class);
					zh_hlb.setText(mMyHlabaEntity.getMoney());
				}
			}
		}, false, false, true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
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

	}

	@Override
	protected List getDataList() {
		return null;
	}

	@Override
	protected String getRequestUrl() {
		return null;
	}

	@Override
	protected Hashtable<String, Object> getRequestParam() {
		return null;
	}

	@Override
	protected Hashtable<String, Object> getRefreshRequestParam() {
		return null;
	}

	@Override
	protected void parseRequestListResult(String result) {

	}

	@Override
	protected void parseRefreshRequestListResult(String result) {

	}

}
