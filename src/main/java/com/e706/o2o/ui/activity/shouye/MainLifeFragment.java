/*
 * Lists items from the SHOUYE_LIFE endpoint page by page, using the shared base list fragment. Its
 * overrides provide the URL, page or refresh parameters, parsing into MianShouYeLifeEntity rows,
 * and adapter binding. One mDataList object backs the adapter the whole time. Page results are
 * appended to it, and refresh results replace it. Choosing a row opens GoodsDetail, passing that
 * row's goods id as "id".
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

public class MainLifeFragment extends BaseNoCreateListFragment {
	private MianShouYeLifeAdapater mAdapter;
	private List<MianShouYeLifeEntity> mDataList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frament_sy_list, null);
		intViewData(view);
		return view;
	}
	/**
	 * Creates mDataList only on the first call, so the rows survive if the view is rebuilt. It is
	 * assigned before super.initView is reached.
	 */
	private void intViewData(View view) {
		if(mDataList == null){
			mDataList = new ArrayList<MianShouYeLifeEntity>();
		}
		mLoadingDialog = new LoadingDialog(getActivity());
		super.initView(view);
	}
	@Override
	protected void setAdapter() {
		// The adapter is built once per list view around this same list object, so the parse
		// methods must change mDataList in place and never reassign it.
		if(mListView.getAdapter() == null){
			mAdapter = new MianShouYeLifeAdapater(getActivity(), mDataList);
			mListView.setAdapter(mAdapter);
		}
		mAdapter.notifyDataSetChanged();
		if(mDataList.size() == 0){
			mTlLoading.show(5, "您还没有服务反馈");
		}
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
		// The page number comes from the inherited mCurPageIndex; for a refresh, page 1 is always
		// sent instead.
		return HttpParamHelper.getInstance().getShouYeLifeRequestParm(mCurPageIndex);
	}
	@Override
	protected Hashtable<String, Object> getRefreshRequestParam() {
		return HttpParamHelper.getInstance().getShouYeLifeRequestParm(1);
	}
	@Override
	protected void parseRequestListResult(String result) {
		// The new page goes after the existing rows: 20 rows plus a 10-row page make 30.
		mDataList.addAll(HttpParseHelper.getInstance().parserShouyeLifeResponse(result));
	}
	@Override
	protected void parseRefreshRequestListResult(String result) {
		// A refresh clears the old rows first, so only the fresh first page remains.
		mDataList.clear();
		mDataList.addAll(HttpParseHelper.getInstance().parserShouyeLifeResponse(result));
	}
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		return false;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(getActivity(), GoodsDetail.class);
        // ListView counts header rows in position, so they are removed first; with one header,
        // position 3 maps to mDataList.get(2).
        intent.putExtra("id",  mDataList.get(position - mListView.getHeaderViewsCount()).getGoods_id());
        
        startActivity(intent);
	}




}
