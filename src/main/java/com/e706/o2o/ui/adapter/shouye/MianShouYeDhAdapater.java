/*
 * Binds home-page goods rows from list_item_da for a ListView. The Holder is cached in the view
 * tag and fills the name, image, "¥ "-prefixed price, comment count and a star bar. The static
 * getStandardDate turns a Unix-seconds string into relative text at month, day, hour or minute
 * granularity.
 */
package com.e706.o2o.ui.adapter.shouye;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.e706.o2o.R;
import com.e706.o2o.data.entity.MianShouYeDhEntity;
import com.e706.o2o.ui.widget.custom.StarBar;
import com.framework.util.DisplayImageOptionsFactory;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MianShouYeDhAdapater extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private List<MianShouYeDhEntity> mDataList;
	int starOffset;

	public MianShouYeDhAdapater(Context context, List<MianShouYeDhEntity> lists) {
		mContext = context;
		mDataList = lists;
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
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder mHolder;
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.list_item_da, null);
			mHolder = new Holder(convertView);
			convertView.setTag(mHolder);
		} else {
			mHolder = (Holder) convertView.getTag();
		}
		MianShouYeDhEntity entity = mDataList.get(position);
		mHolder.goods_name.setText(entity.getGoods_name());
	

		// The entity's image path is appended straight to the fixed prefix, with no separator
		// added.
		ImageLoader.getInstance().displayImage("http://images.example"+entity.getGoods_image(), mHolder.goods_image,
				DisplayImageOptionsFactory.getInstance());
		mHolder.goods_price.setText("¥ " + entity.getGoods_price());
		mHolder.sy_pngl.setText(entity.getCount() + "评论");
		 // starOffset is never assigned here, so it keeps its default 0 and every row gets a star
		 // mark of 5.
		 mHolder.sy_hp.setStarMark(starOffset + 5);



		return convertView;
	}

	class Holder {
		TextView goods_name,sy_qxfs, sy_time, sy_jcyn, sy_pngl,goods_price;
		ImageView sy_delete,goods_image;
		StarBar sy_hp;


		/**
		 * Unlike the other home-page adapter, this Holder looks up sy_hp and goods_price, which
		 * getView dereferences for every row.
		 */
		public Holder(View view) {
			goods_name = (TextView) view.findViewById(R.id.sy_tile);
			sy_qxfs = (TextView) view.findViewById(R.id.sy_qxfs);
			goods_price = (TextView) view.findViewById(R.id.sy_money);
			sy_jcyn = (TextView) view.findViewById(R.id.sy_jcyn);
			sy_pngl = (TextView) view.findViewById(R.id.sy_pngl);
			sy_time = (TextView) view.findViewById(R.id.sy_time);
			sy_delete = (ImageView) view.findViewById(R.id.sy_delete);
			sy_hp = (StarBar) view.findViewById(R.id.sy_hp);
			goods_image = (ImageView) view.findViewById(R.id.sy_datu);


		}
	}
	/*
	 * 计算时间方法
	 */
	public static String getStandardDate(String timeStr) {

		String temp = "";
		try {
			long t = System.currentTimeMillis() / 1000;
			long time = Long.parseLong(timeStr);
			long diff = t - time;
			// With 30-day months: a diff of 2,700,000 s gives month 1 ("1月前"), 90,000 s gives day
			// 1 ("1天前"), and 7,300 s gives hour 2 ("2小时前").
			long month = diff / (30 * 24 * 60 * 60);
			long day = diff / (24 * 60 * 60);
			long hour = (diff - day * 24 * 60 * 60) / (60 * 60);
			long min = (diff - day * 24 * 60 * 60 - hour * 60 * 60) / 60;

			// The units are tested from coarsest to finest, so only the largest nonzero one is
			// shown. A future time (diff -120) passes no test and gives "-2分钟前".
			if (month > 0) {
				temp = month + "月前";
			} else if (day > 0) {
				temp = day + "天前";

			} else if (hour > 0) {
				temp = hour + "小时前";
			} else {
				temp = min + "分钟前";
			}
		} catch (Exception e) {
			// A null or non-numeric string ends here, and the method returns "".
			e.printStackTrace();
		}
		return temp;
	}


}
