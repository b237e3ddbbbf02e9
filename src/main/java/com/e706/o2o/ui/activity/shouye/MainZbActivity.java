/*
 * Paged list fragment for MianShouYeZbEntity rows filtered by a city name, with a tappable city
 * bar that opens CityPickerActivity. Requests pass the inherited mCurPageIndex, or page 1 on
 * refresh, together with city_Name. Choosing a city stores its name and puts the pull-to-refresh
 * list into its refreshing state. The parsers append to or replace the contents of the shared
 * mDataList, and setAdapter shows rows or the empty-city text in kong.
 */
package com.e706.o2o.ui.activity.shouye;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.e706.o2o.R;
import com.e706.o2o.app.Config;
import com.e706.o2o.data.entity.MianShouYeZbEntity;
import com.e706.o2o.logic.business.HttpParamHelper;
import com.e706.o2o.logic.business.HttpParseHelper;
import com.e706.o2o.ui.activity.citylist.CityPickerActivity;
import com.e706.o2o.ui.adapter.shouye.MianShouYeZbAdapater;
import com.e706.o2o.ui.base.BaseNoCreateListFragment;
import com.e706.o2o.ui.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class MainZbActivity extends BaseNoCreateListFragment implements View.OnClickListener {

	private List<MianShouYeZbEntity> mDataList;
	private MianShouYeZbAdapater mAdapter;
	private TextView kong;
	/**
	 * Starts as null, and that null is passed to getZbRequestParm until a city is picked. A
	 * RESULT_OK return without a "name" extra sets it back to null.
	 */
	String city_Name=null;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Uses a layout with the city bar and the empty text view, unlike the plain list layout.
		View view = inflater.inflate(R.layout.frament_sy_list_city, null);
		kong=(TextView) view.findViewById(R.id.kong);
		city=(LinearLayout) view.findViewById(R.id.citydw);
		city.setOnClickListener(this);
		intViewData(view);
		return view;
	}

	/**
	 * The city bar view; clicks on it reach onClick through this fragment as listener.
	 */
	LinearLayout city;

	private void intViewData(View view) {
		
		if (mDataList == null) {
			// Kept across view rebuilds of the same instance, so loaded rows and the adapter's
			// list survive.
			mDataList = new ArrayList<MianShouYeZbEntity>();
		}
		mLoadingDialog = new LoadingDialog(getActivity());
		super.initView(view);
	}

	@Override
	protected void setAdapter() {
		if (mListView.getAdapter() == null) {
			// Built once per list view over mDataList; later calls only notify, so the list is
			// edited in place.
			mAdapter = new MianShouYeZbAdapater(getActivity(), mDataList);
			mListView.setAdapter(mAdapter);
		}
		mAdapter.notifyDataSetChanged();

		// Here kong, not mTlLoading, reports the empty state. Its visibility is set on every call,
		// so it hides again once rows arrive.
		if (mDataList.size() == 0) {
			kong.setVisibility(View.VISIBLE);
			kong.setText("当前城市暂时没有数据");
		} else {
		kong.setVisibility(View.GONE);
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

		// Each page request carries the selected city, so paging stays within that city.
		return HttpParamHelper.getInstance().getZbRequestParm(mCurPageIndex,city_Name);
	}

	@Override
	protected Hashtable<String, Object> getRefreshRequestParam() {
		return HttpParamHelper.getInstance().getZbRequestParm(1,city_Name);
	}

	@Override
	protected void parseRequestListResult(String result) {
		List<MianShouYeZbEntity> mlist = HttpParseHelper.getInstance().parserShouyeZbResponse(result);
		mDataList.addAll(mlist);

	}

	@Override
	protected void parseRefreshRequestListResult(String result) {
		mDataList.clear();
		// A refresh after picking a city clears the previous city's rows before adding the new
		// ones.
		List<MianShouYeZbEntity> mlist = HttpParseHelper.getInstance().parserShouyeZbResponse(result);
		mDataList.addAll(mlist);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Intent intent = new Intent(getActivity(), GoodsDetail.class);
		// Subtracting the header count maps the list position to a data index. With one header,
		// position 1 is index 0.
		intent.putExtra("id", mDataList.get(position - mListView.getHeaderViewsCount()).getGoods_id());
		startActivity(intent);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.citydw:  //重新选择城市
			// The request goes through the parent fragment with code 100, the same code
			// onActivityResult checks before reading the city.
			getParentFragment().startActivityForResult(new Intent(getActivity(), CityPickerActivity.class), 100);
		break;
		}
	}
		
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// Only RESULT_OK is handled, so a cancelled picker leaves city_Name and the list
			// unchanged.
			switch (resultCode) {
			case Activity.RESULT_OK:
			if (requestCode == 100) {
				city_Name = data.getStringExtra("name");
				// This puts the list into its refreshing state, and getRefreshRequestParam builds
				// page 1 with the new city_Name.
				mPullRefreshListView.setRefreshing();
			}
			break;
			}
		}
	


}
