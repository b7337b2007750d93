/*
 * Feeds an expandable list of coupons grouped by hotel. Each group row shows a hotel name, and
 * each child row shows a coupon's serial number, effective date, hotel name and an optional
 * selector icon. The group and child lists run in parallel: childArray.get(i) holds the children
 * of groupArray.get(i), so both need the same length and order. Selector clicks go to one listener
 * supplied through setChangeOnclick; the adapter itself only shows each child's checked flag.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvelin.main.R;
import com.garvelin.model.HotelModelChild;
import com.garvelin.model.HotelModelGroup;

import java.util.ArrayList;
import java.util.List;

public class ExpiredAdapter extends BaseExpandableListAdapter{
		 public Context 				mContext;
	     private LayoutInflater 		inflater;
	     public  ArrayList<HotelModelChild> selectList;
	     GroupViewHolder groupHolder=null;
	     /**
	      * Like groupHolder, reused for whichever child row is being bound at the moment.
	      */
	     ChildViewHolder  childHolder;
	     private    List<HotelModelGroup> groupArray;
	     private    List<List<HotelModelChild>> childArray;
	     private    View.OnClickListener onClickLenster;
	     public ExpiredAdapter(Context mContext, List<HotelModelGroup> groupArray, List<List<HotelModelChild>> childArray, ArrayList<HotelModelChild> selectList){
		        this.mContext 	 = mContext;
		        this.groupArray  = groupArray;
		        this.childArray  = childArray;
		        this.selectList  = selectList;
		        this.inflater 	 = LayoutInflater.from(this.mContext);
	      }  
	     /**
	      * Call this before the list first creates child rows. The listener is attached only when
	      * a child view is inflated, so rows created earlier keep whatever listener was set then,
	      * possibly null.
	      */
	     public void setChangeOnclick(View.OnClickListener onclicklister) {
	    	 this.onClickLenster=onclicklister;
		}
	     
		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return this.childArray.get(groupPosition).get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			// Child ids are positions within their group, so the same id repeats in different
			// groups.
			return childPosition;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			      HotelModelChild  childModel=(HotelModelChild) getChild(groupPosition, childPosition);
		        if (null == convertView) {  
		            this.childHolder = new ChildViewHolder();
		            convertView = this.inflater.inflate(R.layout.item_expiredchild, null);
		            childHolder.txt_numeber= (TextView) convertView.findViewById(R.id.txt_numeber);
		            childHolder.txt_usedate=(TextView) convertView.findViewById(R.id.txt_usedate);
		            childHolder.txt_hotelname=(TextView) convertView.findViewById(R.id.txt_hotelname);
		            childHolder.cbSelector=(ImageView) convertView.findViewById(R.id.cb_selector);
		            // One listener serves every row and finds which coupon was tapped from the
		            // selector's tag, which the binding below sets.
		            childHolder.cbSelector.setOnClickListener(onClickLenster);
		            convertView.setTag(childHolder);
		        }else{
		        	   this.childHolder= (ChildViewHolder) convertView.getTag();  
		        }
		        childHolder.txt_numeber.setText(childModel.getZkqSerialnumber());
		        childHolder.txt_usedate.setText(childModel.getEffectivedate());
		        childHolder.txt_hotelname.setText(childModel.getHotelname());
		        // Only valid coupons show a selector, and its selected state follows isChecked.
		        // The tag is refreshed on every bind so a recycled row points at the current
		        // child. Invalid coupons hide the selector with GONE, so it takes no space.
		        if (childModel.isVaild()) {
		        	childHolder.cbSelector.setVisibility(View.VISIBLE);
		        	childHolder.cbSelector.setSelected(childModel.isChecked());
		        	childHolder.cbSelector.setTag(childModel);
		        } else {
		            childHolder.cbSelector.setVisibility(View.GONE);
		        }
		        return convertView;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
		     // Throws if childArray has no entry at groupPosition, which is why the two lists must
		     // line up.
		     return childArray.get(groupPosition).size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return this.groupArray.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return this.groupArray.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		/**
		 * Group rows show only the hotel name; isExpanded does not change the layout.
		 */
		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			 HotelModelGroup hotelgroup=groupArray.get(groupPosition);
		        if (null == convertView) {
		        	groupHolder = new GroupViewHolder();
		            convertView = this.inflater.inflate(R.layout.item_nousegroup, null);
		            groupHolder.txt_hotelname=(TextView) convertView.findViewById(R.id.txt_hotelname);
		            convertView.setTag(groupHolder);
		        }else{
		        	groupHolder = (GroupViewHolder) convertView.getTag();  
		        }
		        groupHolder.txt_hotelname.setText(hotelgroup.getHotelname());
		        return convertView;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Returning true lets child rows receive item clicks in addition to the selector's own
			// listener.
			return true;
		}
		
		class GroupViewHolder{
			TextView txt_hotelname;
		}
		class ChildViewHolder{
			TextView txt_numeber,txt_usedate,txt_hotelname;
			ImageView cbSelector;
		}

}
