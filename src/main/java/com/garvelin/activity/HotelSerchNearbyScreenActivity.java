/*
 * Builds a filter screen with two side-by-side lists and a sliding panel that shows the options
 * for the tapped row. init fills three parallel structures through getData and binds one adapter
 * to each list. It also wires a row tap that marks only that row as selected, hands the row's
 * option list to formFragment and redraws it. initRightMenu then looks up the SlidingMenu, commits
 * formFragment into its frame and sets its look. init has to run first because formFragment is
 * created there, and menu is assigned only in initRightMenu, which the row tap and the posted
 * Runnable both rely on.
 */
package com.garvelin.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.garvelin.adapter.HotelSerchScreenAdapter;
import com.garvelin.custom.WrapContentListView;
import com.garvelin.domain.ScreenKeys;
import com.garvelin.fragment.HotelSerchScreenFragment;
import com.garvelin.listener.BackListener;
import com.garvelin.main.R;

import java.util.ArrayList;
import java.util.List;

public class HotelSerchNearbyScreenActivity extends FragmentActivity{
	
	//初始化适配器
	HotelSerchScreenAdapter  groupAdapter;
	private HotelSerchScreenAdapter  childAdapter;
	//左右选项的title
	private WrapContentListView rightListView;
	private WrapContentListView leftListView;
	int groupPosition=0;
	private int childPosition=0;
	//存放右item文字
	List<ScreenKeys> groups;
	private List<ScreenKeys> childs;
	List<List<ScreenKeys>> forms;
	//头布局
	private LinearLayout headerLayout;

	
	HotelSerchScreenFragment formFragment;
	
