/*
 * Lists hotels in a pull-to-refresh ListView under a header of result counts, driven by a
 * HotelNearbyModel request passed in the launching intent. The sort dialog, the star and price
 * dialog and the list's pull gestures all write into that one request object and then start a
 * refresh. RefreshList2 turns each refresh into a page message for HotelSerchNearbyHandler or,
 * when flag is 1, into a location request through the shared Gaode client. Models posted on
 * EventBus go to the same handler as what 2 messages, from the register at the end of init until
 * onDestroy. Tapping a hotel opens HotelInforActivity with the stay dates.
 */
package com.garvelin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AbsListView.LayoutParams;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garvelin.dialog.SalaryRatingDialog;
import com.garvelin.dialog.SalaryRatingDialog.ResultCallback;
import com.garvelin.dialog.SortDialog;
import com.garvelin.dialog.SortDialog.SortItem;
import com.garvelin.dialog.SortDialog.SortListener;
import com.garvelin.adapter.HotelSerchNearbyAdapter;
import com.garvelin.domain.HotelNearby;
import com.garvelin.gaode.GLocationListener;
import com.garvelin.gaode.GaodeUtil;
import com.garvelin.handler.HotelSerchNearbyHandler;
import com.garvelin.help.HotelSerchHelp;
import com.garvelin.listener.BackListener;
import com.garvelin.main.R;
import com.garvelin.model.HotelNearbyModel;
import com.garvelin.util.DateUtilFormat;
import com.garvelin.util.KqzConstant;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class HotelSrchNearbyActivity extends BaseActivity implements ResultCallback
{
    private TextView                headerDisRoom;                       // 酒店数量
    private TextView                headerRommReserve;                   // 房间预定数量
    /**
     * Backing list handed to the adapter in init; a pull-down clears it in place and then calls
     * notifyDataSetChanged.
     */
    private List<HotelNearby>       hotels;
    private HotelSerchNearbyAdapter nearbyAdapter;
    private PullToRefreshListView   pullListView;
    private HotelSerchNearbyHandler handler;
    /**
     * After init this is the same object as requestModel; setNearbyModel can later point it
     * elsewhere without touching requestModel.
     */
    private HotelNearbyModel        nearbyModel;
    private ListView                nearvyListView;
    private Map<String, Integer>    priceMap;
    private Map<String, Integer>    ratMap;
    /**
     * Comes from the "requestModel" intent extra and is shared: sort, star and price choices and
     * paging all write into it before each refresh.
     */
    HotelNearbyModel                requestModel;
    /**
     * Read from the "flag" extra, default 2. Value 1 shows the nearby count and locates before
     * loading; 2 shows both hotel and room counts; any other value leaves both header texts unset
     * in init.
     */
    public int                      flag = 2; 

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_serch_nearby_activity);
        // If init throws, initButtom is skipped and the bottom bar gets no listeners; the
        // exception is only printed.
        try {
			init();
            initButtom();
        } catch (Exception e) {
            e.printStackTrace();
     }
    }

    /**
     * 初始化数据
     */
    private void init() 
    { 
    	Intent in = getIntent();
    	flag = in.getIntExtra("flag", 2);
    	ImageView nearbyBack = (ImageView) findViewById(R.id.nearby_serch_back);
    	nearbyBack.setOnClickListener(new BackListener(this));
		nearbyModel = new HotelNearbyModel();
		hotels = new ArrayList<HotelNearby>();
		handler = new HotelSerchNearbyHandler(this);
		pullListView = (PullToRefreshListView) findViewById(R.id.hotel_nearby_listview);
		// BOTH enables pull-down to reload and pull-up to fetch the next page; the three labels
		// below go on the end loading layout only, the one shown when pulling up.
		pullListView.setMode(Mode.BOTH);
		pullListView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.listview_loadmore));
		pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.listview_loading));
		pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.listview_loadstar));
		nearvyListView = pullListView.getRefreshableView();
		LayoutParams vp =
		        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Inflated against the list but not attached, then given AbsListView.LayoutParams, the
		// parameter type a ListView uses for its rows, headers included.
		View headerView = getLayoutInflater().inflate(R.layout.hotel_serch_nearby_list_header, pullListView, false);
		headerView.setLayoutParams(vp);
		// The header is added before setAdapter, which older ListView versions require, and it
		// takes position 0, so every hotel row sits one position later.
		nearvyListView.addHeaderView(headerView);
		headerDisRoom =  (TextView) headerView.findViewById(R.id.nearby_listheader_roomDis);
		headerRommReserve =  (TextView) headerView.findViewById(R.id.nearby_listheader_roomReserv);
		nearbyAdapter = new HotelSerchNearbyAdapter(HotelSrchNearbyActivity.this,
		        hotels);
		pullListView.setAdapter(nearbyAdapter);
		pullListView.setOnItemClickListener(new OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id)
            {
                Intent intent = new Intent(HotelSrchNearbyActivity.this,HotelInforActivity.class);
                // The parent's adapter wraps nearbyAdapter together with the header, so position
                // maps to it directly; for the header row getItem returns null and the check below
                // ignores the tap.
                Adapter adapter = parent.getAdapter();
                HotelNearby hotel = (HotelNearby) adapter.getItem(position);
                if(hotel != null){
                    // With either date missing, both are set to today and the next day; on the
                    // last day of a month the check-out falls on the first of the next, since
                    // Calendar.add rolls the month. The values stay in requestModel for later taps
                    // and requests.
                    if(requestModel.getLiveStartTime()==null || requestModel.getLiveEndTime() ==null){
                        try {
                            Calendar calendar = Calendar.getInstance();
                            String rDay = DateUtilFormat.dateFormatYMD(calendar);
                            calendar.add(Calendar.DAY_OF_MONTH, 1);
                            String lDay = DateUtilFormat.dateFormatYMD(calendar);
                            requestModel.setLiveStartTime(rDay);
                            requestModel.setLiveEndTime(lDay);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    intent.putExtra("ruzhuDate", requestModel.getLiveStartTime());  //入住日期
                    intent.putExtra("lidianDate", requestModel.getLiveEndTime());   //离店日期
                    intent.putExtra("hotel", hotel);
                    startActivity(intent);
                }
            }
        });
		// 是附近的酒店
		if(flag == 1){
			// Counts start at 0 as placeholders until setTitleRemark fills them from a result.
			String dis = String.format(getResources().getString(R.string.hotel_nearby_count), 0);
			headerDisRoom.setText(dis); 
		}else if(flag == 2){
			String room1 = String.format(getResources().getString(R.string.hotel_all_count), 0);
			String room2 = String.format(getResources().getString(R.string.room_all_count), 0);
			headerDisRoom.setText(room1); 
			headerRommReserve.setText(room2); 
		}
		
		// This must be assigned before setRefreshing(true), because the refresh it starts reads
		// requestModel. Nearby mode sends the same model, so sort, filter and paging reach it too.
		nearbyModel = requestModel = (HotelNearbyModel)in.getSerializableExtra("requestModel");
		pullListView.setOnRefreshListener(new RefreshList2());
		// Setting refreshing with the listener attached starts a pull-down refresh, so the first
		// page is requested as soon as the screen opens.
		pullListView.setRefreshing(true);
		EventBus.getDefault().register(this);
	}
    /**
     * 事件
     * @param nearbyModel
     */
    public void onEventMainThread(HotelNearbyModel nearbyModel)
    {
        Message msg = new Message();
        msg.what = 2;
        msg.obj = nearbyModel;
        handler.sendMessage(msg);
    }

    private void initButtom()
    {
        // Each of the four buttons gets its own ButtomOnclick, and so its own SortDialog, but only
        // a click on the sort button ever shows one.
        TextView screen = (TextView) findViewById(R.id.buttom_screen_text);
        screen.setOnClickListener(new ButtomOnclick());
        TextView location = (TextView) findViewById(R.id.buttom_location_text);
        location.setOnClickListener(new ButtomOnclick());
        TextView ratsal = (TextView) findViewById(R.id.buttom_ratSalary_text);
        ratsal.setOnClickListener(new ButtomOnclick());
        TextView sort = (TextView) findViewById(R.id.buttom_sort_text);
        sort.setOnClickListener(new ButtomOnclick());
    }

    class ButtomOnclick implements OnClickListener
    {
        /**
         * Built once with the listener and reused on every sort click rather than recreated.
         */
        private SortDialog sortDailog = new SortDialog(HotelSrchNearbyActivity.this);

        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                // 进入筛选
                case R.id.buttom_screen_text:
                    // Opened with plain startActivity, so nothing comes back through
                    // onActivityResult.
                    Intent nearby = new Intent(HotelSrchNearbyActivity.this,
                            HotelSerchNearbyScreenActivity.class);
                    startActivity(nearby);
                    break;

                // 位置搜索
                case R.id.buttom_location_text:
                	Intent subway = new Intent(HotelSrchNearbyActivity.this,HotelSubwayActivity.class);
                	// The "type" extra selects which branch HotelSubwayActivity takes when it
                	// builds its lists.
                	subway.putExtra("type", "location");
                    startActivity(subway);
                    break;
                // 星级和价格搜索
                case R.id.buttom_ratSalary_text:
                    // A new dialog on each click; this activity is its ResultCallback, so the
                    // choice arrives in resultMap.
                    SalaryRatingDialog srd = new SalaryRatingDialog(HotelSrchNearbyActivity.this);
                    srd.setResultCallback(HotelSrchNearbyActivity.this);
                    srd.show(); 
                    break;  
                // 排序功能
                case R.id.buttom_sort_text:
                    SortOnclick sort = new SortOnclick();
                    // A fresh SortOnclick is attached before each show; it writes the choice into
                    // requestModel.
                    sortDailog.setSortListener(sort);
                    sortDailog.show();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Pairs with the register at the end of init, so events stop reaching a destroyed activity
        // and its handler.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fills the header from a result. The first text uses the nearby or the all-hotel format,
     * chosen by flag, with getResultCount; the second always uses the room format with
     * getResultChildCount. With flag 2, counts 12 and 40 give hotel_all_count formatted with 12
     * and room_all_count with 40. With flag 1 the room text is also set here, although init left
     * it untouched.
     */
    public void setTitleRemark(HotelNearbyModel nearbyModel)
    {
        String dis = flag == 1 ? getResources().getString(R.string.hotel_nearby_count) : getResources().getString(R.string.hotel_all_count);
        dis = String.format(dis, nearbyModel.getResultCount());
        headerDisRoom.setText(dis); 
        String room = String.format(getResources().getString(R.string.room_all_count),
                nearbyModel.getResultChildCount());
        headerRommReserve.setText(room);
    }

    public ListView getNearvyListView()
    {
        return nearvyListView;
    }

    /**
     * These setters only swap the field; the listeners, header and adapter stay on the objects
     * built in init.
     */
    public void setNearvyListView(ListView nearvyListView)
    {
        this.nearvyListView = nearvyListView;
    }

    public HotelNearbyModel getNearbyModel()
    {
        return nearbyModel;
    }

    public void setNearbyModel(HotelNearbyModel nearbyModel)
    {
        this.nearbyModel = nearbyModel;
    }

    public TextView getHeaderDisRoom()
    {
        return headerDisRoom;
    }

    public void setHeaderDisRoom(TextView headerDisRoom)
    {
        this.headerDisRoom = headerDisRoom;
    }

    public TextView getHeaderRommReserve()
    {
        return headerRommReserve;
    }

    public void setHeaderRommReserve(TextView headerRommReserve)
    {
        this.headerRommReserve = headerRommReserve;
    }

    public List<HotelNearby> getHotels()
    {
        return hotels;
    }

    public void setHotels(List<HotelNearby> hotels)
    {
        this.hotels = hotels;
    }

    public HotelSerchNearbyAdapter getNearbyAdapter()
    {
        return nearbyAdapter;
    }

    public void setNearbyAdapter(HotelSerchNearbyAdapter nearbyAdapter)
    {
        this.nearbyAdapter = nearbyAdapter;
    }

    public PullToRefreshListView getPullListView()
    {
        return pullListView;
    }

    public void setPullListView(PullToRefreshListView pullListView)
    {
        this.pullListView = pullListView;
    }

    public HotelSerchNearbyHandler getHandler()
    {
        return handler;
    }

    /**
     * Later page and event messages go to whichever handler is held when they are sent.
     */
    public void setHandler(HotelSerchNearbyHandler handler)
    {
        this.handler = handler;
    }
    /**
     * 上拉下拉监听
     *
     */
    class RefreshList2 implements OnRefreshListener2<ListView>
    {
        /**
         * Page counter shared by both pulls: a pull-down resets it to 1 and each pull-up adds one.
         * With flag 2, a pull-down then two pull-ups request pages 1, 2 and 3, each of size
         * KqzConstant.requestSize.
         */
        private int pageNo = 1;

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
        {
            String label = DateUtils.formatDateTime(HotelSrchNearbyActivity.this,
                    System.currentTimeMillis(),
                    DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                            | DateUtils.FORMAT_ABBREV_ALL);
            // Update the LastUpdatedLabel
            refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            // Old rows are dropped and the view is updated before the new request, in both modes.
            hotels.clear();
            nearbyAdapter.notifyDataSetChanged();
            pageNo = 1;
            // Nearby mode sends no request directly: it binds a new GLocationListener around
            // handler to the shared KqzConstant.locationClient and starts locating; the page set
            // above is not written into requestModel here.
            if(flag ==1){
                GLocationListener gListener = new GLocationListener(handler);
                KqzConstant.locationClient.setLocationListener(gListener);
                GaodeUtil.locationStart();	
            }else{
                Message msg = new Message();
                msg.what = 1;
                requestModel.setPageNo(pageNo);
                requestModel.setPageSize(KqzConstant.requestSize);
                msg.obj = requestModel;
                handler.sendMessage(msg);
            }
            
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
        {
            String label = DateUtils.formatDateTime(HotelSrchNearbyActivity.this,
                    System.currentTimeMillis(),
                    DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                            | DateUtils.FORMAT_ABBREV_ALL);
            // Update the LastUpdatedLabel
            refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            // Pull-up goes straight to the handler in either mode, reusing the current
            // requestModel without a new location fix.
            pageNo++;
            Message msg = new Message();
            msg.what = 1;
            requestModel.setPageNo(pageNo);
            requestModel.setPageSize(KqzConstant.requestSize);
            msg.obj = requestModel;
            handler.sendMessage(msg);
        }
    }

    class SortOnclick implements SortListener
    {
        // 这里是点击事件，然后就执行相关逻辑
        @Override
        public void sortOnclick(SortItem item)
        {
            // Maps the dialog choice to a sort field plus seq "0" or "1". Any other type, such as
            // the default row 0, clears the sort.
            switch (item.getSortType())
            {
                // Type 4, for example, gives sort "price" with seq "1"; type 5 has no case and
                // falls to the default.
                case 1:
                    requestModel.setSort("hotel_star");
                    requestModel.setSeq("0");
                    break;
                case 2:
                    requestModel.setSort("hotel_star");
                    requestModel.setSeq("1");
                    break;
                case 3:
                    requestModel.setSort("price");
                    requestModel.setSeq("0");
                    break;
                case 4:
                    requestModel.setSort("price");
                    requestModel.setSeq("1");
                    break;
                case 6:
                    requestModel.setSort("hotel_score");
                    requestModel.setSeq("1");
                    break;

                default:
                    // Only sort is cleared; seq keeps whatever value the last choice set.
                    requestModel.setSort("");
                    break;
            }
            // Restarts from page 1 through onPullDownToRefresh, so the new order applies to the
            // whole list.
            pullListView.setRefreshing(true);
        }
    }
    @Override
    public void resultMap(Map<String, Map<String, Integer>> mapList)
    { 
        // Keys "price" and "rat" select the two submaps; HotelSerchHelp turns them into a price
        // range array and a star string.
        priceMap = mapList.get("price");
        ratMap = mapList.get("rat");  
        HotelSerchHelp serchHelp = new HotelSerchHelp(HotelSrchNearbyActivity.this);
        String[] pri = serchHelp.getPriceData(priceMap);
        String rat =  serchHelp.getRatData(ratMap);
        // The first two entries become the start and end, so {"100", "300"} sets a range of 100 to
        // 300. Null or fewer than two entries clears both bounds, and any entries past the second
        // are ignored.
        if(pri==null || pri.length <2 ){
            requestModel.setPriceStart("");  
            requestModel.setPriceEnd("");
        }else{
            requestModel.setPriceStart(pri[0]);  
            requestModel.setPriceEnd(pri[1]);
        }
        
        // Only a null string clears the star filter; any other string, an empty one included, is
        // copied in as is.
        if(rat==null || rat.length()<0){
            requestModel.setHotelStar("");   
        }else{
            requestModel.setHotelStar(rat);   
        }  
        // As with sorting, the filter takes effect by reloading from page 1.
        pullListView.setRefreshing(true); 
        
    }
}
