/*
 * Drives the hotel shopping cart screen through message codes 1 to 6: loading the cart list,
 * deleting one entry, and locking the selected rooms before opening order confirmation. Every
 * message first goes through checkMsg. Any code other than 100 stops the loading indicator and
 * pull-to-refresh, shows the error text and skips the branch. Odd codes build a request with
 * CommonEncoder and send it. Even codes update the activity or start the next screen.
 */
package com.garvelin.handler;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.garvelin.activity.HotelConfirmOrderActivity;
import com.garvelin.activity.HotelShopingCartActivity;
import com.garvelin.error.ApiException;
import com.garvelin.common.CommonURL;
import com.garvelin.domain.HotelHouse;
import com.garvelin.encoder.BaseEncoder;
import com.garvelin.encoder.CommonEncoder;
import com.garvelin.model.ConfirmOrderModel;
import com.garvelin.model.ShoppingChatDeletModel;
import com.garvelin.model.ShoppingChatSerchModel;
import com.garvelin.model.UnLockJson;
import com.garvelin.model.UnLockinfo;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.volley.KquRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 酒店购物车获取列表
 * 
 * 
 */
public class HotelShoppingSerchHandler extends BaseHandler {
	
	private HotelShopingCartActivity activity;
	public HotelShoppingSerchHandler(HotelShopingCartActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		ApiException ex = super.checkMsg(msg);
		// This check runs before the what branches, so a failure on any code, including the
		// screen-update codes, also clears the loading and refresh state.
		if (ex.getCode() != 100) {
			activity.cancelLoading();
			activity.getPullListView().onRefreshComplete();
			GarvelinUtil.showMessage(activity, ex.getMessage());
			return ;
		}
		if (1==msg.what) {
			try {
				BaseEncoder encoder=new CommonEncoder();
				ShoppingChatSerchModel obj=new ShoppingChatSerchModel();
				obj.setUrl(CommonURL.shoppingSerchUrl);
				// The list request sends no named fields, so null is passed instead of a
				// field-name array.
				KquRequest request = encoder.getRequest(obj,null);
				request.httpRequest(request.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if(2==msg.what){
			try {
				ShoppingChatSerchModel obj=(ShoppingChatSerchModel) msg.obj;
				activity.refreshList(obj);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// This call sits outside the try, so the refresh indicator is cleared even when the
			// cast or refreshList throws.
			activity.getPullListView().onRefreshComplete();
		}else if(3==msg.what){
			//删除酒店
			try {
				activity.showLoading();
				BaseEncoder encoder=new CommonEncoder();
				ShoppingChatDeletModel obj=(ShoppingChatDeletModel) msg.obj;
				obj.setUrl(CommonURL.shoppingDeletUrl);
				String data="id";
				String[] params=data.split(",");
				KquRequest request = encoder.getRequest(obj,params);
				request.setMethod(0);
				request.httpRequest(request.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if (4==msg.what) {
			try {
				activity.cancelLoading();
				// Removes the entry the activity recorded as the pending deletion. It then
				// refreshes the bottom view and the adapter so both show the shortened list.
				activity.getHouses().remove(activity.getDeletHouse());
				activity.getShoppingAdapter().getRefreshButtom().refresh();
				activity.getShoppingAdapter().notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if (5==msg.what) {
			//提交前锁房
			try {
				activity.showLoading();
				// The lock payload is built from whichever houses are selected when message 5 is
				// handled.
				ConfirmOrderModel obj=getLockModel();
				BaseEncoder encoder=new CommonEncoder();
				obj.setUrl(CommonURL.makesureorderUrl);
				String data="json";
				String[] params=data.split(",");
				KquRequest request = encoder.getRequest(obj,params);
				request.setMethod(0);
				request.httpRequest(request.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if(6==msg.what){
			//确认订单
			try {
				activity.cancelLoading();
				ConfirmOrderModel obj=(ConfirmOrderModel) msg.obj;
				Intent intent=new Intent(activity,HotelConfirmOrderActivity.class);
				Bundle bundle=new Bundle();
				// The receiving screen has to read the model under this same "ordermoder" key.
				bundle.putSerializable("ordermoder", obj);
				intent.putExtras(bundle);
				activity.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Turns each selected house into an UnLockinfo holding its guid and its stay start and end.
	 * The list is serialised with fastjson under type "lock". csid is overwritten for each
	 * selected house, so the last one wins: selecting houses from cs A and then cs B sends B. With
	 * nothing selected, info is an empty list and csid is never set.
	 */
	private ConfirmOrderModel getLockModel() {
		List<HotelHouse> houseList=activity.getHouses();
		ConfirmOrderModel model=new ConfirmOrderModel();
		UnLockJson json=new UnLockJson();
		List<UnLockinfo> unLockList=new ArrayList<UnLockinfo>();
		for (Iterator<HotelHouse> iterator = houseList.iterator(); iterator.hasNext();) {
			HotelHouse housedetail = iterator.next();
			if (housedetail.isSelect()) {
				UnLockinfo info=new UnLockinfo();
				info.setGuid(housedetail.getHouseguid());
				info.setStart(housedetail.getLiveStartTime());
				info.setEnd(housedetail.getLiveEndTime());
				unLockList.add(info);
				json.setCsid(housedetail.getCs_id());
			}
		}
		json.setType("lock");
		json.setInfo(unLockList);
		model.setJson(JSONObject.toJSONString(json));
		return model;
	}
}
