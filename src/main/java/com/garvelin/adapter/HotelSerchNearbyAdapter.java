/*
 * Binds a list of HotelNearby entries to rows inflated from hotel_serch_nearby_list_body, leaving
 * holder creation and filling to HotelNearbyHelp. A new helper is made on each getView call; the
 * holder is kept as the row tag so recycled rows skip initView and only run setView.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garvelin.domain.HotelNearby;
import com.garvelin.help.HotelNearbyHelp;
import com.garvelin.main.R;
import com.garvelin.view.HotelSerchNearbyView;

import java.util.List;

public class HotelSerchNearbyAdapter extends BaseAdapter {

	private Context context;
	private List<HotelNearby> nearbys;
	/**
	 * Holder of the row most recently bound; reassigned on every getView call.
	 */
	private HotelSerchNearbyView nearbyView;

	public HotelSerchNearbyAdapter(Context context, List<HotelNearby> nearbys) {
		this.context = context;
		this.nearbys = nearbys;
	}

	@Override
	public int getCount() {
		return nearbys.size();
	}

	@Override
	public Object getItem(int position) {
		return nearbys.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final HotelNearby nearby = this.nearbys.get(position);
		final HotelNearbyHelp help = new HotelNearbyHelp(this.context);
		if (null == convertView) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.hotel_serch_nearby_list_body, null);
			try {
				nearbyView = help.initView(convertView);
			} catch (Exception e) {
				e.printStackTrace();
			}
			convertView.setTag(nearbyView);
		} else {
			this.nearbyView = (HotelSerchNearbyView) convertView.getTag();
		}
		try {
			// Exceptions from binding are printed and the row is still returned, possibly only
			// partly filled.
			help.setView(nearby, this.nearbyView);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

}
