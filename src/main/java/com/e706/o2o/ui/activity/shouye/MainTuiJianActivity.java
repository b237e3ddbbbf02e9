/*
 * Paged list fragment for MianShouYeEntity rows from Config.SHOUYE_TUJIAN; tapping a row starts
 * GoodsDetailtj with its goods id. getRequestParam sends the inherited mCurPageIndex, and
 * getRefreshRequestParam always sends page 1. Parsed rows go into the single mDataList: appended
 * for a page, or replacing the contents after a refresh. setAdapter then notifies the adapter
 * bound to that same list.
 */
package com.e706.o2o.ui.activity.shouye;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.e706.o2o.R;
import com.e706.o2o.app.Config;
import com.e706.o2o.data.entity.MianShouYeEntity;
import com.e706.o2o.logic.business.HttpParamHelper;
import com.e706.o2o.logic.business.HttpParseHelper;
import com.e706.o2o.ui.adapter.shouye.MianShouYeAdapater;
import com.e706.o2o.ui.base.BaseNoCreateListFragment;
import com.e706.o2o.ui.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class MainTuiJianActivity extends BaseNoCreateListFragment{

	private List<MianShouYeEntity>  mDataList;
	private MianShouYeAdapater mAdapter;
	
private ListView listview;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.frament_sy_list, null);
		intViewData(view);
		return view;
	}
	private void intViewData(View view) {
		// Kept across view rebuilds of the same fragment instance, so loaded rows survive and the
		// rebuilt list view gets an adapter over the same list.
		if (mDataList == null) {
			mDataList = new ArrayList<MianShouYeEntity>();
		}
		// The dialog is rebuilt with every view for the current activity.
		mLoadingDialog = new LoadingDialog(getActivity());
		super.initView(view);
	}

	@Override
	protected void setAdapter() {
		if (mListView.getAdapter() == null) {
			// The adapter is given mDataList once per list view; later calls only notify it, so
			// mDataList is edited in place, never replaced.
			mAdapter = new MianShouYeAdapater(getActivity(), mDataList);
			mListView.setAdapter(mAdapter);
		}
		mAdapter.notifyDataSetChanged();

		// With no rows, mTlLoading shows the empty-state message; with rows, this method does not
		// hide anything.
		if (mDataList.size() == 0)
			mTlLoading.show(5, "您还没有服务反馈");
	}

	@Override
	protected List getDataList() {
		return mDataList;
	}

	@Override
	protected String getRequestUrl() {
		return Config.SHOUYE_TUJIAN;
	}

	@Override
	protected Hashtable<String, Object> getRequestParam() {

		return HttpParamHelper.getInstance().getShouYeRequestParm(mCurPageIndex);
	}

	@Override
	protected Hashtable<String, Object> getRefreshRequestParam() {
		return HttpParamHelper.getInstance().getShouYeRequestParm(1);
	}

	@Override
	protected void parseRequestListResult(String result) {
		List<MianShouYeEntity> mlist = HttpParseHelper.getInstance().parserShouyeTuijResponse(result);
		// Appends the parsed page as is; rows repeated across pages are not filtered out.
		mDataList.addAll(mlist);
		
	}

	@Override
	protected void parseRefreshRequestListResult(String result) {
		// Clearing first makes a refresh replace all pages with page 1 only.
		mDataList.clear();
		List<MianShouYeEntity> mlist = HttpParseHelper.getInstance().parserShouyeTuijResponse(result);
		mDataList.addAll(mlist);
	
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		Intent intent=new Intent(getActivity(),GoodsDetailtj.class);
		// The header count is removed from the position to index mDataList. With one header,
		// position 4 reads index 3, and its goods id is passed as "id".
		intent.putExtra("id", mDataList.get(position-mListView.getHeaderViewsCount()).getGoods_id());
		startActivity(intent);
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		return false;
	}

}
