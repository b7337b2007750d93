/*
 * Lets the user pick a hotel destination city and hands it back to the calling activity as a City
 * extra with result code 102. Two expandable lists share the screen: a header list backed by
 * headerGroups and headerChilds sits inside the main list, which is backed by groups and childs.
 * After setup, the activity binds HotelDesService and, once connected, passes itself to the
 * service's refreshActivity. A choice comes from a child click in either list or from the search
 * activity's result, and each path ends in finish(City).
 */
package com.garvelin.activity;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.garvelin.adapter.HotelDesListAdapter;
import com.garvelin.adapter.HotelHeaderDesListAdapter;
import com.garvelin.custom.SideBar;
import com.garvelin.handler.CityListHandler;
import com.garvelin.listener.BackListener;
import com.garvelin.main.R;
import com.garvelin.service.HotelDesService;
import com.garvelin.util.provic.City;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class HotelDesActivity extends BaseActivity {
	private HotelDesListAdapter listAdapter;
	private HotelHeaderDesListAdapter headerListAdapter;
	ExpandableListView listView;
	private ExpandableListView headerlistView;
	private CityListHandler handler;
	private List<String> groups;
	private List<String> headerGroups;
	List<List<City>> childs;//普通城市集合中存放的城市列表
	List<List<City>> headerChilds;//热门城市集合中存放的城市列表
	private SideBar sideBar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_serch_destination);
		
		// Any exception during setup is only printed, so the activity stays open with whatever
		// views were wired before the failure.
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void init(){
		//后退按钮动画
		ImageView back_image = (ImageView)findViewById(R.id.destination_back_image);
		back_image.setOnClickListener(new BackListener(this));
		handler = new CityListHandler(this);
		groups = new ArrayList<String>();
		childs = new ArrayList<List<City>>();
		headerGroups = new ArrayList<String>();
		headerChilds = new ArrayList<List<City>>();
		//普通目的地集合
		PullToRefreshExpandableListView pullToRefresh = (PullToRefreshExpandableListView)this.findViewById(R.id.hotel_serch_des_list);
		// Pull-to-refresh is switched off; the widget is used only for the ExpandableListView it
		// wraps.
		pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
		listView = pullToRefresh.getRefreshableView();
		
		//添加头集合
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
		// Inflated against pullToRefresh without attaching it, then given AbsListView params so,
		// as a list header, it spans the full width and wraps its content.
		View headerList = this.getLayoutInflater().inflate(R.layout.comm_expandablelistview, pullToRefresh, false);
		headerlistView = (ExpandableListView)headerList.findViewById(R.id.comm_expandle_list);
		headerListAdapter = new HotelHeaderDesListAdapter(this);
		//给集合赋值
		headerlistView.setAdapter(headerListAdapter);
		// A null indicator hides the default expand/collapse arrow on group rows; the main list
		// does the same below.
		headerlistView.setGroupIndicator(null);
		//把集合添加到listView控件上面
		headerList.setLayoutParams(lp);
		listView.addHeaderView(headerList);
		
		listAdapter = new HotelDesListAdapter(this);
		//给集合赋值
		listView.setAdapter(listAdapter);
		listView.setGroupIndicator(null);
		//手动搜索左边字体框，设置事件
		sideBar = (SideBar)findViewById(R.id.hotel_serch_des_sideBar);
		// The listener keeps this listView reference, so a later setListView call does not change
		// which list the side bar scrolls.
		sideBar.setOnTouchingLetterChangedListener(new SideBarTouchListner(listView));
		
		//返回到顶部按钮事件
		((ImageView)this.findViewById(R.id.backtop_imageview)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Position 0 is the header view, so this scrolls back to the header list at the
				// very top.
				listView.setSelection(0);
			}
		});
		
		//绑定子项单机事件
		headerlistView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
					int childPosition, long id) {
				//热门城市列表
				City city = headerChilds.get(groupPosition).get(childPosition);
				finish(city);
				// Returning false leaves the click unconsumed; the activity is already finishing
				// by then.
				return false;
			}
		});
		//给列表绑定点击事件
		listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
					int childPosition, long id) {
				City city = childs.get(groupPosition).get(childPosition);
				finish(city);
				return false;
			}
		});
		
		//搜索框事件
		LinearLayout linearLayout = (LinearLayout)this.findViewById(R.id.des_serch_layout);
		linearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(HotelDesActivity.this,HotelSerchDesSerchActivity.class);
				// Request code 102 is sent, but onActivityResult checks only the result code.
				startActivityForResult(i, 102);
				HotelDesActivity.this.overridePendingTransition(R.anim.animation__serch_in, R.anim.animation_serch_out);
			}
		});
		// BIND_AUTO_CREATE creates the service if it is not running; onDestroy releases the
		// binding.
		bindService(new Intent(this, HotelDesService.class),
				myLocalServiceConnection, BIND_AUTO_CREATE);
	}
	
	/**
	 * 服务连接
	 * */
	private ServiceConnection myLocalServiceConnection = new ServiceConnection() {
		/** 断开连接处理 */
		@Override
		public void onServiceDisconnected(ComponentName name) {
		}

		/** 连接的处理 */
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The cast requires the service to return its own ThisBinder, which holds only for a
			// service in this process.
			HotelDesService.ThisBinder binder = (HotelDesService.ThisBinder) service;
			try {
				// Failures inside the service callback are printed and ignored.
				binder.getService().refreshActivity(HotelDesActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	public void doUnbindService() {
		unbindService(myLocalServiceConnection);
	}
	
	/************私有内部类*************************/
	/**
	 * 手动搜索字体框
	 */
	class SideBarTouchListner implements SideBar.OnTouchingLetterChangedListener{
		private ExpandableListView listView;
		
		public SideBarTouchListner(ExpandableListView listView){
			this.listView = listView;
		}
		
		@Override
		public void onTouchingLetterChanged(String s) {
			// Selects the group whose title equals the touched letter, and the loop does not stop
			// at the first match, so the last duplicate wins. For example, with groups [A, B, C],
			// touching B selects group 1; a letter with no group leaves the list where it is.
			for (int i = 0; i < groups.size(); i++) {
				if(s.equals(groups.get(i))){
					listView.setSelectedGroup(i);
				}
			}
		}
		
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 搜索选中的地名：是列表里的城市时带上区号
		if (resultCode == 102 && data != null) {
			City city = (City) data.getSerializableExtra("city");
			// Replaces the returned city with the last City in childs that has the same name, so
			// the caller gets the list's own object with its extra data. A name with no match is
			// returned unchanged.
			for (List<City> list : childs) {
				for (City c : list) {
					if (c.getName().equals(city.getName())) {
						city = c;
					}
				}
			}
			finish(city);
		}
	}

	/**
	 * Overloads finish() rather than overriding it; the result must be set before super.finish()
	 * so that the caller receives it.
	 */
	public void finish(City city) {
		Intent i = new Intent();
		i.putExtra("city", city);
		setResult(102, i);
		super.finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		doUnbindService();
	};
	
	/**
	 * The click listeners and the side bar read groups, childs and headerChilds when each event
	 * fires, so a list replaced through a setter is the one used by later clicks and letter
	 * touches.
	 */
	public List<String> getGroups() {
		return groups;
	}

	public void setGroups(List<String> groups) {
		this.groups = groups;
	}

	public List<String> getHeaderGroups() {
		return headerGroups;
	}

	public void setHeaderGroups(List<String> headerGroups) {
		this.headerGroups = headerGroups;
	}

	public HotelDesListAdapter getListAdapter() {
		return listAdapter;
	}

	public void setListAdapter(HotelDesListAdapter listAdapter) {
		this.listAdapter = listAdapter;
	}

	public HotelHeaderDesListAdapter getHeaderListAdapter() {
		return headerListAdapter;
	}

	public void setHeaderListAdapter(HotelHeaderDesListAdapter headerListAdapter) {
		this.headerListAdapter = headerListAdapter;
	}

	public ExpandableListView getListView() {
		return listView;
	}

	public void setListView(ExpandableListView listView) {
		this.listView = listView;
	}

	public ExpandableListView getHeaderlistView() {
		return headerlistView;
	}

	public void setHeaderlistView(ExpandableListView headerlistView) {
		this.headerlistView = headerlistView;
	}

	public CityListHandler getHandler() {
		return handler;
	}

	public void setHandler(CityListHandler handler) {
		this.handler = handler;
	}

	public List<List<City>> getChilds() {
		return childs;
	}

	public void setChilds(List<List<City>> childs) {
		this.childs = childs;
	}

	public List<List<City>> getHeaderChilds() {
		return headerChilds;
	}

	public void setHeaderChilds(List<List<City>> headerChilds) {
		this.headerChilds = headerChilds;
	}

	public SideBar getSideBar() {
		return sideBar;
	}

	public void setSideBar(SideBar sideBar) {
		this.sideBar = sideBar;
	}
}
