/*
 * Shows one hotel's details, passed in as the "hotelinfo" intent extra, and drives a lower panel
 * (a HotelDetailFragment) through three tabs: hotel introduction, nearby transit and nearby
 * sights. Tab clicks become Handler messages. The introduction tab fills the shared subwayList at
 * once, while the two search tabs start an asynchronous AMap POI search whose results arrive in
 * onPoiSearched and refill the same list. Separately, onEventMainThread takes a HotelSerivceModel
 * event from EventBus, delivered only between onStart and onStop, and fills the facility grid from
 * it.
 */
package com.garvelin.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener;
import com.amap.api.services.poisearch.PoiSearch.Query;
import com.amap.api.services.poisearch.PoiSearch.SearchBound;
import com.garvelin.adapter.HotelFacilitieAdapter;
import com.garvelin.custom.CustomGridView;
import com.garvelin.domain.HotelNearby;
import com.garvelin.dialog.CommHintDialog;
import com.garvelin.dialog.ProgressDialog2;
import com.garvelin.fragment.HotelDetailFragment;
import com.garvelin.gaode.GLocationListener;
import com.garvelin.handler.HotelSerivceHandler;
import com.garvelin.listener.BackListener;
import com.garvelin.main.R;
import com.garvelin.model.HotelSerivceModel;
import com.garvelin.model.HotelService;
import com.garvelin.model.HotelSubIntrNearby;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/***
 * 酒店探索详情界面
 * 
 */
public class HotelSerchDetailActivity extends BaseActivity implements OnPoiSearchListener {

  private HotelNearby hotel;

  private HotelDetailFragment subwayFragment;

  private FragmentTransaction fragmentTransaction;

  private HotelDetailHandler handler;

  private TextView locationMap;

  private TextView hotelIntroduce;

  private TextView hotelNearby;

  /**
   * Rows shown in the fragment; each tab clears and refills it, so it holds the rows of one tab at
   * a time.
   */
  private ArrayList<HotelSubIntrNearby> subwayList;

  /**
   * Row type stamped onto search results in onPoiSearched: 1 for transit, 3 for sights; the
   * introduction row sets 2 directly.
   */
  private int flag;

  private ProgressDialog2 progressDialog;

  private HotelSerivceHandler hotelserivcehandler;

  private HotelSerivceModel hotelservicemodel;

  private HotelService hotelservice;

  private CustomGridView gridView;

  private HotelFacilitieAdapter adapter;

  private List<String> listproject = new ArrayList<String>();

  private String csid;
  public String getCsid() { return csid; }

  private String newintroduction;

  /**
   * Query of the latest POI search started; onPoiSearched ignores any result whose query does not
   * equal it, and the introduction tab clears it so that a late search result cannot overwrite the
   * introduction.
   */
  private Query pendingQuery;

