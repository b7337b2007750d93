/*
 * Shows a two-column picker of DataList rows in SubwayLeftAdapter, with groups on the left and the
 * selected group's children on the right. Only the "subway" type fills the lists, from a
 * serialized KeywordSubWay list and a starting position passed as extras; any other type leaves
 * both empty. Tapping a group swaps the right list's data. Tapping a child marks it and ends the
 * activity with result code 100 carrying the two indices.
 */
package com.garvelin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.adapter.SubwayLeftAdapter;
import com.garvelin.custom.WrapContentListView;
import com.garvelin.domain.KeyWordSubWayLines;
import com.garvelin.domain.KeywordSubWay;
import com.garvelin.listener.BackListener;
import com.garvelin.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelSubwayActivity extends BaseActivity
{
    /**
     * groupAdapter shows subwayGroup, while childAdapter shows one entry of subwayChild at a time
     * and is switched on group taps.
     */
    SubwayLeftAdapter groupAdapter;
    SubwayLeftAdapter childAdapter;
    List<DataList>    subwayGroup;
    /**
     * Index-aligned with subwayGroup: entry i holds the children of group i.
     */
    List<List<DataList>>    subwayChild;
    /**
     * Group whose children the right list currently shows; child taps index into it.
     */
    int groupPosition =0;
    int childPosition =0;
    /**
     * Initial group index, set from the "position" extra; it stays 0 otherwise.
     */
    private int delfut_indext = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.keywords_subway_activity);
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
 
	private void init() {
		subwayGroup = new ArrayList<HotelSubwayActivity.DataList>();
		subwayChild = new ArrayList<List<DataList>>();
		// getExtras returns null when the intent has no extras, and the resulting exception is
		// caught in onCreate, leaving the lists without adapters.
		Bundle countryBundle = getIntent().getExtras();
		String type = countryBundle.getString("type");
		LinearLayout headerLayout = (LinearLayout) findViewById(R.id.keywords_subway_header);
		ImageView headerBackBtn = (ImageView) headerLayout.findViewById(R.id.img_back);
		headerBackBtn.setOnClickListener(new BackListener(this));
    	TextView title = (TextView) headerLayout.findViewById(R.id.header_title);
		// 如果是地铁
		if("subway".equals(type)){
			title.setText(getResources().getString(R.string.hotel_subway_line));
			try {
				// Caught separately so the adapters below are still set if building the data fails
				// partway. For example, a "position" past the end throws after the lists are
				// filled, leaving no group marked and the first group's children shown.
				getSubwayData(countryBundle);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if("location".equals(type)){//如果是区县
		}
 
		WrapContentListView leftList = (WrapContentListView) findViewById(R.id.subway_left_list);
		groupAdapter = new SubwayLeftAdapter(this, subwayGroup, 1);
		leftList.setAdapter(groupAdapter);

		WrapContentListView rightList = (WrapContentListView) findViewById(R.id.subway_right_list);
		// The right list starts empty when subwayChild has no entries, and only the "subway" branch
		// fills the lists.
		childAdapter = new SubwayLeftAdapter(this, subwayChild.isEmpty() ? new ArrayList<DataList>() : subwayChild.get(delfut_indext), 2);
		rightList.setAdapter(childAdapter);
		// Set so that a child tap before any group tap indexes into the group shown at start.
		groupPosition = delfut_indext;

		leftList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				groupPosition = position;
				// Clears the old group mark and any marks left in the tapped group's children, so
				// a revisited group shows no child selected.
				clearSelect(subwayGroup);
				clearSelect(subwayChild.get(position));
				DataList kq = subwayGroup.get(position);
				kq.setSelect(true);
				groupAdapter.notifyDataSetChanged();
				// The right adapter is repointed at the new child list rather than recreated.
				childAdapter.setLeftSubWay(subwayChild.get(position));
				childAdapter.notifyDataSetChanged();
			}

			private void clearSelect(List<DataList> list) {
				for (DataList item : list) {
					if (item.isSelect()) {
						item.setSelect(false);
					}

				}
			}
		});
		rightList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				childPosition = position;
				// Only the current group's children are cleared, since the right list shows no
				// other group.
				clearSelect(subwayChild.get(groupPosition));
				DataList kq = subwayChild.get(groupPosition).get(childPosition);
				kq.setSelect(true);
				childAdapter.notifyDataSetChanged();
				// Finishes on the first child tap; the mark set above shows only until the
				// activity closes.
				finish(groupPosition, childPosition);
			}

			private void clearSelect(List<DataList> list) {
				for (DataList item : list) {
					if (item.isSelect()) {
						item.setSelect(false);
					}

				}
			}
		});
	}

	private void getLocationData() {
		subwayGroup.clear();
		subwayChild.clear();
		Map<String,List<DataList>> locationData = new HashMap<String,List<DataList>>();
		String[] loaction = getResources().getStringArray(R.array.loaction_hotel_keywords_groups);
		for (String string : loaction) {
			
		}
	}
	
	/**
	 * 获取地铁的信息
	 * @param countryBundle
	 */
	@SuppressWarnings("unchecked")
	private void getSubwayData(Bundle countryBundle) {
		// getInt returns 0 when "position" is absent, so the first group is preselected by
		// default.
		int position = countryBundle.getInt("position");
		List<KeywordSubWay> subwayList = (List<KeywordSubWay>)countryBundle.getSerializable("subwayList");
		subwayGroup.clear();
		subwayChild.clear();
		DataList dl = null;
		// Each entry adds one group row and, at the same index, the list of its child rows, all
		// starting unselected.
		for (KeywordSubWay sb : subwayList) {
			dl = new DataList();
			dl.setSelect(false);
			dl.setText(sb.getSubwayname());
			List<DataList> childList = new ArrayList<DataList>();
			for (KeyWordSubWayLines sbLines : sb.getSubwaylines()) {
				DataList childdl = new DataList();
				childdl.setSelect(false);
				childdl.setText(sbLines.getSubwayName());
				childList.add(childdl);
			}
			subwayGroup.add(dl);
			subwayChild.add(childList);
		}
		subwayGroup.get(position).setSelect(true); 
		delfut_indext = position;
	}

	/**
	 * Row model for both adapters: display text plus a selection mark that the click listeners
	 * toggle.
	 */
	public class DataList
	{
	    String text;
	    boolean isSelect;

	    public String getText()
	    {
	        return text;
	    }

	    public void setText(String text)
	    {
	        this.text = text;
	    }

	    public boolean isSelect()
	    {
	        return isSelect;
	    }

	    public void setSelect(boolean isSelect)
	    {
	        this.isSelect = isSelect;
	    }
	}
	 
	/**
	 * Overload of Activity.finish that returns result code 100 with the "group" and "child"
	 * indices. These reach the caller only through onActivityResult, and only when it was started
	 * for a result.
	 */
	public void finish(int group, int child) { 
		Intent data = new Intent();
		data.putExtra("group", group);
		data.putExtra("child", child);
		setResult(100, data);
		this.finish();
	} 
}
