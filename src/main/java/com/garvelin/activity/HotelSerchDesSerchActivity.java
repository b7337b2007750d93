/*
 * Lets the user type a place and pick a matching place name as the hotel destination. Text changes
 * are passed through EditChangeListener to EditeHandler, which asks the AMap input-tips service
 * for suggestions and replaces the adapter's list with the returned names. Tapping a name returns
 * it with result code 102, the code HotelSerchActivity handles as a city choice.
 */
package com.garvelin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.garvelin.adapter.DesSercgAdapater;
import com.garvelin.listener.EditChangeListener;
import com.garvelin.main.R;
import com.garvelin.util.provic.City;

import java.util.ArrayList;
import java.util.List;

public class HotelSerchDesSerchActivity extends BaseActivity {
	private EditeHandler handler;
	AutoCompleteTextView key_edit;
	DesSercgAdapater adapter;
	/**
	 * Shared by the adapter and the tips callback, so it is changed in place and the adapter is
	 * told to refresh.
	 */
	List<String> address;

	class EditeHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// 位置搜索
			if (1 == msg.what) {
				// Only messages with what == 1 are handled, and obj must be the Editable holding
				// the typed text.
				String keyword = ((Editable) msg.obj).toString();
				Inputtips inputTips = new Inputtips(HotelSerchDesSerchActivity.this, new Inputtips.InputtipsListener() {
					@Override
					public void onGetInputtips(List<Tip> tipList, int rCode) {
						// Suggestions are replaced only when rCode is 0; on any other code the
						// current list stays.
						if (rCode == 0){					// 正确返回
							address.clear();
							for (int i =0 ; i< tipList.size();i++){
								address.add(tipList.get(i).getName());
							}
							adapter.notifyDataSetChanged();
						}
					}
				});
				try {
					inputTips.requestInputtips(keyword, null);
				} catch (AMapException e1) {
					e1.printStackTrace();
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.des_serch_activity);
		init();
	}

	private void init() {
		handler = new EditeHandler();
		address = new ArrayList<String>();
		ListView desList = (ListView) findViewById(R.id.des_serch_list);
		adapter = new DesSercgAdapater(this, address);
		desList.setAdapter(adapter);
		// 选中的提示作为目的地返回
		desList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The City carries only a name, which the caller compares against its destination
				// label.
				City city = new City();
				city.setName(address.get(position));
				setResult(102, new Intent().putExtra("city", city));
				finish();
			}
		});
		key_edit = (AutoCompleteTextView) findViewById(R.id.serch_key_edit);

		ImageView clearImage = (ImageView) findViewById(R.id.clear_image);
		clearImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				key_edit.setText("");
			}
		});
		key_edit.addTextChangedListener(new EditChangeListener(handler));
		TextView cancleText = (TextView) findViewById(R.id.activity_cancle);
		cancleText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishes with no result set, so the caller's result switch changes nothing.
				finish();
			}
		});
	}
}
