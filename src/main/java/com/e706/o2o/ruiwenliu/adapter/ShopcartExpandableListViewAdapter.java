/*
 * Supplies the group and child rows of a shopping cart ExpandableListView. Groups come from a list
 * of GroupInfo, and each group's goods come from a map keyed by that group's id. Rows are recycled
 * through holders stored in the view tags. Child rows show the image, name, price with points,
 * attributes and quantity. The adapter changes no counts itself: checkbox clicks set the model's
 * choosed flag and go to CheckInterface, plus and minus go to ModifyCountInterface, and attribute
 * taps go to OnShoppingAttrLister. All three must be set before the user taps, because the
 * listeners call them directly.
 */
package com.e706.o2o.ruiwenliu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.e706.o2o.R;
import com.e706.o2o.ruiwenliu.bean.shoppingCar.AttrList;
import com.e706.o2o.ruiwenliu.bean.shoppingCar.Goods;
import com.e706.o2o.ruiwenliu.utils.glide.GlideImgManager;
import com.e706.o2o.ruiwenliu.utils.shoppingCar_util.GroupInfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopcartExpandableListViewAdapter extends BaseExpandableListAdapter {
	
	private List<GroupInfo> groups ;
	/**
	 * Keyed by GroupInfo.getId(); every group in groups needs an entry here, or the child lookups
	 * below throw NullPointerException.
	 */
	private Map<String, List<Goods>> children;
	private Context context;
	private CheckInterface checkInterface;//自定义的接口，用于传出复选框选择的状态
	private ModifyCountInterface modifyCountInterface;//自定义接口，用于数量增加，删除
	/**
	 * 2, the default, gives the simple row: quantity controls hidden, name shown. Any other value
	 * shows the controls and hides the name; see the branch in getChildView.
	 */
	private int numTypys=2;
	private OnShoppingAttrLister onShoppingAttrLister =null;/*选中属性数据反馈*/
	
	public ShopcartExpandableListViewAdapter(List<GroupInfo> groups, Map<String, List<Goods>> children, Context context)
	{
		this.groups = groups;
		this.children = children;
		this.context = context;
		children.size();
	}
	
	public void setCheckInterface(CheckInterface checkInterface)
	{
		this.checkInterface = checkInterface;
	}
	
	
	public void setModifyCountInterface(ModifyCountInterface modifyCountInterface)
	{
		this.modifyCountInterface = modifyCountInterface;
	}
	
	
	//获取组的个数
	@Override
	public int getGroupCount()
	{
		return groups.size();
	}

	/** 获取指定组中的 子项个数  **/
	@Override
	public int getChildrenCount(int groupPosition)
	{
		// Children are found by group id, not by index. For example, if group 0 has id "5", the
		// count is the size of children.get("5").
		String groupId = groups.get(groupPosition).getId();
		return children.get(groupId).size();
	}

	
	/** 获取指定组的子项数据   **/
	@Override
	public Object getGroup(int groupPosition)
	{
		return groups.get(groupPosition);
	}
	
	/** 获取指定组中的指定位置的子数据   **/
	@Override
	public Object getChild(int groupPosition, int childPosition)
	{
		List<Goods> childs = children.get(groups.get(groupPosition).getId());
		Goods good = childs.get(childPosition);
		return good;
	}

	//展示 更新数量 的样式  2  1
	public void showUpdateNum(int numTypys) {
		this.numTypys=numTypys;
	}
	
	
	
	/**
	 * Every group and child reports id 0; hasStableIds returns false, so the list does not rely on
	 * these ids.
	 */
	@Override
	public long getGroupId(int groupPosition)
	{
		return 0;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		return 0;
	}
	
	@Override
	public boolean hasStableIds()
	{
		return false;
	}
	
	//获取组界面
	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		// A view is inflated only when none can be reused; a reused view already carries its
		// GroupHolder in its tag.
		GroupHolder gholder=null;
		if (convertView == null)
		{
			gholder = new GroupHolder();
			convertView = View.inflate(context, R.layout.adapter_shoppingcar_headerly, null);
			gholder.cb_check = (CheckBox) convertView.findViewById(R.id.adapter_shoppingcarheader_img);
			gholder.tv_group_name = (TextView) convertView.findViewById(R.id.adapter_shoppingcarheader_tvtitle);
			convertView.setTag(gholder);
			// AutoLayout scaling runs once, when the row is inflated, so reused rows are not
			// scaled again.
			AutoUtils.autoSize(convertView);
		}
		else
		{
			gholder = (GroupHolder) convertView.getTag();
		}
		
		final GroupInfo group = (GroupInfo) getGroup(groupPosition);
		if(group != null)
		{
			gholder.tv_group_name.setText(group.getName());
			// The listener is set again on every bind so that a reused row captures the current
			// group and position, not those of the row it last showed.
			gholder.cb_check.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{
					// The model is updated before the callback, so the handler already sees the
					// new choosed state.
					group.setChoosed(((CheckBox) v).isChecked());
					checkInterface.checkGroup(groupPosition, ((CheckBox) v).isChecked());// 暴露组选接口  
				}
			});
			// setChecked after the listener is safe, since an OnClickListener fires only on user
			// clicks, not on programmatic checks.
			gholder.cb_check.setChecked(group.isChoosed());
		}
		
		return convertView;
	}

	//获取子项界面
	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
	{
		ViewHolderTwo cholder = null;
		if(convertView == null)
		{
			convertView = View.inflate(context, R.layout.adapter_shoppingcar_contextly, null);
			cholder = new ViewHolderTwo(convertView);
			convertView.setTag(cholder);
			AutoUtils.autoSize(convertView);
		}
		else
		{
			cholder = (ViewHolderTwo) convertView.getTag();
		}
		
		final Goods product = (Goods) getChild(groupPosition, childPosition);
		if(product != null)
		{
			//价格不足1时只显示积分部分
			double goodsPrice = Double.parseDouble(product.getGoods_price());
			String priceStr="";
			String goodsPrice_Integer = "";
			// The yen part appears only for prices of 1 or more. For example, price "12.00" with
			// no integral gives "￥12.00"; price "0.5" with integral "20" gives "+20紫喇叭"; price
			// "0.5" with no integral gives an empty string.
			if (goodsPrice>=1) {
				goodsPrice_Integer = "￥"+product.getGoods_price();
			}
			String myIntegral = product.getIntegral();
			if (myIntegral==null) {
				priceStr=""+goodsPrice_Integer;
			}else {
				priceStr = goodsPrice_Integer+"+"+product.getIntegral()+"紫喇叭";
			}
			
			GlideImgManager.glideLoader(context, product.getGoods_image(), cholder.adapterShoppingcarcontextlyImgurl, 3);
			cholder.adapterShoppingcarcontextlyTvname.setText(product.getGoods_name());
			cholder.adapterShoppingcarcontextlyNum.setText("*"+product.getGoods_number());
			
			/*已选 属性 数量----更新界面数量*/
			cholder.tvMyNum.setText(""+product.getGoods_number());
			
			cholder.adapterShoppingcarcontextlyPrice.setText(""+priceStr);
			
			cholder.adapterShoppingcarcontextlyImg.setChecked(product.isChoosed());
			
			/*选择属性*/
			List<AttrList> lisAttrList = new ArrayList<>();
			lisAttrList=product.getAttrList();
			// A null attribute list hides the attribute text; an empty list leaves it visible but
			// empty, with attrId "".
			if (lisAttrList==null) {
				cholder.adapterShoppingcarcontextlyTvcolor.setVisibility(View.GONE);
			}else {
				cholder.adapterShoppingcarcontextlyTvcolor.setVisibility(View.VISIBLE);
				String attrContext="";
				String attrId="";
				// For attributes (颜色, 红, id 3) and (尺码, L, id 7), the text becomes "颜色:红    尺码:L
				// " and the ids become "3-7".
				for (int i = 0;  i< lisAttrList.size(); i++) {
					attrContext += lisAttrList.get(i).getAttr_name()+":"+lisAttrList.get(i).getAttr_value()+"    ";
					if (i>0) {
						attrId+="-"+lisAttrList.get(i).getId();
					}else {
						attrId=lisAttrList.get(i).getId();
					}
				}
				// These are copied into finals so the click listener below can capture this row's
				// values.
				final String newAttrId =attrId;
				final String relevence_id = product.getRelevence_id();
				final String is_point = product.getIs_point();
				final String agentId = product.getAgent_id();
				final String shoppingId= product.getId();
				cholder.adapterShoppingcarcontextlyTvcolor.setText(attrContext);
				
				final ViewHolderTwo two = cholder;
				cholder.adapterShoppingcarcontextlyTvcolor.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The attribute TextView is passed along so the callback can show the
						// newly chosen attributes in this row.
						onShoppingAttrLister.OnShoppingAttr(relevence_id, is_point, agentId, newAttrId, childPosition, shoppingId,two.adapterShoppingcarcontextlyTvcolor);
					}
				});
			}
			
			
			//购物车展示方法   1更新和删除   2简单样式
			if (numTypys==2) {
				// The quantity controls and the name take turns in the row, so only one of them is
				// visible at a time.
				cholder.lin.setVisibility(View.GONE);
				cholder.adapterShoppingcarcontextlyTvname.setVisibility(View.VISIBLE);
			}else{
				cholder.lin.setVisibility(View.VISIBLE);
				cholder.adapterShoppingcarcontextlyTvname.setVisibility(View.GONE);
			}
			
			// A final copy of the holder for the anonymous listeners below.
			final ViewHolderTwo two = cholder;
			//设置 itemid
			cholder.tvId.setText(""+product.getGoods_id());
			//响应事件
			cholder.adapterShoppingcarcontextlyImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{
					product.setChoosed(((CheckBox) v).isChecked());
					// The checkbox is set again from its own state after the model update, so both
					// agree before checkChild is called.
					two.adapterShoppingcarcontextlyImg.setChecked(((CheckBox) v).isChecked());
					checkInterface.checkChild(groupPosition, childPosition, ((CheckBox) v).isChecked());// 暴露子选接口  
				}
			});
			
			
			cholder.imgAdd.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// goods_number is read when the user clicks, while the checked state comes
					// from the row's checkbox. tvMyNum is passed so the handler can show the new
					// count.
					modifyCountInterface.doIncrease(groupPosition, childPosition,two.tvMyNum,two.adapterShoppingcarcontextlyImg.isChecked(),product.getId(),product.getGoods_number(),product.getAgent_id());// 暴露增加接口
				}
			});
			
			
			cholder.imgRemove.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Mirrors the increase listener; the handler decides what happens at low
					// counts, since the adapter does no checks.
					modifyCountInterface.doDecrease(groupPosition, childPosition,two.tvMyNum,two.adapterShoppingcarcontextlyImg.isChecked(),product.getId(),product.getGoods_number(),product.getAgent_id());// 暴露删减接口
				}
			});
			
		}
		
		return convertView;
	}
	
	/**
	 * Fields are filled by ButterKnife.bind through
	 * ShopcartExpandableListViewAdapter$ViewHolderTwo_ViewBinding; this holder never calls unbind.
	 */
	class ViewHolderTwo 
	{
		@BindView(R.id.adapter_shoppingcarcontextly_img) CheckBox adapterShoppingcarcontextlyImg;
		@BindView(R.id.adapter_shoppingcarcontextly_imgurl) ImageView adapterShoppingcarcontextlyImgurl;
		@BindView(R.id.adapter_shoppingcarcontextly_tvname) TextView adapterShoppingcarcontextlyTvname;
		@BindView(R.id.adapter_shoppingcarcontextly_tvcolor) TextView adapterShoppingcarcontextlyTvcolor;
		@BindView(R.id.adapter_shoppingcarcontextly_price) TextView adapterShoppingcarcontextlyPrice;
		@BindView(R.id.adapter_shoppingcarcontextly_num) TextView adapterShoppingcarcontextlyNum;
		@BindView(R.id.adapter_shoppingcarcontextly_tvid) TextView tvId;
		@BindView(R.id.adapter_shoppingcarcontextly_remove) ImageView imgRemove;
		@BindView(R.id.adapter_shoppingcarcontextly_add) ImageView imgAdd;
		@BindView(R.id.adapter_shoppingcarcontextly_mynum) TextView tvMyNum;
		@BindView(R.id.adapter_shoppingcarcontextly_lin) LinearLayout lin;
		ViewHolderTwo(View view)
		{
			ButterKnife.bind(this, view);
		}
	}
	
	//子项是否可选中,如果需要设置子项的点击事件，需要返回true  
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		// Returning true lets child rows be selected and clicked.
		return true;
	}
	
	/*选中 属性反馈*/
	public interface OnShoppingAttrLister{
		/**
		 * property_ids receives the dash-joined attribute ids built in getChildView, and
		 * attr_value receives the row's attribute TextView.
		 */
		public void OnShoppingAttr(String relevence_id,String is_point,String agent_id,String property_ids,int childPosition,String shoppingId,View attr_value);
	}
	
	public void setOnShoppingAttrLister(OnShoppingAttrLister onShoppingAttrLister) {
		this.onShoppingAttrLister=onShoppingAttrLister;
	}
	
	
	/**
	 * Filled by hand with findViewById in getGroupView, not through ButterKnife.
	 */
	private class GroupHolder
	{
		TextView tv_group_name;
		CheckBox cb_check;
	}
	
	/*2.监听以下所有接口，用于刷新界面*/
	public interface CheckInterface
	{
		/** 组选框状态改变触发的事件 */
		public void checkGroup(int groupPosition, boolean isChecked);
		/**子选框状态改变时触发的事件 */
		public void checkChild(int groupPosition, int childPosition, boolean isChecked);
	}
	
	/**改变数量的接口 */
	public interface ModifyCountInterface
	{
		/**增加操作
		 * @param groupPosition   组选框的位置
		 * @param childPosition   子选框的位置
		 * @param showCountView   用于展示变化后的数量的View
		 * @param isChecked       子选框是否被勾选
		 */
		public void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked,String goods_id,String goodsNum,String agentId);
		
		/**删减操作
		 * @param groupPosition   组选框的位置
		 * @param childPosition   子选框的位置
		 * @param showCountView   用于展示变化后的数量的View
		 * @param isChecked       子选框是否被勾选
		 */
		public void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked,String goods_id,String goodsNum,String agentId);
	
	}
	
}
