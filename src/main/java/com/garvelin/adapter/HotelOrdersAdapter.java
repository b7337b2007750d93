/*
 * Lists hotel orders from the given list. Each row's views sit in a RuzhuChildHolder, and
 * RuzhuListHelp.setView fills them from the order at that position.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garvelin.activity.version.RuzhuChildHolder;
import com.garvelin.domain.HotelOrder;
import com.garvelin.help.RuzhuListHelp;
import com.garvelin.main.R;

import java.util.List;

/**
 * 订单列表（当前订单/历史订单），每行的内容由RuzhuListHelp设置
 */
public class HotelOrdersAdapter extends BaseAdapter {

	private List<HotelOrder> orders;
	private Context context;

	public HotelOrdersAdapter(List<HotelOrder> orders, Context context) {
		this.orders = orders;
		this.context = context;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RuzhuChildHolder holder;
		if (convertView == null) {
			// Passing parent with false applies the list's layout parameters without attaching the
			// row; the list attaches it itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_child_ruzhu, parent, false);
			holder = new RuzhuChildHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (RuzhuChildHolder) convertView.getTag();
		}
		// The row's content comes only from this call, so a recycled holder is refilled for its
		// new order.
		RuzhuListHelp.setView(context, holder, orders.get(position));
		return convertView;
	}
}
