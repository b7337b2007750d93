/*
 * Expandable list with group headers only. getChildrenCount returns 0 for every group, so the list
 * never requests child rows. That leaves getChild and getChildView, which return null, unreached
 * through the list view.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.garvelin.main.R;

import java.util.ArrayList;

/**
 * 餐饮娱乐的分类列表：只有分组标题，分组下暂无子项
 */
public class MyroomExpandablelvAdapter extends BaseExpandableListAdapter {

	private Context context;
	private ArrayList<String> groupList;

	public MyroomExpandablelvAdapter(Context context, ArrayList<String> groupList) {
		this.context = context;
		this.groupList = groupList;
	}

	@Override
	public int getGroupCount() {
		return groupList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Zero children means expanding a group shows nothing under it.
		return 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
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
		// Ids are positions, so they are not stable across changes to groupList.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.hotel_serch_des_list_group, null);
			// The tag is the header TextView, so recycled headers skip the lookup.
			convertView.setTag(convertView.findViewById(R.id.serch_group_item));
		}
		((TextView) convertView.getTag()).setText(groupList.get(groupPosition));
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		// Never called while getChildrenCount returns 0; giving groups children requires a real
		// view here.
		return null;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Nothing under a group can be selected.
		return false;
	}
}
