/*
 * Paged list fragment showing MianShouYeNewEntity rows from Config.SHOUYE_NEW, opening GoodsDetail
 * for a tapped row. Page loads send the inherited mCurPageIndex, and refreshes always send page 1.
 * The parsed rows go into the one mDataList the adapter was built over. A page is appended, a
 * refresh clears the list and then fills it, and setAdapter notifies the adapter afterwards.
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
import com.e706.o2o.data.entity.MianShouYeNewEntity;
import com.e706.o2o.logic.business.HttpParamHelper;
import com.e706.o2o.logic.business.HttpParseHelper;
import com.e706.o2o.ui.adapter.shouye.MianShouYeNewAdapater;
import com.e706.o2o.ui.base.BaseNoCreateListFragment;
import com.e706.o2o.ui.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class MianNewActivity extends BaseNoCreateListFragment{

	private List<MianShouYeNewEntity> mDataList;
	private MianShouYeNewAdapater mAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frament_sy_list, null);
		intViewData(view);
		return view;
	}

	private void intViewData(View view) {
		// Created once per fragment instance, so a rebuilt view still shows the earlier rows.
		if (mDataList == null) {
			mDataList = new ArrayList<MianShouYeNewEntity>();
		}
		// Each new view gets a new dialog for the current activity.
		mLoadingDialog = new LoadingDialog(getActivity());
		super.initView(view);
	}

	@Override
	protected void setAdapter() {
		if (mListView.getAdapter() == null) {
			// The adapter gets mDataList once per list view; later calls only notify, so the list
			// is changed in place, never reassigned.
			mAdapter = new MianShouYeNewAdapater(getActivity(), mDataList);
			mListView.setAdapter(mAdapter);
		}
		mAdapter.notifyDataSetChanged();

		// An empty list shows the empty-state message via mTlLoading.
		if (mDataList.size() == 0)
			mTlLoading.show(5, "您还没有服务反馈");
	
	}

	@Override
	protected List getDataList() {
		
		return mDataList;
	}

	@Override
	protected String getRequestUrl() {
		return Config.SHOUYE_NEW;
	}

	@Override
	protected Hashtable<String, Object> getRequestParam() {

		return HttpParamHelper.getInstance().getShouYeNewRequestParm(mCurPageIndex);
	}

	@Override
	protected Hashtable<String, Object> getRefreshRequestParam() {
		return HttpParamHelper.getInstance().getShouYeNewRequestParm(1);
	}

	@Override
	protected void parseRequestListResult(String result) {
		List<MianShouYeNewEntity> mlist = HttpParseHelper.getInstance().parserShouyeZuiXResponse(result);
		// Appends the new page after existing rows; repeated rows are not removed.
		mDataList.addAll(mlist);
		
	}

	@Override
	protected void parseRefreshRequestListResult(String result) {
		// Clearing first makes a refresh show only page 1.
		mDataList.clear();
		List<MianShouYeNewEntity> mlist = HttpParseHelper.getInstance().parserShouyeZuiXResponse(result);
		mDataList.addAll(mlist);
	
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		Intent intent=new Intent(getActivity(),GoodsDetail.class);
		// The position is reduced by the header count to index mDataList. With two headers,
		// position 5 reads index 3.
		intent.putExtra("id", mDataList.get(position-mListView.getHeaderViewsCount()).getGoods_id());
		startActivity(intent);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Returning false leaves the long press unhandled here.
		return false;
	}

}
