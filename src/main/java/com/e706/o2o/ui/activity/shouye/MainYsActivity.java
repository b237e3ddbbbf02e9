/*
 * Paged list fragment that lists MianShouYeYsEntity rows from Config.SHOUYE_YUSHOU and opens
 * GoodsDetailDhuan for a tapped row. The request overrides pass the inherited mCurPageIndex for
 * paging and a fixed page 1 for refresh. Both parsers write into the one mDataList behind the
 * adapter. A page is appended, while a refresh clears the list before adding, and setAdapter then
 * redraws the result.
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
import com.e706.o2o.data.entity.MianShouYeYsEntity;
import com.e706.o2o.logic.business.HttpParamHelper;
import com.e706.o2o.logic.business.HttpParseHelper;
import com.e706.o2o.ui.adapter.shouye.MianShouYeYsAdapater;
import com.e706.o2o.ui.base.BaseNoCreateListFragment;
import com.e706.o2o.ui.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class MainYsActivity extends BaseNoCreateListFragment{

	private List<MianShouYeYsEntity>  mDataList;
	private MianShouYeYsAdapater mAdapter;
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.frament_sy_list, null);
		intViewData(view);
		return view;
	}
	private void intViewData(View view) {
		// Only created when absent, so a rebuilt view keeps this instance's loaded rows.
		if (mDataList == null) {
			mDataList = new ArrayList<MianShouYeYsEntity>();
		}
		// A fresh dialog comes with every created view.
		mLoadingDialog = new LoadingDialog(getActivity());
		super.initView(view);
	}

	@Override
	protected void setAdapter() {
		if (mListView.getAdapter() == null) {
			// Made once per list view over mDataList; afterwards only notify runs, so the list must
			// be mutated in place, not reassigned.
			mAdapter = new MianShouYeYsAdapater(getActivity(), mDataList);
			mListView.setAdapter(mAdapter);
		}
		mAdapter.notifyDataSetChanged();

		// An empty list makes mTlLoading show the empty-state message.
		if (mDataList.size() == 0)
			mTlLoading.show(5, "您还没有服务反馈");
	
	}

	@Override
	protected List getDataList() {
		
		return mDataList;
	}

	@Override
	protected String getRequestUrl() {
		return Config.SHOUYE_YUSHOU;
	}

	@Override
	protected Hashtable<String, Object> getRequestParam() {

		return HttpParamHelper.getInstance().getShouYeYsRequestParm(mCurPageIndex);
	}

	@Override
	protected Hashtable<String, Object> getRefreshRequestParam() {
		return HttpParamHelper.getInstance().getShouYeYsRequestParm(1);
	}

	@Override
	protected void parseRequestListResult(String result) {
		List<MianShouYeYsEntity> mlist = HttpParseHelper.getInstance().parserShouyeYsResponse(result);
		// Each page is added after the current rows without removing repeats.
		mDataList.addAll(mlist);
		
	}

	@Override
	protected void parseRefreshRequestListResult(String result) {
		// After clearing, the list holds only the refreshed first page.
		mDataList.clear();
		List<MianShouYeYsEntity> mlist = HttpParseHelper.getInstance().parserShouyeYsResponse(result);
		mDataList.addAll(mlist);
	
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		Intent intent=new Intent(getActivity(),GoodsDetailDhuan.class);
		// Positions include list headers, so the header count is subtracted first. For example,
		// position 2 with one header opens the item at index 1.
		intent.putExtra("id", mDataList.get(position-mListView.getHeaderViewsCount()).getGoods_id());
		startActivity(intent);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// False means the long press is not consumed and does nothing here.
		return false;
	}

}
