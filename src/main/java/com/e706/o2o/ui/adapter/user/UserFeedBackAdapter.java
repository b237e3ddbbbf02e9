/*
 * Shows feedback entries as rows of item_user_feedback. Each row gives the order number, the
 * creation date and a service name chosen from the entity's numeric service type, and row views
 * are recycled through a Holder held in the view tag.
 */
package com.e706.o2o.ui.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.e706.o2o.R;
import com.e706.o2o.data.entity.FeedBackEntity;

import java.util.List;

public class UserFeedBackAdapter extends BaseAdapter{
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private List<FeedBackEntity> mDataList; 
	public UserFeedBackAdapter(Context context,List<FeedBackEntity> lists){
		this.mContext = context;
		this.mDataList = lists;
		mLayoutInflater = LayoutInflater.from(mContext);
	}
	
	@Override
	public int getCount() {
		return mDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder mHolder = null;

		if (convertView == null) {
			// A Holder is created only for a fresh view, and a recycled view supplies its cached
			// one through getTag.
			convertView = mLayoutInflater.inflate(R.layout.item_user_feedback, null);
			mHolder = new Holder(convertView);
			convertView.setTag(mHolder);
		} else {
			mHolder = (Holder) convertView.getTag();
		}
		final FeedBackEntity entity = mDataList.get(position);
		mHolder.tv_orderid.setText("订单编号"+entity.getOrderNo());
		mHolder.tv_date.setText(entity.getCreateDate());
		// Types 1 to 7 each map to a fixed label. Any other value leaves tv_name untouched, so a
		// recycled row keeps the service name it showed before.
		switch (entity.getServiceType()) {
		case 1:
			mHolder.tv_name.setText("分诊服务");
			break;
		case 2:
			mHolder.tv_name.setText("陪诊服务");
			break;
		case 3:
			mHolder.tv_name.setText("诊后服务");
			break;
		case 4:
			mHolder.tv_name.setText("检查方案");
			break;
		case 5:
			mHolder.tv_name.setText("检查协助");
			break;
		case 6:
			mHolder.tv_name.setText("检查分析");
			break;
		case 7:
			mHolder.tv_name.setText("帮填健康档案");
			break;
		}
	
		return convertView;
	}
	/**
	 * Looks up the three text views once for each inflated row.
	 */
	class Holder{
		TextView tv_orderid,tv_name,tv_date;
		
		public Holder(View view){
			tv_orderid = (TextView) view.findViewById(R.id.tv_orderid);
			tv_name = (TextView) view.findViewById(R.id.tv_name);
			tv_date = (TextView) view.findViewById(R.id.tv_date);
		}
	}
}