	SlidingMenu menu;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_serch_nearby_screen_sliding_menu_activity);
		
		
		// A failure anywhere in init is printed and swallowed, so initRightMenu still runs with
		// whatever fields init managed to set.
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		initRightMenu();
	
	}
	
	private void init()
	{
		headerLayout=(LinearLayout)findViewById(R.id.subway_header);
		ImageView imgBack=(ImageView)headerLayout.findViewById(R.id.img_back);
		imgBack.setOnClickListener(new BackListener(this));
		
		// Created here rather than in initRightMenu, which commits this same instance into the
		// menu frame; the row tap later updates it through setList.
		formFragment = new HotelSerchScreenFragment(this);
		
		//初始化列表
		groups=new ArrayList<ScreenKeys>();
		childs=new ArrayList<ScreenKeys>();
		// forms is indexed like groups: forms.get(i) holds the options shown for row i of the
		// right list.
		forms = new ArrayList<List<ScreenKeys>>();
		rightListView=(WrapContentListView)findViewById(R.id.screen_right_list);
		
		headerLayout=(LinearLayout)findViewById(R.id.subway_header);
		TextView headerTitle=(TextView)headerLayout.findViewById(R.id.header_title);
		
		headerTitle.setText("筛选");
		// Runs before the adapters are built, so both lists are bound to lists that already hold
		// their rows.
		getData();
		//初始化数据适配器
		groupAdapter=new HotelSerchScreenAdapter(this,groups,2);
		rightListView.setAdapter(groupAdapter);
	
		leftListView=(WrapContentListView)findViewById(R.id.screen_left_list);
		childAdapter=new HotelSerchScreenAdapter(this,childs,1);
		leftListView.setAdapter(childAdapter);
		
		//item的单击事件
		rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view,
					int position, long arg3) {
				groupPosition=position;
				// Clearing every flag first keeps at most one row selected; tapping row 3 after
				// row 1 leaves only row 3 flagged before the adapter redraws.
				clearSelect(groups);
				groups.get(position).setSelect(true);
				groupAdapter.notifyDataSetChanged();
				
				// Swaps in the option list that getData paired with this row; the fragment's
				// adapter is notified after the menu calls so it redraws with the new list.
				formFragment.setList(forms.get(position));
				if(!menu.b()){
					menu.a(true);
				}
				formFragment.getListAdapter().notifyDataSetChanged();
				
				
			}
		private void clearSelect(List<ScreenKeys> list)
		{
			for(ScreenKeys h : list)
			{
				if(h.isSelect())
				{
					h.setSelect(false);
				}
			}
		}
			
		});
		
		// Posted so it runs after the list has been laid out, since a view's width reads as zero
		// before layout. It also runs after onCreate returns, by which time initRightMenu has
		// assigned menu.
		rightListView.post(new Runnable() {
			
			@Override
			public void run() {
				menu.setBehindOffset(groupAdapter.getViewHold().screenRightLayout.getWidth());
				menu.a(groupAdapter.getViewHold().screenRightLayout);
			}
		});
	}
	
	private void getData()
	{
		// Seven rows, each with seven option entries plus one empty-text entry for the left list,
		// so groups, forms and childs all end up with seven items in the same index order.
		for(int i=0;i<7;i++)
		{
			ScreenKeys hotelChild=new ScreenKeys();
			hotelChild.setSelect(false);
			hotelChild.setText("特色");
			List<ScreenKeys> form=new ArrayList<ScreenKeys>();
			for(int j=0;j<7;j++)
			{
				ScreenKeys hotelChi=new ScreenKeys();
				hotelChi.setSelect(false);
				hotelChi.setText("休闲度假");
				form.add(hotelChi);
			}
			forms.add(form);
			groups.add(hotelChild);
			ScreenKeys hotelLeft=new ScreenKeys();
			hotelLeft.setSelect(false);
			hotelLeft.setText("");
			childs.add(hotelLeft);
		}
		
	}

	private void initRightMenu()
	{
		menu = (SlidingMenu)this.findViewById(R.id.slidingmenulayout);
		menu.setMenu(R.layout.comm_list_frame);
		
		
		getSupportFragmentManager()
		.beginTransaction()
		.replace(R.id.hotel_screen_frame, formFragment)
		.commit();
		
		
		//侧滑配置
		menu.setMode(1);
		menu.setTouchModeAbove(0);
		//侧滑边框
		menu.setShadowWidth(30);
		menu.setShadowDrawable(null);
		//侧滑淡入度
		menu.setFadeEnabled(true);
		//滑动淡入度
		menu.setFadeDegree(1);
		menu.setBehindScrollScale(1);
	}
	
	
	
	public HotelSerchScreenAdapter getGroupAdapter() {
		return groupAdapter;
	}



	public void setGroupAdapter(HotelSerchScreenAdapter groupAdapter) {
		this.groupAdapter = groupAdapter;
	}



	public HotelSerchScreenAdapter getChildAdapter() {
		return childAdapter;
	}



	public void setChildAdapter(HotelSerchScreenAdapter childAdapter) {
		this.childAdapter = childAdapter;
	}



	public int getGroupPosition() {
		return groupPosition;
	}



	public void setGroupPosition(int groupPosition) {
		this.groupPosition = groupPosition;
	}



	public int getChildPosition() {
		return childPosition;
	}



	public void setChildPosition(int childPosition) {
		this.childPosition = childPosition;
	}



	public List<ScreenKeys> getGroups() {
		return groups;
	}



	public void setGroups(List<ScreenKeys> groups) {
		this.groups = groups;
	}



	public List<ScreenKeys> getChilds() {
		return childs;
	}



	public void setChilds(List<ScreenKeys> childs) {
		this.childs = childs;
	}



	public List<List<ScreenKeys>> getForms() {
		return forms;
	}



	/**
	 * The row tap reads forms.get(position), so a replacement must hold one entry per row of
	 * groups, or a tap throws IndexOutOfBoundsException.
	 */
	public void setForms(List<List<ScreenKeys>> forms) {
		this.forms = forms;
	}



	public WrapContentListView getRightListView() {
		return rightListView;
	}



	public void setRightListView(WrapContentListView rightListView) {
		this.rightListView = rightListView;
	}



	public WrapContentListView getLeftListView() {
		return leftListView;
	}



	public void setLeftListView(WrapContentListView leftListView) {
		this.leftListView = leftListView;
	}



	public HotelSerchScreenFragment getFormFragment() {
		return formFragment;
	}



	public void setFormFragment(HotelSerchScreenFragment formFragment) {
		this.formFragment = formFragment;
	}



	public SlidingMenu getMenu() {
		return menu;
	}



	public void setMenu(SlidingMenu menu) {
		this.menu = menu;
	}

}
