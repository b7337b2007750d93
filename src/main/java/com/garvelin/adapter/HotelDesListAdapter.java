/*
 * Two-level city list: group rows show the group strings and child rows show City names. Every
 * count and item is read from the activity's collections at call time, never copied. Both row
 * kinds go through bind, which reuses a row's tagged TextView.
 */
package com.garvelin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.garvelin.activity.HotelDesActivity;
import com.garvelin.main.R;
import com.garvelin.util.provic.City;

/**
 * 按首字母分组的城市列表，每个城市一行。分组和城市每次都从activity读取，
 * 因为CityListHandler会清空并重新填充这些集合。
 */
public class HotelDesListAdapter extends BaseExpandableListAdapter {

	private HotelDesActivity activity;

	public HotelDesListAdapter(HotelDesActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getGroupCount() {
		return activity.getGroups().size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The child lists are indexed by group position, so getChilds needs an entry for each
		// group index.
		return activity.getChilds().get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return activity.getGroups().get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return activity.getChilds().get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions that change when the collections are refilled, so they are not
		// stable.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// Each group entry is used as a String for the header text.
		return bind(convertView, R.layout.hotel_serch_des_list_group, R.id.serch_group_item,
				activity.getGroups().get(groupPosition));
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		City city = (City) getChild(groupPosition, childPosition);
		return bind(convertView, R.layout.comm_des_list_item_tab, R.id.gridView_text, city.getName());
	}

	/**
	 * Groups and children have different layouts. ExpandableListView recycles group rows and child
	 * rows separately, so a convertView's tag is always the TextView for that layout.
	 */
	private View bind(View convertView, int layout, int textId, String text) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(layout, null);
			convertView.setTag(convertView.findViewById(textId));
		}
		((TextView) convertView.getTag()).setText(text);
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
