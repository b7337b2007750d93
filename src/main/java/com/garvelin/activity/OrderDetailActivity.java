/*
 * Shows one hotel order's details and lets the guest pay, verify identity, check in, open the
 * Bluetooth key screen or check out, depending on the order's status. Work is split three ways:
 * click handlers and EventBus callbacks post numbered messages to OrderDetailHandler, server
 * replies arrive back as EventBus model events, and OrderDetailHelp fills the order views. The
 * loaded OrderDetailBean, plus drGuid, cs_id and the key's validity window, are shared between the
 * event callbacks and the button listener. EventBus registration is tied to onResume and onPause,
 * so replies are only received while this screen is in front.
 */
package com.garvelin.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.activity.myroom.BluetoothKeyActivity;
import com.garvelin.activity.myroom.RemarkOrPhotoActivity;
import com.garvelin.adapter.ConsumptionAdapter;
import com.garvelin.common.OpenDoorService;
import com.garvelin.dialog.CommHintDialog;
import com.garvelin.dialog.WarningDialog;
import com.garvelin.domain.ConsumptionBean;
import com.garvelin.domain.HouseEntity;
import com.garvelin.domain.OrderDetailBean;
import com.garvelin.handler.OrderDetailHandler;
import com.garvelin.help.OrderDetailHelp;
import com.garvelin.listener.BackListener;
import com.garvelin.main.GarvelinApplication;
import com.garvelin.main.R;
import com.garvelin.model.BlueKeyInfo;
import com.garvelin.model.ConsumptionDetailModel;
import com.garvelin.model.DelePersonModel;
import com.garvelin.model.HotelOrderDetailModel;
import com.garvelin.model.MessageModel;
import com.garvelin.model.OrderDetailModel;
import com.garvelin.model.OrderPayModel;
import com.garvelin.model.PersonModel;
import com.garvelin.model.RefundModel;
import com.garvelin.util.DateUtilFormat;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.util.TextUtil;
import com.garvelin.view.OrderDetailView;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderDetailActivity extends BaseActivity
{
    
    /**
     * Default mode when the launching intent has no "flag" extra; it is the only mode that shows
     * the review button in the header.
     */
    public static final int my_room_flag = 1;
    
    /**
     * This flag and the next two are handled the same way by init: each reads "ddguid" from the
     * intent and sets the order-detail title.
     */
    public static final int ruzhu_flag = 2;
    
    public static final int hotel_order = 3;
    
    public static final int payed_flag = 4;
    
    private OrderDetailView orderDetailView;
    
    private LinearLayout ll_ruzhu_bottom;
    
    private LinearLayout ll_bluekey_bottom;
    
    private ConsumptionAdapter consumAdapter;
    
    OrderDetailBean orderDetail;
    
    OrderDetailHandler handler;
    
    private LinearLayout orderViewLayout;
    
    private OrderDetailHelp detailHelp;
    
    /**
     * Set once in init from the intent, so later onNewIntent calls keep the mode the screen was
     * first opened with.
     */
    private int currentFlag = my_room_flag;
    
    /**
     * Stays empty in my_room_flag mode, because only the other three flags read it; it is
     * forwarded as "guid" to SetPasswordActivity.
     */
    private String ddguid = "";
    
    /**
     * Filled from the first lodger of a successful load; it keeps its previous value (initially
     * empty) when the lodger list is empty.
     */
    public String drGuid = "";
    
    /**
     * Null until the first successful order load, so an identity check started before then passes
     * a null cs_id.
     */
    private String cs_id;
    
    /**
     * Together with endTime, filled only by Bluetooth MessageModel events; both must be non-null
     * before the key button forwards them.
     */
    private String startTime;
    
    private String endTime;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail_activity);
        // Any exception during setup is only printed, leaving the screen partly built rather than
        // closing the activity.
        try
        {
            init();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    private void init()
    {
        // The handler and helper are created first because every later step either posts to the
        // handler or relies on views the helper builds.
        handler = new OrderDetailHandler(this);
        detailHelp = new OrderDetailHelp(this);
        
        ll_bluekey_bottom = (LinearLayout)findViewById(R.id.ll_bluekey_bottom);
        ll_ruzhu_bottom = (LinearLayout)findViewById(R.id.ll_ruzhu_bottom);
        
        LinearLayout orderDetailHeader = (LinearLayout)findViewById(R.id.order_detail_header);
        ImageView backImg = (ImageView)orderDetailHeader.findViewById(R.id.img_back);
        TextView titleText = (TextView)orderDetailHeader.findViewById(R.id.header_title);
        TextView rightButton = (TextView)orderDetailHeader.findViewById(R.id.hotel_nearby_button);
        backImg.setOnClickListener(new BackListener(this));
        ButtOnclick buttOnclick = new ButtOnclick();
        
        // Missing or unknown flags fall through both branches below, so only the header's back
        // button gets wired.
        currentFlag = getIntent().getIntExtra("flag", my_room_flag);
        if (currentFlag == ruzhu_flag || currentFlag == hotel_order || currentFlag == payed_flag)
        {
            ddguid = getIntent().getStringExtra("ddguid");
            titleText.setText("订单详情");
        }
        else if (currentFlag == my_room_flag)
        {
            rightButton.setVisibility(View.VISIBLE);
            titleText.setText("我的房间");
            rightButton.setText("点评");
            Drawable drawable = getResources().getDrawable(R.drawable.btn_write_01);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // intrinsic size first; without that the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rightButton.setCompoundDrawables(drawable, null, null, null);
            rightButton.setOnClickListener(new View.OnClickListener()
            {
                
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(OrderDetailActivity.this, RemarkOrPhotoActivity.class);
                    // orderDetail is null until the first load completes, so a tap before then
                    // opens the review screen with a null bean.
                    intent.putExtra("bean", orderDetail);
                    startActivity(intent);
                }
            });
        }
        
        orderViewLayout = (LinearLayout)findViewById(R.id.order_detail_view);
        try
        {
            orderDetailView = detailHelp.initView(orderViewLayout);
            // Kept invisible (but still laid out) until refreshView has data to show.
            orderViewLayout.setVisibility(View.INVISIBLE);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        // These check-in step views are looked up in the activity layout, not in the container the
        // helper built, and are shared through the OrderDetailView holder.
        orderDetailView.ll_ruzhu = (LinearLayout)findViewById(R.id.ll_ruzhu);
        orderDetailView.ll_shenfen = (LinearLayout)findViewById(R.id.ll_shenfen);
        orderDetailView.ll_zhifu = (LinearLayout)findViewById(R.id.ll_zhifu);
        orderDetailView.txt_zhifu = (TextView)findViewById(R.id.txt_zhifu);
        orderDetailView.txt_shengfen_hs = (TextView)findViewById(R.id.txt_shenfen_hs);
        orderDetailView.txt_ruzhu = (TextView)findViewById(R.id.txt_confirm_ruzhu);
        
        orderDetailView.ll_zhifu.setOnClickListener(buttOnclick);
        orderDetailView.ll_shenfen.setOnClickListener(buttOnclick);
        orderDetailView.ll_ruzhu.setOnClickListener(buttOnclick);
        orderDetailView.payButtonLayout = (LinearLayout)findViewById(R.id.ll_pay_layout);
        orderDetailView.payButtonLayout.setOnClickListener(buttOnclick);
        
        orderDetailView.blueKeyLayout = (LinearLayout)findViewById(R.id.blue_key_button);
        orderDetailView.blueKeyLayout.setOnClickListener(buttOnclick);
        
        orderDetailView.refundButtonLayout = (LinearLayout)findViewById(R.id.refund_room_button);
        
        // Starts selected; refreshButtom unselects it and makes it unclickable for statuses
        // outside the two known groups.
        orderDetailView.refundButtonLayout.setSelected(true);
        
        orderDetailView.refundButtonLayout.setOnClickListener(buttOnclick);
        
        try
        {
            getBluetooth();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        // Both bottom bars stay hidden until refreshButtom chooses one from the loaded order
        // status.
        ll_bluekey_bottom.setVisibility(View.GONE);
        ll_ruzhu_bottom.setVisibility(View.GONE);
        
        // The adapter starts with an empty list; consumption rows arrive later through
        // refreshConsuLustView.
        ArrayList<ConsumptionBean> dataList = new ArrayList<ConsumptionBean>();
        consumAdapter = new ConsumptionAdapter(this, dataList);
        // Passing null removes the default expand arrow from each group row.
        orderDetailView.expandListView.setGroupIndicator(null);
        orderDetailView.expandListView.setAdapter(consumAdapter);
        
        // Message code 1 is the load request used throughout this class; the loading indicator is
        // cleared in the OrderDetailModel callback or in refreshView.
        showLoading();
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }
    
    /**
     * Uses getOrderstatus(): 110, 120 and 220 show the check-in bar, 310, 320 and 330 show the key
     * bar, and any other value shows the key bar with its buttons unselected. The first branch
     * never hides the key bar, so across reloads a bar that is already showing stays visible.
     */
    private void refreshButtom(OrderDetailBean orderDetailBean)
    {
        String status = orderDetailBean.getOrderstatus();
        if (TextUtil.equals("110", status) || TextUtil.equals("120", status)
            || TextUtil.equals("220", status))
        {
            ll_ruzhu_bottom.setVisibility(View.VISIBLE);
        }
        else if (TextUtil.equals("310", status) || TextUtil.equals("320", status)
            || TextUtil.equals("330", status))
        {
            ll_bluekey_bottom.setVisibility(View.VISIBLE);
            ll_ruzhu_bottom.setVisibility(View.GONE);
            // highlight the pay button while the total exceeds what has been received
            if (orderDetailBean.getZje() > orderDetailBean.getYsk())
            {
                orderDetailView.payButtonLayout.setBackgroundColor(getResources().getColor(R.color.font_orange));
            }
            else
            {
                orderDetailView.payButtonLayout.setBackgroundColor(getResources()
                    .getColor(R.color.shoping_chart_item_title));
            }
        }
        else
        {
            // Refund and pay are made unclickable here, but the key button stays clickable and is
            // only unselected.
            ll_bluekey_bottom.setVisibility(View.VISIBLE);
            orderDetailView.blueKeyLayout.setSelected(false);
            orderDetailView.refundButtonLayout.setSelected(false);
            orderDetailView.refundButtonLayout.setClickable(false);
            orderDetailView.payButtonLayout.setSelected(false);
            orderDetailView.payButtonLayout.setClickable(false);
        }
    }
    
    @Override
    protected void onNewIntent(Intent intent)
    {
        // The new intent's extras are not read: the reload runs with the mode and ddguid from the
        // first launch.
        super.onNewIntent(intent);
        showLoading();
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }
    
    private void refundRoom()
        throws ParseException
    {
        // ParseException and NumberFormatException are not handled here; the refund click handler
        // catches and prints them, so no dialog appears.
        Date tfrq = DateUtilFormat.dateParseYMD(orderDetail.getTfrq());
        Date today = new Date();
        int days = Integer.parseInt(DateUtilFormat.daysBetween(today, tfrq));
        // For example, if daysBetween(today, tfrq) yields "3", the warning dialog shows the
        // formatted date and 3 instead of offering checkout; a result of 0 or less goes to the
        // confirmation dialog.
        if (days > 0)
        {
            WarningDialog mDialog = new WarningDialog(OrderDetailActivity.this);
            mDialog.logoImage.setVisibility(View.GONE);
            String mString = String.format(getResources().getString(R.string.str_tiqi_tuifang),
                DateUtilFormat.setDateFormat(orderDetail.getTfrq()),
                String.valueOf(days));
            mDialog.titleText.setText(mString);
            mDialog.show();
        }
        else
        {
            final CommHintDialog tuifangDialog = new CommHintDialog(this);
            tuifangDialog.getLogoImage().setImageResource(R.drawable.icon_warning_mini);
            tuifangDialog.getTitleText().setText("确定退房？");
            tuifangDialog.getTitleText().setTextSize(15);
            tuifangDialog.getTitleText().setTextColor(getResources().getColor(R.color.header_violet));
            tuifangDialog.getContentText().setText(getResources().getString(R.string.str_tuifang));
            tuifangDialog.getContentText().setTextSize(12);
            tuifangDialog.getContentText().setTextColor(getResources().getColor(R.color.subway_text));
            tuifangDialog.getVerifyText().setText("确定");
            tuifangDialog.show();
            tuifangDialog.getCancelText().setOnClickListener(new View.OnClickListener()
            {
                
                @Override
                public void onClick(View v)
                {
                    tuifangDialog.cancel();
                }
            });
            // The listeners are attached after show(), which still works because clicks can only
            // arrive once the dialog is on screen.
            tuifangDialog.getVerifyText().setOnClickListener(new View.OnClickListener()
            {
                
                @Override
                public void onClick(View v)
                {
                    tuifangDialog.cancel();
                    Message message = new Message();
                    // Message code 5 hands the confirmed checkout to the handler; its reply comes
                    // back as a RefundModel event.
                    message.what = 5;
                    handler.sendMessage(message);
                }
            });
        }
    }
    
    /**
     * Selects the key button when a non-empty lock code is stored in preferences, and clears it
     * when the code is null or empty.
     */
    private void getBluetooth()
    {
        String value = GarvelinApplication.getApplication().getSPValue("sp_blueLockCode");
        if (value != null && value.length() > 0)
        {
            orderDetailView.blueKeyLayout.setSelected(true);
        }
        else
        {
            orderDetailView.blueKeyLayout.setSelected(false);
        }
    }
    
    public void onEventMainThread(BlueKeyInfo blueKeyInfo)
    {
        cancelLoading();
        // retCode 1 means success; for any other value the server's message is shown as it is.
        if (blueKeyInfo.getRetCode() == 1)
        {
            GarvelinUtil.showMessage(OrderDetailActivity.this, "蓝牙钥匙数据接收成功!");
            // Only the first Bluetooth entry is used; it is saved and the door service is started
            // before the reload is requested.
            HouseEntity houseEntity1 =
                blueKeyInfo.getResult().getBluetoothInfo().get(0);
            if (houseEntity1 != null)
            {
                GarvelinApplication.getApplication().setIsshowOpen(true);
                GarvelinApplication.getApplication().saveBlueInformation(houseEntity1);
                startService(new Intent(this, OpenDoorService.class));
                // Now checked in: reload, so the key bar replaces the check-in bar.
                handler.sendEmptyMessage(1);
                
            }
            else
            {
                GarvelinUtil.showMessage(OrderDetailActivity.this, "蓝牙钥匙获取信息失败！");
            }
        }
        else
        {
            GarvelinUtil.showMessage(OrderDetailActivity.this, blueKeyInfo.getMsg());
        }
    }
    
    public void onEventMainThread(MessageModel messageModel)
    {
        if (messageModel.getType().equals("BluetoothInfo")
            || messageModel.getType().equals("ClearBluetoothInfo"))
        {
            try
            {
                // The key button is refreshed first, so it still tracks the stored lock code even
                // when the lines below throw on a missing or empty list, in which case the old
                // times are kept.
                getBluetooth();
                String start_time = messageModel.getBluetoothInfo().get(0).getLock_valid_start_time();
                String end_time = messageModel.getBluetoothInfo().get(0).getLock_valid_end_time();
                startTime = start_time;
                endTime = end_time;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            
        }
        else if (messageModel.getType().equals("result_verify"))
        {
            // A verification result triggers a reload; approve status "3" shows failure, "4" shows
            // success, and any other value shows no message. TextUtils.equals tolerates a null
            // status.
            showLoading();
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
            String msg = messageModel.getApprove_status();
            if (TextUtils.equals(msg, "3"))
            {
                GarvelinUtil.showMessage(OrderDetailActivity.this, "审核失败!");
            }
            else if (TextUtils.equals(msg, "4"))
            {
                GarvelinUtil.showMessage(OrderDetailActivity.this, "审核成功!");
            }
        }
    }
    
    /**
     * Each of these model callbacks just forwards the reply to the handler: 2 for hotel order
     * details, 4 for consumption details and 6 for refunds, while person add and remove events ask
     * for a full reload with 1.
     */
    public void onEventMainThread(HotelOrderDetailModel hotelOrderDetailModel)
    {
        Message message = new Message();
        message.what = 2;
        message.obj = hotelOrderDetailModel;
        handler.sendMessage(message);
    }
    
    public void onEventMainThread(ConsumptionDetailModel consumptionDetailModel)
    {
        Message message = new Message();
        message.what = 4;
        message.obj = consumptionDetailModel;
        handler.sendMessage(message);
    }
    
    public void onEventMainThread(PersonModel personModel)
    {
        try
        {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    public void onEventMainThread(DelePersonModel personModel)
    {
        try
        {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    public void onEventMainThread(RefundModel refundModel)
    {
        try
        {
            Message message = new Message();
            message.what = 6;
            message.obj = refundModel;
            handler.sendMessage(message);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    public void onEventMainThread(OrderDetailModel orderDetailModel)
    {
        // The indicator is cleared before the status check, so failure also stops the loading
        // state.
        cancelLoading();
        if (orderDetailModel.getRetCode() == 1)
        {
            this.orderDetail = orderDetailModel.getResult().getOrderDetail();
            // The lodger list must be non-null here; drGuid is only replaced when it has at least
            // one entry.
            if (!orderDetail.getLodgerList().isEmpty())
            {
                drGuid =
                    orderDetailModel.getResult().getOrderDetail().getLodgerList().get(0).getDrGuid();
            }
            cs_id = orderDetail.getCs_id();
            refreshView(orderDetail);
        }
        else
        {
            GarvelinUtil.showMessage(OrderDetailActivity.this, "今日订单数据返回异常！");
        }
    }
    
    /**
     * Shared by the load callback and anything else holding the activity; a null bean clears
     * loading and leaves the current views unchanged.
     */
    public void refreshView(OrderDetailBean orderDetail)
    {
        if (orderDetail == null)
        {
            cancelLoading();
            return;
        }
        this.orderDetail = orderDetail;
        
        try
        {
            // If the helper throws, the details stay invisible, but the bottom bars below are
            // still updated.
            detailHelp.setView(this.orderDetail);
            orderViewLayout.setVisibility(View.VISIBLE);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        try
        {
            refreshButtom(orderDetail);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // consumption details are only requested for orders past statuses 110, 120 and 220
        if (!"110".equals(orderDetail.getStatus())
            && !"120".equals(orderDetail.getStatus())
            && !"220".equals(orderDetail.getStatus()))
        {
            Message message = new Message();
            message.what = 3;
            message.obj = orderDetail.getGuid();
            handler.sendMessage(message);
        }
        else
        {
            cancelLoading();
        }
        
    }
    
    /**
     * Replaces the adapter's groups and redraws; errors are printed and the old rows remain.
     */
    public void refreshConsuLustView(List<ConsumptionBean> resultList)
    {
        try
        {
            consumAdapter.setGroupChild(resultList);
            consumAdapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        // Register and unregister are paired with resume and pause, so events posted while a
        // payment or key screen is on top never reach this activity.
        EventBus.getDefault().register(this);
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
    
    /**
     * Null until a successful load or a non-null refreshView call.
     */
    public OrderDetailBean getOrderDetail()
    {
        return orderDetail;
    }
    
    public void setOrderDetail(OrderDetailBean orderDetail)
    {
        this.orderDetail = orderDetail;
    }
    
    public int getCurrentFlag()
    {
        return currentFlag;
    }
    
    public void setCurrentFlag(int currentFlag)
    {
        this.currentFlag = currentFlag;
    }
    
    public String getDdguid()
    {
        return ddguid;
    }
    
    public void setDdguid(String ddguid)
    {
        this.ddguid = ddguid;
    }
    
    /**
     * One listener serves five buttons and dispatches on view id; each action is gated by an
     * OrderDetailHelp check or by loaded state.
     */
    class ButtOnclick
        implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.ll_zhifu:
                case R.id.ll_pay_layout:
                    if (detailHelp.isAbleZhifu())
                    {
                        Intent intentStart = new Intent(OrderDetailActivity.this, OrderPayActivity1.class);
                        OrderPayModel payModel = new OrderPayModel();
                        // String concatenation turns the values into text, so a null hotel name
                        // becomes the word null; the order guid serves as the trade number.
                        payModel.setGoodsName(orderDetail.getHotel_name() + "");
                        payModel.setBody("酒店房间");
                        payModel.setOut_trade_no(orderDetail.getGuid());
                        payModel.setTotal_fee(orderDetail.getYk() + "");
                        intentStart.putExtra("orderPayModel", payModel);
                        
                        startActivity(intentStart);
                        
                    }
                    else
                    {
                        GarvelinUtil.showMessage(OrderDetailActivity.this, "当前不需要支付!");
                    }
                    break;
                case R.id.ll_shenfen:
                    if (detailHelp.isAbleVerify())
                    {
                        Intent intent =
                            new Intent(OrderDetailActivity.this, com.garvelin.activity.ruzhu.SetPasswordActivity.class);
                        // The payment and verification branches both read fields of the loaded
                        // order; before the first load cs_id is null and ddguid may be empty.
                        intent.putExtra("cs_id", cs_id);
                        intent.putExtra("guid", ddguid);
                        intent.putExtra("drGuid", drGuid);
                        startActivity(intent);
                        
                    }
                    else
                    {
                        GarvelinUtil.showMessage(OrderDetailActivity.this, "核实身份不可操作!");
                    }
                    break;
                case R.id.ll_ruzhu:
                    if (detailHelp.isAbleRuzhu())
                    {
                        // Without a loaded order the tap does nothing and shows no message.
                        if (orderDetail != null)
                        {
                            Message message = new Message();
                            message.what = 7;
                            message.obj = orderDetail;
                            handler.sendMessage(message);
                        }
                    }
                    else
                    {
                        GarvelinUtil.showMessage(OrderDetailActivity.this, "请确认入住人为本人,并且已核实身份!");
                    }
                    break;
                case R.id.blue_key_button:
                    Intent intentBlueKey = new Intent(OrderDetailActivity.this, BluetoothKeyActivity.class);
                    // The key screen always opens; the validity window is attached only when the
                    // order is loaded and both times have arrived from a Bluetooth event.
                    if (orderDetail != null && startTime != null && endTime != null)
                    {
                        intentBlueKey.putExtra("startTime", startTime);
                        intentBlueKey.putExtra("endTime", endTime);
                    }
                    startActivity(intentBlueKey);
                    break;
                case R.id.refund_room_button:
                    try
                    {
                        // Parsing and number-format failures from refundRoom are printed, and the
                        // tap then has no visible effect.
                        refundRoom();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }
    
}
