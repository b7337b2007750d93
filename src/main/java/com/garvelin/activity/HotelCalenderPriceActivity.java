/*
 * Loads the room-status calendar for one house and shows it in a CalendarPriceView. onCreate
 * computes the end date, reads the house from the intent and registers with EventBus. It then
 * sends a request message carrying a DayInfoModel to HousePriceDateHandler. The reply comes back
 * as a DayInfoModel event on the main thread. There, onEventMainThread turns its
 * date-to-"price|status" map into DayInfo entries for the view. Registration happens before
 * getData, so the activity is already listening when the request goes out.
 */
package com.garvelin.activity;

import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.custom.CalendarPriceView;
import com.garvelin.dialog.ProgressDialog2;
import com.garvelin.handler.HousePriceDateHandler;
import com.garvelin.listener.BackListener;
import com.garvelin.main.R;
import com.garvelin.model.DayInfo;
import com.garvelin.model.DayInfoModel;
import com.garvelin.model.HouseDetailresult;
import com.garvelin.util.DateUtilFormat;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * 
 * @Description:房态日历界面
 * 
 */
public class HotelCalenderPriceActivity extends BaseActivity {

	// 房源的详细信息
	private HouseDetailresult detailresult;

	private ProgressDialog2 progressDialog;

	// handler调用对象
	private HousePriceDateHandler handler;

	// 房源的guid
	private String houseguid;

	// 日历的view
	private CalendarPriceView priceview;

	// 请求的model
	private DayInfoModel model;

	// 返回结果的map集合，key----时间 value----内容
	private LinkedHashMap<String, DayInfo> result;
	
	//时间段
	private String timeend;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calender_price_layout);
		setEndTime();
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Registered for the whole lifetime so a reply that arrives while paused is still handled.
		EventBus.getDefault().register(this);
		getData();
	}

	/**
	 * 
	 * @MethodName: setEndTime
	 * @Description: 设置结束的日期
	 */
	private void setEndTime() {
		Calendar calendar = Calendar.getInstance();
		// Moves two months ahead, sets day 1, then steps back one day, giving the last day of next
		// month: from any day in month 5 this yields day 30 of month 6. Setting day 1 before
		// stepping back avoids rollover from days such as 31 in shorter months. A month past
		// December carries into the next year.
		calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 2);
		calendar.set(Calendar.DATE, 1);
		calendar.add(Calendar.DATE, -1);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// 设置结束的日期
		timeend = sdf.format(calendar.getTime());
	}

	private void init() {
		// The caller must supply the house under the "detailresult" extra; without it,
		// getHouseguid throws and the rest of init is skipped.
		this.detailresult = (HouseDetailresult) getIntent().getSerializableExtra("detailresult");
		this.houseguid = detailresult.getHouseguid();

		progressDialog = new ProgressDialog2(this);
		handler = new HousePriceDateHandler(this);
		model = new DayInfoModel();
		result = new LinkedHashMap<String, DayInfo>();

		LinearLayout headerLayout = (LinearLayout) findViewById(R.id.calender_header);
		ImageView imgBack = (ImageView) headerLayout.findViewById(R.id.img_back);
		imgBack.setOnClickListener(new BackListener(this));

		// Built as floor plus house number, then floor again and getHuayuan_name(): floor 3, house
		// number "05" and name "A" give "305房 3楼 A".
		String fangjian = String.valueOf(detailresult.getLouceng()) + detailresult.getHouse_no() + "房" 
				+ " " + detailresult.getLouceng() + "楼" + " " + detailresult.getHuayuan_name();
		TextView txt_fangjianmsg = (TextView) findViewById(R.id.txt_fangjianmsg);
		txt_fangjianmsg.setText(fangjian);

		priceview = (CalendarPriceView) findViewById(R.id.priceview);

	}

	/**
	 * 
	 * @MethodName: getData
	 * @Description: 通过handler发送数据请求
	 */
	private void getData() {
		progressDialog.show();

		Message message = new Message();
		message.what = 1;
		message.obj = model;

		handler.sendMessage(message);

	}

	/**
	 * 
	 * @MethodName: onEventMainThread
	 * @Description: 处理请求返回的房态数据
	 */
	public void onEventMainThread(DayInfoModel event) {
		// Closed first, so the dialog goes away even if the parsing below fails.
		progressDialog.cancel();

		// 房态日历的数据
		LinkedHashMap<String, String> resultLinked = event.getResult();

		List<DayInfo> list = new ArrayList<DayInfo>();
		try {
			Set<String> keySet = resultLinked.keySet();
			
			Iterator<String> iterator = keySet.iterator();
			// An empty map makes next throw here, and the catch absorbs it, so the view receives
			// an empty list.
			String nextStr = iterator.next();
			Date nextdata = DateUtilFormat.dateParseYMD(nextStr);
			Calendar tempCalendar = Calendar.getInstance();
			tempCalendar.setTime(nextdata);
			// Each key must read year-month-day and each value price|status: "300|1" becomes "300
			// 1", giving price "300" and status "1". Entries keep the map's insertion order. A
			// malformed entry ends the loop, but the view still gets the entries parsed before it.
			for (String key : keySet) {
				String year = key.split("-")[0];
				String moth = key.split("-")[1];
				String day = key.split("-")[2];
				String contents = resultLinked.get(key).replace("|", " ");
				String price = contents.split(" ")[0];
				String status = contents.split(" ")[1];
				DayInfo info = new DayInfo();
				info.setYear(Integer.parseInt(year));
				info.setMoth(Integer.parseInt(moth));
				info.setDay(Integer.parseInt(day));
				info.setPrice(price);
				info.setState(status);
				list.add(info);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		priceview.setData(list);
	}

	/**
	 * 获取房源的详细信息
	 */
	public HouseDetailresult getDetailresult() {
		return detailresult;
	}

	public void setDetailresult(HouseDetailresult detailresult) {
		this.detailresult = detailresult;
	}

	public CalendarPriceView getPriceview() {
		return priceview;
	}

	public void setPriceview(CalendarPriceView priceview) {
		this.priceview = priceview;
	}

	public String getHouseguid() {
		return houseguid;
	}

	public void setHouseguid(String houseguid) {
		this.houseguid = houseguid;
	}

	@Override
	protected void onDestroy() {
		// Paired with the register in onCreate.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Holds the last day of next month as yyyy-MM-dd, set once in onCreate.
	 */
	public String getTimeend() {
		return timeend;
	}

	public void setTimeend(String timeend) {
		this.timeend = timeend;
	}

}
