/*
 * Lists the rooms of a hotel order on the confirm screen, one row per CanOrderHouseResultList, and
 * keeps the order total on the activity in step with the rows. getCount and getView price a room
 * the same way. The price is the discounted nightly price rounded to a whole number, times the
 * days from getDuration, plus the deposit when that room's checkbox is set. getCount also writes
 * the sum of all rooms to the activity's mainview.tv_zje label and to setZjk, so the total is
 * refreshed whenever the list asks for its count. Ticking a deposit box stores the choice on the
 * item and calls notifyDataSetChanged, which brings both the row and the total up to date.
 */
package com.garvelin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import com.garvelin.activity.HotelConfirmOrderActivity;
import com.garvelin.help.HotelConfirmOrderHelp;
import com.garvelin.main.R;
import com.garvelin.model.CanOrderHouseResultList;
import com.garvelin.util.DateUtilFormat;
import com.garvelin.view.HotelConfirmOrderView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HotelConfirmOrderAdapter extends BaseAdapter {
	private HotelConfirmOrderActivity activity;
	private List<CanOrderHouseResultList> canOrderHouseResultList;
	private HotelConfirmOrderHelp help;
	public String zjk;
	public Double douzjk;
	/**
	 * Holder of the row bound most recently in getView; each call replaces it, so it only
	 * describes the current row while that call runs.
	 */
	public HotelConfirmOrderView orderView;
	public HotelConfirmOrderAdapter(HotelConfirmOrderActivity act,
			List<CanOrderHouseResultList> canOrderHouseResultList) {
		this.activity = act;
		this.canOrderHouseResultList = canOrderHouseResultList;
		// Builds and fills the row views; one helper is shared by every row of this adapter.
		help = new HotelConfirmOrderHelp(act);
	}

	@Override
	public int getCount() {
		// A null list gives zero rows and leaves the activity's total label untouched.
		if (canOrderHouseResultList != null) {
			
			Double totalAmount = 0.00;
			for(CanOrderHouseResultList houseResult:canOrderHouseResultList){
				
				double discount;
				// A discount of exactly 0 is treated as no discount, so the full price is charged
				// through a factor of 1.
				if(houseResult.getDiscount().doubleValue()==0.00){
					discount=1;
				}
				else{
					discount  =houseResult.getDiscount().doubleValue();
				}
				 // Half-up rounding of the nightly price: discount 0.85 and avg price 199 give
				 // 169.15 + 0.5 = 169.65, cut to 169; over 2 days that is 338, plus a deposit of
				 // 100 if checked, 438.
				 totalAmount += (double)((int)(discount*
						houseResult.getAvg_price()+0.5))*Integer.parseInt(getDuration(houseResult))
				+(houseResult.isCheck()?houseResult.getDeposit():0.00);
			}
			
			// The list calls getCount on each refresh, so this is where the label and the
			// activity's total get recomputed.
			activity.mainview.tv_zje.setText("支付总额 ¥ "+totalAmount);
			activity.setZjk(totalAmount + "");
			return canOrderHouseResultList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return canOrderHouseResultList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
	    final CanOrderHouseResultList list = canOrderHouseResultList.get(position);
		
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.hotel_confirm_order_list_item, null);
			try {
				orderView = help.initView(convertView);
			} catch (Exception e) {
				e.printStackTrace();
			}
			convertView.setTag(orderView);
		}else{
			orderView=(HotelConfirmOrderView) convertView.getTag();
		}
		try {
			help.setView(list, orderView);
		} catch (Exception e) {
			e.printStackTrace();
		} 
		// The listener is removed before setChecked because on a recycled row it still belongs to
		// the previous item and would write this item's state into that item.
		orderView.chb_yajin.setOnCheckedChangeListener(null);
		orderView.chb_yajin.setChecked(list.isCheck());
		orderView.chb_yajin.getText().toString().substring(1);
		double discount;
		list.getDeposit().doubleValue();
		if(list.getDiscount().doubleValue()==0.00){
			discount=1;
		}
		else{
			discount  =list.getDiscount().doubleValue();
		}
		
		 // Same formula as in getCount, so a row's amount and its share of the total always agree.
		 Double roomCount=  (double)((int)(discount*
							list.getAvg_price()+0.5))*Integer.parseInt(getDuration(list))
						+(list.isCheck()?list.getDeposit():0.00);
		// The row shows only the integer part of the amount.
		orderView.order_room_totalMoney.setText("¥ "+roomCount.intValue());
		orderView.chb_yajin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				list.setCheck(isChecked);
				// Triggers getCount and getView again, which updates the total label and this
				// row's amount.
				notifyDataSetChanged();
			}
			
		});
		
		return convertView;
	}
	
	
	/**
	 * Days between the dates from getRzrq and getTfrq, as a string that callers pass to
	 * Integer.parseInt; if daysBetween throws, the stay counts as 1.
	 */
	public String getDuration(CanOrderHouseResultList list){
		String date1=list.getRzrq();
		Date d1 = DateUtilFormat.dateParseYMD(date1);
		Calendar c1 = Calendar.getInstance();
		c1.setTime(d1);
		
		Calendar c2 = Calendar.getInstance();
		String date2=list.getTfrq();
		Date d2 = DateUtilFormat.dateParseYMD(date2);
		c2.setTime(d2);
		
		String day ="1";
		try {
			day = DateUtilFormat.daysBetween(d1, d2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return day;
	}
}
