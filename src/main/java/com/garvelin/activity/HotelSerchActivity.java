/*
 * Builds the hotel search form and turns it into search requests. The activity's fields hold the
 * current destination, coordinates, dates, keyword and price/star choices. Picker screens report
 * back through onActivityResult, keyed by result code: 101 for dates, 102 for the city, 103 for a
 * keyword. A location fix arrives through LocationHandler, and the filter dialog reports through
 * RatPriceDialogImp. Each of these updates both the fields and the on-screen text. When a search
 * button is tapped, setRequestModel copies the fields into requestModel, which is passed to the
 * results screen with flag 1 for a nearby search or 2 for a normal one.
 */
package com.garvelin.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.garvelin.dialog.SalaryRatingDialog;
import com.garvelin.gaode.GLocationListener;
import com.garvelin.gaode.GaodeUtil;
import com.garvelin.help.HotelSerchHelp;
import com.garvelin.listener.BackListener;
import com.garvelin.main.R;
import com.garvelin.model.HotelNearbyModel;
import com.garvelin.model.KeyWordSerchModel;
import com.garvelin.util.DateUtilFormat;
import com.garvelin.util.KqzConstant;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.util.provic.City;

import java.util.Calendar;
import java.util.Map;

/**
 * 酒店搜索首页
 */
public class HotelSerchActivity extends BaseActivity {

