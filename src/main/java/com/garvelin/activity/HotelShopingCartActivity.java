/*
 * Shows hotel rooms in a shopping cart as a pull-to-refresh list, with a bottom bar that counts
 * and totals the selected rooms. Load, delete and confirm requests go to HotelShoppingSerchHandler
 * as Messages whose what codes 1 to 6 tell the kinds apart. Results posted on EventBus arrive
 * through the onEventMainThread methods and are forwarded to that handler the same way.
 * refreshList replaces houses with a search result, and OrderRefreshButtom recomputes the title,
 * selected count, total and bar visibility from houses; the adapter is handed an instance of it.
 * Events are received only between onResume and onPause.
 */
package com.garvelin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garvelin.adapter.HotelShoppingAdapter;
import com.garvelin.dialog.WarningDialog;
import com.garvelin.domain.HotelHouse;
import com.garvelin.handler.HotelShoppingSerchHandler;
import com.garvelin.listener.BackListener;
import com.garvelin.main.R;
import com.garvelin.model.ConfirmOrderModel;
import com.garvelin.model.ShoppingChatDeletModel;
import com.garvelin.model.ShoppingChatSerchModel;
import com.garvelin.util.MathExtend;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class HotelShopingCartActivity extends BaseActivity{
	
	private  PullToRefreshListView pullListView;
	ArrayList<HotelHouse> houses;
	private  HotelShoppingSerchHandler handler;
	private  HotelShoppingAdapter shoppingAdapter;
	private  ShoppingView shoppingView;
	
	private TextView titleText;
	private HotelHouse deletHouse;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_shopping_cart_activity);
		try{
			init();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	private void init()
	{
		houses=new ArrayList<HotelHouse>();
		handler=new HotelShoppingSerchHandler(this);
		
		shoppingView=new ShoppingView();
		
		LinearLayout headerLayout=(LinearLayout)findViewById(R.id.shopping_header);		
		ImageView imgBack=(ImageView)headerLayout.findViewById(R.id.img_back);
		titleText=(TextView)headerLayout.findViewById(R.id.header_title);
		imgBack.setOnClickListener(new BackListener(this));
		
		Intent intent=getIntent();
		// The count comes from the caller, or 0 when absent, and fills the title until a search
		// result replaces it.
		int chatCount=intent.getIntExtra("chatCount", 0);
		
		String chartName=getResources().getString(R.string.hotel_shopping_chart);
		String chartN=String.format(chartName, chatCount);
		titleText.setText(chartN);
		
		pullListView=(PullToRefreshListView)findViewById(R.id.shopping_pull_refresh_list);
		houses=new ArrayList<HotelHouse>();
		//初始化刷新模式
		pullListView.setMode(PullToRefreshBase.Mode.BOTH);
		
		// getLoadingLayoutProxy(false, true) targets only the end (pull-up) loading layout, so
		// these labels apply to pulling up, while the pull-down header keeps the library defaults.
		pullListView.getLoadingLayoutProxy(false, true).setPullLabel(this.getString(R.string.listview_loadmore));  
		pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(this.getString(R.string.listview_loading));  
		pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(this.getString(R.string.listview_loadstar));  	

		
		shoppingAdapter=new HotelShoppingAdapter(this,new OrderRefreshButtom());
		pullListView.setAdapter(shoppingAdapter);
		//设置item的单击事件监听器
		pullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,  int position, long id) {
				Intent in = new Intent(HotelShopingCartActivity.this, HotelRoomDetailActivity.class);
				Bundle bundle=new Bundle();
				// The wrapped ListView counts the refresh header as position 0, so rows are offset
				// by one: tapping the first house gives position 1 and index 0.
				HotelHouse hotelHouse = houses.get(position-1);
				bundle.putSerializable("avg_price", hotelHouse.getAvg_price());
				bundle.putSerializable("csid", hotelHouse.getCs_id());
				bundle.putSerializable("houseGuid",hotelHouse.getHouseguid());
				bundle.putString("ruzhuDate", hotelHouse.getLiveStartTime());
				bundle.putString("lidianDate", hotelHouse.getLiveEndTime());
				in.putExtras(bundle);
				startActivity(in);
			}
		});
		
		shoppingView.orderButtomLayout=(LinearLayout)findViewById(R.id.order_buttom_layout);
		// Hidden until OrderRefreshButtom.refresh finds a selected house; the count and total
		// start formatted with 0.
		shoppingView.orderButtomLayout.setVisibility(View.GONE);
		shoppingView.houseSelectCount=(TextView)findViewById(R.id.house_select_count);
		String houseSelect=getResources().getString(R.string.hotel_shopping_house_select);
		String houseSControl=String.format(houseSelect, 0);
		shoppingView.houseSelectCount.setText(houseSControl);
		shoppingView.houseTotalMoney=(TextView)findViewById(R.id.total_money);
		String houseOrderTotal=getResources().getString(R.string.hotel_shopping_order_total_money);
		String houseControlOrderTotal=String.format(houseOrderTotal, 0);
		shoppingView.houseTotalMoney.setText(houseControlOrderTotal);
		
		TextView veritfyOrderButton=(TextView)findViewById(R.id.verify_order_button);
		veritfyOrderButton.setOnClickListener(new ButtonOnclick());
		
		//设置刷新监听器
		pullListView.setOnRefreshListener(new RefreshList2());
		// Puts the list in the refreshing state on open; in this library that also calls the
		// RefreshList2 listener, which sends the first load request.
		pullListView.setRefreshing();		
	}
	
	/**
	 * EventBus calls each onEventMainThread method on the main thread. Each one wraps its event in
	 * a Message, so the handler processes results in queue order; a confirm-order result uses code
	 * 6.
	 */
	public void onEventMainThread(ConfirmOrderModel event){
		Message message = new Message();
		message.what=6;
		message.obj=event;
		handler.sendMessage(message);
	}
	
	//订阅者方法
	public void onEventMainThread(ShoppingChatSerchModel event)
	{
		// A search result goes to the handler as code 2.
		Message message = new Message();
		message.what=2;
		message.obj=event;
		handler.sendMessage(message);
	}
	//订阅者方法
	public void onEventMainThread(ShoppingChatDeletModel event)
	{
		// A delete result goes as code 4; the house it concerns was stored in deletHouse by
		// deletHoust.
		Message message = new Message();
		message.what=4;
		message.obj=event;
		handler.sendMessage(message);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Registered only while resumed, so events posted while the screen is paused are not
		// delivered here.
		EventBus.getDefault().register(this);
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
	}
	
	public  void refreshList(ShoppingChatSerchModel quanma)
	{
		// A failure while reading the count only skips the title update; the list below is still
		// replaced.
		try{
			String chartName=getResources().getString(R.string.hotel_shopping_chart);
			String chartN=String.format(chartName, quanma.getResultCount());
			titleText.setText(chartN);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		
		// The whole cart is replaced with quanma's result list rather than appended to, so each
		// call shows only the latest result.
		houses.clear();
		houses.addAll(quanma.getResult());
		
		// A fresh OrderRefreshButtom works the same as the adapter's instance, because it keeps no
		// state of its own and reads only the activity's fields.
		new OrderRefreshButtom().refresh();
		shoppingAdapter.notifyDataSetChanged();
	}
	
	//订单控件集合
	class  ShoppingView{
		public  LinearLayout orderButtomLayout;
		public	TextView houseSelectCount;//选择了多少件商品
		public  TextView houseTotalMoney;//总价钱
	}
	
	//确认此订单客户端操作
	class ButtonOnclick implements View.OnClickListener
	{
		
		WarningDialog warningDaolog;

		@Override
		public void onClick(View view) 
		{
			switch(view.getId())
			{
				case R.id.verify_order_button:
					// Keys are cs_id values, so the map counts distinct hotels. Selecting three
					// rooms with cs_ids A, A and B leaves two keys, and the warning is shown.
					HashMap<String, String> selectHousesMap=new HashMap<String, String>();
					for(HotelHouse h:houses)
					{
						if(h.isSelect())
						{
							selectHousesMap.put(h.getCs_id(), h.getCs_id());
						}
					}
					if(selectHousesMap.size() >1)//判断是否多家酒店
					{
						// For more than one hotel no order message is sent; only the warning
						// dialog appears, and its cancel text just closes it.
						warningDaolog=new WarningDialog(HotelShopingCartActivity.this);
						warningDaolog.getCancelText().setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View arg0) {
								warningDaolog.cancel();
							}
						});
						warningDaolog.show();
						break;
					}else{
					// One hotel, or no selection at all, sends code 5 with no payload.
					Message message=new Message();
					message.what=5;
					handler.sendMessage(message);
					}
				break;
				
			}
		}
		
	}
	//监听listView滚动事件，滚动时对底部订单栏执行动画
	class ListScrollListener implements AbsListView.OnScrollListener
	{
		/**
		 * Played on the bottom bar whenever a drag or fling starts while the bar is visible.
		 */
		private Animation animation;
		
		public ListScrollListener(Animation animation)
		{
			this.animation=animation;
		}

		@Override
		public void onScroll(AbsListView arg0, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) 
		{
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) 
		{
			switch(scrollState)
			{
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					//重新刷新数据,
					try{
						// When scrolling stops, the bar is recomputed through the adapter's
						// callback; any exception is printed and ignored.
						shoppingAdapter.getRefreshButtom().refresh();
					}catch(Exception e)
					{
						e.printStackTrace();
					}
					
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL://手势滚动
				{
					if(shoppingView.orderButtomLayout.getVisibility()==View.VISIBLE)
					{
						shoppingView.orderButtomLayout.startAnimation(animation);
					}
					break;
				}
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING://惯性滚动，手势拖动后松开，产生滚动
				{
					if(shoppingView.orderButtomLayout.getVisibility()==View.VISIBLE)
					{
						shoppingView.orderButtomLayout.startAnimation(animation);
					}
					break;
				}
			}
			
		}
	}
	//刷新数据
	class RefreshList2 implements PullToRefreshBase.OnRefreshListener2<ListView>
	{

		
		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			//设置上次刷新数据时间
			String label = DateUtils.formatDateTime(
							HotelShopingCartActivity.this,
							System.currentTimeMillis(),
							DateUtils.FORMAT_SHOW_TIME| DateUtils.FORMAT_SHOW_DATE
									| DateUtils.FORMAT_ABBREV_ALL);
			// Both pull directions stamp the current time as the last-updated label and send the
			// same code 1, with no page or direction attached.
			refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			Message message=new Message();
			message.what=1;
			handler.sendMessage(message);
			
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			//设置上次刷新数据时间
			String label = DateUtils.formatDateTime(
							HotelShopingCartActivity.this,
							System.currentTimeMillis(),
							DateUtils.FORMAT_SHOW_TIME| DateUtils.FORMAT_SHOW_DATE
									| DateUtils.FORMAT_ABBREV_ALL);
			refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			Message message=new Message();
			message.what=1;
			handler.sendMessage(message);
		}
		
	}
	
	class OrderRefreshButtom implements HotelShoppingAdapter.RefreshButtom
	{

		@Override
		public void refresh()
		{
			// Walks houses once. visiable turns true at the first selected house, count counts
			// selected houses, and total is summed as strings through MathExtend.add starting from
			// "0". For example, selected prices "120" and "80" give count 2 and total
			// add(add("0","120"),"80").
			boolean visiable=false;
			int count=0;
			String total="0";
			Iterator<HotelHouse> houseIter=houses.iterator();
			while(houseIter.hasNext())
			{
				HotelHouse house=houseIter.next();
				if(house.isSelect())
				{
					visiable=true;//只要有一个选押就设置为真
					count++;
					total=MathExtend.add(total, house.getZkPrice());
				}
			}
			
			// The title uses houses.size(), the rows held now, not the server's result count that
			// refreshList shows.
			titleText.setText(String.format(getResources().getString(R.string.hotel_shopping_chart), houses.size()));
			String houseSelect=getResources().getString(R.string.hotel_shopping_house_select);
			String houseControl=String.format(houseSelect, count);
			shoppingView.houseSelectCount.setText(houseControl);
			//横向底部价格
			
			String houseOrderTotal=getResources().getString(R.string.hotel_shopping_order_total_money);
			String houseControlOrderTotal=String.format(houseOrderTotal, total);
			shoppingView.houseTotalMoney.setText(houseControlOrderTotal);
			// The bar shows only when at least one house is selected, so unselecting the last one
			// hides it along with the order button.
			if(visiable)
			{
				shoppingView.orderButtomLayout.setVisibility(View.VISIBLE);
			}else{
				shoppingView.orderButtomLayout.setVisibility(View.GONE);
			}
		}

		@Override
		public void deletHoust(HotelHouse delHouse) {
			ShoppingChatDeletModel deletModel=new ShoppingChatDeletModel();
			// The whole house is kept in deletHouse, where getDeletHouse can read it, while the
			// message carries only its id under code 3.
			deletHouse=delHouse;//记录要删除的房型
			Message message=new Message();
			deletModel.setId(delHouse.getId());
			message.obj=deletModel;
			message.what=3;
			handler.sendMessage(message);
		}
		
	}

	public  HotelShoppingAdapter getShoppingAdapter() {
		return shoppingAdapter;
	}
	public  void setShoppingAdapter(HotelShoppingAdapter shoppingAdapter) {
		this.shoppingAdapter = shoppingAdapter;
	}
	
	public ArrayList<HotelHouse> getHouses() {
		return houses;
	}
	/**
	 * Item taps, the order button and OrderRefreshButtom read this field each time they run, so
	 * after a replacement they follow the new list.
	 */
	public void setHouses(ArrayList<HotelHouse> houses) {
		this.houses = houses;
	}
	public PullToRefreshListView getPullListView() {
		return pullListView;
	}
	public void setPullListView(PullToRefreshListView pullListView) {
		this.pullListView = pullListView;
	}

	public HotelHouse getDeletHouse() {
		return deletHouse;
	}

	public void setDeletHouse(HotelHouse deletHouse) {
		this.deletHouse = deletHouse;
	}


}
