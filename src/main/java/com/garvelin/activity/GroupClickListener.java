/*
 * Toggles the select flag of the tapped room-type group in the activity's infoGroups, then redraws
 * through the activity's adapter and scrolls that group to the top.
 */
package com.garvelin.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.garvelin.domain.HotelHousType;

class GroupClickListener implements ExpandableListView.OnGroupClickListener{
	final HotelInforActivity activity;
	
	GroupClickListener(HotelInforActivity act){
	super();
	activity=act;
	}
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		HotelHousType hh = activity.infoGroups.get(groupPosition);
		if (hh.getIsSelect()) {
			hh.setIsSelect(false);
		} else {
			hh.setIsSelect(true);
		}
		activity.listAdapter.notifyDataSetChanged();// 二级列表显示隐藏
		parent.setSelectedGroup(groupPosition);// 当点击后，分组居顶显示
		// Returning false lets the list still run its own expand or collapse for the group.
		return false;	
	}
	
}
