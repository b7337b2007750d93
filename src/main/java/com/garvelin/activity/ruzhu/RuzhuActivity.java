/*
 * Lists today's check-in orders, grouped by hotel, in a pull-to-refresh expandable list. onCreate
 * builds the views, checks GPS, registers with EventBus and requests the list using the stored
 * coordinates. The reply arrives as a RuzhuHotelModel event handled on the main thread, which
 * refills listDatas, the list the adapter shares. Tapping a child opens OrderDetailActivity for
 * that order, and both pull directions repeat the same request.
 */
package com.garvelin.activity.ruzhu;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.garvelin.activity.BaseActivity;
import com.garvelin.activity.OrderDetailActivity;
import com.garvelin.adapter.RuzhuExpendablelvAdaper;
import com.garvelin.domain.HotelModel;
import com.garvelin.domain.OrderModel;
import com.garvelin.encoder.CommonEncoder;
import com.garvelin.gaode.GLocationListener;
import com.garvelin.handler.RuzhuHotelHandler;
import com.garvelin.main.GarvelinApplication;
import com.garvelin.main.R;
import com.garvelin.model.RuzhuHotelModel;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.volley.KquRequest;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 开快趣住入住列表界面
 * @FileName: com.garvelin.activity.ruzhu.RuzhuActivity.java 
 * @Package com.garvelin.activity.ruzhu
 */
