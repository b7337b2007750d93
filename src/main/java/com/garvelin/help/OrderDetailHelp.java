/*
 * Fills an order-detail screen and handles adding, editing and deleting the order's lodgers.
 * initView looks up the widgets into an OrderDetailView holder and builds the lodger dialog.
 * setView then fills those widgets from an OrderDetailBean, so initView must run first; setView
 * returns at once while detailView is null. Row taps, the add footer and the dialog buttons share
 * isModify and currentRuzhuren, and saves and deletes are posted to RuzhurenHandler as Messages
 * with what codes 1 and 3. The three isAble methods compare the first lodger with LoginInfo to
 * style the pay, identity-check and check-in buttons.
 */
package com.garvelin.help;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvelin.dialog.AddRzrDialog;
import com.garvelin.adapter.RuzhuPersonAdapter1;
import com.garvelin.common.LoginInfo;
import com.garvelin.custom.CustomExpandableListView;
import com.garvelin.custom.CustomListView;
import com.garvelin.domain.Ddrzr;
import com.garvelin.domain.OrderDetailBean;
import com.garvelin.handler.RuzhurenHandler;
import com.garvelin.main.R;
import com.garvelin.model.DelePersonModel;
import com.garvelin.model.PersonModel;
import com.garvelin.util.DateUtilFormat;
import com.garvelin.util.FontFormat;
import com.garvelin.util.KqzConstant;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.util.TextUtil;
import com.garvelin.view.OrderDetailView;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailHelp {
	public int currentPositon;
	/**
	 * Lodger picked by the last row tap. addRzrConfirm reads its DrGuid only while isModify is
	 * true.
	 */
	public Ddrzr currentRuzhuren;
	/**
	 * 与服务器交互的handler
	 */
	private RuzhurenHandler ruzhurenHandler;
	/**
	 * A single listener shared by the dialog's cancel and confirm buttons and the adapter's rows.
	 * It is created in initRzrDialog, so it stays null if that method fails before assigning it.
	 */
	private RuzhurenOnclick ruzhuOnclcik;
	private Ddrzr addPerson;
	Context context;
	//添加入住人对话框
	AddRzrDialog rzrDialog;
	/**
	 * Set to true by a row tap and to false by the add footer. On confirm it decides whether the
	 * edited lodger's DrGuid is sent, which turns an add into a modify.
	 */
	public boolean isModify = false;
	
	OrderDetailView detailView;
	// 入住人集合
	List<Ddrzr> ruzhurenList;
	
	/**
	 * Bean from the last setView call. addRzrConfirm and the isAble checks read it, so they rely
	 * on setView having run.
	 */
	private OrderDetailBean orderDetail;
	public OrderDetailHelp(Context context){
		this.context = context;
		// The handler is created once and reused for every save and delete message this helper
		// sends.
		ruzhurenHandler = new RuzhurenHandler(context);
	}
	/**
	 * 初始化界面组件
	 * @param container
	 * @return
	 */
	public OrderDetailView initView(LinearLayout container) {
		detailView = new OrderDetailView();
		// Created once. setView clears and refills it in place, and the click handlers index into
		// it by row position.
		ruzhurenList = new ArrayList<Ddrzr>();
		detailView.titleText= (TextView) container.findViewById(R.id.txt_topTitle);
		//住宿信息
		detailView.avatarImage = (ImageView) container.findViewById(R.id.item_hotel);
		detailView.teseImage= (ImageView) container.findViewById(R.id.tese_image);
		detailView.cleanImage= (ImageView) container.findViewById(R.id.iv_cleanstatus);
		detailView.houseNum= (TextView) container.findViewById(R.id.txt_roomNum);
		detailView.dongText= (TextView) container.findViewById(R.id.txt_roomDong);
		detailView.dateText= (TextView) container.findViewById(R.id.txt_date);
		detailView.zaocanText= (TextView) container.findViewById(R.id.txt_hanzao);
		detailView.infoHotel = (TextView) container.findViewById(R.id.txt_roomType);
		detailView.orderSatusImage = (ImageView) container.findViewById(R.id.img_order_states);
		detailView.timeText= (TextView) container.findViewById(R.id.time_text);
		detailView.roomStatus= (ImageView) container.findViewById(R.id.img_roomStatus);
		//入住人列表
		FrameLayout layout_listView = (FrameLayout) container.findViewById(R.id.ruzhuren_list);
		detailView.listView= (CustomListView) layout_listView.findViewById(R.id.hotel_screen_list);
		detailView.listView.setDivider(new ColorDrawable(context.getResources().getColor(R.color.border_line)));
		detailView.listView.setDividerHeight(1);
		// The add-lodger row is attached as a list footer before any adapter is set, which older
		// ListView versions require.
		View addView = View.inflate(context, R.layout.item_add_ruzhuperson, null);
		detailView.addRuzhurenLayout =(LinearLayout) addView.findViewById(R.id.layout_addPerson);
		detailView.listView.addFooterView(addView);
		//房价
		detailView.fangjiaLayout= (LinearLayout) container.findViewById(R.id.fangjia_layout);
		detailView.discountPrice= (TextView) container.findViewById(R.id.txt_discountPrice);
		detailView.yuanPrice= (TextView) container.findViewById(R.id.txt_yj);
		detailView.fangjia_imageView= (ImageView) container.findViewById(R.id.fangjia_imageView);
		detailView.xuanpeiLayout= (LinearLayout) container.findViewById(R.id.xuanpei_layout);
		detailView.xuanPeiText= (TextView) container.findViewById(R.id.txt_xuanpei);
		detailView.yajinLayout= (LinearLayout) container.findViewById(R.id.yajin_layout);
		detailView.yajinText= (TextView) container.findViewById(R.id.yajin_text);
		detailView.totalPriceText= (TextView) container.findViewById(R.id.txt_pricetotal);
		detailView.payedMoneyText= (TextView) container.findViewById(R.id.txt_payedMoney);
		detailView.yfkText= (TextView) container.findViewById(R.id.txt_yk);
		detailView.consumptionLayout= (LinearLayout) container.findViewById(R.id.order_consumption);
	    detailView.consumptionTitleLayout= (RelativeLayout) container.findViewById(R.id.consumption_title_layout);
	    detailView.expandListViewLayout= (LinearLayout) container.findViewById(R.id.consumption_list_layout);
		detailView.ykNameText= (TextView) container.findViewById(R.id.yk_name_text);
		//消费项目列表
		detailView.expandListView = (CustomExpandableListView) detailView.expandListViewLayout.findViewById(R.id.comm_expandle_list);
		// Dialog setup errors are only printed. initView still returns the holder, but the dialog
		// and its widgets may then be null.
		try {
			initRzrDialog(detailView);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return detailView;
	}
	
	/**
	 * Requires at least one entry in getOrderRoomList, because both prices are read from element
	 * 0.
	 */
	public void setView(OrderDetailBean orderDetail) {
		if(detailView==null)return;
		this.orderDetail = orderDetail;
		detailView.titleText.setText(orderDetail.getHotel_name()+"/"+orderDetail.getSqdh()+"/"+orderDetail.getPtmc());
		// Prefers the room picture and falls back to the room-type picture, both resized to the
		// 120 size. If neither is present, the URL stays empty and only the placeholder drawable
		// is passed along.
		String picurl = "";
		if(orderDetail.getFangjianpic()!=null&&orderDetail.getFangjianpic().length()>0){
			picurl = GarvelinUtil.getImageSize(orderDetail.getFangjianpic(),KqzConstant.imageSize_120);
		}else if(orderDetail.getFangxingpic()!=null&&orderDetail.getFangxingpic().length()>0){
			picurl = GarvelinUtil.getImageSize(orderDetail.getFangxingpic(),KqzConstant.imageSize_120);
		}
		GarvelinUtil.displayNetImage(context, picurl, detailView.avatarImage,
				R.drawable.monkey120_120);
		//特色状态
		if(orderDetail.getTeshe()!=null){
			detailView.teseImage.setVisibility(View.INVISIBLE);
		}else{
			detailView.teseImage.setVisibility(View.VISIBLE);
		}
		//房间清洁状态图片
		int cleanImageId = getCleanImageId(orderDetail.getCleanStatus());
		detailView.cleanImage.setImageResource(cleanImageId);
		//房间号
		detailView.houseNum.setText(orderDetail.getFjhStr());
		//栋  房型
		detailView.dongText.setText(orderDetail.getHymc()+"   "+orderDetail.getFangxing());
		//日期
		String timeStr = DateUtilFormat.setDateFormat(orderDetail.getRzrq())+"-"+DateUtilFormat.setDateFormat(orderDetail.getTfrq());
		detailView.dateText.setText(timeStr);
		//早餐
		if(TextUtil.equals("1", orderDetail.getZaocan())){
			detailView.zaocanText.setText("含早");
			detailView.zaocanText.setTextColor(context.getResources().getColor(R.color.green_light));
		}else{
			detailView.zaocanText.setText("无早");
			detailView.zaocanText.setTextColor(context.getResources().getColor(R.color.header_violet));
		}
		//信息详情
		detailView.infoHotel.setText("/"+orderDetail.getFx()+"/"+orderDetail.getChuangxing()+"/"+orderDetail.getRsxz()+"人/"+orderDetail.getFwmj()+"㎡");
		//订单状态
		int orderStatusId=getOrderStatus(orderDetail.getOrderstatus());
		detailView.orderSatusImage.setImageResource(orderStatusId);
		//入住人列表
		ruzhurenList.clear();
		ruzhurenList.addAll(orderDetail.getLodgerList());

		RuzhuPersonAdapter1 adapter = new RuzhuPersonAdapter1(context, ruzhurenList);
		adapter.setOnClickCallBack(ruzhuOnclcik);
		detailView.listView.setAdapter(adapter);
		// A row tap switches the shared dialog into modify mode: it remembers the lodger, retitles
		// the dialog and prefills the name and phone.
		detailView.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				isModify = true;
				currentRuzhuren = ruzhurenList.get(position);
				detailView.rzrView.txt_dTitle.setText(context.getString(R.string.str_modify_ruzhu));
				detailView.rzrView.edt_name.setText(currentRuzhuren.getXm());
				detailView.rzrView.edt_phone.setText(currentRuzhuren.getLxdh());
				rzrDialog.show();
			}
		});

		FontFormat format = new FontFormat();
		//优惠金额
		String str2 = context.getString(R.string.icon_rmb)+orderDetail.getOrderRoomList().get(0).getQrfj();
		// The size span runs from index 1 to the end, so the first character of the string is not
		// resized. The same pattern is used for each amount below.
		SpannableString spanStr2 =  format.fontSize(16,str2,1,str2.length());
		detailView.discountPrice.setText(spanStr2);
		//原金额
		String str3 = context.getString(R.string.icon_rmb)+orderDetail.getOrderRoomList().get(0).getYfj();
		// The original price is struck through in gray. The same first character is again outside
		// the span.
		SpannableString spanStr3 =  format.lineThrough(R.color.font_gray87,str3,1,str3.length());
		detailView.yuanPrice.setText(spanStr3);
		detailView.fangjia_imageView.setVisibility(View.INVISIBLE);
		//宣培服务费
		detailView.xuanPeiText.setText(context.getString(R.string.icon_rmb)+"0");
		//押金
		String str5 = context.getString(R.string.icon_rmb)+orderDetail.getYj();
		SpannableString spanStr5 =  format.fontSize(16,str5,1,str5.length());
		detailView.yajinText.setText(spanStr5);
		// 合计
		String str6 = context.getString(R.string.icon_rmb)+orderDetail.getZje();
		SpannableString spanStr6 =  format.fontSize(16,str6,1,str6.length());
		detailView.totalPriceText.setText(spanStr6);
		//已付金额
		String str7 = context.getString(R.string.icon_rmb)+orderDetail.getYsk();
		SpannableString spanStr7 =  format.fontSize(16,str7,1,str7.length());
		detailView.payedMoneyText.setText(spanStr7);
		//余款
		String str8 = context.getString(R.string.icon_rmb)+orderDetail.getYk();
		// The balance uses size 18, while the other amounts use 16.
		SpannableString spanStr8 =  format.fontSize(18,str8,1,str8.length());
		detailView.yfkText.setText(spanStr8);
		//余款标题：状态110、120显示应付款
		if(TextUtil.equals("110", orderDetail.getOrderstatus())|| TextUtil.equals("120", orderDetail.getOrderstatus())) {
			detailView.ykNameText.setText("应付款");
		}else {
			detailView.ykNameText.setText("订单余额");
		}
		//消费项目。
		if (orderDetail.getStatus().equals("110") || orderDetail.getStatus().equals("120")
				|| "220".equals(orderDetail.getStatus())) {
			detailView.consumptionLayout.setVisibility(View.GONE);
		}else {
			detailView.consumptionLayout.setVisibility(View.VISIBLE);
		}
		/**
		 * 显示添加入住人
		 */
		if(ruzhurenList.size()>=orderDetail.getRsxz()){
			detailView.addRuzhurenLayout.setVisibility(View.GONE);
		}else{
			detailView.addRuzhurenLayout.setVisibility(View.VISIBLE);
		}
		ItemOnclick addOnclick = new ItemOnclick(detailView);
		// Each setView call attaches a fresh listener, which replaces the previous one.
		detailView.addRuzhurenLayout.setOnClickListener(addOnclick);

		// These checks run last because they read the orderDetail just stored. Their return values
		// are ignored here, so only their styling takes effect.
		isAbleZhifu();
		isAbleVerify();
		isAbleRuzhu();
	}

	/**
	 * 初始化入住人信息对话框
	 * @param view
	 */
	private void initRzrDialog(final OrderDetailView view){
		rzrDialog = new AddRzrDialog(context);
		ruzhuOnclcik = new RuzhurenOnclick(view);
		View dialogView = View.inflate(context, R.layout.add_rzr_dailog,null);
		//dialog中的widget
		view.rzrView.txt_dTitle = (TextView) dialogView.findViewById(R.id.txt_dialog_title);
		view.rzrView.txt_dCancel = (TextView) dialogView.findViewById(R.id.dailog_cancle);
		view.rzrView.txt_dConfirm = (TextView) dialogView.findViewById(R.id.dailog_verify);
		view.rzrView.edt_name = (EditText) dialogView.findViewById(R.id.edt_name);
		view.rzrView.edt_phone = (EditText) dialogView.findViewById(R.id.edt_phone);
		view.rzrView.txt_dCancel.setOnClickListener(ruzhuOnclcik);
		view.rzrView.txt_dConfirm.setOnClickListener(ruzhuOnclcik);
		rzrDialog.setContentView(dialogView);
	}

	/**
	 * Dispatches on the clicked view's id. The same instance serves the dialog buttons and the
	 * delete control in list rows.
	 */
	class RuzhurenOnclick implements View.OnClickListener {
		private OrderDetailView oderView;
		public RuzhurenOnclick(OrderDetailView oderView){
			this.oderView = oderView;
		}
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.dailog_verify:
				// The dialog is closed before validation runs. On a missing field only a message
				// is shown, and the user must reopen the dialog.
				rzrDialog.cancel();
				addRzrConfirm();
				break;
			case R.id.dailog_cancle:
				rzrDialog.cancel();
				break;
			case R.id.ll_delete:
				// Reads the row position from the view's tag and posts a what=3 message carrying
				// that lodger's DrGuid. ruzhurenList itself is not changed here.
				int position = (Integer) v.getTag();
				DelePersonModel data = new DelePersonModel();
				data.setGuid(ruzhurenList.get(position).getDrGuid());
				Message msgAsk = new Message();
				msgAsk.what = 3;
				msgAsk.obj = data;
				ruzhurenHandler.sendMessage(msgAsk);
				break;

			default:
				break;
			}
		}
		/**
		 * 添加入住人确认
		 */
		private void addRzrConfirm(){
			String name = oderView.rzrView.edt_name.getText().toString();
			String phone = oderView.rzrView.edt_phone.getText().toString();

			if(TextUtils.isEmpty(name)){
				GarvelinUtil.showMessage(context, "请输入入住人姓名！");
				return;
			}else if(TextUtils.isEmpty(phone)){
				GarvelinUtil.showMessage(context, "请输入入住人手机号码！");
				return;
			}
			PersonModel node = new PersonModel();

			node.setXm(name);
			node.setLxdh(phone);

			if(isModify){
				node.setDrGuid(currentRuzhuren.getDrGuid());
			}
			node.setZbGuid(orderDetail.getGuid());
			if(addPerson!=null){
				node.setDrGuid(addPerson.getDrGuid());
			}
			Message msg = new Message();
			msg.what = 1;
			msg.obj = node;
			ruzhurenHandler.sendMessage(msg);
		}
	}

	/**
	 * The footer tap resets the dialog to add mode. It clears isModify and both fields so that
	 * nothing from an earlier edit carries over.
	 */
	class ItemOnclick implements View.OnClickListener{
		private OrderDetailView oderView;
		public ItemOnclick(OrderDetailView oderView){
			this.oderView = oderView;
		}
		@Override
		public void onClick(View v) {
			switch(v.getId()){
				case R.id.layout_addPerson:
					isModify =  false;
					oderView.rzrView.txt_dTitle.setText(context.getString(R.string.str_add_ruzhu));
					oderView.rzrView.edt_name.setText("");
					oderView.rzrView.edt_phone.setText("");
					rzrDialog.show();
					break;
			}
		}

	}
	/**
	 * 清洁状态图片
	 * @param status
	 * @return
	 */
	public static int getCleanImageId(String status) {
		int imgId = 0;
		if (TextUtil.equals("0", status)) {
			imgId = R.drawable.icon_td_state_10;
		} else if (TextUtil.equals("1", status)) {
			imgId = R.drawable.icon_td_state_12;
		} else if (TextUtil.equals("2", status)) {
			imgId = R.drawable.icon_td_state_11;
		} else if (TextUtil.equals("3", status)) {
			imgId = R.drawable.icon_td_state_13;
		}  else if (TextUtil.equals("4", status)) {
			imgId = R.drawable.icon_td_state_14;
		}
				return imgId;
	}
