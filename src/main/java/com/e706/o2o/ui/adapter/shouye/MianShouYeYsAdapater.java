/*
 * Drives a list view with one row per entity in the given list, showing name, image, price,
 * comment count, a star bar and a posting time. getView inflates a row only when convertView is
 * null and caches its child views in a Holder held as the view tag. It then rebinds those views
 * from the entity at the requested position on each call. The list is held by reference, so its
 * current contents are shown. getStandardDate turns the stored seconds timestamp into a relative
 * or absolute label.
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
import com.e706.o2o.data.entity.MianShouYeYsEntity;
import com.e706.o2o.ui.widget.custom.StarBar;
import com.framework.util.DisplayImageOptionsFactory;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MianShouYeYsAdapater extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private List<MianShouYeYsEntity> mDataList;
	/**
	 * Not set in this class, so it keeps its default 0 unless package code assigns it, and every
	 * row's star bar then gets 5.
	 */
	int starOffset;

	public MianShouYeYsAdapater(Context context, List<MianShouYeYsEntity> list) {
		mContext = context;
		mDataList = list;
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
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder mHolder;
		// Only a missing convertView triggers inflation and a new Holder; a recycled row reuses
		// the Holder from its tag and skips the view lookups.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.list_item_da, null);
			mHolder = new Holder(convertView);
			convertView.setTag(mHolder);
		} else {
			mHolder = (Holder) convertView.getTag();
		}
		MianShouYeYsEntity entity = mDataList.get(position);
		mHolder.goods_name.setText(entity.getGoods_name());
		ImageLoader.getInstance().displayImage(
				"http://images.example" + entity.getGoods_image(),
				mHolder.goods_image, DisplayImageOptionsFactory.getInstance());
		mHolder.goods_price.setText("¥ " + entity.getGoods_price());
		mHolder.sy_pngl.setText(entity.getCount() + "评论");
		mHolder.sy_hp.setStarMark(starOffset + 5);
		// add_time must be a seconds timestamp in string form; unparsable values leave the label
		// empty.
		mHolder.sy_time.setText(getStandardDate(entity.getAdd_time()));
		return convertView;
	}

	class Holder {

		// 自营和服务
		TextView goods_name, sy_qxfs;
		// 售价
		TextView goods_price;
		// 进口印尼
		TextView sy_jcyn;
		// 评论
		TextView sy_pngl;
		// 时间
		TextView sy_time;
		// 灰色叉叉
		ImageView sy_delete;
		// 自定义评论
		StarBar sy_hp;
		// 大图
		ImageView goods_image;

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

	// 一小时内显示"N分钟前"，否则显示完整日期时间；解析失败返回空串
	public static String getStandardDate(String timeStr) {
		String temp = "";
		try {
			long t = System.currentTimeMillis() / 1000;
			long time = Long.parseLong(timeStr);
			long diff = t - time;
			// Example: diff 59 s gives min 0 and "0分钟前"; diff 3600 s gives hour 1 and the full
			// date branch.
			long month = diff / (30 * 24 * 60 * 60);
			long day = diff / (24 * 60 * 60);
			long hour = diff % (24 * 60 * 60) / (60 * 60);
			long min = diff % (24 * 60 * 60) % (60 * 60) / 60;
			// The three date branches produce the same string, so any diff of at least one hour is
			// shown as "yyyy-MM-dd HH:mm:ss" in the default time zone.
			if (month > 0) {

				SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Long times = Long.valueOf(timeStr);
				int i = Integer.parseInt(timeStr);
				String times1 = sdr.format(new Date(i * 1000L));
				temp = times1;
			} else if (day > 0) {

				SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Long times = Long.valueOf(timeStr);
				int i = Integer.parseInt(timeStr);
				String times1 = sdr.format(new Date(i * 1000L));
				temp = times1;
			} else if (hour > 0) {

				SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Long times = Long.valueOf(timeStr);
				int i = Integer.parseInt(timeStr);
				String times1 = sdr.format(new Date(i * 1000L));
				temp = times1;
			} else {
				// Reached for diffs under an hour, including a zero or negative diff from a
				// timestamp ahead of the device clock.
				temp = min + "分钟前";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return temp;
	}

	/**
	 * Formats a seconds timestamp as a full date-time without catching errors, so bad input throws
	 * to the caller.
	 */
	public static String timedate(String time) {
		SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Long times = Long.valueOf(time);
		int i = Integer.parseInt(time);
		String times1 = sdr.format(new Date(i * 1000L));
		return times1;
	}

}
