/*
 * Shows one check-in order and lets the user pay, verify identity, manage lodgers and check in.
 * The order is fetched on create and on each new intent. Every server reply arrives through an
 * EventBus onEventMainThread overload chosen by event type, and refreshUI then fills the views and
 * rebuilds the lodger list. The pay, verify and check-in tabs are recolored by the isAble*
 * methods, and the click handlers reuse those same methods as guards. A successful check-in click
 * requests a bluetooth key, which is stored in the application before OpenDoorService is started.
 */
package com.garvelin.activity.ruzhu;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.alibaba.fastjson.JSON;
import com.garvelin.adapter.RuzhuPersonAdapter;
import com.garvelin.common.CommonURL;
import com.garvelin.common.LoginInfo;
import com.garvelin.common.OpenDoorService;
import com.garvelin.dialog.AddRzrDialog;
import com.garvelin.domain.OrderModel;
import com.garvelin.encoder.CommonEncoder;
import com.garvelin.main.GarvelinApplication;
import com.garvelin.main.R;
import com.garvelin.model.BlueKeyInfo;
import com.garvelin.model.DelePersonModel;
import com.garvelin.model.MessageModel;
import com.garvelin.model.OrderDetailModel;
import com.garvelin.model.PersonModel;
import com.garvelin.util.DateUtilFormat;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.volley.KquRequest;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单入住详情
 */
public class BookingOrderActivity extends BaseActivity implements OnClickListener {
	
	private ImageView imgBack, img_hotel, img_states; // 返回, 酒店的图片,预定(已定)状态
	private TextView txt_headTite, topTitleView;// 详细页的头title
	private TextView txt_score, txt_roomDong, txt_roomNum;// 分数, 独栋排号
	private TextView txt_date, txt_hanzao, txt_roomType;// 入住时间, 是否含早(无早),
														// 房型
	private TextView txt_fj, txt_payedMoney, txt_yj, txt_yj_describle;// 优惠价, 已付款, 原价, 押金描述
	private TextView txt_zhifu;// 付款标签
	private TextView priceTxt;
	private TextView txt_shengfen_hs, txt_ruzhu;// 核实身份, 确认入住
	private LinearLayout layout_addPerson, ll_zhifu, ll_shenfen, ll_ruzhu, ll_yk, ll_bottom;
	private Button btnPay, btnRuzhu;

	/** 订单的详情model */
	OrderModel orderModel;
	CheckBox chb_yajin;
	ListView ruzhuLv;
	public RuzhuPersonAdapter adapter;
	AddRzrDialog rzrDialog;
	TextView txt_dTitle, txt_pricetotal, txt_yfkMoney;// 对话框标题, 价格总额, 应付款
	private TextView txt_dCancel, txt_dConfirm;
	EditText edt_name, edt_phone;// 名字dialog,手机dialog
	LinearLayout ll_addperson; // 添加入住人的btn
	private PersonModel delePrModel;
	Dialog agreementToast, ruzhuDialog, zhifuDialog, wfrzDialog;
	private LinearLayout topLayout, agreeLayout;
	
	/**
	 * 入住人的集合
	 */
	public List<PersonModel> listDatas = new ArrayList<>();

	/**
	 * Set to true by a list item click and to false by the add-person footer; the PersonModel
	 * reply handler reads it to decide between editing an existing entry and appending a new one.
	 */
	boolean isModify = true;// 标示增加还是修改,默认是修改
	/**
	 * Captured when a list item is clicked and read again when the save reply arrives, so it
	 * assumes listDatas keeps the same order in between.
	 */
	int currentPositon;// 当前修改入住人的位置
	/**
	 * When non-null, addRuzhuRenReq sends its drGuid so the server edits that lodger; the add
	 * button sets it to null so a new lodger is created.
	 */
	PersonModel modifyPerson;// 当前正在修改的入住人信息
	/**
	 * Filled by addRzrConfirm from the dialog inputs; the reply handler copies them into the local
	 * list because the reply itself only carries a drguid.
	 */
	String xm, lxdh;// 入住人名字, 手机号码