public class RuzhuActivity extends BaseActivity implements View.OnClickListener,ExpandableListView.OnChildClickListener,ExpandableListView.OnGroupClickListener,PullToRefreshBase.OnRefreshListener2<ExpandableListView>{
	TextView topTitleView;//顶部title
	ImageView imgBack;//返回按钮
	LinearLayout topLayout;//入住列表顶部title布局
    RuzhuExpendablelvAdaper adapter;//入住列表adapter
    ExpandableListView exListView;//入住列表
    PullToRefreshExpandableListView expandableLv;//入住列表拉动刷新控件
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place; assigning
     * a new list would leave the adapter showing the old rows.
     */
    List<HotelModel> listDatas;//入住列表数据集合
	ImageView imgRight;//右上方问号按钮
	Dialog gpsDialog;//提醒打开GPS的弹窗
	TextView txt_describe;//提示文字
	LinearLayout searchLayout;//查询布局
	RuzhuHotelHandler handler;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ruzhu);
	    // A failure in initView is only logged, and registration and the request still run
	    // afterwards.
	    try {
			initView();//初始化界面
		} catch (Exception e) {
			e.printStackTrace();
	    }
	    // Registering before getOrderList makes sure this activity is subscribed by the time the
	    // reply event is posted.
	    EventBus.getDefault().register(this);
	    getOrderList();//获取订单列表
	}
	//初始化界面
	public void initView() {
		initTop();//初始化顶部View
		listDatas = new ArrayList<HotelModel>();
		adapter = new RuzhuExpendablelvAdaper(RuzhuActivity.this,listDatas);
		expandableLv = (PullToRefreshExpandableListView)findViewById(R.id.ruzhu_expandablelist);
		// BOTH enables pull-down and pull-up, and each gesture calls getOrderList, which reloads
		// the whole list.
		expandableLv.setMode(PullToRefreshBase.Mode.BOTH);
		expandableLv.setOnRefreshListener(this);
		exListView = expandableLv.getRefreshableView();
		exListView.setAdapter(adapter);
		txt_describe = (TextView)findViewById(R.id.txt_describe);
		initGPS();
	}
	@Override
	protected void onDestroy() {
		// The GPS dialog is dismissed so its window does not leak, and EventBus is unregistered so
		// no further events reach this destroyed instance.
		if (gpsDialog != null && gpsDialog.isShowing()) {
			gpsDialog.dismiss();
		}
		super.onDestroy();
	    EventBus.getDefault().unregister(this);

	}
	public void initTop(){
		topLayout = (LinearLayout)findViewById(R.id.btv_top);
		topTitleView = (TextView)topLayout.findViewById(R.id.header_title);
		imgBack = (ImageView)topLayout.findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);
		topTitleView.setText(R.string.ruzhu_topTitle);
		imgRight = (ImageView)topLayout.findViewById(R.id.img_topRight);
		imgRight.setVisibility(View.VISIBLE);
		imgRight.setBackgroundResource(R.drawable.btn_problem);
	}
	/* 
	 * 设置列表监听并展开所有分组
	 */ 
	public void initLvView() {
		// Runs after each non-empty reply; the group count changes with the data, so every current
		// group is expanded again each time.
		exListView.setOnChildClickListener(RuzhuActivity.this);
		exListView.setOnGroupClickListener(RuzhuActivity.this);
		exListView.setVerticalScrollBarEnabled(false);
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			exListView.expandGroup(i);
		}
	}
	/* 
	 *显示打开GPS的页面
	 */
	public void showGPSToast(){
		
        View inflaView = LayoutInflater.from(RuzhuActivity.this).inflate(R.layout.toast_gps, null);
        TextView sureTextView = (TextView) inflaView.findViewById(R.id.txt_sure);
        TextView cancelTextView = (TextView) inflaView.findViewById(R.id.txt_cancel);
        RelativeLayout close_layout = (RelativeLayout) inflaView.findViewById(R.id.layout_x);
        ImageView close_textView = (ImageView) inflaView.findViewById(R.id.txtclose);
        gpsDialog = new Dialog(RuzhuActivity.this,
              android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        gpsDialog.setContentView(inflaView);
        gpsDialog.show();
		cancelTextView.setOnClickListener(new View.OnClickListener() {
		     @Override
		     public void onClick(View arg0) {
		         // cancel closes the prompt without touching any settings.
		         gpsDialog.cancel();
		  }
		});
        sureTextView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View arg0) {
            	   gpsDialog.cancel();
            	   // Opens the system location settings. This class has no onActivityResult, so
            	   // returning from settings neither repeats the GPS check nor reloads the list.
            	   Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            	   startActivityForResult(intent, 0);
		  }
		});
	}
	/* 
	  * 检测GPS并叫出打开GPS提示窗
	  */
	private void initGPS() {
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Only the GPS provider is checked; the prompt appears when it is disabled, and otherwise
		// nothing happens.
		boolean gpsfalg = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		if(!gpsfalg)
			showGPSToast();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back://返回
			finish();
			break;
		}
	
	}
	
	
	/**
	 * child具体数据的点击事件，跳转到订单详情页面
	 */
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		Intent intent = new Intent(RuzhuActivity.this,OrderDetailActivity.class);
		// groupPosition picks the hotel and childPosition picks the order in that hotel's house
		// list. The order's guid is passed as "ddguid" together with flag 2.
		String guid = listDatas.get(groupPosition).getHouseList().get(childPosition).getGuid();
		intent.putExtra("flag", 2);
		intent.putExtra("ddguid", guid);
		startActivity(intent);
		return true;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// Returning true consumes group taps, so the default expand/collapse never runs and the
		// groups opened by initLvView stay expanded.
		return true;
	}
	public void onEventMainThread(RuzhuHotelModel event){
		// The loading indicator and the refresh spinner are stopped first, so they end whether the
		// reply succeeds or fails.
		cancelLoading();
		expandableLv.onRefreshComplete();
		// Only retCode 1 counts as success; any other code shows an error message and keeps the
		// current rows.
		if(event.getRetCode()==1){
			listDatas.clear();
			listDatas.addAll(event.getResult().getTodayOrder());
			if(listDatas.size()>0){
				adapter.notifyDataSetChanged();
				initLvView();
			}else{
				// With zero orders, the description text replaces the list.
				txt_describe.setVisibility(View.VISIBLE);
				expandableLv.setVisibility(View.GONE);
			}
		}else
			GarvelinUtil.showMessage(RuzhuActivity.this, "今日订单数据返回异常！");
	}
	
	
	/* 
	 *网络请求获取数据结果集
	 */
	private void getOrderList(){
		showLoading();
		String lat = GarvelinApplication.getApplication().getSPValue(GLocationListener.LAT_KEY);
		String lng = GarvelinApplication.getApplication().getSPValue(GLocationListener.LNG_KEY);
		Log.i("经纬度", "jd"+lat+"wd"+lng);
		try {
			// The param array names the model fields the encoder sends; jd is filled from the
			// stored longitude and wd from the stored latitude.
			String[] param = {"jd","wd"};
		    CommonEncoder encoder = new CommonEncoder();
		    RuzhuHotelModel model = new RuzhuHotelModel();
		    model.setUrl("http://api.example:7777/hotel-interface/hotel/checkinbyyourself/getorderlist");
		    model.setJd(lng);
		    model.setWd(lat);
			KquRequest requeset = encoder.getRequest(model,param);
			requeset.httpRequest(requeset.getType());
		} catch (Exception e) {
			// Exceptions while building or sending the request are only logged.
			e.printStackTrace();
		}
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ExpandableListView> refreshView) {
		getOrderList();
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ExpandableListView> refreshView) {
		// Pull-up sends the same full request as pull-down, with no paging offset.
		getOrderList();
	}
	
}