/**
 * 状态码转换
 * @param status
 * @return
 */
	public static int getOrderStatus(String status) {
		int imgId = 0;
		if (TextUtil.equals("110", status)) {
			imgId = R.drawable.order_list_state02;
		} else if (TextUtil.equals("120", status)) {
			imgId = R.drawable.order_list_state03;
		} else if(TextUtil.equals("310", status) || TextUtil.equals("320", status)) {
			imgId = R.drawable.order_list_state04;
		} else if(TextUtil.equals("330", status)) {
			imgId = R.drawable.order_list_state06;
		} else if(TextUtil.equals("430", status)) {
			imgId = R.drawable.order_list_state07;
		} else if(TextUtil.equals("910", status) || TextUtil.equals("920", status)||TextUtil.equals("100", status)) {
			imgId = R.drawable.order_list_state10;
		} else if(TextUtil.equals("220", status)){
			imgId = R.drawable.order_list_state09;
		} else if(TextUtil.equals("410", status) || TextUtil.equals("420", status)) {
			imgId = R.drawable.order_list_state13;
		}
		return imgId;
	}

	/**
	 * 是否可以支付
	 * @return
	 */
	public boolean isAbleZhifu(){
		boolean isAbleVerfy = false;
		if(orderDetail == null) return false;
		// Paying is allowed only when the first lodger's phone matches the logged-in user's phone.
		// With no lodger, or on a mismatch, this returns before styling, so the pay
		// button keeps its previous look.
		if(orderDetail.getLodgerList().isEmpty()) return false;
		String ruzhurenPhone = orderDetail.getLodgerList().get(0).getLxdh();
		if(!TextUtils.equals(ruzhurenPhone, LoginInfo.mobilephone)){
			return false;
		}
		// Payment is enabled while the total zje exceeds the paid amount ysk. For example, 500
		// against 300 gives true and an orange button, while 500 against 500 gives false and a
		// transparent one.
		if (orderDetail.getZje() > orderDetail.getYsk()) {
			isAbleVerfy = true;
		}
		if(isAbleVerfy){
			detailView.ll_zhifu.setBackgroundColor(context.getResources().getColor(R.color.font_orange));
			detailView.txt_zhifu.setSelected(true);
		}else{
			detailView.ll_zhifu.setBackgroundColor(context.getResources().getColor(R.color.transparent_full));
			detailView.txt_zhifu.setSelected(false);
		}
		return isAbleVerfy;
	}

	/**
	 * 是否可以验证身份
	 * @return
	 */
	public boolean isAbleVerify(){
		boolean isAbleVerfy = false;
		if(orderDetail.getLodgerList().isEmpty()){
			detailView.ll_shenfen.setBackgroundColor(context.getResources().getColor(R.color.transparent_full));
			detailView.txt_shengfen_hs.setSelected(false);
			return false;
		}
		Ddrzr ruzhuren = orderDetail.getLodgerList().get(0);
		String ruzhurenPhone = ruzhuren.getLxdh();
		String ruzhurenName = ruzhuren.getXm();
		String userPhone = LoginInfo.mobilephone;
		String userName = LoginInfo.realname;
		// The identity flag is turned into a string so it can be compared with "0" and "1". Any
		// other value leaves the button's styling unchanged and returns false.
		String isIdentityChecked = ruzhuren.getIsIdentityChecked()+"";
		String verifyStatus = ruzhuren.getVerifyStatus();

			if(TextUtils.equals(ruzhurenPhone, userPhone)&&TextUtils.equals(ruzhurenName, userName)){
				if(TextUtils.equals(isIdentityChecked, "0")){
					detailView.ll_shenfen.setBackgroundColor(context.getResources().getColor(R.color.transparent_full));
					detailView.txt_shengfen_hs.setSelected(false);
					isAbleVerfy = false;

				}else if(TextUtils.equals(isIdentityChecked, "1")){
					// With the identity flag at "1", the button starts green and enabled, then
					// verifyStatus overrides it. "2" gives orange, "verifying" text and false. "3"
					// gives orange, "failed" text and true, so a retry is allowed. "4" gives
					// green, selected, "verified" text and false.
					isAbleVerfy = true;
					detailView.ll_shenfen.setBackgroundColor(context.getResources().getColor(R.color.green_light));
					detailView.txt_shengfen_hs.setSelected(false);
					// The label text is changed only in these three branches. Any other
					// verifyStatus keeps the previous text.
					if(TextUtils.equals(verifyStatus, "2")){
						detailView.ll_shenfen.setBackgroundColor(context.getResources().getColor(R.color.font_orange));
						detailView.txt_shengfen_hs.setSelected(false);
						detailView.txt_shengfen_hs.setText("核实中...");
						isAbleVerfy = false;
					}else if(TextUtils.equals(verifyStatus, "3")){
						detailView.ll_shenfen.setBackgroundColor(context.getResources().getColor(R.color.font_orange));
						detailView.txt_shengfen_hs.setSelected(false);
						detailView.txt_shengfen_hs.setText("核实失败");
						isAbleVerfy = true;
					}else if(TextUtils.equals(verifyStatus, "4")){
						detailView.ll_shenfen.setBackgroundColor(context.getResources().getColor(R.color.green_light));
						detailView.txt_shengfen_hs.setSelected(true);
						detailView.txt_shengfen_hs.setText("身份已核实");
						isAbleVerfy = false;
					}
				}
			}else{
				detailView.ll_shenfen.setBackgroundColor(context.getResources().getColor(R.color.transparent_full));
				detailView.txt_shengfen_hs.setSelected(false);
			}
		return isAbleVerfy;
	}
	/**
	 * 是否可以入住
	 * @return
	 */
	public boolean isAbleRuzhu(){
		if(orderDetail.getLodgerList().isEmpty()){
			detailView.ll_ruzhu.setBackgroundColor(context.getResources().getColor(R.color.transparent_full));
			detailView.txt_ruzhu.setSelected(false);
			return false;
		}
		Ddrzr ruzhuren = orderDetail.getLodgerList().get(0);
		String ruzhurenPhone = ruzhuren.getLxdh();
		String userPhone = LoginInfo.mobilephone;
		String verifyStatus = ruzhuren.getVerifyStatus();
		boolean isAbleRuzhu = false;
		// The button is reset to disabled before the checks, so a matching phone with any
		// verifyStatus other than "4" still leaves it disabled.
		detailView.ll_ruzhu.setBackgroundColor(context.getResources().getColor(R.color.transparent_full));
		detailView.txt_ruzhu.setSelected(false);
		if(TextUtils.equals(ruzhurenPhone, userPhone)){
			if(TextUtils.equals(verifyStatus, "4")){
				isAbleRuzhu = true;
			}else{
				isAbleRuzhu = false;
			}
		}else{
			isAbleRuzhu = false;
		}
		if(isAbleRuzhu){
			detailView.ll_ruzhu.setBackgroundColor(context.getResources().getColor(R.color.green_light));
			detailView.txt_ruzhu.setSelected(true);
		}
		return isAbleRuzhu;
	}
}