	/**
	 * Replaced by the "ddguid" intent extra in onCreate, which becomes null if the extra is
	 * absent; it is sent with the detail request and forwarded to SetPasswordActivity as "guid".
	 */
	public String ddguid = "";// 订单号
	/**
	 * Taken from the first lodger of the loaded order just before the verification screen is
	 * opened.
	 */
	public String drGuid = "";// 入住人的guid
    /**
     * Copied from every successful detail reply and forwarded as the "cs_id" extra for
     * verification.
     */
    private String cs_id;
	public String orderstatus = "";
	/**
	 * Recomputed only by the deposit checkbox: with getZje() 500 and getYj() 200 it becomes 300
	 * when unchecked and 500 when checked.
	 */
	int allMoney = 0;// 应付款的总金额

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered before the first request so the detail reply, which is delivered as an event,
		// reaches this activity.
		EventBus.getDefault().register(this);
		ddguid = getIntent().getStringExtra("ddguid");
		// The layout must be set before initView, because initView looks every view up with
		// findViewById.
		setContentView(R.layout.booking_order1);
		initView();
		getOrderDetail();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering keeps a destroyed activity from receiving further reply events.
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Reloads the same order, since ddguid is not read again from the new intent.
		getOrderDetail();
	}

	/**
	 * 认证结果推送
	 * 
	 * @param messageModel
	 */
	public void onEventMainThread(MessageModel messageModel) {
		GarvelinUtil.showMessage(this, "接收的认证结果推送");
		// The detail is reloaded for every message event, whatever its type, so the tabs pick up a
		// changed verify status.
		getOrderDetail();
		if (messageModel != null) {
			messageModel.getType();

			String type = messageModel.getType();
			if (type.equals("result_verify")) {
				String approve_status = messageModel.getApprove_status();
				// Only a "result_verify" message with status "3" or "4" shows a toast; other
				// statuses are silent.
				if (TextUtils.equals(approve_status, "3")) {
					GarvelinUtil.showMessage(this, "审核失败!");
				} else if (TextUtils.equals(approve_status, "4")) {
					GarvelinUtil.showMessage(this, "审核成功!");
				}
			}
		}
	}

	public void initView() {
		// Runs first so the dialog title and edit fields exist before any click handler set up
		// below can write to them.
		initRzrDialog();// 先初始化rzr dialog

		imgBack = (ImageView) findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);
		txt_headTite = (TextView) findViewById(R.id.header_title);
		topTitleView = (TextView) findViewById(R.id.txt_topTitle);

		img_hotel = (ImageView) findViewById(R.id.item_hotel);
		txt_score = (TextView) findViewById(R.id.txt_score);
		img_states = (ImageView) findViewById(R.id.img_order_states);
		txt_roomNum = (TextView) findViewById(R.id.txt_roomNum);
		txt_roomDong = (TextView) findViewById(R.id.txt_roomDong);
		txt_date = (TextView) findViewById(R.id.txt_date);
		txt_hanzao = (TextView) findViewById(R.id.txt_hanzao);
		txt_roomType = (TextView) findViewById(R.id.txt_roomType);

		txt_fj = (TextView) findViewById(R.id.txt_discountPrice);
		txt_yj = (TextView) findViewById(R.id.txt_yj);
		txt_yj_describle = (TextView) findViewById(R.id.txt_yajin_describle);
		chb_yajin = (CheckBox) findViewById(R.id.chb_yajin);// 先暂做为复选押金按钮
		txt_pricetotal = (TextView) findViewById(R.id.txt_pricetotal);// 价格总额
		txt_payedMoney = (TextView) findViewById(R.id.txt_payedMoney);
		ll_yk = (LinearLayout) findViewById(R.id.ll_yk);
		txt_yfkMoney = (TextView) findViewById(R.id.txt_yk);
		txt_zhifu = (TextView) findViewById(R.id.txt_zhifu);
		txt_shengfen_hs = (TextView) findViewById(R.id.txt_shenfen_hs);
		txt_ruzhu = (TextView) findViewById(R.id.txt_confirm_ruzhu);
		ll_zhifu = (LinearLayout) findViewById(R.id.ll_zhifu);
		ll_shenfen = (LinearLayout) findViewById(R.id.ll_shenfen);
		ll_ruzhu = (LinearLayout) findViewById(R.id.ll_ruzhu);
		ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);// 整个活动的bottom
		
		ll_zhifu.setOnClickListener(this);
		ll_shenfen.setOnClickListener(this);
		ll_ruzhu.setOnClickListener(this);
		ruzhuLv = (ListView) findViewById(R.id.lv_ruzhuPerson);
		// The add-person row is attached as a list footer before setAdapter is called, which older
		// ListView versions require.
		View inflate = View.inflate(this, R.layout.item_add_ruzhuperson, null);
		ll_addperson = (LinearLayout) inflate.findViewById(R.id.layout_addPerson);
		ll_addperson.setOnClickListener(this);
		ruzhuLv.addFooterView(inflate);
		// Toggling the deposit only changes the total line; the amount due shown next to it is
		// always getZje() minus getYsk().
		chb_yajin.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(orderModel!=null){
					if(!isChecked){// 不选, 
						if(orderModel!=null){
							allMoney = orderModel.getZje()-orderModel.getYj();
						}
					}else {// 选中
						if(orderModel!=null){
							allMoney = orderModel.getZje();
						}
					}

					if(orderModel!=null){
						// With getZje() 800 and getYsk() 300 this shows 500 whatever the checkbox
						// state.
						int y = orderModel.getZje()-orderModel.getYsk();
						txt_yfkMoney.setText(getString(R.string.icon_rmb)+y);
					}
					txt_pricetotal.setText(getString(R.string.icon_rmb) + allMoney);
				}
				
			}
		});

		// The adapter is given the same list object, so later clear/add calls followed by
		// notifyDataSetChanged are what update the rows. The activity is also its click callback,
		// and onClick handles ll_delete by reading an Integer tag as the list index.
		adapter = new RuzhuPersonAdapter(this, listDatas);
		adapter.setOnClickCallBack(this);
		ruzhuLv.setAdapter(adapter);
		// A row click puts the shared dialog into modify mode and pre-fills it with that lodger's
		// name and phone.
		ruzhuLv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 弹出dialog
				isModify = true;
				currentPositon = position;
				modifyPerson = listDatas.get(position);
				txt_dTitle.setText(getString(R.string.str_modify_ruzhu));
				edt_name.setText(modifyPerson.getXm());
				edt_phone.setText(modifyPerson.getLxdh());
				rzrDialog.show();
			}
		});
		txt_zhifu.setSelected(true);

	}

	/**
	 * 添加/ 修改入住人的dialog
	 */
	private void initRzrDialog() {
		// The dialog's views are inflated once and kept in fields, so every later show() reuses
		// and overwrites the same inputs.
		rzrDialog = new AddRzrDialog(this);
		View inflate = View.inflate(this, R.layout.add_rzr_dailog, null);
		txt_dTitle = (TextView) inflate.findViewById(R.id.txt_dialog_title);
		txt_dCancel = (TextView) inflate.findViewById(R.id.dailog_cancle);
		txt_dConfirm = (TextView) inflate.findViewById(R.id.dailog_verify);
		edt_name = (EditText) inflate.findViewById(R.id.edt_name);
		edt_phone = (EditText) inflate.findViewById(R.id.edt_phone);

		txt_dCancel.setOnClickListener(this);
		txt_dConfirm.setOnClickListener(this);
		rzrDialog.setContentView(inflate);
	}

	/**
	 * The parameter is the same object as the orderModel field when called from the detail
	 * handler, which is why the line computing the amount due can read this.orderModel.
	 */
	private void refreshUI(OrderModel orderModel) {
		// 更新各个控件的值
		topTitleView.setText(orderModel.getHotel_name() + "/" + orderModel.getSqdh());
		txt_roomNum.setText(orderModel.getFjhStr() + " ");
		txt_roomDong.setText(orderModel.getHymc() + " " + orderModel.getFangxing());
		txt_score.setText(orderModel.getScore() + "分");
		txt_date.setText(DateUtilFormat.setDateFormat(orderModel.getRzrq()) + "-"
				+ DateUtilFormat.setDateFormat(orderModel.getTfrq()) + " " + orderModel.getRzts() + getString(R.string.str_wan));
		String hanzao = orderModel.getZaocan();
		// "0" shows no breakfast and "1" shows breakfast included; any other value leaves the text
		// from the previous load.
		if (TextUtils.equals(hanzao, "0")) {
			txt_hanzao.setText(getString(R.string.str_wuzao));
		} else if (TextUtils.equals(hanzao, "1")) {
			txt_hanzao.setText(getString(R.string.str_hanzao));
		}
		txt_roomType.setText("/" + orderModel.getFx() + "/" + orderModel.getChuangxing() + "/" + orderModel.getRsxz() + "人/"
				+ orderModel.getFwmj() + getString(R.string.pfm));

		txt_fj.setText(getString(R.string.icon_rmb) + orderModel.getFfxj());// 优惠价
		txt_yj.setText(getString(R.string.icon_rmb) + orderModel.getFfyj());// 原价格
		// setFlags replaces all existing paint flags with the strike-through flag alone.
		txt_yj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中间的删除线
		chb_yajin.setText(getString(R.string.icon_rmb) + orderModel.getYj());
		txt_payedMoney.setText(getString(R.string.icon_rmb) + orderModel.getYsk());// 已付款

		// The amount due is getZje() minus getYsk(): 800 total with 300 paid shows 500.
		int y = this.orderModel.getZje()-this.orderModel.getYsk();
		txt_yfkMoney.setText(getString(R.string.icon_rmb) + y);// 应付款
		
		// The total starts at the full getZje(), deposit included, and changes only when the
		// deposit checkbox is toggled.
		txt_pricetotal.setText(getString(R.string.icon_rmb) + orderModel.getZje());
		
		txt_yj_describle.setText("本酒店规定,入住须支付押金\u00a5" + orderModel.getYj() + ",自助支付押金,可省却前台支付流程。");
		GarvelinUtil.displayNetImage(this, orderModel.getFangxingpic(), img_hotel, R.drawable.monkey120_120);
		
		orderstatus = orderModel.getOrderstatus();
		// Re-enabled on every refresh so that a status "5" from an earlier load does not stay
		// disabled; only status "5" disables it.
		ll_bottom.setEnabled(true);
		// Status "1", "2", "3" and "5" each set an image and header; any other status keeps the
		// previous ones.
		if (TextUtils.equals(orderstatus, "1")) {// 预定订单
			img_states.setImageResource(R.drawable.order_state01);
			txt_headTite.setText("预订订单");
		} else if (TextUtils.equals(orderstatus, "2")) {// 已订订单
			img_states.setImageResource(R.drawable.order_state02);
			txt_headTite.setText("已订订单");
		} else if (TextUtils.equals(orderstatus, "3")) {// 己住订单
			img_states.setImageResource(R.drawable.order_state03);
			txt_headTite.setText("已住订单");
		} else if (TextUtils.equals(orderstatus, "5")) {
			img_states.setImageResource(R.drawable.order_state05);
			txt_headTite.setText("预订订单");
			ll_bottom.setEnabled(false);
		}

		// 刷新入住的数据
		listDatas.clear();
		// The list is refilled in place rather than replaced, because the adapter holds this exact
		// list object.
		listDatas.addAll(orderModel.getLodgerList());
		// The add row's visibility depends on the new lodger count, so it is set after the list is
		// refilled.
		setAddRzrVisible();
		adapter.notifyDataSetChanged();
		// 判断标签是否变色
		isAbleZhifu();// 付款
		isAbleVerify();// 核实身份
		isAbleRuzhu();// 入住
	}

	/** 设置添加入住人的可见性 */
	private void setAddRzrVisible() {
		// With getRsxz() 2 the add row shows while there are 0 or 1 lodgers and hides at 2.
		if (orderModel.getRsxz() > listDatas.size()) {
			ll_addperson.setVisibility(View.VISIBLE);
		} else {
			ll_addperson.setVisibility(View.GONE);
		}
	}

	/** 入住标签是否可用 */
	private boolean isAbleRuzhu() {
		// Only the first lodger is considered; with no lodgers the tab is drawn inactive and
		// check-in is refused.
		if (listDatas.isEmpty()) {
			ll_ruzhu.setBackgroundColor(getResources().getColor(R.color.transparent_full));
			txt_ruzhu.setSelected(false);
			return false;
		}
		PersonModel personModel = listDatas.get(0);
		String personName = personModel.getPersonName();
		String lxdh = personModel.getLxdh();
		String ypLxdh = LoginInfo.mobilephone;
		String verifyStatus = personModel.getVerifyStatus();
		
		// Starts from the inactive look so a previously green tab is reset when the conditions no
		// longer hold.
		ll_ruzhu.setBackgroundColor(getResources().getColor(R.color.transparent_full));
		txt_ruzhu.setSelected(false);
		boolean result = false;
		// Check-in needs the first lodger's phone to equal the logged-in user's mobilephone and
		// its verify status to be "4".
		if (TextUtils.equals(lxdh, ypLxdh)) {//入住人是本人,可以入住
			if (TextUtils.equals(verifyStatus, "4")) {// 已经审核核实了
				ll_ruzhu.setBackgroundColor(getResources().getColor(R.color.green_light));
				txt_ruzhu.setSelected(true);
				result = true;
			}
  		}
		return result;
	}

	/** 支付标签是否可用 */
	private boolean isAbleZhifu() {
		// Returns false without touching the tab colors while no order has been loaded.
		boolean result = false;
		if(orderModel!=null){
			int zje = orderModel.getZje();
			int ysk = orderModel.getYsk();
			// Payment is due only when getZje() exceeds getYsk(); 500 against 500 already paid
			// makes the tab inactive.
			if (zje > ysk) {// 总金额大于已付款才需要支付
				ll_zhifu.setBackgroundColor(getResources().getColor(R.color.font_orange));
				txt_zhifu.setSelected(true);
				result = true;
			} else {
				ll_zhifu.setBackgroundColor(getResources().getColor(R.color.transparent_full));
				txt_zhifu.setSelected(false);
			}
		}
		return result;
	}

	/**
	 * 核实身份标签是否可用
	 * 
	 * @return
	 */
	private boolean isAbleVerify() {
		// Returns true, meaning verification may be started, only when the first lodger is the
		// logged-in user, getIsIdentityChecked() is "1" and the verify status is "3" or anything
		// other than "2" and "4".
		if (listDatas.isEmpty()) {
			ll_shenfen.setBackgroundColor(getResources().getColor(R.color.transparent_full));
			txt_shengfen_hs.setSelected(false);
			return false;
		}
		PersonModel personModel = listDatas.get(0);
		String lxdh = personModel.getLxdh();
		String ypLxdh = LoginInfo.mobilephone;
		String name = personModel.getPersonName();
		String ispass = personModel.getIsIdentityChecked();
		String verifyStatus = personModel.getVerifyStatus();

		boolean result = false;
		// A first lodger with a different phone gets the inactive look and false.
		if (TextUtils.equals(lxdh, ypLxdh)) {// 是本人
			if (TextUtils.equals(ispass, "0")) {// 未验证
				ll_shenfen.setBackgroundColor(getResources().getColor(R.color.transparent_full));
				txt_shengfen_hs.setSelected(false);
			} else if (TextUtils.equals(ispass, "1")) {// 已验证
				ll_shenfen.setBackgroundColor(getResources().getColor(R.color.green_light));
				txt_shengfen_hs.setSelected(false);

				// =====验证结果
				if (TextUtils.equals(verifyStatus, "2")){// 审核中
					ll_shenfen.setBackgroundColor(getResources().getColor(R.color.font_orange));
					txt_shengfen_hs.setSelected(false);
					txt_shengfen_hs.setText("核实中...");
				}else if (TextUtils.equals(verifyStatus, "3")){// 核实失败
					ll_shenfen.setBackgroundColor(getResources().getColor(R.color.font_orange));
					txt_shengfen_hs.setSelected(false);
					txt_shengfen_hs.setText("核实失败");
															
					result = true;
				}else if (TextUtils.equals(verifyStatus, "4")){// 审核成功
					ll_shenfen.setBackgroundColor(getResources().getColor(R.color.green_light));
					txt_shengfen_hs.setSelected(true);
					txt_shengfen_hs.setText("身份已核实");
				}else {
					result = true;
				}
			} else {
				result = false;
			}
		} else {
			ll_shenfen.setBackgroundColor(getResources().getColor(R.color.transparent_full));
			txt_shengfen_hs.setSelected(false);
		}
		return result;
	}

	/**
	 * 订单详情
	 * 
	 * @param orderDetailModel
	 */
	public void onEventMainThread(OrderDetailModel orderDetailModel) {
		// Matches the showLoading call made in getOrderDetail.
		cancelLoading();
		if (orderDetailModel.getRetCode() == 1) {// 请求成功
			// The nested detail object is serialized to JSON and parsed back as OrderModel, which
			// maps fields by matching property names.
			orderModel = JSON.parseObject(JSON.toJSONString(orderDetailModel.getResult().getOrderDetail()), OrderModel.class);
			// Cached here because the verify click sends cs_id without reading the order again.
			cs_id = orderModel.getCs_id();
			refreshUI(orderModel);
		} else {
			GarvelinUtil.showMessage(this, "今日订单数据返回异常！");
		}
	}

	/**
	 * 蓝牙钥匙：保存并启动开门服务
	 */
	public void onEventMainThread(BlueKeyInfo blueKeyInfo) {
		cancelLoading();
		// On success the first bluetooth entry is saved in the application and the show-open flag
		// is set before OpenDoorService starts; this assumes the reply holds at least one entry.
		if (blueKeyInfo.getRetCode() == 1) {
			GarvelinUtil.showMessage(this, "蓝牙钥匙数据接收成功!");
			GarvelinApplication.getApplication().setIsshowOpen(true);
			GarvelinApplication.getApplication().saveBlueInformation(blueKeyInfo.getResult().getBluetoothInfo().get(0));
			startService(new Intent(this, OpenDoorService.class));
		} else {
			GarvelinUtil.showMessage(this, blueKeyInfo.getMsg());
		}
	}

	/**
	 * 增加/ 修改 入住人
	 * 
	 * @param personModel
	 */
	public void onEventMainThread(PersonModel personModel) {
		cancelLoading();
		if (personModel.getRetCode() == 1) {
			// Modify mode edits the local entry in place with the typed values and re-checks the
			// verify tab, since a changed phone can change whether the first lodger is the user.
			if (isModify) {// 是修改
				GarvelinUtil.showMessage(this, "修改入住人");
				PersonModel model = listDatas.get(currentPositon);
				model.setXm(xm);
				model.setLxdh(lxdh);
				GarvelinUtil.showMessage(this, "修改入住人信息成功！");
				isAbleVerify();// 重新获取审核的值
			} else {
				// A new entry gets the drguid from the reply so it can later be edited or deleted;
				// its verify fields are left unset.
				PersonModel madel = new PersonModel();
				madel.setXm(xm);
				madel.setLxdh(lxdh);
				madel.setDrGuid(personModel.getResult().getDrguid());
				listDatas.add(madel);
				GarvelinUtil.showMessage(this, "添加入住人信息成功！");
			}
			// Runs in both modes so the add row hides once the lodger count reaches getRsxz().
			setAddRzrVisible();
			adapter.notifyDataSetChanged();
		} else {
			GarvelinUtil.showMessage(this, personModel.getMsg());
		}

	}

	/**
	 * 删除入住人后收到的回调
	 * 
	 * @param delePersonModel
	 */
	public void onEventMainThread(DelePersonModel delePersonModel) {
		cancelLoading();
		if (delePersonModel.getRetCode() == 1) {// 删除成功
			GarvelinUtil.showMessage(this, "删除入住人成功！");
			// Removes the entry captured when its delete button was clicked, using the
			// List.remove(Object) equality rule.
			listDatas.remove(delePrModel);
			adapter.notifyDataSetChanged();
			setAddRzrVisible();
		} else {
			GarvelinUtil.showMessage(this, delePersonModel.getMsg());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.dailog_cancle:// 添加入住人的对话框
			rzrDialog.cancel();
			break;
		case R.id.dailog_verify:
			addRzrConfirm();
			break;
		// Clicking the pay tab only shows a message when nothing is due; when payment is due this
		// branch does nothing else.
		case R.id.ll_zhifu:// 支付标签
			if(!isAbleZhifu()){
				GarvelinUtil.showMessage(this, "当前不需要支付!");
			}
			break;
		case R.id.ll_shenfen:// 核实身份标签
			// The verify tab is recolored as a side effect of this check.
			boolean ableVerify = isAbleVerify();
			if(!ableVerify){
				GarvelinUtil.showMessage(this, "核实身份不可操作!");
				break;
			}
			if (orderModel!=null) {
				// The drGuid comes from the loaded order's lodger list rather than from listDatas,
				// so a lodger added locally since the last load is not used.
				drGuid = orderModel.getLodgerList().get(0).getDrGuid();
			}
			Intent intent = new Intent(this, SetPasswordActivity.class);
			intent.putExtra("cs_id", cs_id);
			intent.putExtra("guid", ddguid);
			intent.putExtra("drGuid", drGuid);
			startActivity(intent);
			break;
		case R.id.ll_ruzhu:// 入住标签
			// Check-in is refused while any amount is still due, and this check comes before the
			// lodger check.
			boolean ableZhifu = isAbleZhifu();
			if (ableZhifu) {
				GarvelinUtil.showMessage(this, "请先支付");
				return;
			}
			
			boolean ableRuzhu = isAbleRuzhu();
			if (ableRuzhu) {
				if (orderModel!=null) {
					// With no order loaded the click does nothing.
					getBuleKey(orderModel.getHouseguid(), orderModel.getGuid(), orderModel.getCs_id());
				}
			}else {
				GarvelinUtil.showMessage(this,"请确认入住人为本人,并且已核实身份!");
			}
			break;
		case R.id.layout_addPerson:// 添加入住人
			// Add mode clears modifyPerson so the save request carries no drGuid and the server
			// creates a new lodger.
			isModify = false;
			modifyPerson = null;
			txt_dTitle.setText(getString(R.string.str_add_ruzhu));
			edt_name.setText("");
			edt_phone.setText("");
			rzrDialog.show();
			break;
		case R.id.ll_delete:// 每一个item的删除按钮
			// The adapter stores the row index as an Integer tag on each delete button.
			int index = ((Integer) v.getTag());
			delePrModel = listDatas.get(index);
			deleteRuzhuRenReq(delePrModel.getDrGuid());
			break;
		default:
			break;
		}
	}

	/** 增加/修改入住人 */
	private void addRzrConfirm() {
		// Only emptiness is checked, name first and then phone; the dialog stays open until both
		// are filled and the request is sent.
		xm = edt_name.getText().toString();
		lxdh = edt_phone.getText().toString();

		if (TextUtils.isEmpty(xm)) {
			GarvelinUtil.showMessage(this, "请输入入住人姓名！");
		} else if (TextUtils.isEmpty(lxdh)) {
			GarvelinUtil.showMessage(this, "请输入入住人手机号码！");
		} else {
			addRuzhuRenReq(xm, lxdh);
			rzrDialog.cancel();
		}
	}

	// =========================================================网络请求数据

	/** 获取订单详情 */
	private void getOrderDetail() {
		// The loading indicator shown here is cleared by the OrderDetailModel handler when the
		// reply arrives.
		showLoading();
		try {
			// params names the model fields that the encoder turns into request parameters, so it
			// must match the setters called below.
			String[] params = { "token", "ddguid" };
			CommonEncoder encoder = new CommonEncoder();
			OrderDetailModel model = new OrderDetailModel();
			model.setUrl("http://hotel.example:7777/hotel-interface/hotel/checkinbyyourself/getorderdetail");
			model.setToken(LoginInfo.token);
			model.setDdguid(ddguid);
			KquRequest requet = encoder.getRequest(model, params);
			requet.httpRequest(requet.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 增加入住人请求 */
	private void addRuzhuRenReq(String xm, String lxdh) {
		// Does nothing until an order has loaded, because the lodger is saved under the order's
		// getGuid() as zbGuid.
		if (orderModel!=null) {
			showLoading();
			String zbGuid = orderModel.getGuid();
			try {
				String[] params = { "drGuid", "zbGuid", "xm", "lxdh" };
				CommonEncoder encoder = new CommonEncoder();
				PersonModel model = new PersonModel();
				model.setUrl("http://hotel.example:7777/hotel-interface/hotel/checkinpeople/savecheckinpeople");
				// drGuid is set only in modify mode; without it the request is treated as an add.
				if(modifyPerson!=null){
					model.setDrGuid(modifyPerson.getDrGuid());
				}
				model.setZbGuid(zbGuid);
				model.setXm(xm);
				model.setLxdh(lxdh);
				KquRequest requet = encoder.getRequest(model, params);
				requet.httpRequest(requet.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 删除入住人
	 * 
	 * @param guid
	 */
	private void deleteRuzhuRenReq(String guid) {
		// The reply is handled by the DelePersonModel overload, which removes delePrModel from the
		// list.
		showLoading();
		try {
			String[] params = { "guid" };
			CommonEncoder encoder = new CommonEncoder();
			DelePersonModel deleModel = new DelePersonModel();
			deleModel.setUrl("http://hotel.example:7777/hotel-interface/hotel/checkinpeople/delcheckinpeople");
			deleModel.setGuid(guid);
			KquRequest requet = encoder.getRequest(deleModel, params);
			requet.httpRequest(requet.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取蓝牙开门密码
	 * @param houseguid
	 * @param orderId
	 * @param csId
	 */
	private void getBuleKey(String houseguid,String orderId,String csId) {
		// The reply arrives as a BlueKeyInfo event, whose handler saves the key and starts the
		// door service.
		showLoading();
		try {
			String[] params = { "houseguid", "orderId","csId"};
			CommonEncoder encoder = new CommonEncoder();
			BlueKeyInfo info = new BlueKeyInfo();
			info.setUrl(CommonURL.getBlueKeyUrl);
			info.setHouseguid(houseguid);
			info.setOrderId(orderId);
			info.setCsId(csId);
			KquRequest requet = encoder.getRequest(info, params);
			requet.setMethod(0);
			requet.httpRequest(requet.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	// ==========跳转的dialog==============

	/**
	 * 显示协议弹出框
	 */
	public void showAgreementToast() {
		View contentView = LayoutInflater.from(this).inflate(R.layout.toast_agreement, null);

		RelativeLayout layout_x = (RelativeLayout) contentView.findViewById(R.id.layout_x);
		ImageView img_close = (ImageView) contentView.findViewById(R.id.txtclose);
		TextView txtAgreement = (TextView) contentView.findViewById(R.id.txt_agreement);
		// Makes a long agreement text scroll inside its own TextView.
		txtAgreement.setMovementMethod(ScrollingMovementMethod.getInstance());

		// A new dialog is built on each call; the field holds the latest one so the close listener
		// can dismiss it.
		agreementToast = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
		agreementToast.setContentView(contentView);
		agreementToast.show();

		layout_x.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				agreementToast.dismiss();
			}
		});
	}

	/**
	 * 无法入住提示
	 */
	public void showWfrzToast() {
		View contentView = LayoutInflater.from(this).inflate(R.layout.wufaruzhu_toast, null);

		TextView txt_sure = (TextView) contentView.findViewById(R.id.txt_sure);
		TextView txt_cancel = (TextView) contentView.findViewById(R.id.txt_cancel);
		RelativeLayout layout_x = (RelativeLayout) contentView.findViewById(R.id.layout_x);
		ImageView img_close = (ImageView) contentView.findViewById(R.id.txtclose);

		// Both the close area and the confirm button only close this dialog.
		wfrzDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
		wfrzDialog.setContentView(contentView);
		wfrzDialog.show();

		layout_x.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				wfrzDialog.dismiss();
			}
		});
		
		txt_sure.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				wfrzDialog.cancel();
			}
		});
	}

	/**
	 * 入住提示
	 */
	public void showRuzhuToast() {
		View contentView = LayoutInflater.from(this).inflate(R.layout.toast_ruzhu, null);

		TextView txt_sure = (TextView) contentView.findViewById(R.id.txt_sure);
		TextView txt_cancel = (TextView) contentView.findViewById(R.id.txt_cancel);
		RelativeLayout layout_x = (RelativeLayout) contentView.findViewById(R.id.layout_x);
		ImageView img_close = (ImageView) contentView.findViewById(R.id.txtclose);

		// Both buttons only close this dialog.
		ruzhuDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
		ruzhuDialog.setContentView(contentView);
		ruzhuDialog.show();

		txt_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ruzhuDialog.cancel();
			}
		});
		
		txt_sure.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ruzhuDialog.cancel();
			}
		});
	}

	/**
	 * 支付界面跳转的dialog
	 */
	public void showPayToast() {
		View contentView = LayoutInflater.from(this).inflate(R.layout.toast_pay, null);

		TextView txt_sure = (TextView) contentView.findViewById(R.id.txt_sure);
		TextView txt_cancel = (TextView) contentView.findViewById(R.id.txt_cancel);
		RelativeLayout layout_x = (RelativeLayout) contentView.findViewById(R.id.layout_x);
		ImageView img_close = (ImageView) contentView.findViewById(R.id.txtclose);

		// The close area and confirm button only close the dialog; the cancel button also checks
		// the deposit box.
		zhifuDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
		zhifuDialog.setContentView(contentView);
		zhifuDialog.show();

		layout_x.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				zhifuDialog.cancel();
			}
		});

		txt_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				zhifuDialog.cancel();
				// setChecked fires the checkbox listener only if the state actually changes, which
				// then sets the total to the full getZje().
				chb_yajin.setChecked(true);
			}
		});

		txt_sure.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				zhifuDialog.cancel();
			}
		});
	}
	
}
