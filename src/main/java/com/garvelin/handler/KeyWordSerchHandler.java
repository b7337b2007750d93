/*
 * Loads the map keywords for the keyword search screen. What 1 sends the token and city from the
 * model in msg.obj. What 2 takes the reply model, rebuilds the activity's group and child lists
 * from it and refreshes the adapter. setMapKey always adds groups in the order hot, subway, port,
 * admin, and pairs each with a KeyWordChild of the same name. So group index i matches child entry
 * i.
 */
package com.garvelin.handler;

import android.os.Message;

import com.garvelin.activity.HotelSerchKeywordsActivity;
import com.garvelin.common.CommonURL;
import com.garvelin.domain.KeyWordChild;
import com.garvelin.domain.KeywordAdmin;
import com.garvelin.domain.KeywordHote;
import com.garvelin.domain.KeywordPlanStation;
import com.garvelin.domain.KeywordSubWay;
import com.garvelin.encoder.BaseEncoder;
import com.garvelin.encoder.CommonEncoder;
import com.garvelin.model.KeyWordSerchModel;
import com.garvelin.volley.KquRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取地图上的关键字
 * 
 */
public class KeyWordSerchHandler extends BaseHandler{
	
	private HotelSerchKeywordsActivity activity;
	
	public KeyWordSerchHandler(HotelSerchKeywordsActivity activity) {
		this.activity=activity;
	}

	/**
	 * Replaced with a new list on each setMapKey call and then handed to the activity, so the
	 * activity holds the current list.
	 */
	List<KeyWordChild> keywordChids = null;
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what==1) {
			try {
				BaseEncoder encoder=new CommonEncoder();
				KeyWordSerchModel obj=(KeyWordSerchModel) msg.obj;
				obj.setUrl(CommonURL.keyWordSerchUrl);
				String data="token,city";
				String[] params=data.split(",");
				KquRequest request = encoder.getRequest(obj,params);
				request.httpRequest(request.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if(msg.what==2){
			try {
				KeyWordSerchModel obj=(KeyWordSerchModel) msg.obj;
				setMapKey(obj);
				activity.getKeywordsAdapter().notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * 添加关键词
	 * @param obj
	 */
	public void setMapKey(KeyWordSerchModel obj){
		// The group list is cleared first so a repeated reply replaces the four groups instead of
		// appending a second set.
		activity.getKeywordsGroup().clear();
		activity.getKeyWordChilds().clear();
		keywordChids = new ArrayList<KeyWordChild>();
		KeyWordChild kwc;
		List<String> child;
		kwc = new KeyWordChild();
		child = new ArrayList<String>();
		// Hot spots and ports contribute positionName, subway lines subwayname, and admin areas
		// areaname. An empty source list still adds its group, with no children.
		for (KeywordHote key : obj.getHot()) {
			child.add(key.getPositionName());
		}
		activity.getKeywordsGroup().add("hot");
		kwc.setGroup("hot");
		kwc.setChilds(child);
		keywordChids.add(kwc);
		
		child = new ArrayList<String>();
		kwc = new KeyWordChild();
		for (KeywordSubWay key : obj.getSubway()) {
			child.add(key.getSubwayname());
		}
		activity.getKeywordsGroup().add("subway");
		kwc.setGroup("subway");
		kwc.setChilds(child);
		keywordChids.add(kwc);

		kwc = new KeyWordChild();
		child = new ArrayList<String>();
		for (KeywordPlanStation key : obj.getPort()) {
			child.add(key.getPositionName());
		}
		activity.getKeywordsGroup().add("port");
		kwc.setGroup("port");
		kwc.setChilds(child);
		keywordChids.add(kwc);
		
		kwc = new KeyWordChild();
		child = new ArrayList<String>();
		for (KeywordAdmin key : obj.getAdmin()) {
			child.add(key.getAreaname());
		}
		activity.getKeywordsGroup().add("admin");
		kwc.setGroup("admin");
		kwc.setChilds(child);
		keywordChids.add(kwc);

		// Called before notifyDataSetChanged in what 2, so the adapter is refreshed only after
		// both lists are in place.
		activity.setKeyWordChilds(keywordChids);
	}
}
