/*
 * Feeds an expandable history list. Each group row shows a history time, and each child row shows
 * a coupon's serial number, effective date, hotel name, expiration time and an optional selector.
 * childArray.get(i) holds the children of groupArray.get(i), so the two lists must line up by
 * index. One click listener, set through setChangeOnclick, handles every selector and finds the
 * tapped coupon through the selector's tag.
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

public class HistoryAdapter extends BaseExpandableListAdapter{
	
	 public Context 					 context;
     private LayoutInflater 			 inflater;
     public  ArrayList<HotelModelChild>  selectList;
     /**
      * Both holder fields are shared slots that each bind reassigns before use.
      */
     GroupViewHolder     groupHolder=null;
     ChildViewHolder     childHolder;
     private    List<HotelModelGroup> 	 groupArray;
     private    List<List<HotelModelChild>>childArray;
     private    View.OnClickListener 			 onClickLenster;
		
     public HistoryAdapter(Context context, List<HotelModelGroup> groupArray, List<List<HotelModelChild>> childArray, ArrayList<HotelModelChild> selectList){
	        this.context 	  = context;
	        this.groupArray  = groupArray;
	        this.childArray  = childArray;
	        this.selectList  = selectList;
	        this.inflater 	 = LayoutInflater.from(this.context);
     }  
     /**
      * Call this before child rows are first created, since the listener is attached only when a
      * row is inflated.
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
		// Ids are positions within each group, so they repeat from one group to the next.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		      HotelModelChild  childModel=(HotelModelChild) getChild(groupPosition, childPosition);
	        if (null == convertView) { 
	            this.childHolder = new ChildViewHolder();
	            convertView 	 = this.inflater.inflate(R.layout.item_historychild, null);
	            childHolder.txt_expirationtime= (TextView) convertView.findViewById(R.id.txt_expirationtime);
	            childHolder.txt_numeber	   	  = (TextView) convertView.findViewById(R.id.txt_numeber);
	            childHolder.txt_usedate       = (TextView) convertView.findViewById(R.id.txt_usedate);
	            childHolder.txt_hotelname     = (TextView) convertView.findViewById(R.id.txt_hotelname);
	            childHolder.cbSelector  	  = (ImageView) convertView.findViewById(R.id.cb_selector);
	            // Attached only when the row is inflated; recycled rows keep the listener they got
	            // at that time.
	            childHolder.cbSelector.setOnClickListener(onClickLenster);
	            convertView.setTag(childHolder);
	        }else{
	        	   this.childHolder= (ChildViewHolder) convertView.getTag();  
	        }
	        childHolder.txt_numeber.setText(childModel.getZkqSerialnumber());
	        childHolder.txt_usedate.setText(childModel.getEffectivedate());
	        childHolder.txt_hotelname.setText(childModel.getHotelname());
	        // Every field, the expiration time included, is set on each bind so recycled rows show
	        // nothing from the child they showed before.
	        childHolder.txt_expirationtime.setText(childModel.getExpirationtime());
	        // Valid coupons show a selector that follows isChecked, and its tag is updated to the
	        // current child for the shared listener. Invalid coupons hide the selector with GONE.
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
	     // Throws if childArray has fewer entries than groupArray.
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

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		 // Group rows read only the history time from their group model.
		 HotelModelGroup hotelgroup=groupArray.get(groupPosition);
	        if (null == convertView) {
	        	groupHolder = new GroupViewHolder();
	            convertView	= this.inflater.inflate(R.layout.item_historygroup, null);
	            groupHolder.txt_historytime = (TextView) convertView.findViewById(R.id.txt_historytime);
	            convertView.setTag(groupHolder);
	        }else{
	        	groupHolder = (GroupViewHolder) convertView.getTag();  
	        }
	        groupHolder.txt_historytime.setText(hotelgroup.getHistorytime());
	        return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets child rows take item clicks as well as selector clicks.
		return true;
	}
	class GroupViewHolder{
		TextView              txt_historytime;
	}
	class ChildViewHolder{
		TextView txt_numeber,txt_usedate,txt_hotelname,txt_expirationtime;
		ImageView cbSelector;
	}
}
