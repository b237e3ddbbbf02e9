/*
 * Shows a city-filtered, paged list of nearby items from the SHOUYE_LIFE endpoint. The layout adds
 * a city row and a message view to the shared base list fragment. Tapping the city row opens
 * CityPickerActivity through the parent fragment with request code 100. When a matching RESULT_OK
 * arrives, the returned "name" is stored in city_Name and a pull refresh starts. The next request
 * then uses the new city. Both request builders send city_Name along with the page, and setAdapter
 * shows or hides the message depending on whether mDataList is empty.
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

public class MainPeripheryFragment extends BaseNoCreateListFragment implements View.OnClickListener {
	private MianShouYeZbAdapater mAdapter;
	private List<MianShouYeZbEntity> mDataList;
	/**
	 * Message view, shown only while the list is empty.
	 */
	private TextView kong;
	LinearLayout city;
	/**
	 * Starts as null, so requests made before any city is picked pass null as the city.
	 */
	String city_Name = null;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frament_sy_list_city, null);
		 // Both views are looked up before intViewData, so kong exists by the time setAdapter
		 // reads it.
		 kong = (TextView)view.findViewById(R.id.kong);
		 city = (LinearLayout)view.findViewById(R.id.citydw);
		 city.setOnClickListener(this);
		intViewData(view);
		return view;
	}
	/**
	 * Creates mDataList only if it is null, so a rebuilt view keeps loaded rows. The list is in
	 * place before super.initView runs.
	 */
	private void intViewData(View view) {
		if(mDataList == null){
			mDataList = new ArrayList<MianShouYeZbEntity>();
		}
		mLoadingDialog = new LoadingDialog(getActivity());
		super.initView(view);
	}
	@Override
	protected void setAdapter() {
		// The adapter is built once per list view around this same list object, so the parse
		// methods must change mDataList in place and never reassign it.
		if(mListView.getAdapter() == null){
			mAdapter = new MianShouYeZbAdapater(getActivity(), mDataList);
			mListView.setAdapter(mAdapter);
		}
		mAdapter.notifyDataSetChanged();
		// Both branches set visibility, so the message hides again after a refresh brings rows
		// back.
		if(mDataList.size() == 0){
			kong.setVisibility(View.VISIBLE);
			kong.setText("当前城市暂时没有数据");

		}else{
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
		// Sends the inherited current page index together with the chosen city.
		return HttpParamHelper.getInstance().getZbRequestParm(mCurPageIndex,city_Name);
	}
	@Override
	protected Hashtable<String, Object> getRefreshRequestParam() {
		// A refresh goes back to page 1 but keeps the current city_Name.
		return HttpParamHelper.getInstance().getZbRequestParm(1,city_Name);
	}
	@Override
	protected void parseRequestListResult(String result) {
		// Appends the parsed page to the rows already shown.
		mDataList.addAll(HttpParseHelper.getInstance().parserShouyeZbResponse(result));
	}
	@Override
	protected void parseRefreshRequestListResult(String result) {
		// Clearing first makes a city change or refresh show only the new first page.
		mDataList.clear();
		mDataList.addAll(HttpParseHelper.getInstance().parserShouyeZbResponse(result));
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
        // Subtracts header rows from the ListView position; with one header, position 1 reads
        // mDataList.get(0).
        intent.putExtra("id",  mDataList.get(position - mListView.getHeaderViewsCount()).getGoods_id());
        
        startActivity(intent);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.citydw:
				// The request code 100 used here is the one onActivityResult checks.
				getParentFragment().startActivityForResult(new Intent(getActivity(), CityPickerActivity.class), 100);
				break;
		}
	}




	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode)
		{
		// Any other result, including cancel, leaves city_Name unchanged.
		case Activity.RESULT_OK:
			{
				// Only results for request code 100 change the city; other request codes with
				// RESULT_OK are ignored.
				if(requestCode == 100){
					// The city is stored before the refresh starts, so the refresh parameters
					// already carry it.
					city_Name = data.getStringExtra("name");
					mPullRefreshListView.setRefreshing(); //请求服务器刷新
				}
				}
			break;
		}
	}









}