  TextView tv_phone;

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.hotel_detail_activity);
    try {
      init();
    } catch (Exception e) {
      e.printStackTrace();
    }
    getData();
  }
  
  private void init()
  {
    progressDialog=new ProgressDialog2(this);
    hotel=new HotelNearby();
    hotelservicemodel =new HotelSerivceModel();
    hotelservice =new HotelService();
    hotelserivcehandler =new HotelSerivceHandler(HotelSerchDetailActivity.this);
    // Replaces the hotel built two lines above; the extra must be present, since csid and every
    // header text below read from it.
    hotel =(HotelNearby) getIntent().getSerializableExtra("hotelinfo");
    csid=hotel.getCs_id();
    //获取头部信息
    LinearLayout detailHeader =(LinearLayout)findViewById(R.id.detail_header);
    ((ImageView)detailHeader.findViewById(R.id.img_back)).setOnClickListener(new BackListener(HotelSerchDetailActivity.this));
    //酒店名称
    ((TextView)findViewById(R.id.hotel_name)).setText(hotel.getHotel_name());
    //酒店电话
     tv_phone=(TextView)findViewById(R.id.tv_phone);
    tv_phone.setText(hotel.getContact_mobile());
    //酒店地址
    ((TextView)findViewById(R.id.tv_address)).setText(hotel.getAddress());
    //初始hotelfragemnt
    fragmentTransaction =getSupportFragmentManager().beginTransaction();
    subwayList =new ArrayList<HotelSubIntrNearby>();
    ButtonListener listener =new ButtonListener();
    ((LinearLayout)findViewById(R.id.map_detail_room)).setOnClickListener(listener);
    ((LinearLayout)findViewById(R.id.street_map_layout)).setOnClickListener(listener);
    locationMap =(TextView) findViewById(R.id.subway_detail_button);
    locationMap.setOnClickListener(listener);
    hotelIntroduce =(TextView) findViewById(R.id.introduce_detail_button);
    hotelIntroduce.setOnClickListener(listener);
    hotelNearby =(TextView) findViewById(R.id.nearby_detail_button);
    hotelNearby.setOnClickListener(listener);
    subwayFragment =(HotelDetailFragment) getSupportFragmentManager().findFragmentById(R.id.detail_fragemnt);
    if (subwayFragment == null) {
      subwayFragment =new HotelDetailFragment();
      fragmentTransaction.add(R.id.detail_fragemnt, subwayFragment).commit();
    }
    // Created before the simulated click below, which sends its message through this handler.
    handler =new HotelDetailHandler();
    locationMap.setSelected(true);  //默认选中
    hotelIntroduce.setSelected(false);
    hotelNearby.setSelected(false);
    //点击拨打电话
    ((LinearLayout)findViewById(R.id.hotel_detail_call_phone)).setOnClickListener(new LayoutOnclick());
    // Selects the introduction tab on entry, overriding the transit selection just above; its
    // what=3 message is handled after onCreate returns, on a later pass of the main looper.
    listener.onClick(hotelIntroduce);   //进入界面时，自动点击酒店简介
  }
  
  private void getData()
  {
    // The dialog stays up until onEventMainThread dismisses it.
    progressDialog.show();
    Message msg =new Message();
    msg.what=2;
    msg.obj=hotelservicemodel;
    //获取项目服务
    hotelserivcehandler.sendMessage(msg);
  }
  
/**
 * Called by EventBus on the main thread for each posted HotelSerivceModel while registered; a null
 * result leaves the grid unset and shows a toast instead.
 */
