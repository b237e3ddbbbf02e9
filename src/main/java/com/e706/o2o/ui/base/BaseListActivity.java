/*
 * Provides a paged, pull-to-refresh list screen that subclasses complete by supplying the title,
 * request URL and parameters, result parsing, the data list and the adapter. initViewData wires
 * the views and posts the first background request. handleBackgroundMessage turns each MSG_BACK
 * code into getList, whose HTTP callback sends back a success or failure UI message carrying the
 * response or an error reason. handleUiMessage then updates the loading tips, footer and refresh
 * state, calls the matching parse method and setAdapter, and keeps mCurPageIndex in step with the
 * pages received.
 */
package com.e706.o2o.ui.base;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.e706.o2o.R;
import com.e706.o2o.logic.business.HttpErrorHelper;
import com.e706.o2o.ui.widget.custom.TipsLayout;
import com.e706.o2o.ui.widget.dialog.LoadingDialog;
import com.e706.o2o.ui.widget.pulltorefresh.LoadMoreFtView;
import com.e706.o2o.ui.widget.pulltorefresh.PullToRefreshBase;
import com.e706.o2o.ui.widget.pulltorefresh.PullToRefreshListView;
import com.framework.base.BaseEnitity;
import com.framework.base.BaseWorkerFragmentActivity;
import com.framework.network.AsyncHttpTask;
import com.framework.network.HttpError;
import com.framework.network.HttpHandler;

import java.util.Hashtable;
import java.util.List;

/** 
 * 类描述：列表基类
 */
