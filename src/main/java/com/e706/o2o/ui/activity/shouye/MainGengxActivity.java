/*
 * Paged list fragment for MianShouYeGengXEntity rows loaded from Config.SHOUYE_GEGNXIN; a tapped
 * row opens GoodsDetail. Normal requests carry the inherited mCurPageIndex, and refresh requests
 * always carry page 1. Results from either path land in the single mDataList that the adapter was
 * built over. Paging adds to the list, while a refresh replaces its contents in place, so the
 * adapter's reference stays valid.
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
import com.e706.o2o.data.entity.MianShouYeGengXEntity;
import com.e706.o2o.logic.business.HttpParamHelper;
import com.e706.o2o.logic.business.HttpParseHelper;
import com.e706.o2o.ui.adapter.shouye.MianShouYeGengXAdapater;
import com.e706.o2o.ui.base.BaseNoCreateListFragment;
import com.e706.o2o.ui.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class MainGengxActivity extends BaseNoCreateListFragment {

	private List<MianShouYeGengXEntity> mDataList;
	private MianShouYeGengXAdapater mAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frament_sy_list, null);
		intViewData(view);
		return view;
	}

	private void intViewData(View view) {
		// Reused if it already exists, so a recreated view keeps the rows loaded earlier by this
		// fragment instance.
		if (mDataList == null) {
			mDataList = new ArrayList<MianShouYeGengXEntity>();
		}
		// Recreated with each view so the dialog is tied to the current activity.
		mLoadingDialog = new LoadingDialog(getActivity());
		super.initView(view);
	}

	@Override
	protected void setAdapter() {
		// Made once per list view over mDataList; after that only notifyDataSetChanged runs, so
		// mDataList must stay the same instance.
		if (mListView.getAdapter() == null) {
			mAdapter = new MianShouYeGengXAdapater(getActivity(), mDataList);
			mListView.setAdapter(mAdapter);
		}
		mAdapter.notifyDataSetChanged();

		// Zero rows shows the empty-state message; otherwise nothing here changes mTlLoading.
		if (mDataList.size() == 0)
			mTlLoading.show(5, "您还没有服务反馈");
	}

	@Override
	protected List getDataList() {

		return mDataList;
	}

	@Override
	protected String getRequestUrl() {
		return Config.SHOUYE_GEGNXIN;
	}

	@Override
	protected Hashtable<String, Object> getRequestParam() {

		return HttpParamHelper.getInstance().getShouYeGengxRequestParm(mCurPageIndex);
	}

	@Override
	protected Hashtable<String, Object> getRefreshRequestParam() {
		return HttpParamHelper.getInstance().getShouYeGengxRequestParm(1);
	}

	@Override
	protected void parseRequestListResult(String result) {
		List<MianShouYeGengXEntity> mlist = HttpParseHelper.getInstance().parserShouyeGengXResponse(result);
		mDataList.addAll(mlist);

	}

	@Override
	protected void parseRefreshRequestListResult(String result) {
		// Clearing before adding means a refresh shows only page 1. If the parser returns an empty
		// list, the list ends up empty and setAdapter shows the empty-state message.
		mDataList.clear();
		List<MianShouYeGengXEntity> mlist = HttpParseHelper.getInstance().parserShouyeGengXResponse(result);
		mDataList.addAll(mlist);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Intent intent = new Intent(getActivity(), GoodsDetail.class);
		// Subtracting the header count turns a list position into a data index. For example,
		// position 2 with one header reads mDataList.get(1).
		intent.putExtra("id", mDataList.get(position - mListView.getHeaderViewsCount()).getGoods_id());
		startActivity(intent);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		return false;
	}

}
