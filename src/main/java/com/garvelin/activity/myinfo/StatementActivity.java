/*
 * A statement screen with a list of recharge entries and a pop-up dialog of spending lines, both
 * filled with fixed sample data, plus month headers that step backward and forward. onCreate runs
 * initView, which binds views and builds the dialog and both adapters. It then runs setView, which
 * seeds the dates and titles from the shared calendar, and getData, which fills the statement
 * list. flag tracks whether the page header shows a month or a check-in/check-out range picked in
 * HotelCalenderActivity. onActivityResult with request 101 switches to range mode, and tapping the
 * calendar area again switches back.
 */
package com.garvelin.activity.myinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvelin.dialog.AddRzrDialog;
import com.garvelin.activity.BaseActivity;
import com.garvelin.activity.HotelCalenderActivity;
import com.garvelin.activity.HotelSerchNearbyScreenActivity;
import com.garvelin.adapter.StatementAdapter;
import com.garvelin.adapter.XiaoFeiMingxiAdapter;
import com.garvelin.main.R;
import com.garvelin.model.StatementModel;
import com.garvelin.model.XiaofeiMingxiModel;
import com.garvelin.util.DateUtilFormat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 对账单
 */
public class StatementActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * A single Calendar is shared by the page header and the dialog header. Stepping in either
	 * moves both, but each handler redraws only its own title, so the other can show a stale
	 * month.
	 */
	Calendar calendar = Calendar.getInstance();
	private TextView txt_title;
	private ImageView img_back;
	private ListView lv_statementdetails;
	private RelativeLayout rl_xiaofeimingxi,rl_close;
	private List<StatementModel> modellist;
	private List<XiaofeiMingxiModel> mingxiModellist;
	private StatementAdapter adapter;
	private XiaoFeiMingxiAdapter mingxiadapter;
	private AddRzrDialog centerdialog;
	private ListView lv_mingxi;
	private ImageView widgetCalendar_imgForeMonth,widgetCalendar_imgNextMonth,iv_CalendarForeMonth,iv_CalendarNextMonth,iv_calendar;
	private TextView widgetCalendar_txtTitle,tv_CalendartxtTitle;
	private LinearLayout ll_calendar;
	private LinearLayout hotel_orders_layout ;
	private String lidianDate,ruzhuDate;
	/**
	 * 0 means month mode, with the arrows visible and a tap opening the date picker. 1 means a
	 * picked range is shown, with the arrows hidden and a tap restoring month mode.
	 */
	private int flag;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_statement);
		flag =0;
		initView();
		// A failure while formatting dates is logged so that getData still runs.
		try {
			setView();
		} catch (Exception e) {
			e.printStackTrace();
		}
		getData();
	}

	private void initView() {
		txt_title = (TextView) findViewById(R.id.header_title);
		txt_title.setText(getResources().getString(R.string.txt_statement));
		img_back = (ImageView) findViewById(R.id.img_back);
		lv_statementdetails = (ListView) findViewById(R.id.lv_statementdetails);
		rl_xiaofeimingxi = (RelativeLayout) findViewById(R.id.rl_xiaofeimingxi);
		hotel_orders_layout = (LinearLayout) findViewById(R.id.hotel_orders_layout);
		ll_calendar = (LinearLayout) findViewById(R.id.ll_calendar);
		iv_calendar = (ImageView) findViewById(R.id.iv_calendar);
		tv_CalendartxtTitle = (TextView) findViewById(R.id.tv_CalendartxtTitle);
		iv_CalendarForeMonth = (ImageView) findViewById(R.id.iv_CalendarForeMonth);
		iv_CalendarNextMonth = (ImageView) findViewById(R.id.iv_CalendarNextMonth);
		
		modellist = new ArrayList<StatementModel>();
		mingxiModellist = new ArrayList<XiaofeiMingxiModel>();
		adapter = new StatementAdapter(this, modellist);
		lv_statementdetails.setAdapter(adapter);
		
		centerdialog = new AddRzrDialog(StatementActivity.this);
		// The dialog's views come from this separately inflated layout, so they are looked up on
		// view rather than on the activity.
		View view = View.inflate(this, R.layout.xiaofeimingxi_dialog, null);
		widgetCalendar_imgForeMonth = (ImageView)view.findViewById(R.id.widgetCalendar_imgForeMonth);
		widgetCalendar_imgNextMonth = (ImageView)view.findViewById(R.id.widgetCalendar_imgNextMonth);
		widgetCalendar_txtTitle = (TextView)view.findViewById(R.id.widgetCalendar_txtTitle);
		rl_close = (RelativeLayout)view.findViewById(R.id.rl_close);
		lv_mingxi = (ListView)view.findViewById(R.id.lv_mingxi);
		
		centerdialog.setContentView(view);
		// Fills mingxiModellist with eight fixed lines before the adapter is built on it.
		XiaofeiData();
		mingxiadapter = new XiaoFeiMingxiAdapter(this,mingxiModellist);
		lv_mingxi.setAdapter(mingxiadapter);
		

		img_back.setOnClickListener(this);
		rl_xiaofeimingxi.setOnClickListener(this);
		rl_close.setOnClickListener(this);
		iv_CalendarForeMonth.setOnClickListener(this);
		iv_CalendarNextMonth.setOnClickListener(this);
		widgetCalendar_imgForeMonth.setOnClickListener(this);
		widgetCalendar_imgNextMonth.setOnClickListener(this);
		hotel_orders_layout.setOnClickListener(this);
		ll_calendar.setOnClickListener(this);
	}

	private void setView(){
		// Both dates start as the current day, so the first picker launch receives the same day
		// for check-in and check-out.
		ruzhuDate = DateUtilFormat.dateFormatYMD(calendar);
		lidianDate = DateUtilFormat.dateFormatYMD(calendar);
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		widgetCalendar_txtTitle.setText(sdf.format(calendar.getTime()));
		tv_CalendartxtTitle.setText(sdf.format(calendar.getTime()));
	}
	
	private void XiaofeiData() {
		XiaofeiMingxiModel model1 = new XiaofeiMingxiModel();
		model1.setXiaofeisource("账户余额");
		model1.setXiaofeiprice("¥ 28006.67");
		mingxiModellist.add(model1);
		
		XiaofeiMingxiModel model2 = new XiaofeiMingxiModel();
		model2.setXiaofeisource("房费");
		model2.setXiaofeiprice("¥ 286.70");
		mingxiModellist.add(model2);
		
		XiaofeiMingxiModel model3 = new XiaofeiMingxiModel();
		model3.setXiaofeisource("优惠劵");
		model3.setXiaofeiprice("¥ 2400");
		mingxiModellist.add(model3);
		
		XiaofeiMingxiModel model4 = new XiaofeiMingxiModel();
		model4.setXiaofeisource("充值");
		model4.setXiaofeiprice("¥ 24000.67");
		mingxiModellist.add(model4);
		
		XiaofeiMingxiModel model5 = new XiaofeiMingxiModel();
		model5.setXiaofeisource("提现");
		model5.setXiaofeiprice("¥ 20000.67");
		mingxiModellist.add(model5);
		
		XiaofeiMingxiModel model6 = new XiaofeiMingxiModel();
		model6.setXiaofeisource("收入");
		model6.setXiaofeiprice("¥ 2400");
		mingxiModellist.add(model6);
		
		XiaofeiMingxiModel model7 = new XiaofeiMingxiModel();
		model7.setXiaofeisource("支出");
		model7.setXiaofeiprice("¥ 20000.67");
		mingxiModellist.add(model7);
		
		XiaofeiMingxiModel model8 = new XiaofeiMingxiModel();
		model8.setXiaofeisource("盈余");
		model8.setXiaofeiprice("¥ 20458");
		mingxiModellist.add(model8);
		
	}

	private void getData() {
		// Eight identical sample rows, added to the same list the adapter was given in initView.
		for (int i = 0; i < 8; i++) {
			StatementModel model = new StatementModel();
			
			model.setRechargename("趣网充值");
			model.setRechargetime("08-25 08:30");
			model.setRechargeback("  招商银行储蓄卡   尾号1111");
			model.setRechargeprice("¥ 500");
			
			modellist.add(model);
		}
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.rl_xiaofeimingxi:
			centerdialog.show();
			break;
		case R.id.rl_close:
			centerdialog.dismiss();
			break;
		case R.id.img_back:
			finish();
			break;
		case R.id.iv_CalendarForeMonth:
			// Calendar.add carries across years, so stepping back from January shows December of
			// the previous year.
			calendar.add(Calendar.MONTH, -1);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
			tv_CalendartxtTitle.setText(sdf.format(calendar.getTime()));
			break;
		case R.id.iv_CalendarNextMonth:
			calendar.add(Calendar.MONTH, 1);
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM");
			tv_CalendartxtTitle.setText(sdf1.format(calendar.getTime()));
			break;
		case R.id.widgetCalendar_imgForeMonth:
			calendar.add(Calendar.MONTH, -1);
			SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM");
			widgetCalendar_txtTitle.setText(sdf2.format(calendar.getTime()));
			break;
		case R.id.widgetCalendar_imgNextMonth:
			calendar.add(Calendar.MONTH, 1);
			SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM");
			widgetCalendar_txtTitle.setText(sdf3.format(calendar.getTime()));
			break;
		case R.id.hotel_orders_layout:
			startActivity(new Intent(this, HotelSerchNearbyScreenActivity.class));
			break;
		case R.id.ll_calendar://日历
			// In month mode, the current ruzhuDate and lidianDate strings go to the picker under
			// request code 101, which onActivityResult matches.
			if (flag ==0) {
				Intent intent =new Intent(this,HotelCalenderActivity.class);
				intent.putExtra("ruzhuDate", ruzhuDate);
				intent.putExtra("lidianDate", lidianDate);
				startActivityForResult(intent, 101);
			} else if (flag == 1) {
				// Restores the month title from calendar, which picking a range never changes, so
				// the header returns to the last month viewed.
				SimpleDateFormat sdf4 = new SimpleDateFormat("yyyy-MM");
				tv_CalendartxtTitle.setText(sdf4.format(calendar.getTime()));
				iv_CalendarForeMonth.setVisibility(View.VISIBLE);
				iv_CalendarNextMonth.setVisibility(View.VISIBLE);
				iv_calendar.setImageResource(R.drawable.icon_calendar);
				flag = 0;
			}
			break;
		default:
			break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 101 is handled, and resultCode is not checked; any non-null reply counts as
		// a picked range.
		switch(requestCode){
		case 101:
			// A null data intent leaves the screen in month mode with nothing changed.
			if (data != null) {
				// flag and the arrow and icon changes take effect even if reading the extras
				// throws, in which case the title keeps its previous text.
				flag = 1;
				try {
					// The reply carries Calendar objects under the same keys that carried date
					// strings in the request.
					Calendar calendar1 = (Calendar) data.getSerializableExtra("ruzhuDate");
					Calendar calendar2 = (Calendar) data.getSerializableExtra("lidianDate");
					ruzhuDate = DateUtilFormat.dateFormatYMD(calendar1);
					lidianDate = DateUtilFormat.dateFormatYMD(calendar2);
					// The header shows the range as "check-in / check-out" in the format that
					// DateUtilFormat produces.
					tv_CalendartxtTitle.setText(ruzhuDate+" / "+lidianDate);
				} catch (Exception e) {
					e.printStackTrace();
				}
				iv_CalendarForeMonth.setVisibility(View.GONE);
				iv_CalendarNextMonth.setVisibility(View.GONE);
				iv_calendar.setImageResource(R.drawable.icon_close);
			}
			
			break;
		}
		
	}

}
