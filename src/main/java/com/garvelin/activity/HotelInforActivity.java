/*
 * Shows one hotel's detail page. It reads the hotel and the two stay dates from the launching
 * Intent, asks HoteldetailHandler for details, and fills the header and an expandable list of room
 * types (groups) and rooms (children) when the HotelNearbyInfoModel event arrives through
 * EventBus. The reservation button's label and action depend on selectCount, which
 * refreshReservationButtom(0) recounts from infoChilds. One selected room sends an order request
 * and two or more send an add-to-cart request through HotelInforHandler; their results come back
 * as ConfirmOrderModel or ShoppingAddModel events. Scrolling starts ScrollHandler polling, which
 * shows or hides a pinned date bar.
 */
package com.garvelin.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvelin.adapter.HotelInforAdapter;
import com.garvelin.dialog.ProgressDialog2;
import com.garvelin.domain.HotelHousType;
import com.garvelin.domain.HotelHouse;
import com.garvelin.domain.HotelNearby;
import com.garvelin.domain.HotelPicture;
import com.garvelin.gaode.GLocationListener;
import com.garvelin.handler.HotelInforHandler;
import com.garvelin.handler.HoteldetailHandler;
import com.garvelin.listener.BackListener;
import com.garvelin.main.R;
import com.garvelin.model.ConfirmOrderModel;
import com.garvelin.model.HotelNearbyInfoModel;
import com.garvelin.model.ShoppingAddModel;
import com.garvelin.util.DateUtilFormat;
import com.garvelin.util.FontFormat;
import com.garvelin.util.GarvelinUtil;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class HotelInforActivity extends BaseActivity{
	
	/**
	 * Holds the view references wired in init; ScrollHandler reads jingLayout from it.
	 */
	InforView inforView;
	private FontFormat fontFormat;
	/**
	 * Package-private so GroupClickListener can reach it; entry i is the group whose rooms are
	 * infoChilds.get(i), and addList keeps the two lists in step.
	 */
	List<HotelHousType> infoGroups;
	private List<List<HotelHouse>> infoChilds;
	/**
	 * Package-private so GroupClickListener can ask it to redraw.
	 */
	HotelInforAdapter listAdapter;
	/**
	 * Used only by getData, with message what 1, to fetch the hotel details.
	 */
	private HoteldetailHandler infohandler;
	/**
	 * Receives the room actions: what 4 for an order, what 2 for an add-to-cart, and what 3 after
	 * a successful add.
	 */
	private HotelInforHandler handler;
	private ProgressDialog2 progressDialog;
	private HotelNearbyInfoModel infomodel;
	private HotelNearby hotel;
	private ExpandableListView expandList;
	/**
	 * Replaced by the ShoppingAddModel from a successful add event before it is sent on with what
	 * 3.
	 */
	private ShoppingAddModel addModel;
	private ConfirmOrderModel ordermoder;
	private Calendar ruzhuDate,lidianDate;
	public String ruzhuTime,lidianime;
	public String ruzhuDateStr,lidianDateStr,cs_id;
	private View llGenView;
	/**
	 * Reused buffers for getLocationOnScreen in ScrollHandler: location gets the header's
	 * position, location2 the pinned bar's.
	 */
	int[] location = new int[2];
	int[] location2 = new int[2];
	/**
	 * List header whose screen y decides whether the pinned bar shows.
	 */
	View header;
	
	@SuppressLint("InflateParams")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_infor_activity);
		// Any exception from init, including a ParseException from the date strings, is only
		// printed; getData still runs afterwards.
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
		getData();
	}

	private void init() throws ParseException {
		inforView =new InforView();
		fontFormat =new FontFormat();
		progressDialog =new ProgressDialog2(HotelInforActivity.this);
		handler =new HotelInforHandler(this);
		addModel =new ShoppingAddModel();
		ordermoder =new ConfirmOrderModel();
		infohandler=new HoteldetailHandler(HotelInforActivity.this);
		infomodel =new HotelNearbyInfoModel();
		hotel=new HotelNearby();
		Intent ex_intent = getIntent();
		ruzhuTime=ex_intent.getStringExtra("ruzhuDate");
		lidianime=ex_intent.getStringExtra("lidianDate");
		// Replaces the empty HotelNearby created above, and cs_id is read from it on the next
		// line.
		hotel =(HotelNearby) ex_intent.getSerializableExtra("hotel");
		cs_id=hotel.getCs_id();
		// The date strings become Calendars here and are reformatted as ruzhuDateStr and
		// lidianDateStr, which the calendar activity receives.
		ruzhuDate=DateUtilFormat.stringConverCalender(ruzhuTime);
		lidianDate=DateUtilFormat.stringConverCalender(lidianime);
		ruzhuDateStr=DateUtilFormat.dateFormatYMD(ruzhuDate);
		lidianDateStr=DateUtilFormat.dateFormatYMD(lidianDate);
		inforView.titleText =(TextView)findViewById(R.id.infor_back_textImage);
		inforView.titleText.setOnClickListener(new BackListener(HotelInforActivity.this));
		infoGroups =new ArrayList<HotelHousType>();
		infoChilds =new ArrayList<List<HotelHouse>>();
		llGenView=findViewById(R.id.ll_gen);
		// Kept invisible until the first hotel details have been shown by the HotelNearbyInfoModel
		// event.
		llGenView.setVisibility(View.INVISIBLE);
		//二级列表
		expandList =(ExpandableListView)findViewById(R.id.hotel_infor_expandList);
		listAdapter =new HotelInforAdapter(this);
		expandList.setAdapter(listAdapter);
		expandList.setGroupIndicator(null);
		// The header is a list item, so it needs AbsListView.LayoutParams; inflating with a null
		// parent would leave it with none.
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(  
		        AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);  
		header=getLayoutInflater().inflate(R.layout.hotel_infor_header,null, false);
		header.setLayoutParams(lp); 
		expandList.addHeaderView(header);
		inforView.jingLayout=(LinearLayout)findViewById(R.id.bar_jing);
		// This pinned bar starts hidden; ScrollHandler shows it once the header has scrolled away.
		inforView.jingLayout.setVisibility(View.GONE);
		inforView.calenderText1=(TextView)findViewById(R.id.calenderText);//固定布局
		expandList.setOnGroupClickListener(new GroupClickListener(HotelInforActivity.this));//点击分类事件
		// A single ButtonClick instance serves every clickable view and dispatches on the view id.
		ButtonClick buttonClick=new ButtonClick();
		 findViewById(R.id.header_image_photo).setOnClickListener(buttonClick);
		 inforView.detailText=(TextView)header.findViewById(R.id.hotel_detail_button);
		 inforView.detailText.setOnClickListener(buttonClick);
		 LinearLayout linearLayout=(LinearLayout)header.findViewById(R.id.price_calender_layout);
		 inforView.calenderText =(TextView)linearLayout.findViewById(R.id.calender_text);
		 linearLayout.setOnClickListener(buttonClick);
		 LinearLayout addressLayout=(LinearLayout)header.findViewById(R.id.location_layout);
		 inforView.addressText =(TextView)addressLayout.findViewById(R.id.address_text);
		 addressLayout.setOnClickListener(buttonClick);
		 TextView screenText=(TextView)header.findViewById(R.id.room_screen_button);
		 screenText.setOnClickListener(buttonClick);
		 inforView.shopingLayout=(LinearLayout)findViewById(R.id.shoping_layout);
		 inforView.gouwucheText=(TextView)findViewById(R.id.gouwuche_text);
		 inforView.shopingLayout.setOnClickListener(buttonClick);
		 inforView.reservationLayout=(LinearLayout)findViewById(R.id.button_reservation_layout);
		 inforView.lijidingfangText=(TextView)findViewById(R.id.reservation_text);
		 inforView.reservationNumText=(TextView)findViewById(R.id.reservation_num_text);
		 inforView.reservationNumText.setVisibility(View.GONE);
		 inforView.reservationLayout.setOnClickListener(buttonClick);
		 inforView.gradText=(TextView)findViewById(R.id.grad_text);
		 inforView.commentText=(TextView)findViewById(R.id.comment_num);
		 inforView.pictureText=(TextView)findViewById(R.id.picture_num);
		 inforView.hotelPicture=(ImageView)findViewById(R.id.picture_hotel);
		 inforView.hotelPicture.setOnClickListener(buttonClick);
		 expandList.setOnScrollListener(new ScrollListener());
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Registration lasts only from onResume to onPause, so the onEventMainThread methods run
		// only while the page is in the foreground.
		EventBus.getDefault().register(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	//按钮点击事件
	class ButtonClick implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			
			switch (v.getId()) {
			case R.id.header_image_photo:
			case R.id.picture_hotel:
				// The keys list starts with "全部" and then holds each hotel_pic key; piceSize is
				// the count from the last setView.
				Intent intent =new Intent(HotelInforActivity.this, HotelInforPhotoAlbumActivity.class);
				StringBuffer buffer=new StringBuffer();
				ArrayList<String> list=new ArrayList<String>();
				list.add("全部");
				if(hotel.getHotel_pic()!=null){
				Set<String> set=	hotel.getHotel_pic().keySet();
				for(String key:set){
					list.add(key);
					buffer.append(key);
				}
				}
				intent.putExtra("size", piceSize);
				intent.putStringArrayListExtra("keys", list);
				Log.i("test", buffer.toString());
				// The map is posted sticky so the album activity can pick it up after it starts;
				// an empty LinkedHashMap is posted when there are no pictures, so a map is posted
				// either way.
				if(hotel.getHotel_pic()!=null)
					EventBus.getDefault().postSticky(hotel.getHotel_pic());
				else
					EventBus.getDefault().postSticky(new LinkedHashMap<String, List<HotelPicture>>());
				HotelInforActivity.this.startActivity(intent);
				break;
			case R.id.hotel_detail_button://酒店位置，服务等详情
				intent =new Intent();
				intent.setClass(HotelInforActivity.this, HotelSerchDetailActivity.class);
				Bundle bundle=new Bundle();
				bundle.putSerializable("hotelinfo",hotel);
				intent.putExtras(bundle);
				HotelInforActivity.this.startActivity(intent);
				break;
			case R.id.location_layout://酒店地理位置
				intent =new Intent(HotelInforActivity.this, LocationMapActivity.class);
				String location=hotel.getLocation();
				// The location string is split on "|": strings[1] goes out as the latitude and
				// strings[0] as the longitude, so "120.1|30.2" gives latitude 30.2 and longitude
				// 120.1.
				String[] strings=location.split("\\|");
				intent.putExtra("hotelName", hotel.getHotel_name());
				intent.putExtra(GLocationListener.LAT_KEY, strings[1]);
				intent.putExtra(GLocationListener.LNG_KEY, strings[0]);
				HotelInforActivity.this.startActivity(intent);
				break;
			case R.id.price_calender_layout:
				 intent =new Intent(HotelInforActivity.this,HotelCalenderActivity.class);
				 intent.putExtra("ruzhuDate", ruzhuDateStr);
				 intent.putExtra("lidianDate", lidianDateStr);
				 // onActivityResult reacts to the result code 101 that the calendar activity sends
				 // back.
				 HotelInforActivity.this.startActivityForResult(intent, 101);
				break;
			case R.id.room_screen_button:
				 intent =new Intent(HotelInforActivity.this, HotelSerchNearbyScreenActivity.class);
				 HotelInforActivity.this.startActivity(intent);
				break;
				
			case R.id.button_reservation_layout:
				//立即订房
				if(selectCount > 0){
					if(GarvelinUtil.loginCheck(HotelInforActivity.this)){
						progressDialog.show();
						Message mes=new Message();
						 if(selectCount == 1){
	
							 mes.what=4;
							 mes.obj=ordermoder;
							 handler.sendMessage(mes);
						 }else if(selectCount >= 2){
							 mes.what=2;
							 mes.obj=addModel;
							 handler.sendMessage(mes);
						 }
					}
				}
				break;
			case R.id.shoping_layout:
				//进入购物车
				if(GarvelinUtil.loginCheck(HotelInforActivity.this)){
					intent =new Intent(HotelInforActivity.this,HotelShopingCartActivity.class);
					intent.putExtra("chatCount", 0);
					HotelInforActivity.this.startActivity(intent);
				}
				break;
			default:
				break;
			}
			}
	}
	//数据获取
	private void getData(){
		// The result is expected back as a HotelNearbyInfoModel event, whose method dismisses this
		// dialog.
		progressDialog.show();
		Message msgm=new Message();
		msgm.what=1;
		msgm.obj=infomodel;
		infohandler.sendMessage(msgm);
	}
	/**
	 * Count of pictures whose type1 is "A", rebuilt on each setView and passed to the album as
	 * "size".
	 */
	private int piceSize=0;
	@SuppressWarnings("deprecation")
	public void setView() throws ParseException{
		//标题
		inforView.titleText.setText(hotel.getHotel_name());
		//图片
		if(hotel.getHotel_logo()!=null){
			GarvelinUtil.displayNetImage(this, hotel.getHotel_logo(), inforView.hotelPicture,
					R.drawable.monkey750_380);
		}else{
			inforView.hotelPicture.setImageResource(R.drawable.monkey750_380);
		}
		//酒店评分
		String grad= hotel.getHotel_score()==null? "":(hotel.getHotel_score()+"分");
		// The end argument is one less than the length, so for "4.5分" (length 4) the range is 0 to
		// 3.
		inforView.gradText.setText(fontFormat.fontSize(20,grad,0,grad.length()-1));
		//图册
		piceSize=0;
		if(hotel.getHotel_pic()!=null){
			Set<String> values=hotel.getHotel_pic().keySet();
			List<HotelPicture> list;
			for(String key:values){
				list=hotel.getHotel_pic().get(key);
				if(list!=null)
					for(HotelPicture hp:list){
						if(hp.getType1().equals("A"))
							piceSize++;
					}
			}
			inforView.pictureText.setText("图册 "+piceSize+"张");
		}else{
			inforView.pictureText.setText("图册 0张");
		}
		inforView.addressText.setText(hotel.getAddress());
		// position_introduction must not be null; "&nbsp;" entities are dropped from it.
		String detailStr=hotel.getPosition_introduction().replaceAll("&nbsp;", "");
		inforView.detailText.setText(detailStr);
		//设定住日期
		String calenderStr=DateUtilFormat.dateFormatMoth(ruzhuDate)+"-"+
		DateUtilFormat.dateFormatMoth(lidianDate)+" "+DateUtilFormat.daysBetween(ruzhuDate.getTime()
				,lidianDate.getTime())+"晚";
		inforView.calenderText.setText(calenderStr);
		inforView.calenderText1.setText(calenderStr);//固定顶部布局
		//购物车
		String gouStr=String.format(getResources().getString(R.string.hotel_gouwuche), 0);
		inforView.gouwucheText.setText(gouStr);
		// Copies each room's selection from the old infoChilds by position onto the fresh hotel's
		// rooms. For example, room (1,2) keeps its flag if the old list had a group 1 with at
		// least 3 rooms; positions beyond the old sizes become unselected.
		List<HotelHousType> huss=hotel.getHouse_type();
		List<HotelHouse> hList;
		for(int i=0;i<huss.size();i++){
			HotelHousType hhuse=huss.get(i);
			hList=hhuse.getHouse();
			for(int j=0;j<hList.size();j++){
				boolean selected=false;//置isselecded
				if(infoChilds.size()>i){
					if(infoChilds.get(i).size()>j){
					selected= infoChilds.get(i).get(j).isSelect();
					}
				}
				hList.get(j).setSelect(selected);//维护selected不变
			}
		}
		// Both lists are emptied together and refilled through addList so their indexes stay
		// aligned.
		infoChilds.clear();
		infoGroups.clear();
		List<HotelHousType> listGroup=hotel.getHouse_type();
		for(int i=0;i<listGroup.size();i++){
			HotelHousType hs=listGroup.get(i);
			addList(hs.getHouse(),hs);
		}
		listAdapter.notifyDataSetChanged();
	}
	
	private int selectCount=0;

	/**
	 * Always dismisses the dialog and shows the server message; only retCode 1 stores the model
	 * and passes it on to the handler as what 3.
	 */
	public void onEventMainThread(ShoppingAddModel model){//订阅者的处理方法添加进入购物车
		getProgressDialog().dismiss();
		int resuit=model.getRetCode();
		Toast.makeText(HotelInforActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
		if(resuit==1){
			Message m=new Message();
			m.what=3;
			m.obj=model;
			addModel=model;
			handler.sendMessage(m);
		}
	}

	/**
	 * A null model only dismisses the dialog. Code 1 opens the order confirmation with the model;
	 * 1000, 3000 and any other code show a toast.
	 */
	public void onEventMainThread(ConfirmOrderModel mode){
		progressDialog.dismiss();
		if(mode!=null){
		int resuit=mode.getRetCode();
		if(resuit==1){
				Intent intent =new Intent(HotelInforActivity.this,HotelConfirmOrderActivity.class);
				Bundle bundle=new Bundle();
				bundle.putSerializable("ordermoder", mode);
				intent.putExtras(bundle);
				HotelInforActivity.this.startActivity(intent);
				listAdapter.notifyDataSetChanged();
			}else if(resuit==1000){
				ShowToast("系统错误");
			}else if(resuit==3000){
				ShowToast("没有登录");
			}else{
				ShowToast("操作失败");
			}
			}
	}
	/**
	 * 酒店详情
	 * @param mode
	 */
	public void onEventMainThread(HotelNearbyInfoModel mode){	
		progressDialog.dismiss();
		// A null result still replaces hotel but skips setView, so the page keeps its previous
		// content.
		hotel =mode.getResult();
		if(hotel!=null){
			try {
				setView();
				llGenView.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 返回清空选择数据
	 */
	@Override
	public void finish() {
		// Clears every room and group select flag before closing. infoChilds is indexed by group
		// position, which relies on addList keeping both lists aligned.
		for(int i=0;i<infoGroups.size();i++){
			for(int j=0;j<infoChilds.get(i).size();j++){
				if(infoChilds.get(i).get(j).isSelect()){
					infoChilds.get(i).get(j).setSelect(false);
				}
			}
			if(infoGroups.get(i).getIsSelect()){
				infoGroups.get(i).setIsSelect(false);
			}
		}
		super.finish();
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 101 is handled; the new Calendars come from the "ruzhuDate" and
		// "lidianDate" extras.
		switch (resultCode) {
		case 101:
			if(data!=null){
				try {
				ruzhuDate=(Calendar) data.getSerializableExtra("ruzhuDate");
				lidianDate=(Calendar) data.getSerializableExtra("lidianDate");
				String calenderStr=DateUtilFormat.dateFormatMoth(ruzhuDate)+"-"+
				DateUtilFormat.dateFormatMoth(lidianDate)+" "+DateUtilFormat.daysBetween(ruzhuDate.getTime()
						,lidianDate.getTime())+"晚";
				// Only the header text is set here; calenderText1 is refreshed by setView once
				// getData's result arrives.
				inforView.calenderText.setText(calenderStr);
				ruzhuDateStr=DateUtilFormat.dateFormatYMD(ruzhuDate);
				lidianDateStr=DateUtilFormat.dateFormatYMD(lidianDate);
				// ruzhuTime and lidianime take the same YMD format as the Str fields before the
				// refetch.
				ruzhuTime=DateUtilFormat.dateFormatYMD(ruzhuDate);
				lidianime=DateUtilFormat.dateFormatYMD(lidianDate);
				getData();
				} catch (Exception e) {
					e.printStackTrace();
				}
				 
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Type 0 recounts selectCount and restyles the button: 2 or more show the cart label with a
	 * count badge, 1 shows booking, 0 greys it out; then the list is redrawn. Type 1 runs after a
	 * cart add: it moves the selected rooms into the cart and updates the cart count.
	 */
	public void refreshReservationButtom(int type){
		if(type ==0 ){
			List<List<HotelHouse> > itemList = getInfoChilds();
			selectCount=0;
			for(List<HotelHouse> items : itemList){
				for(HotelHouse hh : items){
					if(hh.isSelect()){
						selectCount++;
					}
				}	
			}
			if(selectCount >= 2){
				inforView.reservationLayout.setBackgroundColor(getResources().getColor(R.color.green_light));
				inforView.lijidingfangText.setText("加入购物车");
				inforView.lijidingfangText.setTextColor(getResources().getColor(R.color.whit));
				inforView.reservationNumText.setVisibility(View.VISIBLE);
				inforView.reservationNumText.setText(selectCount+"");
			}else if(selectCount == 1){
				inforView.reservationNumText.setVisibility(View.GONE);
				inforView.reservationLayout.setBackgroundColor(getResources().getColor(R.color.header_violet));
				inforView.lijidingfangText.setText("立即订房");
				inforView.lijidingfangText.setTextColor(getResources().getColor(R.color.whit));
			}else if(selectCount <= 0){
				inforView.reservationNumText.setVisibility(View.GONE);
				inforView.reservationLayout.setBackgroundColor(getResources().getColor(R.color.font_deepGray));
				inforView.lijidingfangText.setText("立即订房");
				inforView.lijidingfangText.setTextColor(getResources().getColor(R.color.font_reservation));
			}
		}else if(type==1){
			List<List<HotelHouse> > itemList = getInfoChilds();
			for(List<HotelHouse> items : itemList){
				for(HotelHouse hh : items){
					if(hh.isSelect()){
						hh.setSelect(false);
						hh.setIsExistsShopCartFlag(true);
						
					}
				}	
			}
			String gouStr=inforView.gouwucheText.getText().toString();
			// The number sits between the full-width "（" and the last character: "购物车（3）" becomes
			// "3）" and then "3".
			gouStr=gouStr.split("（")[1];
			gouStr= gouStr.substring(0,gouStr.length()-1);
			int size=Integer.parseInt(gouStr);
			// selectCount still holds the count from before the add, because the recount happens
			// only in the call below. With 3 in the cart and 2 added, the text becomes "购物车（5）".
			size+=selectCount;
			gouStr="购物车（"+size+"）";
			inforView.gouwucheText.setText(gouStr);
			// Rooms were just unselected, so this recount gives 0, restyles the button and redraws
			// the list.
			refreshReservationButtom(0);
			return;
		}
		listAdapter.notifyDataSetChanged();
	}
	//页面控件
	public class InforView{
		public TextView calenderText,gouwucheText,lijidingfangText,
		reservationNumText,screenText,titleText,
		addressText,detailText,gradText,commentText,pictureText;
		private TextView calenderText1;
		public ImageView hotelPicture;
		public LinearLayout shopingLayout,reservationLayout;
		LinearLayout jingLayout;
	}
	
	public InforView getInforView() {
		return inforView;
	}
	public void setInforView(InforView inforView) {
		this.inforView = inforView;
	}
	//添加子和父
	private void addList(List<HotelHouse> list,HotelHousType hs){
		infoChilds.add(list);
		infoGroups.add(hs);
	}
	public List<HotelHousType> getInfoGroups() {
		return infoGroups;
	}
	public void setInfoGroups(List<HotelHousType> infoGroups) {
		this.infoGroups = infoGroups;
	}
	public List<List<HotelHouse>> getInfoChilds() {
		return infoChilds;
	}
	public void setInfoChilds(List<List<HotelHouse>> infoChilds) {
		this.infoChilds = infoChilds;
	}
	public String getRuzhuDateStr() {
		return ruzhuDateStr;
	}
	public void setRuzhuDateStr(String ruzhuDateStr) {
		this.ruzhuDateStr = ruzhuDateStr;
	}
	public String getLidianDateStr() {
		return lidianDateStr;
	}
	public void setLidianDateStr(String lidianDateStr) {
		this.lidianDateStr = lidianDateStr;
	}

	public ProgressDialog2 getProgressDialog() {
		return progressDialog;
	}
	public void setProgressDialog(ProgressDialog2 progressDialog) {
		this.progressDialog = progressDialog;
	}
	public HotelNearby getHotel() {
		return hotel;
	}

	public void setHotel(HotelNearby hotel) {
		this.hotel = hotel;
	}


	//添加滚动监听事件
	class ScrollListener implements AbsListView.OnScrollListener{
		/**
		 * Each onScroll replaces handler with a new ScrollHandler, points sView at the list and
		 * starts its polling.
		 * latY keeps the header's last screen y between polls.
		 */
		Handler handler;
		ExpandableListView sView;
		int latY=0;
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			 sView=expandList;
			 handler=new ScrollHandler(HotelInforActivity.this,this);
			 // Starts polling with what 1. ScrollHandler posts the message again after 1 ms while
			 // the header's y keeps changing, and stops once the y equals latY.
			 handler.sendMessage(handler.obtainMessage(1, sView));
		}
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			}	
	}

}
