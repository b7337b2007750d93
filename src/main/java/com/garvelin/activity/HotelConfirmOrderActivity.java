/*
 * Runs a hotel order confirmation screen. It reads a ConfirmOrderModel from the launching intent,
 * lists the rooms that can be booked, builds one Price per room and runs a 15-minute countdown.
 * The pay button sends HotelConfirmHandler a Message with what 2 carrying a PayModel. Confirming
 * cancellation sends one with what 1 carrying a ConfirmOrderModel. PayModel and ConfirmOrderModel
 * events are handled by the two onEventMainThread overloads, which EventBus reaches only while
 * registered, between onResume and onPause. The pay event saves the result to shared preferences
 * and opens OrderPayActivity1; the cancel event shows a toast and closes the screen.
 */
package com.garvelin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garvelin.adapter.HotelConfirmOrderAdapter;
import com.garvelin.common.LoginInfo;
import com.garvelin.dialog.CommHintDialog;
import com.garvelin.dialog.PhoneSwitchDialog;
import com.garvelin.dialog.ProgressDialog2;
import com.garvelin.dialog.RoomOrderConfirmDialog;
import com.garvelin.dialog.WarningDialog;
import com.garvelin.handler.HotelConfirmHandler;
import com.garvelin.listener.RefreshEndListener;
import com.garvelin.main.R;
import com.garvelin.model.BankCardList;
import com.garvelin.model.CanOrderHouseResultList;
import com.garvelin.model.ConfirmOrderModel;
import com.garvelin.model.ConfirmOrderresult;
import com.garvelin.model.DiscountVoucherList;
import com.garvelin.model.LockedHouseResultList;
import com.garvelin.model.OrderGuidList;
import com.garvelin.model.OrderPayModel;
import com.garvelin.model.PayModel;
import com.garvelin.model.Payresult;
import com.garvelin.model.Price;
import com.garvelin.model.UserInfo;
import com.garvelin.util.FontFormat;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.util.MathExtend;
import com.dalbelia.passport.sdk.utils.SharedPreferencesHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HotelConfirmOrderActivity extends BaseActivity {
	/**
	 * Response read from the intent's model; it supplies both room lists.
	 */
	private ConfirmOrderresult result;
	private List<CanOrderHouseResultList> canOrderHouseResultList;
	private List<LockedHouseResultList> lockedHouseResultList;
	private List<BankCardList> bankCardList;
	private List<OrderGuidList> orderGuidList;
	private List<DiscountVoucherList> discountVoucherList;
	private UserInfo userInfo;
	private HotelConfirmOrderAdapter adapter;
	/**
	 * Countdown started in init and cancelled in onDestroy.
	 */
	private TimeCount time;
	/**
	 * init first reads the intent's model, then replaces this field with an empty
	 * ConfirmOrderModel, and that new instance is what getCancelroom sends.
	 */
	private ConfirmOrderModel orderModel;
	private Payresult payresult;
	private PayModel payModer;
	private ProgressDialog2 progressDialog;
	private HotelConfirmHandler handler;
	private EditText et_username;
	private EditText et_phone;
	public String id; // 用户唯一标识
	public String cs_id; // 宾馆总标识
	public String realname; // 姓名
	public String phone; // 手机号码
	public String houseguid; // 房间订单唯一标识
	public String discount; // 折扣
	public String rzrq; // 入住人日期
	public String tfrq; // 退房时间
	public String orderguid; // 宾馆订单唯一标识
	public String deposit;// 押金
	/**
	 * After init's loop, xj and newxj hold the values of the last room only, since every iteration
	 * overwrites them.
	 */
	public Double xj; // 平均价格乘以折扣
	public Double newxj;
	/**
	 * Copied from the adapter once at the end of init; stays null when there are no rooms, and
	 * onEventMainThread(PayModel) rounds it into the payment total.
	 */
	public String zjk;
	public MainView mainview;
	CommHintDialog hintDailog;
	RoomOrderConfirmDialog dialog;

	/**
	 * Holds one Price per bookable room, in list order, filled by init.
	 */
	private List<Price> priceList = null;

	/**
	 * Groups the view references that init looks up and that the timer and phone-switch callbacks
	 * update later.
	 */
	public class MainView {
		/** 倒计时Text */
		private TextView timeCountView;
		private PullToRefreshListView pullListView;
		private ListView listView;
		public TextView tv_zje;
		/** 手机号码改变 */
		private LinearLayout outsideLayout;
		public TextView room_num;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_confirm_order);
		// Any exception from init is printed and the screen is closed, so it never stays open
		// half set up.
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
	}

	private void init() {
		priceList = new ArrayList<Price>();
		LinearLayout layout = (LinearLayout) findViewById(R.id.confirm_order_header);
		ImageView backImage = (ImageView) layout.findViewById(R.id.img_back);
		TextView headerTitleView = (TextView) layout.findViewById(R.id.header_title);
		headerTitleView.setText("确认订单");
		backImage.setOnClickListener(new ButtonClick());
		mainview = new MainView();

		// 确认支付
		TextView payButton = (TextView) findViewById(R.id.confirm_pay_button);
		mainview.room_num = (TextView) findViewById(R.id.room_num);
		payButton.setOnClickListener(new ButtonClick());
		mainview.tv_zje = (TextView) findViewById(R.id.tv_zje);

		Intent intent = getIntent();
		progressDialog = new ProgressDialog2(this);
		// getExtras() and the "ordermoder" entry must both be present; otherwise the exception
		// reaches onCreate's catch and the screen finishes.
		orderModel = (ConfirmOrderModel) intent.getExtras().getSerializable("ordermoder");
		result = orderModel.getResult();
		handler = new HotelConfirmHandler(this);
		payModer = new PayModel();
		orderModel = new ConfirmOrderModel();
		payresult = new Payresult();
		bankCardList = new ArrayList<BankCardList>();
		orderGuidList = new ArrayList<OrderGuidList>();
		discountVoucherList = new ArrayList<DiscountVoucherList>();
		userInfo = new UserInfo();

		/** 可购买房间 */
		canOrderHouseResultList = result.getCanOrderHouseResultList();

		/** 锁定的房间记录 */
		lockedHouseResultList = result.getLockedHouseResultList();

		// A null list is treated as empty, so the room count, the loop and the adapter choice
		// below all work.
		if (canOrderHouseResultList == null) {
			canOrderHouseResultList = new ArrayList<CanOrderHouseResultList>();
		}
		mainview.room_num.setText("房间(" + canOrderHouseResultList.size() + ")");
		// Each pass overwrites the scalar fields, so they end up describing the last room, while
		// priceList gets one entry per room. For example, avg_price 199.9 with discount 0.85 gives
		// xj 169.915 and newxj 170, so makesure_price is "170" and originalprice is "199", because
		// intValue truncates.
		for (CanOrderHouseResultList list : canOrderHouseResultList) {
			rzrq = list.getRzrq(); // 入住日期
			tfrq = list.getTfrq();
			cs_id = list.getCs_id();
			houseguid = list.getHouseguid();
			orderguid = list.getOrderguid();
			discount = list.getDiscount() + "";
			// intValue is called on the deposit and average price, so a null in either throws and
			// aborts init.
			deposit = list.getDeposit().intValue() + "";
			String avg_price = list.getAvg_price().intValue() + "";
			xj = MathExtend.multiply(list.getAvg_price(), list.getDiscount());
			newxj = MathExtend.round(xj, 0); // 四舍五入取整
			String makesure_price = newxj.intValue() + "";
			Price price = new Price();
			price.setFjxxguid(list.getFjxxguid());
			price.setMakesureprice(makesure_price);
			price.setOriginalprice(avg_price);
			priceList.add(price);
		}
		// The header counts locked rooms, while room_num above counts bookable rooms.
		if (lockedHouseResultList != null) {
			headerTitleView.setText("确认订单（" + lockedHouseResultList.size() + "）");
		} else {
			headerTitleView.setText("确认订单（" + "0" + "）");
		}

		/** 倒计时 */
		mainview.timeCountView = (TextView) findViewById(R.id.time_count_text);

		/** 上拉刷新View */
		mainview.pullListView = (PullToRefreshListView) findViewById(R.id.hoel_confirm_order_refresh_list);
		mainview.pullListView.setMode(PullToRefreshBase.Mode.BOTH);
		// 没有要加载的数据：拉动后结束刷新
		mainview.pullListView.setOnRefreshListener(new RefreshEndListener<ListView>());
		// These labels apply only to the end (pull-up) loading layout, selected by
		// getLoadingLayoutProxy(false, true).
		mainview.pullListView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.listview_loadmore));
		mainview.pullListView.getLoadingLayoutProxy(false, true)
				.setRefreshingLabel(getString(R.string.listview_loading));
		mainview.pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.listview_loadstar));
		mainview.listView = mainview.pullListView.getRefreshableView();
		// The header is inflated against the list without attaching it, then given AbsListView
		// params so the ListView can measure it as a header row.
		AbsListView.LayoutParams pp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT);
		View view = getLayoutInflater().inflate(R.layout.hotel_confirm_order_header,
				mainview.pullListView, false);
		view.setLayoutParams(pp);
		mainview.listView.addHeaderView(view);

		/** 手机号码切换 */
		ImageView phoneSwitch = (ImageView) view.findViewById(R.id.phone_switch);
		phoneSwitch.setOnClickListener(new ButtonClick());

		/** 到店时间、优惠券 */
		view.findViewById(R.id.arrive_time_layout).setOnClickListener(new ButtonClick());
		view.findViewById(R.id.coupons_layout).setOnClickListener(new ButtonClick());

		/** 手机号码输入框 */
		et_phone = (EditText) view.findViewById(R.id.et_phone);
		// The value read here is replaced straight away by LoginInfo's value.
		phone = et_phone.getText().toString().trim();
		// The phone and name fields are prefilled from the logged-in user.
		phone = LoginInfo.mobilephone;
		et_phone.setText(phone);

		// 姓名
		et_username = (EditText) view.findViewById(R.id.et_username);
		realname = et_username.getText().toString().trim();
		realname = LoginInfo.realname;
		et_username.setText(realname);

		// id keeps the string form of LoginInfo.id.
		id = LoginInfo.id + "";

		mainview.outsideLayout = (LinearLayout) view.findViewById(R.id.outside_layout);
		// 15 × 60 × 1000 = 900000 ms in total, with onTick called about once a second.
		time = new TimeCount(15 * 60 * 1000, 1000); // 15分钟
		time.start();
		// Because null was replaced earlier, the else branch runs only for an empty list; both
		// dialog buttons close the screen.
		if (canOrderHouseResultList != null && canOrderHouseResultList.size() != 0) {
			adapter = new HotelConfirmOrderAdapter(this, canOrderHouseResultList);
			mainview.pullListView.setAdapter(adapter);
		} else if (canOrderHouseResultList == null || canOrderHouseResultList.size() == 0) {
			dialog = new RoomOrderConfirmDialog(this, canOrderHouseResultList, lockedHouseResultList);
			dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.cancel();
					finish();
				}
			});
			dialog.getVerifyButton().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
					finish();
				}
			});
			dialog.show();
		}
		// With no rooms the adapter is never created, so zjk stays null.
		if (adapter != null) {
			zjk = adapter.zjk;
		}

	}

	/**
	 * Each view gets its own ButtonClick instance, so the cached phoneDailog lives only in the
	 * phone_switch listener's instance.
	 */
	class ButtonClick implements View.OnClickListener {
		private PhoneSwitchDialog phoneDailog;

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			// In the warning dialog, the cancel text sends the cancel request before dismissing;
			// the verify text only dismisses and keeps the order.
			case R.id.img_back:
				hintDailog = new CommHintDialog(HotelConfirmOrderActivity.this);
				hintDailog.getLogoImage().setImageResource(R.drawable.icon_warning_mini);
				hintDailog.getTitleText().setText("一天内 3 次订房成功后取消订单，\n 当日将不能在本系统继续订房。");
				hintDailog.getContentText().setVisibility(View.GONE);
				hintDailog.getTitleText().setTextColor(getResources().getColor(R.color.font_orange));
				hintDailog.getCancelText().setText("取消订房");
				hintDailog.getVerifyText().setText("继续订房");
				hintDailog.getCancelText().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						getCancelroom();
						hintDailog.dismiss();
					}
				});
				hintDailog.getVerifyText().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						hintDailog.dismiss();
					}
				});
				hintDailog.show();
				break;
			case R.id.phone_switch:
				// Created on first tap and reused on later taps.
				if (phoneDailog == null) {
					phoneDailog = new PhoneSwitchDialog(HotelConfirmOrderActivity.this, new PhoneSwitch());
				}
				phoneDailog.show();
				break;
			case R.id.arrive_time_layout:
				startActivity(new Intent(HotelConfirmOrderActivity.this, AdmitplaneActivity.class));
				break;
			case R.id.coupons_layout:
				startActivity(new Intent(HotelConfirmOrderActivity.this, DiscountCouponsActivity.class));
				break;
			case R.id.confirm_pay_button:
				// 确认支付
				getPayMsg();
				break;
			}
		}
	}

	/**
	 * Status 1 hides the outside layout and status 2 shows it; any other status changes nothing.
	 */
	public class PhoneSwitch implements PhoneSwitchDialog.PhoneChangeListener {
		@Override
		public void phoneChange(int status) {
			if (status == 1) {
				mainview.outsideLayout.setVisibility(View.GONE);
			} else if (status == 2) {
				mainview.outsideLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 请求支付信息，结果返回后跳转到支付页面
	 */
	private void getPayMsg() {
		// Only the name is required; the phone is stored even when empty.
		String userName = et_username.getText().toString().trim();
		if (TextUtils.isEmpty(userName)) {
			Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
		} else {
			realname = userName;
			phone = et_phone.getText().toString().trim();
			// The progress dialog stays up until a PayModel event arrives. The message carries
			// payModer, the empty PayModel built in init, while the name and phone entered go only
			// into the realname and phone fields.
			progressDialog.show();
			Message msg = new Message();
			msg.what = 2;
			msg.obj = payModer;
			handler.sendMessage(msg);
		}
	}
	/**
	 * EventBus picks this overload by the event type and runs it on the main thread. A null event
	 * leaves the progress dialog showing, and a null result skips the rest.
	 */
	public void onEventMainThread(PayModel payModel) {
		if (payModel != null) {
			//消失进度条
			progressDialog.dismiss();
			payresult = payModel.getResult();
			if (payresult != null) {
				System.out.println("00000000000003");
				bankCardList = payresult.getBankCardList();
				orderGuidList = payresult.getOrderGuidList();
				discountVoucherList = payresult.getDiscountVoucherList();
				userInfo = payresult.getUserInfo();
				
				// The total comes from the adapter's zjk, rounded to 0 decimal places.
				String totalFee = MathExtend.round(zjk, 0);
				// The whole result is saved as JSON under "payResult" and the total under
				// "payMoney" before the pay screen starts.
				SharedPreferencesHelper.putString(HotelConfirmOrderActivity.this, "payResult", JSONObject.toJSONString(payresult));
				SharedPreferencesHelper.putString(HotelConfirmOrderActivity.this, "payMoney", totalFee+"");
				Intent intent = new Intent(HotelConfirmOrderActivity.this, OrderPayActivity1.class);
				OrderPayModel orderPayModel = new OrderPayModel();
				// get(0) needs at least one bookable room; the goods name is the first room's
				// hotel and the body is the room count as text.
				orderPayModel.setGoodsName(canOrderHouseResultList.get(0).getHotel_name());
				orderPayModel.setBody(canOrderHouseResultList.size()+"");
				orderPayModel.setOut_trade_no(payresult.getOutTradeNo());
				orderPayModel.setTotal_fee(totalFee);
				intent.putExtra("orderPayModel", orderPayModel);
				startActivity(intent);
				
			}
		}
	}

	/** 发送取消订单的消息 */
	final void getCancelroom() {
		// The progress dialog is dismissed only in the ConfirmOrderModel handler.
		progressDialog.show();
		Message msg = new Message();
		msg.what = 1;
		msg.obj = orderModel;
		handler.sendMessage(msg);
	}

	/**
	 * The message "系统错误" is shown as it is, and any other message shows a success toast. getMsg
	 * must not be null. The dialog is dismissed and the screen finished in every case, including a
	 * null event.
	 */
	public void onEventMainThread(ConfirmOrderModel orderModel) {
		if (orderModel != null) {
			String msg = orderModel.getMsg();
			if (msg.equals("系统错误")) {
				ShowToast(msg);
			} else {
				ShowToast("操作成功");
			}
		}
		progressDialog.dismiss();
		finish();
	}

	/**
	 * 计时器
	 */
	class TimeCount extends CountDownTimer {
		private FontFormat fontFormat;

		{
			fontFormat = new FontFormat();
		}

		/**
		 * The instance initializer creates fontFormat before this constructor body runs.
		 */
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// The warning appears only when GarvelinUtil.isForeground matches this activity's
			// class name; the screen itself stays open when time runs out.
			if (GarvelinUtil.isForeground(HotelConfirmOrderActivity.this, HotelConfirmOrderActivity.this.getClass()
					.getName())) {
				WarningDialog warningDialog = new WarningDialog(HotelConfirmOrderActivity.this);
				warningDialog.getTitleText().setText("确认订单时间已到 \n 今天您还有两次机会继续订房");
				warningDialog.show();
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// On each tick the remaining time is formatted and placed between the two text pieces,
			// coloured header_violet.
			String time = GarvelinUtil.formatDuring(millisUntilFinished);
			SpannableStringBuilder spannableStringBuilder = fontFormat.numberSpannable(
					getResources().getColor(R.color.header_violet), "您有 ", "确认本订单", time);
			mainview.timeCountView.setText(spannableStringBuilder);
		}
	}

	/**
	 * The getters and setters expose the live fields, not copies.
	 */
	public List<CanOrderHouseResultList> getCanOrderHouseResultList() {
		return canOrderHouseResultList;
	}

	public void setCanOrderHouseResultList(List<CanOrderHouseResultList> canOrderHouseResultList) {
		this.canOrderHouseResultList = canOrderHouseResultList;
	}

	public List<LockedHouseResultList> getLockedHouseResultList() {
		return lockedHouseResultList;
	}

	public void setLockedHouseResultList(List<LockedHouseResultList> lockedHouseResultList) {
		this.lockedHouseResultList = lockedHouseResultList;
	}

	/**
	 * 按键监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 按下返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Shows the same cancel warning as the back icon in ButtonClick.
			hintDailog = new CommHintDialog(this);
			hintDailog.getLogoImage().setImageResource(R.drawable.icon_warning_mini);
			hintDailog.getTitleText().setText("一天内 3 次订房成功后取消订单，\n 当日将不能在本系统继续订房。");
			hintDailog.getContentText().setVisibility(View.GONE);
			hintDailog.getTitleText().setTextColor(getResources().getColor(R.color.font_orange));
			hintDailog.getCancelText().setText("取消订房");
			hintDailog.getVerifyText().setText("继续订房");
			hintDailog.getCancelText().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					getCancelroom();
					hintDailog.dismiss();
				}
			});
			hintDailog.getVerifyText().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					hintDailog.dismiss();
				}

			});
			hintDailog.show();
			// Returning true consumes the back key, so the screen closes only through the dialog's
			// cancel path.
			return true;
		}
		// Other keys get the default handling.
		return super.onKeyDown(keyCode, event);
	}

	public String getZjk() {
		return zjk;
	}

	public void setZjk(String zjk) {
		this.zjk = zjk;
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops later onTick and onFinish calls from touching views and dialogs after
		// the screen is gone.
		if (time != null) {
			time.cancel();
		}
		super.onDestroy();
	}

	public List<Price> getPriceList() {
		return priceList;
	}

	public void setPriceList(List<Price> priceList) {
		this.priceList = priceList;
	}
}
