/*
 * Paged list fragment showing MianShouYeLifeEntity rows from Config.SHOUYE_LIFE, with a tap
 * opening GoodsDetail for that row's goods id. Page requests use the inherited mCurPageIndex, and
 * refreshes are pinned to page 1. Both parsers write into the one mDataList the adapter holds.
 * Appending extends the list, clearing then adding replaces it, and notifyDataSetChanged in
 * setAdapter makes either visible.
 */
package com.e706.o2o.ui.activity.shouye;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.e706.o2o.R;
import com.e706.o2o.app.Config;
import com.e706.o2o.data.entity.MianShouYeLifeEntity;
import com.e706.o2o.logic.business.HttpParamHelper;
import com.e706.o2o.logic.business.HttpParseHelper;
import com.e706.o2o.ui.adapter.shouye.MianShouYeLifeAdapater;
import com.e706.o2o.ui.base.BaseNoCreateListFragment;
import com.e706.o2o.ui.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class MainLifeActivity extends BaseNoCreateListFragment {

	private List<MianShouYeLifeEntity> mDataList;
	private MianShouYeLifeAdapater mAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frament_sy_list, null);
		intViewData(view);
		return view;
	}

	private void intViewData(View view) {
		// Created only once per fragment instance; a rebuilt view reuses the existing rows instead
		// of starting empty.
		if (mDataList == null) {
			mDataList = new ArrayList<MianShouYeLifeEntity>();
		}
		mLoadingDialog = new LoadingDialog(getActivity());
		super.initView(view);
	}

	@Override
	protected void setAdapter() {
		if (mListView.getAdapter() == null) {
			// Built once per list view with mDataList; the parse methods edit that list in place,
			// and later calls just notify.
			mAdapter = new MianShouYeLifeAdapater(getActivity(), mDataList);
			mListView.setAdapter(mAdapter);
		}
		mAdapter.notifyDataSetChanged();

		// Only the empty case touches mTlLoading here, showing the empty-state message.
		if (mDataList.size() == 0)
			mTlLoading.show(5, "您还没有服务反馈");
	
	}

	@Override
	protected List getDataList() {
		
		return mDataList;
	}

	@Override
	protected String getRequestUrl() {
		return Config.SHOUYE_LIFE;
	}

	@Override
	protected Hashtable<String, Object> getRequestParam() {

		return HttpParamHelper.getInstance().getShouYeLifeRequestParm(mCurPageIndex);
	}

	@Override
	protected Hashtable<String, Object> getRefreshRequestParam() {
		return HttpParamHelper.getInstance().getShouYeLifeRequestParm(1);
	}

	@Override
	protected void parseRequestListResult(String result) {
		List<MianShouYeLifeEntity> mlist = HttpParseHelper.getInstance().parserShouyeLifeResponse(result);
		// New page rows go after the existing ones; no duplicate check is made.
		mDataList.addAll(mlist);
		
	}

	@Override
	protected void parseRefreshRequestListResult(String result) {
		// Cleared first so a refresh replaces everything with page 1 rather than appending to
		// older pages.
		mDataList.clear();
		List<MianShouYeLifeEntity> mlist = HttpParseHelper.getInstance().parserShouyeLifeResponse(result);
		mDataList.addAll(mlist);
	
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		Intent intent=new Intent(getActivity(),GoodsDetail.class);
		// List positions count header rows, so subtracting getHeaderViewsCount() gives the data
		// index. With one header, position 1 is mDataList index 0.
		intent.putExtra("id", mDataList.get(position-mListView.getHeaderViewsCount()).getGoods_id());
		startActivity(intent);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Returning false leaves long presses unconsumed, so they trigger nothing extra.
		return false;
	}

}
