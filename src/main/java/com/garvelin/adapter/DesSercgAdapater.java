/*
 * Shows place names, one text per row, read straight from the list given to the constructor. The
 * list is held by reference, so its owner changes it and calls notifyDataSetChanged to refresh.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvelin.main.R;

import java.util.List;

/**
 * 目的地搜索提示列表，每行一个地名
 */
public class DesSercgAdapater extends BaseAdapter {

	private Context context;
	private List<String> address;

	public DesSercgAdapater(Context context, List<String> address) {
		this.context = context;
		this.address = address;
	}

	@Override
	public int getCount() {
		return address.size();
	}

	@Override
	public Object getItem(int position) {
		return address.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.comm_des_list_item_tab, null);
			textView = (TextView) convertView.findViewById(R.id.gridView_text);
			// The TextView itself is the tag, so recycled rows skip findViewById.
			convertView.setTag(textView);
		} else {
			textView = (TextView) convertView.getTag();
		}
		textView.setText(address.get(position));
		return convertView;
	}
}
