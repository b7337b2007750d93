/*
 * Runs the Alipay and WeChat payment steps for OrderPayActivity1, using the what constants below.
 * For Alipay, code 1 starts a thread that calls PayTask.pay and posts the result string back as
 * code 2. Code 2 opens WXPayEntryActivity with payType 2 and that result, then closes the pay
 * screen. For WeChat, code 5 sends the unified order request. Code 6 re-posts a reply with retCode
 * 1 as code 3, which builds a PayReq, sends it through the shared WeChat API and closes the
 * screen.
 */
package com.garvelin.handler;

import android.content.Intent;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.garvelin.activity.OrderPayActivity1;
import com.garvelin.encoder.BaseEncoder;
import com.garvelin.encoder.CommonEncoder;
import com.garvelin.main.wxapi.WXPayEntryActivity;
import com.garvelin.model.OrderPayModel;
import com.garvelin.util.DeviceInfoUtil;
import com.garvelin.util.KqzConstant;
import com.garvelin.util.MathExtend;
import com.garvelin.volley.KquRequest;
import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * 此handler控制支付宝支付和微信支付
 *
 */
public class OrderPayHandler extends BaseHandler{
    
    private OrderPayActivity1 activity;
    
    /**
     * Message codes; each request code has a matching result code one higher.
     */
    public static final int ZHIFUBAO_PAY_TYPE=1;
    public static final int ZHIFUBAO_PAY_RESULT=2;
    public static final int WEIXIN_PAY_TYPE=3;
    public static final int WEIXIN_PAY_RESULT=4;
    public static final int WEIXIN_ORDER_CREAT=5;
    public static final int WEIXIN_ORDER_CREAT_RESULT=6;
    
    public OrderPayHandler(OrderPayActivity1 activity) {
        this.activity=activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case ZHIFUBAO_PAY_TYPE://支付宝支付
                // The pay call runs off this handler's thread, and its result comes back here as
                // ZHIFUBAO_PAY_RESULT.
                Runnable payRunnable = new ZhifuBaoThread();
                Thread payThread = new Thread(payRunnable);
                payThread.start();
                break;
            case ZHIFUBAO_PAY_RESULT://支付宝支付结果
               
                String resultPay=(String) msg.obj;
                Intent payIntent=new Intent(activity,WXPayEntryActivity.class);
                payIntent.putExtra("payType", 2);
                payIntent.putExtra("resultPay", resultPay);
                activity.startActivity(payIntent);
                activity.finish();
                break;
            case WEIXIN_PAY_TYPE://微信支付
                OrderPayModel model=(OrderPayModel) msg.obj;
                // A null model skips the PayReq, but loading is still cancelled and the screen
                // still finishes.
                if (model!=null) {
                    PayReq requets=new PayReq();
                    requets.appId = KqzConstant.weiChartAppId;
                    requets.partnerId = model.getResult().getPartnerid();
                    requets.prepayId = model.getResult().getPrepayid();
                    requets.nonceStr =model.getResult().getNoncestr();
                    requets.timeStamp = model.getResult().getTimestamp();
                    requets.packageValue = model.getResult().getPackageName();
                    requets.sign =model.getResult().getSign();
                    // The app id is registered with the shared API before sending the request that
                    // uses it.
                    KqzConstant.weiChatApi.registerApp(KqzConstant.weiChartAppId);
                    KqzConstant.weiChatApi.sendReq(requets);
                }
                activity.cancelLoading();
                activity.finish();
                break;
            case WEIXIN_ORDER_CREAT:
                activity.showLoading();
                try {
                    BaseEncoder encoder=new CommonEncoder();
                    String ip=DeviceInfoUtil.getLocalIpAddress();
                    OrderPayModel creatModel=(OrderPayModel) msg.obj;
                    // A fresh model is built, so only the five listed fields and the URL come from
                    // this branch.
                    OrderPayModel obj=new OrderPayModel();
                    obj.setBody(creatModel.getBody());
                    obj.setOut_trade_no(creatModel.getOut_trade_no());
                    // The total is scaled by 100 with MathExtend, so a total of 12.5 becomes 12.5
                    // × 100 = 1250.
                    obj.setTotal_fee(MathExtend.multiply(creatModel.getTotal_fee(), "100"));
                    // A missing local IP is sent as an empty string rather than null.
                    obj.setSpbill_create_ip(ip==null?"":ip);
                    obj.setTrade_type("APP");
                    obj.setUrl("http://hotel-api.example:7777/hotel-interface/hotel/pay/unifiedorder");
                    String data="body,out_trade_no,total_fee,spbill_create_ip,trade_type";
                    String[] params=data.split(",");
                    KquRequest request = encoder.getRequest(obj,params);
                    request.setMaxRepeat(1);
                    request.setMethod(0);
                    request.httpRequest(request.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case WEIXIN_ORDER_CREAT_RESULT:
                OrderPayModel resultModel=(OrderPayModel) msg.obj;
                // Any other retCode stops here without a payment request.
                if (resultModel.getRetCode()==1) {
                    Message result=new Message();
                    result.obj=resultModel;
                    result.what=WEIXIN_PAY_TYPE;
                    OrderPayHandler.this.sendMessage(result);
                }
                break;
        }
    }
    /**
     * A non-static inner class, so it can use the activity and post back through the enclosing
     * handler.
     */
    class ZhifuBaoThread implements Runnable{

        @Override
        public void run() {
            PayTask alipay =new PayTask(activity);
            // 调用支付接口
            String result = alipay.pay(activity.getZhifubaoParams(), true);
            Message msg = new Message();
            msg.obj=result;
            msg.what=ZHIFUBAO_PAY_RESULT;
            OrderPayHandler.this.sendMessage(msg);
        }
         
     };
}
