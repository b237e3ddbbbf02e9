/*
 * Shows the feedback list for one user on top of BaseListActivity. initViewData takes the user id
 * from the "id" intent extra, falls back to the cached user id, and then hands over to the base
 * class. The overridden hooks supply the request URL and the user-id params. They parse response
 * text into mDataList and bind that list to the adapter. Page results are appended, while refresh
 * results replace the whole list.
 */
package com.e706.o2o.ui.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.e706.o2o.app.Config;
import com.e706.o2o.data.cache.AppDataCache;
import com.e706.o2o.data.entity.FeedBackEntity;
import com.e706.o2o.logic.business.HttpParamHelper;
import com.e706.o2o.logic.business.HttpParseHelper;
import com.e706.o2o.ui.adapter.user.UserFeedBackAdapter;
import com.e706.o2o.ui.base.BaseListActivity;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * 描述：ListView：用户反馈列表
 */
public class Wdtj extends BaseListActivity {
	
	private List<FeedBackEntity> mDataList;
	private UserFeedBackAdapter mAdapter;
	private String mUserId;

	@Override
	protected void initViewData() {
		// The list is created once and kept, because the adapter and getDataList both hold this
		// same reference; replacing it would leave the adapter showing a stale list.
		if(mDataList==null)mDataList=new ArrayList<FeedBackEntity>();
		mUserId=getIntent().getStringExtra("id");
		// TextUtils.isEmpty treats null and "" alike, so a missing extra and an empty one both
		// fall back to the cached id.
		if(TextUtils.isEmpty(mUserId))mUserId=AppDataCache.getInstance().getUserId();
		// Calling super last means the id and list are already set if the base class invokes
		// request or adapter hooks from here.
		super.initViewData();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		return false;
	}
	
	@Override
	protected String getListTitle() {
		return "测试demo";
	}
	
	@Override
	protected void setAdapter() {
		// The adapter is created and attached on the first call only; later calls just notify,
		// which works because mDataList is the same list it was given.
		if(mAdapter==null){
			mAdapter=new UserFeedBackAdapter(this, mDataList);
			mListView.setAdapter(mAdapter);
		}
		mAdapter.notifyDataSetChanged();
		// An empty list, including one emptied by a refresh that returned nothing, switches the
		// loading widget to its empty-state message.
		if(mDataList.size()==0){
			// 列表为空时显示空状态
			mTlLoading.show(5, "您还没有服务反馈");
		}
	}
	
	@Override
	protected List getDataList() {
		return mDataList;
	}

	@Override
	protected String getRequestUrl() {
		return Config.USER_FEEDBACKLIST;
	}

	@Override
	protected Hashtable<String, Object> getRequestParam() {
		return HttpParamHelper.getInstance().getUserIdRequestParm(mUserId);
	}
	
	@Override
	protected Hashtable<String, Object> getRefreshRequestParam() {
		return HttpParamHelper.getInstance().getUserIdRequestParm(mUserId);
	}

	@Override
	protected void parseRequestListResult(String result) {
		// Load results are appended after the existing rows.
		mDataList.addAll(HttpParseHelper.getInstance().parserFeedBackListResponse(result));
	}
	
	@Override
	protected void parseRefreshRequestListResult(String result) {
		// Refresh clears first, so entries that are already shown are not duplicated.
		mDataList.clear();
		mDataList.addAll(HttpParseHelper.getInstance().parserFeedBackListResponse(result));
	}


}
