/*
 * Shows one tab of hotel orders in a pull-to-refresh list, either current (type 1) or history
 * (type 2), chosen by the "type" argument. init builds the views in onCreateView and starts a
 * refresh at once. Both pull directions call sendOrderReq, which tags the request with the tab's
 * status and passes it to HotelOrderHandler as message 1. refreshOrders takes the result, reports
 * the count to the host HotelOrdersActivity, lists every order whose status is not "110" and
 * summarises the first "110" order in a bottom bar. On the history tab, the search and screen
 * buttons open other activities.
 */
package com.garvelin.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garvelin.activity.HistOrderSerchActivity;
import com.garvelin.activity.HotelOrdersActivity;
import com.garvelin.activity.HotelSerchNearbyScreenActivity;
import com.garvelin.activity.OrderDetailActivity;
import com.garvelin.adapter.HotelOrdersAdapter;
import com.garvelin.domain.HotelOrder;
import com.garvelin.handler.HotelOrderHandler;
import com.garvelin.main.R;
import com.garvelin.model.OrderSerchListModel;
import com.garvelin.util.DateUtilFormat;
import com.garvelin.util.FontFormat;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class HotelOrderFragment extends Fragment {

	
	private LinearLayout  mainLayout;
	private PullToRefreshListView pullListView;
	private ListView listView;
 
	private int  fragmentType=1;//1-当前订单;2-历史订单
	private LinearLayout currentButtomLayout;
	private TextView currentButtomText;
	/**
	 * Created in init with this fragment; it receives the messages built in sendOrderReq and
	 * onEventMainThread.
	 */
	private HotelOrderHandler handler;
	
	public PullToRefreshListView getPullListView() {
		return pullListView;
	}

	public void setPullListView(PullToRefreshListView pullListView) {
		this.pullListView = pullListView;
	}

	private HotelOrdersAdapter orderAdpater;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mainLayout = (LinearLayout) inflater.inflate(R.layout.hotel_order_fragment,container,false);
		
		try {
			// Runs here rather than in onActivityCreated, so the list, adapter and listeners exist
			// as soon as the view is returned.
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mainLayout;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	private void init() {
		 handler= new HotelOrderHandler(this);
		 
		//接收acitvty传递过来的数据
		Bundle bundle=getArguments();
		 // Without a "type" entry, getInt yields 0, which matches neither tab value.
		 fragmentType=bundle.getInt("type");
		
		LinearLayout histSerch=(LinearLayout)mainLayout.findViewById(R.id.order_hist_layout);
		// The search bar exists only on the history tab.
		histSerch.setVisibility(fragmentType == 2 ? View.VISIBLE : View.GONE);
		
		orders=new ArrayList<HotelOrder>();
		pullListView = (PullToRefreshListView)mainLayout.findViewById(R.id.hotel_orders_listview);
		// BOTH enables pull-down and pull-up; the three labels below are set only on the end
		// (pull-up) loading layout.
		pullListView.setMode(Mode.BOTH);
		pullListView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.listview_loadmore));
		pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.listview_loading));
		pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.listview_loadstar));
		listView = pullListView.getRefreshableView();
		orderAdpater = new HotelOrdersAdapter(orders, getActivity());
		listView.setAdapter(orderAdpater);
		pullListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				//启动订单详情
				Intent intent=new Intent(getActivity(),OrderDetailActivity.class);
				intent.putExtra("flag", 3);
				// The click position counts one leading list row before the orders, so position-1
				// indexes orders. Flag 3 and the order guid go to the detail screen.
				intent.putExtra("ddguid", orders.get(position-1).getGuid());
				getActivity().startActivity(intent);
				
				
			}
		});

		ButtonOnclick onclick=new ButtonOnclick();
		
		//当前订单
		 currentButtomLayout=(LinearLayout)mainLayout.findViewById(R.id.order_reserve_layout);
		 currentButtomText=(TextView)currentButtomLayout.findViewById(R.id.order_reserve_text);
		// Stays hidden until refreshOrders finds at least one "110" order.
		currentButtomLayout.setVisibility(View.GONE);
		currentButtomLayout.setOnClickListener(onclick);
		
		//历史订单
		 LinearLayout histOrderSerchButton=(LinearLayout)histSerch.findViewById(R.id.hist_order_serch_button);
		 LinearLayout histScreenButton=(LinearLayout)histSerch.findViewById(R.id.hist_order_screen_layout_button);
		 histOrderSerchButton.setOnClickListener(onclick);
		 histScreenButton.setOnClickListener(onclick);
		 
		 // The listener is attached before the refresh is triggered, so the first load goes
		 // through onPullDownToRefresh.
		 pullListView.setOnRefreshListener(new RefreshList2());
		 
		//下拉刷新数据
		 pullListView.setRefreshing(true);
		
	}

	
	class ButtonOnclick implements OnClickListener{

		@Override
		public void onClick(View v) {
			// Only the two history buttons are matched; a click on the current-order bar falls to
			// default and does nothing.
			switch (v.getId()) {
			case R.id.hist_order_serch_button:
				Intent intent=new Intent();
				intent.setClass(getActivity(),HistOrderSerchActivity.class);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.animation__serch_in, R.anim.animation_serch_out);
				break;
			case R.id.hist_order_screen_layout_button:
				
				Intent intentScreen=new Intent(getActivity(),HotelSerchNearbyScreenActivity.class);
				startActivity(intentScreen);
				
				break;

			default:
				break;
			}
		}
	}
	
	/**
	 * Status becomes "current" for type 1 and "history" for type 2, and is left unset for any
	 * other type.
	 */
	private void sendOrderReq(OrderSerchListModel obj){
		
		if(fragmentType==1){
			obj.setStatus("current");
    	}else if(fragmentType==2){
    		obj.setStatus("history");
    	}
		
		Message msg=new Message();
		// what=1 marks a list request built here; onEventMainThread uses 2 for models that arrive
		// as events.
		msg.what=1;
		msg.obj=obj;
		handler.sendMessage(msg);
	}
	
	
	/**
	 * Runs on the main thread and forwards the event's model unchanged to the handler as message
	 * 2.
	 */
	public void onEventMainThread(OrderSerchListModel obj){
		Message msg=new Message();
		msg.what=2;
		msg.obj=obj;
		handler.sendMessage(msg);
	}
	
	
	
	
	/**
	 * 下拉刷新
	 */
	class RefreshList2 implements OnRefreshListener2<ListView>{
		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			//下拉刷新
			OrderSerchListModel model=new OrderSerchListModel();
    		sendOrderReq(model);
		}

		/**
		 * Pull-up sends exactly the same fresh, empty model as pull-down.
		 */
		@Override
		public void onPullUpToRefresh(
				PullToRefreshBase<ListView> refreshView) {
			//上拉加载的时候
			OrderSerchListModel model=new OrderSerchListModel();
			sendOrderReq(model);
		}
		
	}
	
	/**
	 * Backing list of the adapter, created in init; refreshOrders replaces its contents in place.
	 */
	List<HotelOrder> orders;
	/**
	 * Throws ParseException when the first "110" order's getSqsj text can't be parsed.
	 */
	public void refreshOrders(OrderSerchListModel model) throws ParseException {
		List<HotelOrder> list=model.getResult().getHouseList();
		
		//刷新头headBtu标题中的订单数据
	    try {
	    		HotelOrdersActivity acitivty=	(HotelOrdersActivity)getActivity();
	    		// The title count uses the full result size, including "110" orders that the list
	    		// leaves out. Any failure here is printed and ignored.
	    		acitivty.refreshTitleButton(fragmentType, list.size());
            } catch (Exception e) {
            	e.printStackTrace();
            } 
		
		
		
		//待预定订单
		List<HotelOrder> waitList=new ArrayList<HotelOrder>();
		//预定的订单
		List<HotelOrder> reserList=new ArrayList<HotelOrder>();
		
		Iterator<HotelOrder> it=list.iterator();
		while (it.hasNext()) {
			HotelOrder order = it.next();
			// Status "110" goes to the bottom bar; every other status, null included, goes to the
			// list.
			if("110".equals(order.getOrderstatus())){
				reserList.add(order);
			}else{
				waitList.add(order);
			}
		}
		
		orders.clear();
		orders.addAll(waitList);
		orderAdpater.notifyDataSetChanged();
	    // Ends the pull animation started by either refresh direction.
	    pullListView.onRefreshComplete();
		
		if(reserList!=null&&reserList.size()>0){
			currentButtomLayout.setVisibility(View.VISIBLE);
			
			String remarkFormat=getResources().getString(R.string.hotel_order_reserve_remark);
			// Only the first "110" order in result order is summarised.
			HotelOrder remarkOrder=reserList.get(0);
			
			//获取当前时间
			Date currentDate=new Date();
			
			// time is the span between now and that order's parsed getSqsj; it and getSqdh fill
			// the resource's format string.
			String time=DateUtilFormat.timeBetween(currentDate, DateUtilFormat.dateParseYMDHM(remarkOrder.getSqsj()));
	        String formatRemark=String.format(remarkFormat, time,remarkOrder.getSqdh());
	        SpannableStringBuilder spanBuilder;
			FontFormat fontFormat=new FontFormat();
			// Splits the text at the first occurrence of time. For "Paid 5 min ago" with time "5
			// min", the parts are "Paid ", " ago" and "5 min", which fontSizeColor receives
			// together with the green colour and size 12.
			spanBuilder  = fontFormat.fontSizeColor(getResources().getColor(R.color.green_light), 12, formatRemark.substring(0, formatRemark.indexOf(time)),
					formatRemark.substring(formatRemark.indexOf(time) + time.length(), formatRemark.length()),time);
	        currentButtomText.setText(spanBuilder);
		}else{
			currentButtomLayout.setVisibility(View.GONE);
		}
	}
	

}
