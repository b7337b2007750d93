/*
 * Backs an expandable list of destination groups in which each group expands into a single row
 * holding a grid of City entries. The group names and the per-group city lists come from the
 * HotelDesActivity at construction and are matched by index, so groups.get(i) heads childs.get(i).
 * Each child row gets a fresh GridViewDescAdapter and click listener for its group's cities.
 * Tapping a city hands it to activity.finish(City).
 */
package com.garvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.activity.HotelDesActivity;
import com.garvelin.main.R;
import com.garvelin.util.provic.City;

import java.util.List;

public class HotelHeaderDesListAdapter extends BaseExpandableListAdapter {

	private List<String> groups;
	private List<List<City>> childs;
	private Context context;
	private HotelDesActivity activity;
	/**
	 * Holders of the row bound most recently, overwritten on each getChildView or getGroupView
	 * call.
	 */
	private ChildView childView;
	private GroupView groupView;
	
	/**
	 * Leaves every field null; only the constructor taking the activity loads the lists.
	 */
	public HotelHeaderDesListAdapter(){};
	
	/**
	 * Both lists are read from the activity once here; later calls use these references rather
	 * than asking the activity again.
	 */
	public HotelHeaderDesListAdapter(HotelDesActivity context) {
		this.childs = context.getHeaderChilds();
		this.groups = context.getHeaderGroups();
		this.context = context;
		this.activity=context;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childs.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// With one child per group this is always 0, so child ids repeat across groups, in line
		// with hasStableIds returning false.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,boolean isLastChild, View convertView, ViewGroup parent) {
		if(convertView==null){
			childView=new ChildView();
		    convertView=LayoutInflater.from(context).inflate(R.layout.hotel_serch_des_list_child_header, null);
		    childView.gridViewLayout = (LinearLayout) convertView.findViewById(R.id.gridView_layout);
		    childView.gridView=(GridView)convertView.findViewById(R.id.hotel_serch_des_gridview);
		    convertView.setTag(childView);
		}else{
			childView=(ChildView) convertView.getTag();
		}
		// A new grid adapter and listener are set on every bind because a recycled row may have
		// shown another group's cities.
		GridViewDescAdapter adapter = new GridViewDescAdapter(context,childs.get(groupPosition));
		childView.gridView.setAdapter(adapter);
		childView.gridView.setOnItemClickListener(new GridItemOnclick(childs.get(groupPosition)));
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {

		// One child per group: the group's whole city list is drawn inside that single row's grid,
		// not as separate children.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.hotel_serch_des_list_group, null);
			groupView=new GroupView();
			groupView.textGroup=(TextView)convertView.findViewById(R.id.serch_group_item);
			convertView.setTag(groupView);
		}else{
			groupView=(GroupView) convertView.getTag();
		}
		groupView.textGroup.setText(getGroup(groupPosition).toString());
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
	class GroupView{
		TextView textGroup;
	}
	class ChildView{
		TextView textChild;
		GridView gridView;
		LinearLayout gridViewLayout;
	}
	
	/**
	 * Keeps the city list of the group it was made for, so a click position indexes the same list
	 * the grid adapter was built from.
	 */
	class GridItemOnclick implements AdapterView.OnItemClickListener{
		private List<City> childs;
		public GridItemOnclick(List<City> childs){
			this.childs = childs;
		}
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			// Hands the tapped City to the activity's finish overload.
			activity.finish(childs.get(position));
			
		}
	}
}
