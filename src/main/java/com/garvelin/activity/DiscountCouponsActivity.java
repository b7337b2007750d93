/*
 * Shows a coupon list screen: init titles the header, gives the back image a BackListener, fills
 * discountCoupons through getData and attaches a DiscountCouponsAdapter built from this activity
 * to the list view.
 */
package com.garvelin.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garvelin.adapter.DiscountCouponsAdapter;
import com.garvelin.domain.DiscountCoupons;
import com.garvelin.listener.BackListener;
import com.garvelin.main.R;

import java.util.ArrayList;
import java.util.List;

public class DiscountCouponsActivity extends BaseActivity{

	private ListView listView;
	private List<DiscountCoupons> discountCoupons;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discoun_coupons_activity);
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void init() {
		// The list must exist before getData, which appends to it.
		discountCoupons = new ArrayList<DiscountCoupons>();
		LinearLayout headerView = (LinearLayout) findViewById(R.id.discount_coup_header);
		ImageView img_back = (ImageView) headerView.findViewById(R.id.img_back);
		TextView txt_headertitle = (TextView) headerView.findViewById(R.id.header_title);
		txt_headertitle.setText("折扣卷");
		img_back.setOnClickListener(new BackListener(this));
		
		getData();
		DiscountCouponsAdapter discountCouponsAdapter = new DiscountCouponsAdapter(this);
		listView = (ListView) findViewById(R.id.pay_discount_coupons_list);
		listView.setAdapter(discountCouponsAdapter);
		
	}

	/**
	 * Appends ten default-constructed coupons to whatever the list already holds. Called once from
	 * init on a fresh list, it leaves exactly ten.
	 */
	private void getData() {
		for (int i = 0; i < 10; i++) {
			DiscountCoupons dc = new DiscountCoupons();
			discountCoupons.add(dc);
		}
	}

	/**
	 * The setters replace references only; setDiscountCoupons does not touch the adapter.
	 */
	public ListView getListView() {
		return listView;
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	public List<DiscountCoupons> getDiscountCoupons() {
		return discountCoupons;
	}

	public void setDiscountCoupons(List<DiscountCoupons> discountCoupons) {
		this.discountCoupons = discountCoupons;
	}

}
