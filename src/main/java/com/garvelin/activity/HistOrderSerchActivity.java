/*
 * Filters the user's history hotel orders locally as text is typed. One request with status
 * "history" fetches them. The OrderSerchListModel reply arrives through EventBus, replaces
 * histOrders and posts the current search text to EditeHandler, which also receives edits through
 * EditChangeListener. The handler rebuilds orders, the list shared with the adapter, from
 * histOrders and notifies the adapter.
 */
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
import com.garvelin.common.CommonURL;
import com.garvelin.domain.HotelOrder;
import com.garvelin.encoder.CommonEncoder;
import com.garvelin.listener.EditChangeListener;
import com.garvelin.main.R;
import com.garvelin.model.OrderSerchListModel;
import com.garvelin.volley.KquRequest;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HistOrderSerchActivity extends BaseActivity {

	AutoCompleteTextView key_edit;
	private EditeHandler handler;
	private HotelOrdersAdapter adapter;
	private List<HotelOrder> orders;
	// All history orders; the list shows those matching the typed text.
	private List<HotelOrder> histOrders = new ArrayList<HotelOrder>();
	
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
		list.setDividerHeight(10);

		// Registered before the request is sent so the reply cannot be missed, and kept until
		// onDestroy, so a reply arriving while paused still updates the list.
		EventBus.getDefault().register(this);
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
	 * Clears the list and requests all history orders.
	 */
	private void getHistData(){
		orders.clear();
		OrderSerchListModel model = new OrderSerchListModel();
		model.setUrl(CommonURL.hotelOrderSerchUrl);
		model.setStatus("history");
		try {
			// The encoder receives the full list of search field names, though only the url and
			// status are set on this model.
			KquRequest request = new CommonEncoder().getRequest(model,
					"keyword,status,ptdh,lxdh,sfz,tfrq_start,tfrq_end,house_price_start,house_price_end".split(","));
			request.httpRequest(request.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onEventMainThread(OrderSerchListModel model) {
		// A reply without a result leaves the previously matched orders in place.
		if (model.getResult() != null) {
			histOrders = model.getResult().getHouseList();
			// Passing the field's live Editable reuses the handler's filter, so text typed before
			// the reply arrived is applied at once.
			handler.obtainMessage(1, key_edit.getText()).sendToTarget();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	class EditeHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			if (1 == msg.what) {
				Editable forum_edit = (Editable) msg.obj;
				// Hotel name, order number, lodger or room number contains the text.
				orders.clear();
				for (HotelOrder order : histOrders) {
					// Each order is joined as hotel name, sqdh, xm and room string with "|" and
					// matched case-sensitively. For example, "Seaview|A12|Li|302" matches "302" or
					// "A1". Empty text matches every order, and a null field appears as "null" in
					// the joined text.
					if ((order.getHotel_name() + "|" + order.getSqdh() + "|" + order.getXm() + "|" + order.getFjhStr()).contains(forum_edit.toString())) {
						orders.add(order);
					}
				}
				adapter.notifyDataSetChanged();
			}
		}
	}
}
