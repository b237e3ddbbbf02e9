/*
 * Binds a list of MianShouYeZbEntity items to rows inflated from list_item_da, and reuses row
 * views through a Holder kept in each view's tag. getView fills a row's name, remote image, price,
 * comment count, star mark and time from the entity at that position. The time text comes from
 * getStandardDate, which turns a Unix timestamp in seconds into either a minutes-ago label or a
 * full date.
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
import com.e706.o2o.data.entity.MianShouYeZbEntity;
import com.e706.o2o.ui.widget.custom.StarBar;
import com.framework.util.DisplayImageOptionsFactory;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MianShouYeZbAdapater extends BaseAdapter{
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	/**
	 * Holds the caller's own list rather than a copy, so changes the caller makes appear once the
	 * adapter is told to refresh.
	 */
	private List<MianShouYeZbEntity> mDataList; 
	int starOffset;
	public MianShouYeZbAdapater(Context context,List<MianShouYeZbEntity> lists){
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
		// Every row reports id 0, whatever its position.
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder mHolder = null;

		if (convertView == null) {
			// The row is inflated with no parent, so the ListView does not supply the root's
			// layout params. The Holder is built once per new view and cached in its tag, so
			// recycled views skip the findViewById lookups.
			convertView = mLayoutInflater.inflate(R.layout.list_item_da, null);
			mHolder = new Holder(convertView);
			convertView.setTag(mHolder);
		} else {
			mHolder = (Holder) convertView.getTag();
		}
		final MianShouYeZbEntity entity = mDataList.get(position);
		
		mHolder.goods_name.setText(entity.getGoods_name());
		
		// The entity's image path is appended to a fixed host prefix, and the shared ImageLoader
		// loads it into the row with the project's default display options.
		ImageLoader.getInstance().displayImage("http://img.example"+entity.getGoods_image(), mHolder.goods_image, DisplayImageOptionsFactory.getInstance());
		
		mHolder.goods_price.setText("¥ "+entity.getGoods_price());
		
		mHolder.sy_pngl.setText(entity.getCount() + "评论");
		
		// starOffset starts at 0 and is not written in this class, so unless something else in the
		// package sets it, the mark passed is 5.
		mHolder.sy_hp.setStarMark(starOffset + 5);
		
		mHolder.sy_time.setText(getStandardDate(entity.getAdd_time()));
		
		return convertView;
	}
	class Holder{
		TextView goods_name,sy_qxfs,goods_price,sy_jcyn,sy_pngl,sy_time;
		ImageView goods_image,sy_delete;
		StarBar sy_hp;
		public Holder(View view){
			goods_name = (TextView) view.findViewById(R.id.sy_tile);
			sy_qxfs = (TextView) view.findViewById(R.id.sy_qxfs);
			goods_price = (TextView) view.findViewById(R.id.sy_money);
			sy_jcyn = (TextView) view.findViewById(R.id.sy_jcyn);
			sy_pngl = (TextView) view.findViewById(R.id.sy_pngl);
			sy_time = (TextView) view.findViewById(R.id.sy_time);
			sy_delete = (ImageView) view.findViewById(R.id.sy_delete);
			sy_hp = (StarBar) view.findViewById(R.id.sy_hp);
			goods_image = (ImageView)view.findViewById(R.id.sy_datu);
  
		}
	}
	
	
	  /**
	   * Parses timeStr as seconds since the epoch and measures how long ago that was against the
	   * current clock. Any gap of an hour or more, seen through the month, day and hour counts,
	   * gives the absolute time as yyyy-MM-dd HH:mm:ss. A smaller gap gives whole minutes with the
	   * 分钟前 suffix. For example, a gap of 5400 seconds gives hour 1 and a full date, while 299
	   * seconds gives min 4 and "4分钟前".
	   */
	  public static String getStandardDate(String timeStr) {       
	        String temp = "";
	        try {
	            long t = System.currentTimeMillis()/1000;       
	            long times = Long.parseLong(timeStr);       
	                 
	            long time = t-times;     //秒数差     
	            // 2592000 is 30 days of seconds, so mtime counts 30-day blocks. hour and min are
	            // what remains after whole days and then whole hours are taken off.
	            long mtime = time/2592000; //月数差   
	            long day = time/86400;//天数       
	            long hour = (time-day*86400)/3600;//小时数       
	            long min = (time-day*86400-hour*3600)/60; //分钟数   
	          
	            if(mtime>0){       
	            	SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	            	Long timer = Long.valueOf(timeStr);
	                // The Date is built from an int parse of the same string, so a value that fits
	                // a long but not an int throws NumberFormatException here.
	                int i = Integer.parseInt(timeStr);
	                String times1 = sdr.format(new Date(i * 1000L));
	                temp = times1;
	            }       
	            else if(day>0)     {  
	            	SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	            	Long timer = Long.valueOf(timeStr);
	                int i = Integer.parseInt(timeStr);
	                String times1 = sdr.format(new Date(i * 1000L));
	                temp = times1;
	            }   
	            else if(hour>0)     {       
	            	SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	            	Long timer = Long.valueOf(timeStr);
	                int i = Integer.parseInt(timeStr);
	                String times1 = sdr.format(new Date(i * 1000L));
	                temp = times1;
	            }       
	            else       { 
	                temp = min+"分钟前";
	            }
	        } catch (Exception e) {
	            // Reached by a null or non-numeric string or a failed parse, and the method then
	            // returns the empty temp.
	            e.printStackTrace();
	        }
	        return temp;       
	    }     
	  
	  /**
	   * Always formats the seconds timestamp as yyyy-MM-dd HH:mm:ss, with no relative form. It has
	   * no exception handling, so a bad string passes NumberFormatException on to the caller.
	   */
	  public static String timedate(String time) {      
		 
		  SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		    Long timer = Long.valueOf(time);
		    int i = Integer.parseInt(time);
		    String times1 = sdr.format(new Date(i * 1000L));

		    return times1;
		    
	  }
}
