/*
 * Shows the options of whichever screen group is currently open in the host
 * HotelSerchNearbyScreenActivity, and records a tap on one of them. The activity comes from the
 * constructor or, failing that, from getActivity in onActivityCreated. The fragment reads and
 * changes the activity's forms, childs and group position directly. A tap on an unselected option
 * marks it selected, reloads this list from the activity's forms and appends the option text to
 * the current group's label in the activity's child list.
 */
package com.garvelin.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.garvelin.activity.HotelSerchNearbyScreenActivity;
import com.garvelin.adapter.HotelSerchScreenAdapter;
import com.garvelin.domain.ScreenKeys;
import com.garvelin.main.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class HotelSerchScreenFragment extends Fragment {

	
	private FrameLayout mainLayout;
	/**
	 * Shared with the adapter and kept as the same object, so setList and the click handler can
	 * refill it in place.
	 */
	List<ScreenKeys> list;
	private ListView listScreenForm;
	HotelSerchScreenAdapter listAdapter;
	
	HotelSerchNearbyScreenActivity activity;
	
	public HotelSerchScreenFragment() {
		super();
	}

	public HotelSerchScreenFragment(HotelSerchNearbyScreenActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mainLayout = (FrameLayout) inflater.inflate(R.layout.comm_list_frame,container,false);
		return mainLayout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		try {
			// The no-argument constructor leaves activity null, so it is filled in here before the
			// click handler needs it.
			if(activity==null){
				activity=(HotelSerchNearbyScreenActivity)getActivity();
			}
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	private void init() {
		// A list that already exists is kept, so its contents survive init.
		if(list==null){
			list=new ArrayList<ScreenKeys>();
		}
		listScreenForm=(ListView)mainLayout.findViewById(R.id.hotel_screen_list);
		listAdapter=new HotelSerchScreenAdapter(getActivity(), list, 3);
		listScreenForm.setAdapter(listAdapter);
		//注册事件，，选中某个item
		listScreenForm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// Set before the selection check, so even a tap on an option that is already
				// selected updates the child position.
				activity.setChildPosition(position);
				//判断状态
				if(!activity.getForms().get(activity.getGroupPosition()).get(position).isSelect()){
					//设置当前点击item
					activity.getForms().get(activity.getGroupPosition()).get(position).setSelect(true);
					
					//刷新screen列表
					list.clear();
					// Rebuilt from the activity's options for the current group, so the list shows
					// the selection that was just set.
					list.addAll(activity.getForms().get(activity.getGroupPosition()));
					listAdapter.notifyDataSetChanged();
					
					//关闭菜单
					activity.getMenu().a();
					
					//刷新原始数据
					String str=activity.getChilds().get(activity.getGroupPosition()).getText()+
							" "+activity.getForms().get(activity.getGroupPosition()).get(position).getText();
					// The label grows by a space plus the option text on each new selection, e.g.
					// "Price" and "Budget" give "Price Budget". Options are never unselected here,
					// so an option is appended at most once while it stays selected.
					activity.getChilds().get(activity.getGroupPosition()).setText(str);
					activity.getChildAdapter().notifyDataSetChanged();
				}
				
				
		}
		});
		
		
	}


	public List<ScreenKeys> getList() {
		return list;
	}


	/**
	 * Copies into the existing list so the adapter keeps its reference; while the list is still
	 * null, before init, the call has no effect. The adapter is not notified here.
	 */
	public void setList(List<ScreenKeys> list) {
		if(this.list!=null){
			this.list.clear();
			this.list.addAll(list);
		}
		
	}


	public HotelSerchScreenAdapter getListAdapter() {
		return listAdapter;
	}


	public void setListAdapter(HotelSerchScreenAdapter listAdapter) {
		this.listAdapter = listAdapter;
	}
	
}
