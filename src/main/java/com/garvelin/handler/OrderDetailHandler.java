/*
 * Drives the order detail screen after the shared checkMsg test. Code 1 requests the detail, with
 * the model and URL chosen by the activity's current flag, and code 2 shows it. Codes 3 and 4
 * fetch and show the consumption list for an order guid, 5 and 6 submit a checkout refund and
 * confirm it with a dialog, and 7 requests the Bluetooth key again. A failed reply cancels loading
 * and shows its message. If the failing message is code 2, the screen also closes, since it has no
 * detail to show.
 */
package com.garvelin.handler;

import android.os.Message;

import com.garvelin.dialog.WarningDialog;
import com.garvelin.activity.OrderDetailActivity;
import com.garvelin.error.ApiException;
import com.garvelin.common.CommonURL;
import com.garvelin.domain.OrderDetailBean;
import com.garvelin.encoder.BaseEncoder;
import com.garvelin.encoder.CommonEncoder;
import com.garvelin.main.R;
import com.garvelin.model.BlueKeyInfo;
import com.garvelin.model.ConsumptionDetailModel;
import com.garvelin.model.HotelOrderDetailModel;
import com.garvelin.model.OrderDetailModel;
import com.garvelin.model.RefundModel;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.volley.KquRequest;

/**
 * 获取订单的详情
 *
 */
public class OrderDetailHandler extends BaseHandler{

    private OrderDetailActivity activity;
    
    public OrderDetailHandler(OrderDetailActivity activity) {
        this.activity=activity;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ApiException ex = super.checkMsg(msg);
        if (ex.getCode()!=100) {
            activity.cancelLoading();
            GarvelinUtil.showMessage(activity, ex.getMessage());
            if (msg.what==2) {
                activity.finish();
            }
            return ;
        }
        switch (msg.what) {
        case 1:
            try {
                BaseEncoder encoder=new CommonEncoder();
                // Flag 1 sends a HotelOrderDetailModel with no field list, while flags 2, 3 and 4
                // use a separate endpoint keyed by ddguid. Any other flag sends nothing.
                if (activity.getCurrentFlag()==1) {
                    HotelOrderDetailModel obj=new HotelOrderDetailModel();
                    obj.setUrl(CommonURL.orderDetailURL);
                    KquRequest request = encoder.getRequest(obj, null);
                    request.httpRequest(request.getType());
                }else if (activity.getCurrentFlag()==2||activity.getCurrentFlag()==3||activity.getCurrentFlag()==4) {
                   
                    String data="ddguid";
                    String[] params=data.split(",");
                    OrderDetailModel obj=new OrderDetailModel();
                    obj.setUrl("http://hotel-api.example:7777/hotel-interface/hotel/checkinbyyourself/getorderdetail");
                    obj.setDdguid(activity.getDdguid());
                    KquRequest request = encoder.getRequest(obj, params);
                    request.httpRequest(request.getType());
                }
                            
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            break;
        case 2:
            try {
                 HotelOrderDetailModel obj=(HotelOrderDetailModel) msg.obj;
                 // Only the result part of the reply model is passed to refreshView.
                 activity.refreshView(obj.getResult());
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        case 3:
            try {
                BaseEncoder encoder=new CommonEncoder();
                // For code 3, msg.obj is the order guid string rather than a model.
                String guid=(String) msg.obj;
                ConsumptionDetailModel obj=new ConsumptionDetailModel();
                obj.setUrl(CommonURL.orderConsumUrl);
                obj.setOrderGuid(guid);
                String data="orderGuid";
                String[] params=data.split(",");
                KquRequest request = encoder.getRequest(obj, params);
                request.httpRequest(request.getType());
                            
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        case 4:
            // Loading is cancelled before the consumption list is drawn.
            activity.cancelLoading();    
            ConsumptionDetailModel obj=(ConsumptionDetailModel) msg.obj;
            activity.refreshConsuLustView(obj.getResult());
            break;
        case 5:
            //退款
            activity.showLoading();
            try {
                BaseEncoder encoder=new CommonEncoder();
                RefundModel model=new RefundModel();
                model.setUrl(CommonURL.tuifangUrl);
                // The three ids come from the order detail the activity holds, and payType is
                // always sent as "0".
                model.setCsId(activity.getOrderDetail().getCs_id());
                model.setZbGuid(activity.getOrderDetail().getGuid());
                model.setHouseGuid(activity.getOrderDetail().getHouseguid());
                model.setPayType("0");
                String data="csId,zbGuid,houseGuid,payType";
                String[] params=data.split(",");
                KquRequest request = encoder.getRequest(model, params);
                request.httpRequest(request.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        case 6:
            activity.cancelLoading();
            // Code 6 only shows a success dialog with the green title and the string resource
            // text; the screen stays open.
            WarningDialog dialog=new WarningDialog(activity);
            dialog.logoImage.setImageResource(R.drawable.win_success);
            dialog.titleText.setText("退房申请已提交！");
            dialog.titleText.setTextColor(activity.getResources().getColor(R.color.green_light));
            dialog.contentText.setText(activity.getResources().getString(R.string.str_tuifang_shenqing));
            dialog.show();
            break;
        case 7://重新获取蓝牙秘钥
            activity.showLoading();
            // msg.obj here is an OrderDetailBean; its guid is sent as orderId along with the house
            // guid and csId.
            OrderDetailBean info=(OrderDetailBean) msg.obj;
            try {
                String para="houseguid,orderId,csId";
                String[] params=para.split(",");
                CommonEncoder encoder=new CommonEncoder();
                BlueKeyInfo model=new BlueKeyInfo();
                model.setUrl(CommonURL.getBlueKeyUrl);
                model.setHouseguid(info.getHouseguid());
                model.setOrderId(info.getGuid());
                model.setCsId(info.getCs_id());
                KquRequest request = encoder.getRequest(model, params);
                request.setMethod(0);
                request.httpRequest(request.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        default:
            break;
        }
    }
}
