/*
 * Binds home-page goods rows in a ListView. Each row is inflated from list_item_tuijan once, and
 * its views are cached in a Holder stored as the view tag. Recycled rows are then re-bound with
 * the name, image, comment count, add time and agent of the entity at that position. The two
 * static helpers turn a Unix-seconds string into display text. getStandardDate gives "N分钟前" for
 * ages under an hour and a full date-time otherwise, and timedate always gives the full date-time.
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
import com.e706.o2o.data.entity.MianShouYeEntity;
import com.e706.o2o.ui.widget.custom.StarBar;
import com.framework.util.DisplayImageOptionsFactory;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MianShouYeAdapater extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private List<MianShouYeEntity> mDataList;
	int starOffset;

	public MianShouYeAdapater(Context context, List<MianShouYeEntity> lists) {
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
		// A recycled row already carries its Holder in the tag, so the findViewById lookups run
		// once per inflated view.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.list_item_tuijan, null);
			mHolder = new Holder(convertView);
			convertView.setTag(mHolder);
		} else {
			mHolder = (Holder) convertView.getTag();
		}
		MianShouYeEntity entity = mDataList.get(position);
		mHolder.goods_name.setText(entity.getGoods_name());
	

		// No separator is inserted, so the entity's image path is appended to the prefix exactly
		// as given.
		ImageLoader.getInstance().displayImage("http://images.example"+entity.getGoods_image(), mHolder.goods_image,
				DisplayImageOptionsFactory.getInstance());
		mHolder.sy_pngl.setText(entity.getCount() + "评论");
		// The add time is shown as stored; neither static helper is applied here.
		mHolder.sy_time.setText(entity.getAdd_time());
		mHolder.sy_jcyn.setText(entity.getAgent());



		return convertView;
	}

	class Holder {
		TextView goods_name,sy_qxfs, sy_time, sy_jcyn, sy_pngl,goods_price;
		ImageView sy_delete,goods_image;
		StarBar sy_hp;


		/**
		 * Only six views are looked up; sy_qxfs, goods_price and sy_hp stay null for this layout,
		 * so getView must not touch them.
		 */
		public Holder(View view) {
			goods_name = (TextView) view.findViewById(R.id.sy_tile);
			sy_jcyn = (TextView) view.findViewById(R.id.sy_jcyn);
			sy_pngl = (TextView) view.findViewById(R.id.sy_pngl);
			sy_time = (TextView) view.findViewById(R.id.sy_time);
			sy_delete = (ImageView) view.findViewById(R.id.sy_delete);
			goods_image = (ImageView) view.findViewById(R.id.sy_datu);

		}
	}
	/*
	 * 计算时间方法
	 */
	public static String getStandardDate(String timeStr) {

		String temp = "";
		try {
			// Both timestamps are in seconds. month uses 30-day months, day counts whole days, and
			// hour and min are what remains within the last day.
			long t = System.currentTimeMillis() / 1000;
			long time = Long.parseLong(timeStr);
			long diff = t - time;
			long month = diff / (30 * 24 * 60 * 60);
			long day = diff / (24 * 60 * 60);
			long hour = (diff - day * 24 * 60 * 60) / (60 * 60);
			long min = (diff - day * 24 * 60 * 60 - hour * 60 * 60) / 60;

			// The month, day and hour branches produce the same output. So an age of 3,900 s (hour
			// 1) gives a date-time, while 600 s (min 10) gives "10分钟前".
			if (month > 0) {
				SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				long lcc = Long.valueOf(timeStr);
				int i = Integer.parseInt(timeStr);
				// The 1000L literal makes the multiply happen in long, so seconds convert to
				// milliseconds without int overflow; the date uses the device time zone.
				String times = sdr.format(new Date(i * 1000L));
				temp = times;

			} else if (day > 0) {
				SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				long lcc = Long.valueOf(timeStr);
				int i = Integer.parseInt(timeStr);
				String times = sdr.format(new Date(i * 1000L));
				temp = times;

			} else if (hour > 0) {
				SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				long lcc = Long.valueOf(timeStr);
				int i = Integer.parseInt(timeStr);
				String times = sdr.format(new Date(i * 1000L));
				temp = times;
			} else {
				temp = min + "分钟前";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return temp;
	}

	public static String timedate(String time) {
		SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// There is no try here, so a non-numeric value or one beyond int range throws
		// NumberFormatException to the caller.
		long lcc = Long.valueOf(time);
		int i = Integer.parseInt(time);
		String times = sdr.format(new Date(i * 1000L));
		return times;
	}


}
