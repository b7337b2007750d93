/*
 * Lets the user pick a sub-keyword, such as a subway station, and returns it to the caller. init
 * hands the "keywordModel" extra to KeyWordSerchHandler as message 1, and each KeyWordSerchModel
 * arriving on EventBus is kept in keyModel and forwarded as message 2. When a child screen returns
 * result code 100 with group and child indices, the chosen station is looked up in keyModel and
 * sent back with result code 103.
 */
package com.garvelin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.ListView;

import com.garvelin.adapter.HotelKeyWordsAdapater;
import com.garvelin.domain.KeyWordChild;
import com.garvelin.domain.KeyWordSubWayLines;
import com.garvelin.domain.KeywordSubWay;
import com.garvelin.handler.KeyWordSerchHandler;
import com.garvelin.listener.BackListener;
import com.garvelin.main.R;
import com.garvelin.model.KeyWordSerchModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 进去酒店入住后，点击其他关键字例如地铁
 * 输入子关键字
 * 
 */
public class HotelSerchKeywordsActivity extends BaseActivity {
	
	private List<String> keywordsGroup;
	
	private List<KeyWordChild> keyWordChilds;
	
	private KeyWordSerchModel keyModel;
	
	private HotelKeyWordsAdapater keywordsAdapter;
	
	private KeyWordSerchHandler handler;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_serch_keywords);
		try{
		    init();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void init()
	{
		KeyWordSerchModel model=(KeyWordSerchModel)getIntent().getSerializableExtra("keywordModel");
		ImageView backImage=(ImageView)findViewById(R.id.key_words_back_image);
		backImage.setOnClickListener(new BackListener(this));	
		handler=new KeyWordSerchHandler(this);
		keywordsGroup=new ArrayList<String>();
		keyWordChilds=new ArrayList<KeyWordChild>();
		Message msg =new Message();
		msg.what=1;
		msg.obj=model;
		handler.sendMessage(msg);
		//获取adapter
		ListView listView =(ListView)findViewById(R.id.hotel_keywords_list);
		keywordsAdapter =new HotelKeyWordsAdapater(this);
		listView.setAdapter(keywordsAdapter);
		// Registered here and unregistered in onDestroy, so events are received for the whole life
		// of the activity, including while it is stopped.
		EventBus.getDefault().register(this);
	}
	public void onEventMainThread(KeyWordSerchModel model) {
		Message msg =new Message();
		msg.what=2;
		msg.obj=model;
		// Kept for onActivityResult, which resolves the returned indices against the latest model
		// received.
		keyModel=model;
		handler.sendMessage(msg);
	}
	
	protected void onDestroy()
	{
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}


   
	/**
	 * Copies every map entry into the result intent as a string extra; for a subway pick these are
	 * group, lat, lng and name.
	 */
	public void finish(Map<String,String> map)
	{
		Intent intent =new Intent();
		for (String key : map.keySet()) {
			intent.putExtra(key, map.get(key));
		}
		setResult(103, intent);
		finish();
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case 100:
			if(data!=null)
		  {
			try{
			  // Indices default to 0 when absent. If keyModel is still null or an index is out of
			  // range, the lookup throws, the exception is logged and the activity stays open.
			  int group =data.getIntExtra("group", 0);
			  int child=data.getIntExtra("child", 0);
			  KeywordSubWay subway= keyModel.getSubway().get(group);
			  KeyWordSubWayLines subwayLines=subway.getSubwaylines().get(child);
			  Map<String,String> map =new HashMap<String, String>(); 
			  map.put("group", "subway");
			  // X_station goes out under "lat" and Y_station under "lng".
			  map.put("lat", subwayLines.getX_station());
			  map.put("lng", subwayLines.getY_station());
			  map.put("name",subwayLines.getSubwayName());
			  finish(map);
			}catch(Exception e){
			  e.printStackTrace();
			}
		  }
			break;
		default:
			break;
		}
	}

	

	public HotelKeyWordsAdapater getKeywordsAdapter() {
		return keywordsAdapter;
	}

	public void setKeywordsAdapter(HotelKeyWordsAdapater keywordsAdapter) {
		this.keywordsAdapter = keywordsAdapter;
	}

	public List<String> getKeywordsGroup() {
		return keywordsGroup;
	}

	public void setKeywordsGroup(List<String> keywordsGroup) {
		this.keywordsGroup = keywordsGroup;
	}

	public List<KeyWordChild> getKeyWordChilds() {
		return keyWordChilds;
	}

	public void setKeyWordChilds(List<KeyWordChild> keyWordChilds) {
		this.keyWordChilds = keyWordChilds;
	}

	public KeyWordSerchModel getKeyModel() {
		return keyModel;
	}

	public void setKeyModel(KeyWordSerchModel keyModel) {
		this.keyModel = keyModel;
	}
	
	

}
