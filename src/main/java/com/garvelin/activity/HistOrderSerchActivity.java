package com.garvelin.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvelin.adapter.HotelOrdersAdapter;
import com.garvelin.domain.HotelOrder;
import com.garvelin.listener.EditChangeListener;
import com.garvelin.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search screen over history orders, with a clear button and a cancel button that closes the
 * screen.
 */
public class HistOrderSerchActivity extends BaseActivity {

	AutoCompleteTextView key_edit;
	private EditeHandler handler;
	private HotelOrdersAdapter adapter;
	private List<HotelOrder> orders;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.des_serch_activity);
		
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void init() {
		handler = new EditeHandler();
		orders = new ArrayList<HotelOrder>();
		ListView list = (ListView) findViewById(R.id.des_serch_list);
		list.setBackgroundResource(R.color.keywords_backgroud);
		// The divider height is in pixels.
		list.setDividerHeight(10);

		getHistData();
		adapter = new HotelOrdersAdapter(orders, this);
		list.setAdapter(adapter);
		key_edit = (AutoCompleteTextView) findViewById(R.id.serch_key_edit);
		
		ImageView clear_image = (ImageView) findViewById(R.id.clear_image);
		clear_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				key_edit.setText("");
			}
		});
		
		// Text changes reach EditeHandler through EditChangeListener.
		key_edit.addTextChangedListener(new EditChangeListener(handler));
		
		TextView cancle = (TextView) findViewById(R.id.activity_cancle);
		cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
	}
	
	/**
	 * Only clears the list, so the adapter starts with no orders.
	 */
	private void getHistData(){
		orders.clear();
	}
	
	class EditeHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			// Only messages with what == 1 are handled; obj is then an Editable. Any other what is
			// ignored.
			if (1 == msg.what) {
				Editable forum_edit = (Editable) msg.obj;
				
			}
		}
	}
}
