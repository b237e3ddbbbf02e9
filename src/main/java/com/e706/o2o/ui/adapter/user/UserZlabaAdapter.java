/*
 * Lists MyZlabaEntity records in rows of list_laba, showing each record's event text, its number
 * and a time label. Rows are recycled through a Holder kept in the view tag. The time label comes
 * from this class's own getStandardDate, which shows minutes ago for a gap under an hour and a
 * full date otherwise.
 */
package com.e706.o2o.ui.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.e706.o2o.R;
import com.e706.o2o.data.entity.MyZlabaEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UserZlabaAdapter extends BaseAdapter{
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private List<MyZlabaEntity> mDataList; 
	int starOffset;
	public UserZlabaAdapter(Context context,List<MyZlabaEntity> lists){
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
		// All rows share id 0.
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder mHolder = null;

		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.list_laba, null);
			mHolder = new Holder(convertView);
			convertView.setTag(mHolder);
		} else {
			mHolder = (Holder) convertView.getTag();
		}
		final MyZlabaEntity entity = mDataList.get(position);
		
		mHolder.zlb_title.setText(entity.getEvent());
		
		// add_time is read as a seconds-since-epoch string, and anything that fails to parse shows
		// as empty text.
		mHolder.zlb_time.setText(getStandardDate(entity.getAdd_time()));
		
		mHolder.jiefn.setText(entity.getNum());
		return convertView;
	}
	class Holder{
		TextView zlb_title,zlb_time,jiefn;
		 
		public Holder(View view){
			zlb_title = (TextView) view.findViewById(R.id.zlb_title);
			zlb_time = (TextView) view.findViewById(R.id.zlb_time);
			jiefn = (TextView) view.findViewById(R.id.jiefn);
			
		}
	}
	  /**
	   * Subtracts the parsed timestamp from the current time in seconds. It splits the gap into
	   * days, hours of the remaining day and minutes of the remaining hour. The relative form is
	   * used only when mtime, day and hour are all zero: a gap of 1800 seconds gives "30分钟前",
	   * while 90000 seconds gives day 1 and the formatted date.
	   */
	  public static String getStandardDate(String timeStr) {       
	        String temp = "";
	        try {
	            long t = System.currentTimeMillis()/1000;       
	            long times = Long.parseLong(timeStr);       
	                 
	            long time = t-times;     //秒数差     
	            long mtime = time/2592000; //月数差   
	            long day = time/86400;//天数       
	            long hour = (time-day*86400)/3600;//小时数       
	            long min = (time-day*86400-hour*3600)/60; //分钟数   
	          
	            // The three formatted-date branches build the same string, so their order matters
	            // only in leaving the minutes case last.
	            if(mtime>0){       
	            	SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	            	Long timer = Long.valueOf(timeStr);
	                // The conversion uses an int parse, so a timestamp beyond the int range throws
	                // here.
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
	            // A null, non-numeric or out-of-range string ends here, and the empty temp is
	            // returned.
	            e.printStackTrace();
	        }
	        return temp;       
	    }     
	  
	  /**
	   * Formats without any check as yyyy-MM-dd HH:mm:ss in the default time zone, and parse
	   * errors reach the caller.
	   */
	  public static String timedate(String time) {      
		 
		  SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		    Long timer = Long.valueOf(time);
		    int i = Integer.parseInt(time);
		    String times1 = sdr.format(new Date(i * 1000L));

		    return times1;
		    
	  }
}