public abstract class BaseListActivity<T extends BaseEnitity> extends BaseWorkerFragmentActivity 
																		implements AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener{

	protected ImageView mIvBack;
	protected TextView mTvTitle;
	protected TipsLayout mTlLoading;
	protected PullToRefreshListView mPullRefreshListView;
	protected ListView mListView;
	protected LoadMoreFtView mFootview;
	protected BaseAdapter mAdapter;
	/**
	 * Next page to load. It starts at 1, moves up after each successful first load or load-more,
	 * becomes 2 after a refresh and stays put on any failure.
	 */
	protected int mCurPageIndex = 1;
	protected LoadingDialog mLoadingDialog;

	/**
	 * Codes 257 to 259 ask the background thread to fetch. Codes 260 to 265 carry results back to
	 * the UI thread, one success and one failure code for each kind of fetch.
	 */
	protected static final int MSG_BACK_GET_LIST = 257;
	protected static final int MSG_BACK_LOAD_MORE_LIST = 258;
	protected static final int MSG_BACK_REFERSH_LIST = 259;
	protected static final int MSG_UI_GET_LIST_FAILED = 260;
	protected static final int MSG_UI_GET_LIST_SUCCESS = 261;
	protected static final int MSG_UI_LOAD_MORE_LIST_SUCCESS = 262;
	protected static final int MSG_UI_LOAD_MORE_LIST_FAILED = 263;
	protected static final int MSG_UI_REFERSH_LIST_SUCCESS = 264;
	protected static final int MSG_UI_REFERSH_LIST_FAILED = 265;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because a window refuses feature requests once content
		// has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.common_base_list);
		initViewData();
	}

	protected void initViewData(){
		mTvTitle = (TextView)findViewById(R.id.tv_title);
		mIvBack = (ImageView)findViewById(R.id.iv_back);
		mTlLoading = (TipsLayout)findViewById(R.id.tl_loading);
		mIvBack.setVisibility(View.VISIBLE);
		mIvBack.setOnClickListener(this);
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.rlv_common);
		mPullRefreshListView.mMyflag = true;
		mListView = mPullRefreshListView.getRefreshableView();
		mListView.setDivider(null);
		mListView.setOnItemClickListener(this);
		mListView.setOnItemLongClickListener(this);
		mListView.setSelector(R.drawable.common_transparent);
		mFootview = new LoadMoreFtView(this);
		mFootview.setText("");
		// Tapping the footer after a failed load-more sends the same request that scrolling would
		// have sent.
		mFootview.setmLoadagain(new LoadMoreFtView.LoadAgain() {
			@Override
			public void loadDataAgain(){
				mFootview.setVisibility(View.VISIBLE);
				mFootview.setStatus(1);
				sendEmptyBackgroundMessage(MSG_BACK_LOAD_MORE_LIST);
			}
		});
		// The footer starts hidden and is added once, and it is shown only when a load-more
		// begins.
		mFootview.setVisibility(View.GONE);
		mListView.addFooterView(mFootview);
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>(){
			@Override
			public void onRefresh(final PullToRefreshBase<ListView> refreshView){
				sendEmptyBackgroundMessage(MSG_BACK_REFERSH_LIST);
			}
		});
		mPullRefreshListView.setOnMiddleVisibleListener(new PullToRefreshBase.OnMiddleItemVisibleListener(){
			@Override
			public void onMiddleVisible(){
				mFootview.setVisibility(View.VISIBLE);
				mFootview.setStatus(1);
				sendEmptyBackgroundMessage(MSG_BACK_LOAD_MORE_LIST);
			}
		});
		// getListTitle runs here, during super.onCreate, so it cannot rely on anything a subclass
		// sets up after that call.
		mTvTitle.setText(getListTitle());
		//加载失败时点击重新加载
		mTlLoading.setITipsLayoutListener(new TipsLayout.ITipsLayoutListener(){
			@Override
			public void onTipLayoutClick(int btnId){
				switch(btnId){
					case R.id.layout_load_faile:
						mTlLoading.show(1);
						sendEmptyBackgroundMessage(MSG_BACK_GET_LIST);
						break;

					default:
						break;
				}
			}
		});
		//列表数据
		mTlLoading.show(1);
		// The first fetch is posted as soon as the views are wired, and the tips layout's retry
		// click reposts the same code.
		sendEmptyBackgroundMessage(MSG_BACK_GET_LIST);
	}

	protected void setRefreshAble(boolean able){
		mPullRefreshListView.setPullToRefreshEnabled(able);
	}
	
	protected abstract String getListTitle();
	
	/**
	 * Called after every successful load, load-more and refresh, so the subclass must cope with
	 * being called repeatedly.
	 */
	protected abstract void setAdapter();
	
	/**
	 * Receives the raw response for the first load and for each load-more, while
	 * parseRefreshRequestListResult gets only refresh responses.
	 */
	protected abstract void parseRequestListResult(String data);
	
	protected abstract void parseRefreshRequestListResult(String data);
	
	protected abstract List<T> getDataList();
	
	protected abstract String getRequestUrl();
	
	protected abstract Hashtable<String, Object> getRequestParam();

	/**
	 * Used only for pull-to-refresh requests, and every other fetch uses getRequestParam.
	 */
	protected abstract Hashtable<String, Object> getRefreshRequestParam();

	@Override
	public void onClick(View v){
		switch(v.getId()){
			case R.id.iv_back:
				super.finishAnimationActivity();
				break;

			default:
				break;
		}
	}

	/**
	 * Runs from handleBackgroundMessage. It picks the refresh parameters only for
	 * MSG_BACK_REFERSH_LIST, posts to getRequestUrl, and maps the request kind onto its UI result
	 * code. For any other type msg.what stays 0, which handleUiMessage ignores.
	 */
	protected void getList(final int type){
		Hashtable<String, Object> request;
		if(type == MSG_BACK_REFERSH_LIST){
			request = getRefreshRequestParam();
		}else{
			request = getRequestParam();
		}
		AsyncHttpTask.post(getRequestUrl(), request, new HttpHandler<String>("", String.class){
			@Override
			public void onFinish(String data, HttpError error){
				Log.d("tooo", data);
				if(HttpErrorHelper.isRequestError(data, error)){
					Message msg = new Message();
					if(type == MSG_BACK_GET_LIST){
						msg.what = MSG_UI_GET_LIST_FAILED;
					}else if(type == MSG_BACK_LOAD_MORE_LIST){
						msg.what = MSG_UI_LOAD_MORE_LIST_FAILED;
					}else if(type == MSG_BACK_REFERSH_LIST){
						msg.what = MSG_UI_REFERSH_LIST_FAILED;
					}
					// A failure message carries the reason produced by HttpErrorHelper instead of
					// the raw data.
					msg.obj = HttpErrorHelper.getRequestErrorReason(BaseListActivity.this, data, error);
					BaseListActivity.this.sendUiMessage(msg);
				}else{
					Message msg = new Message();
					msg.obj = data;
					if(type == MSG_BACK_GET_LIST){
						msg.what = MSG_UI_GET_LIST_SUCCESS;
					}else if(type == MSG_BACK_LOAD_MORE_LIST){
						msg.what = MSG_UI_LOAD_MORE_LIST_SUCCESS;
					}else if(type == MSG_BACK_REFERSH_LIST){
						msg.what = MSG_UI_REFERSH_LIST_SUCCESS;
					}
					BaseListActivity.this.sendUiMessage(msg);
				}
			}
		}, false, false, true);
	}
	
	@Override
	public void handleBackgroundMessage(Message msg){
		switch(msg.what){
			case MSG_BACK_GET_LIST:
				getList(MSG_BACK_GET_LIST);
				break;
			case MSG_BACK_LOAD_MORE_LIST:
				getList(MSG_BACK_LOAD_MORE_LIST);
				break;
			case MSG_BACK_REFERSH_LIST:
				getList(MSG_BACK_REFERSH_LIST);
				break;
			default:
				break;
		}
	}
	
	@Override
	public void handleUiMessage(Message msg){
		switch(msg.what){
			case MSG_UI_GET_LIST_FAILED:
				// A failed first load switches the tips layout to mode 2, and clicking its
				// layout_load_faile view sends MSG_BACK_GET_LIST again.
				mTlLoading.show(2);
				break;
			case MSG_UI_GET_LIST_SUCCESS:
				// The counter moves up before parsing, so parse code that reads mCurPageIndex
				// already sees the next page number.
				mCurPageIndex++;
				parseRequestListResult(msg.obj.toString());
				mTlLoading.hide();
				setAdapter();
				break;
			case MSG_UI_LOAD_MORE_LIST_SUCCESS:
				mCurPageIndex++;
				parseRequestListResult(msg.obj.toString());
				mPullRefreshListView.onRefreshComplete();
				setAdapter();
				mFootview.setStatus(5);
				break;
			// A failed load-more leaves mCurPageIndex as it was, so the footer retry asks for the
			// same page again.
			case MSG_UI_LOAD_MORE_LIST_FAILED:
				mPullRefreshListView.onRefreshComplete();
				mFootview.setStatus(4);
				break;
			case MSG_UI_REFERSH_LIST_SUCCESS:
				mPullRefreshListView.onRefreshComplete();
				parseRefreshRequestListResult(msg.obj.toString());
				// A refresh reloads page 1, so the next load-more asks for page 2.
				mCurPageIndex = 2;
				setAdapter();
				break;
			case MSG_UI_REFERSH_LIST_FAILED:
				// A failed refresh keeps the current rows and page counter and only shows a toast.
				mPullRefreshListView.onRefreshComplete();
				showToast(R.string.common_text_refresh_failed);
				break;
			default:
				break;
		}
	}


	@Override
	public void onDestroy(){
		super.onDestroy();
		// A dialog still showing when the activity is destroyed is dismissed, so it is not left
		// attached to the finished activity's window.
		if(mLoadingDialog != null && mLoadingDialog.isShowing()){
			mLoadingDialog.dismiss();
			mLoadingDialog = null;
		}
	}
}