public void onEventMainThread(HotelSerivceModel hotelServiceModel) {
      hotelservice =hotelServiceModel.getResult();
      progressDialog.dismiss();
      if(hotelservice !=null)
      {
        setHotelservice();
      }else{
        ShowToast("没有服务项目");
      }
}
  
  //处理获得的服务设置信息
  private void setHotelservice()
  {
        String service_project =hotelservice.getService_project();
        String generic_facility =hotelservice.getGeneric_facility();
        // Merges the two comma-separated strings, e.g. "wifi,parking" and "pool" give
        // "wifi,parking,pool"; if only one is non-empty it is used alone.
        boolean data2 =TextUtils.isEmpty(generic_facility);
        if(TextUtils.isEmpty(service_project))
        {
          if(!data2)
             service_project =generic_facility;
        }else{
          if(!data2)
            service_project +=(","+generic_facility);
        }
        // Appending ", ," adds one blank cell: "wifi,pool, ," splits to "wifi", "pool", " "
        // because split drops only the trailing empty string; an empty merge yields no cells.
        String []listservice =!TextUtils.isEmpty(service_project) ?
                              (service_project +", ,").split(",") : new String[0];
        // Arrays.asList returns a fixed-size list backed by the array, so elements cannot be added
        // to or removed from the adapter's list.
        listproject =Arrays.asList(listservice);
        gridView=(CustomGridView) findViewById(R.id.gridView_hotel_detail);
        adapter =new HotelFacilitieAdapter(HotelSerchDetailActivity.this, listproject);
        gridView.setAdapter(adapter);
  }
  
  class ButtonListener implements OnClickListener {
    @Override
    public void onClick(View v) {
      // what stays 0 for the two map layouts, and the message is still sent below; the handler
      // treats 0 as no tab change and pushes the current rows to the fragment again.
      Message msg = new Message();
      switch (v.getId()) {
      case R.id.nearby_detail_button:
        msg.what = 4;
        locationMap.setSelected(false);
        hotelIntroduce.setSelected(false);
        hotelNearby.setSelected(true);
        break;
      case R.id.subway_detail_button:
        msg.what = 2;
        locationMap.setSelected(true);
        hotelIntroduce.setSelected(false);
        hotelNearby.setSelected(false);
        break;
      case R.id.introduce_detail_button:
        msg.what=3;
        locationMap.setSelected(false);
        hotelIntroduce.setSelected(true);
        hotelNearby.setSelected(false);
        break;
      case R.id.street_map_layout:
        Intent mapIntent=new Intent(HotelSerchDetailActivity.this,MapStreetSwithActivity.class);
        try{
          Bundle bundle=new Bundle();
          // The location is stored as "longitude|latitude": pos[0] goes to the longitude key and
          // pos[1] to the latitude key. If it is missing or malformed, the bundle is not attached,
          // but the map activity still starts.
          String []pos=hotel.getLocation().split("\\|");
          bundle.putString("hotelName", hotel.getHotel_name());
          bundle.putDouble(GLocationListener.LAT_KEY, Double.parseDouble(pos[1]));
          bundle.putDouble(GLocationListener.LNG_KEY, Double.parseDouble(pos[0]));
          mapIntent.putExtra("bunld", bundle);
        }catch(Exception e){
          e.printStackTrace();
        }
        // This 2, against 1 for map_detail_room, is the only difference between the two map
        // buttons.
        mapIntent.putExtra("mapStype", 2);
        startActivity(mapIntent);
        break;
      case R.id.map_detail_room:
        Intent mapIntent1=new Intent(HotelSerchDetailActivity.this,MapStreetSwithActivity.class);
        try{
          Bundle bundle=new Bundle();
          String []pos=hotel.getLocation().split("\\|");
          bundle.putString("hotelName", hotel.getHotel_name());
          bundle.putDouble(GLocationListener.LAT_KEY, Double.parseDouble(pos[1]));
          bundle.putDouble(GLocationListener.LNG_KEY, Double.parseDouble(pos[0]));
          mapIntent1.putExtra("bunld", bundle);
        }catch(Exception e){
          e.printStackTrace();
        }
        mapIntent1.putExtra("mapStype", 1);
        startActivity(mapIntent1);
        break;
      }
      handler.sendMessage(msg);
    }

  }
  
  
  
  class HotelDetailHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // This local shadows the activity's flag field, hence the qualified assignments below.
      int flag = msg.what;
      boolean update=true;
      // Messages 2 and 4 start a search and skip the refresh here, since their rows come later
      // through onPoiSearched; 3 and any other value refresh at once.
      if (2 == flag) {
        HotelSerchDetailActivity.this.flag = 1;
        sendRequesTraffic();
        update=false;
      } else if (3 == flag) {
        pendingQuery = null;
        subwayList.clear();
        getChangeStr();
        HotelSubIntrNearby model=new HotelSubIntrNearby();
        model.setContentText(newintroduction);
        model.setFlag(2);
        subwayList.add(model);
      }else if(4 == flag){
        HotelSerchDetailActivity.this.flag = 3;
        sendRequestNearBy();
        update=false;
      }
        if (update) {
          try {
            subwayFragment.getDetailRefresh().notifyData(subwayList);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
    }
    
    private void sendRequesTraffic() {
      startSearch("", "交通设施服务", "");
    }
    
    private void sendRequestNearBy(){
      startSearch("", "风景名胜", "");
    }

    
    private void startSearch(String keyWord, String findType, String city) {
        // Same "longitude|latitude" layout as in ButtonListener, so the centre's latitude comes
        // from pos[1].
        String []pos=hotel.getLocation().split("\\|");
        Query query = new Query(keyWord,findType, city);
        query.setPageSize(10); // 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页
        // Stored before the search starts so that the callback can match its result to this query.
        pendingQuery = query;
        PoiSearch poiSearch = new PoiSearch(HotelSerchDetailActivity.this, query);
        // The bound is a 1000 m radius around the hotel, and with the settings above at most 10
        // items from the first page are requested.
        poiSearch.setBound(new SearchBound(new LatLonPoint(Double.parseDouble(pos[1]),
        		Double.parseDouble(pos[0])), 1000, true));// 设置搜索区域为以酒店位置为圆心，其周围1000米范围
                  // 设置搜索监听器
        poiSearch.setOnPoiSearchListener(HotelSerchDetailActivity.this);
                  // 异步搜索
        poiSearch.searchPOIAsyn();
      
    }

    private void getChangeStr()
    {
    	newintroduction=hotel.getPosition_introduction();

    }
    
  }
  
  protected void onStart()
  {
    // Registered only while started, so HotelSerivceModel events posted while the activity is
    // stopped are not delivered here.
    EventBus.getDefault().register(this);
    super.onStart();
  }

  

  protected void onStop() {
    EventBus.getDefault().unregister(this);
    super.onStop();
  }

  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onPoiSearched(PoiResult result, int resultCode) {
    // resultCode is not consulted. Only a non-null result with a POI list, for the latest search
    // of the current tab, replaces the rows; otherwise the previous rows stay.
    if (result != null && result.getPois() != null && result.getQuery() != null
        && result.getQuery().equals(pendingQuery)) {
      ArrayList<PoiItem> poiList = result.getPois();
      subwayList.clear();
      // Caps at 10 rows, matching the page size set in startSearch.
      int size=poiList.size()>10?10:poiList.size();
      for(int i=0;i<size;i++)
      {
        PoiItem item=poiList.get(i);
        HotelSubIntrNearby model=new HotelSubIntrNearby();
        model.setContentText(item.getTitle());
        int distance=item.getDistance();
        // Distances above 1000 m use whole kilometres by integer division, so 1850 gives "距离1 公里"
        // and exactly 1000 gives "距离1000 米".
        String dis="距离"+(distance>1000?(distance/1000+" 公里"):(distance+" 米"));
        model.setRemark(dis);
        // flag was set in the same handler branch as pendingQuery, so a result that passed the
        // query check gets the row type of its own tab.
        model.setFlag(flag);
        subwayList.add(model);
      }
      try {
        subwayFragment.getDetailRefresh().notifyData(subwayList);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

    
    /**
     * Shows a confirmation dialog with the phone number; confirming opens the dialer with it via
     * ACTION_DIAL, which does not place the call by itself.
     */
    class LayoutOnclick implements OnClickListener{
    	/**
    	 * Kept as a field so the inner button listeners can close the current dialog; each click
    	 * creates a new one.
    	 */
    	CommHintDialog dialog;
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.hotel_detail_call_phone:
				 dialog=new CommHintDialog(HotelSerchDetailActivity.this);
				 dialog.getLogoImage().setImageResource(R.drawable.win_phone);
				 dialog.getTitleText().setText("酒店电话");
				 dialog.getContentText().setText(tv_phone.getText());
				 dialog.getCancelText().setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View view) {
						dialog.cancel();
					}
				});
				 dialog.getVerifyText().setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent =new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+tv_phone.getText()));
						dialog.dismiss();
						startActivity(intent);
					}
				});
				 dialog.show();
				break;
			default:
				break;
			}
		}
    	
    }

}