	/**
	 * Receives location fixes on the UI thread; GLocationListener is given this handler when the
	 * locate button is tapped.
	 */
	private LocationHandler handler;
	private HotelView hotelView;
	private RatPriceDialogImp ratPriceDialogImp;
	/**
	 * Both maps stay null until the filter dialog first returns a result.
	 */
	private Map<String, Integer> ratMap, priceMap;
	private HotelNearbyModel requestModel;
	private KeyWordSerchModel keywordModel;
	private HotelSerchHelp help;
	/**
	 * city is sent in search requests, and cityCode in keyword lookups.
	 */
	private String city = "", cityCode = "";
	private String ruzhuDate, lidianDate, keywords;
	/**
	 * LocationHandler sets this; picking a city or a keyword afterwards clears it.
	 */
	boolean isNearby;
	/**
	 * Boxed so that null can mean "no point chosen"; setRequestModel adds a search radius only
	 * when both are non-null.
	 */
	private Double lat, lng;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void init() {
		ratPriceDialogImp = new RatPriceDialogImp();
		hotelView = new HotelView();
		requestModel = new HotelNearbyModel();
		keywordModel = new KeyWordSerchModel();
		help = new HotelSerchHelp(this);

		LinearLayout headerLayout = (LinearLayout) findViewById(R.id.hotel_serch_header);
		ImageView backImage = (ImageView) headerLayout
				.findViewById(R.id.img_back);
		TextView titleText = (TextView) headerLayout
				.findViewById(R.id.header_title);
		titleText.setText(R.string.hotel_header_title);
		backImage.setOnClickListener(new BackListener(this));
		handler = new LocationHandler();
		// Every listener below dereferences hotelView's fields, so those views must be assigned by
		// this call first.
		help.initView(hotelView);
		// One listener class serves all these views and dispatches on the view id.
		hotelView.fujinText.setOnClickListener(new SerchOnclick());

		hotelView.destLayout.setOnClickListener(new SerchOnclick());
		hotelView.calenderLayout.setOnClickListener(new SerchOnclick());
		hotelView.ratSalaryLayout.setOnClickListener(new SerchOnclick());
		hotelView.keywordsLayout.setOnClickListener(new SerchOnclick());
		hotelView.serchText.setOnClickListener(new SerchOnclick());
		hotelView.locationText.setOnClickListener(new SerchOnclick());
		hotelView.shopingLayout.setOnClickListener(new SerchOnclick());
		hotelView.orderLayout.setOnClickListener(new SerchOnclick());
		hotelView.starcleaderImage.setOnClickListener(new SerchOnclick());
		hotelView.keywordClearImage.setOnClickListener(new SerchOnclick());

		try {
			setView();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置界面
	 */
	public void setView() {
		// 目的地
		hotelView.mudidiText.setText("深圳");
		// 住离
		Calendar cal = Calendar.getInstance();
		// Check-in is today; cal is advanced one day only after ruzhuDate is formatted, so
		// check-out is the next day and the stay shows 1 night, e.g. 31 March rolls over to 1
		// April.
		hotelView.ruzhuCalenderText.setText(DateUtilFormat.dateFormatMoth(cal));
		hotelView.ruzhuCalenderRemark.setText("今天");
		ruzhuDate = DateUtilFormat.dateFormatYMD(cal);
		cal.add(Calendar.DATE, 1);
		lidianDate = DateUtilFormat.dateFormatYMD(cal);
		hotelView.lidianCalenderText.setText(DateUtilFormat
				.dateFormatMoth(cal));
		hotelView.lidianCalenderRemark
				.setText(DateUtilFormat.dateFormatWeek(cal));

		hotelView.ruzhuLengthText.setText("1");
		// 购物车
		String strCar = String.format(getResources().getString(
				R.string.hotel_gouwuche), 0);
		hotelView.gouwucheText.setText(strCar);
		// city is read back from the label just set, so it matches the default destination text.
		city = hotelView.mudidiText.getText() == null ? "" : hotelView.mudidiText
				.getText().toString();
		// Fixed code that goes with the default destination, until a location fix or a city pick
		// replaces it.
		cityCode = "0755";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Dispatches on resultCode, not requestCode, so each picker must reply with its own code
		// (101, 102 or 103).
		switch (resultCode) {
		case 101:
			try {
				if (null != data) {
					Calendar cal1 = (Calendar) data.getSerializableExtra("ruzhuDate");
					Calendar cal2 = (Calendar) data.getSerializableExtra("lidianDate");

					ruzhuDate = DateUtilFormat.dateFormatYMD(cal1);
					lidianDate = DateUtilFormat.dateFormatYMD(cal2);

					hotelView.ruzhuCalenderText.setText(DateUtilFormat
							.dateFormatMoth(cal1));
					hotelView.lidianCalenderText.setText(DateUtilFormat
							.dateFormatMoth(cal2));
					hotelView.lidianCalenderRemark.setText(DateUtilFormat
							.dateFormatWeek(cal2));
					hotelView.ruzhuCalenderRemark.setText(DateUtilFormat
							.dateFormatWeek(cal1));
					// The nights count is recomputed from the two returned calendars, replacing
					// the default "1".
					hotelView.ruzhuLengthText.setText(DateUtilFormat
							.daysBetween(cal1.getTime(), cal2.getTime()));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 102:
			try {
				if (null != data) {
					City object = (City) data
							.getSerializableExtra("city");
					// "我的位置" is not a city: it locates, as the locate button does.
					if ("我的位置".equals(object.getName())) {
						hotelView.locationText.performClick();
						// This break leaves the whole switch, so none of the city fields are
						// changed.
						break;
					}
					city = object.getName();
					// The keyword and its point belong to the old destination, so they are cleared
					// only when the city actually changes.
					if (! hotelView.mudidiText.getText().toString()
							.equals(city)) {
						hotelView.keyWordText.setText("");
						keywords = "";
						lat = null;
						lng = null;
						refreshClearImage();
					}
					// Choosing a city ends nearby mode, so the search button runs a normal search
					// again.
					isNearby = false;
					requestModel.setCity(city);
					hotelView.mudidiText.setText(city);
					cityCode = object.getZipCode();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 103:
			try {
				if (null != data) {
					String group = data.getStringExtra("group");
					keywords = data.getStringExtra("name");
					hotelView.keyWordText.setText(keywords);
					refreshClearImage();
					isNearby = false;
					// An "admin" result is a plain keyword with no point, so any earlier
					// coordinates are dropped and setRequestModel will send no radius.
					if ("admin".equals(group)) {
						requestModel.setKeywords(keywords);
						requestModel.setRadius(null);
						lat = null;
						lng = null;
					} else {
						// The "lat" extra carries x_station, the longitude labelled "经度:", and
						// "lng" carries y_station, the latitude labelled "纬度:"; the labels are
						// stripped before parsing. If lat fails to parse, lng has already changed
						// and the error is swallowed.
						lng = Double.parseDouble(data.getStringExtra("lat")
								.replace("经度:", ""));
						lat = Double.parseDouble(data.getStringExtra("lng")
								.replace("纬度:", ""));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	private void setKeyWordsModel() {
		// Sends whichever cityCode was set last: the default, the location fix, or the picked
		// city.
		keywordModel.setCity(cityCode);
		keywordModel.setToken("1234545");
	}

	/**
	 * Rebuilds the whole request from the current fields on every search, so values from an
	 * earlier search are overwritten.
	 */
	private void setRequestModel() {
		String[] prices = help.getPriceData(priceMap);
		String rats = help.getRatData(ratMap);

		requestModel.setCity(city);
		requestModel.setLat(lat);
		requestModel.setLng(lng);
		if (lat != null && lng != null) {
			requestModel.setRadius(KqzConstant.requestRadius);
		} else {
			requestModel.setRadius(null);
		}
		requestModel.setLiveStartTime(ruzhuDate);
		requestModel.setLiveEndTime(lidianDate);
		// Price bounds are used only when the helper returns at least a start and an end;
		// otherwise both are sent as empty strings.
		if (prices != null && prices.length >= 2) {
			requestModel.setPriceStart(prices[0]);
			requestModel.setPriceEnd(prices[1]);
		} else {
			requestModel.setPriceStart("");
			requestModel.setPriceEnd("");
		}
		// A null rating string is sent as an empty star filter.
		if (rats == null || rats.length() < 0) {
			requestModel.setHotelStar("");
		} else {
			requestModel.setHotelStar(rats);
		}
		requestModel.setKeywords(keywords);
	}

	/**
	 * 根据星级和关键字内容显示或隐藏清除按钮
	 */
	private void refreshClearImage() {
		// Each clear button is shown only while its label has text, and is hidden with GONE so it
		// takes up no space.
		if (hotelView.starText.getText() != null
				&& hotelView.starText.getText().toString().length() > 0) {
			hotelView.starcleaderImage.setVisibility(View.VISIBLE);
		} else {
			hotelView.starcleaderImage.setVisibility(View.GONE);
		}
		if (hotelView.keyWordText != null
				&& hotelView.keyWordText.getText().toString().length() > 0) {
			hotelView.keywordClearImage.setVisibility(View.VISIBLE);
		} else {
			hotelView.keywordClearImage.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Holds the screen's views; the fields are assigned through help.initView rather than in this
	 * class.
	 */
	public class HotelView {
		public TextView mudidiText;
		public TextView ruzhuCalenderText;
		public TextView ruzhuCalenderRemark;
		public TextView lidianCalenderText;
		public TextView lidianCalenderRemark;
		public TextView ruzhuLengthText;
		public TextView starText;
		public TextView keyWordText;
		public TextView serchText;
		public TextView locationText;
		public TextView fujinText;
		public TextView gouwucheText;
		public TextView orderText;
		public LinearLayout destLayout;
		public LinearLayout calenderLayout;
		public LinearLayout ratSalaryLayout;
		public LinearLayout keywordsLayout;
		public LinearLayout shopingLayout;
		public LinearLayout orderLayout;
		public ImageView starcleaderImage;
		public ImageView keywordClearImage;
	}

	@SuppressLint("HandlerLeak")
	class LocationHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// msg.obj must be an AMapLocation, because it is cast without a check.
			super.handleMessage(msg);
			AMapLocation amap = (AMapLocation) msg.obj;
			// The label shows district plus road, while city holds the fix's city, so the label
			// and the city sent in requests can differ.
			hotelView.mudidiText.setText(amap.getDistrict()
					+ amap.getRoad());
			lat = amap.getLatitude();
			lng = amap.getLongitude();
			city = amap.getCity();
			cityCode = amap.getCityCode();
			// From now on the search button is redirected to the nearby search.
			isNearby = true;
			hotelView.keyWordText.setText("");
			// Any earlier keyword is cleared, and the fixed coordinates take the place of the
			// keyword's point.
			keywords = "";
			refreshClearImage();
		}
	}

	public class RatPriceDialogImp implements SalaryRatingDialog.ResultCallback {
		@Override
		public void resultMap(Map<String, Map<String, Integer>> map) {
			priceMap = map.get("price");
			ratMap = map.get("rat");
			StringBuffer buffer = new StringBuffer();
			for (String key : priceMap.keySet()) {
				// The separator is added only once the buffer holds text, so there is no leading
				// "、".
				buffer.append(buffer.length() == 0 ? "" : "、");
				buffer.append(key);
			}
			for (String key : ratMap.keySet()) {
				buffer.append(buffer.length() == 0 ? "" : "、");
				buffer.append(key);
			}
			hotelView.starText.setText(buffer.toString());
			refreshClearImage();
		}
	}

	class SerchOnclick implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.location_button:
				GLocationListener locationListener = new GLocationListener(
						handler);
				// Registers a new listener on the shared location client before starting, so the
				// fix is delivered to this activity's handler.
				KqzConstant.locationClient
						.setLocationListener(locationListener);
				GaodeUtil.locationStart();
				break;
			case R.id.dest_layout:
				Intent intent = new Intent(HotelSerchActivity.this,
						HotelDesActivity.class);
				startActivityForResult(intent, 102);
				break;
			case R.id.calender_layout:
				Intent caledrIntent = new Intent(HotelSerchActivity.this,
						HotelCalenderActivity.class);
				caledrIntent.putExtra("ruzhuDate", ruzhuDate);
				caledrIntent.putExtra("lidianDate", lidianDate);
				startActivityForResult(caledrIntent, 101);
				break;
			case R.id.rat_salary_layout:
				SalaryRatingDialog dialog = new SalaryRatingDialog(
						HotelSerchActivity.this);
				dialog.setResultCallback(ratPriceDialogImp);
				dialog.show();
				break;
			case R.id.xingji_clear_image:
				hotelView.starText.setText("");
				ratMap.clear();
				priceMap.clear();
				refreshClearImage();
				break;
			case R.id.keyWord_clear_image:
				hotelView.keyWordText.setText("");
				keywords ="";
				lat = null;
				lng = null;
				refreshClearImage();
				break;
			case R.id.hotel_serch_button:
				// In nearby mode the tap is re-dispatched as a click on fujinText, so that view's
				// case builds the request instead.
				if (isNearby) {
					onClick(hotelView.fujinText);
				} else {
					try {
						Intent searchIntent = new Intent(HotelSerchActivity.this,
								HotelSrchNearbyActivity.class);
						setRequestModel();
						searchIntent.putExtra("flag", 2);
						searchIntent.putExtra("requestModel", requestModel);
						startActivity(searchIntent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			// 搜索附近
			case R.id.hotel_nearby_button:
				Intent intent2 = new Intent(HotelSerchActivity.this, HotelSrchNearbyActivity.class);
				// If building the request throws, the error is logged and the results screen opens
				// anyway, with whatever extras were already set.
				try {
					intent2.putExtra("flag", 1);
					setRequestModel();
					intent2.putExtra("requestModel", requestModel);
				} catch (Exception e) {
					e.printStackTrace();
				}
				startActivity(intent2);
				break;
			case R.id.hotel_serch_shoping_layout:
				// Both the cart and the orders screen open only when the login check passes.
				if (GarvelinUtil.loginCheck(HotelSerchActivity.this)) {
					Intent shoping = new Intent(HotelSerchActivity.this,
							HotelShopingCartActivity.class);
					shoping.putExtra("chatCount", 0);
					startActivity(shoping);
				}
				break;
			case R.id.hotel_orders_layout:
				if (GarvelinUtil.loginCheck(HotelSerchActivity.this)) {
					Intent orders = new Intent(HotelSerchActivity.this,
							HotelOrdersActivity.class);
					startActivity(orders);
				}
				break;
			case R.id.key_words_layout:
				try {
					Intent keyIntent = new Intent(HotelSerchActivity.this,
							HotelSerchKeywordsActivity.class);
					setKeyWordsModel();
					keyIntent.putExtra("keywordModel", keywordModel);
					// The keyword picker is expected to reply with result code 103, which
					// onActivityResult handles.
					startActivityForResult(keyIntent, 103);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		}
	}
}
