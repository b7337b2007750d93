/*
 * Lists TV channels from the given list. Each row is one TextView, tagged on the row for reuse,
 * showing the channel number and name.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvelin.main.R;
import com.garvelin.model.ChannelModel;

import java.util.ArrayList;

/**
 * 电视节目频道列表，每行显示“频道号 频道名”，如“01. CCTV1”
 */
public class TvshowAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<ChannelModel> list;

	public TvshowAdapter(Context context, ArrayList<ChannelModel> list) {
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChannelModel model = list.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.comm_des_list_item_tab, null);
			convertView.setTag(convertView.findViewById(R.id.gridView_text));
		}
		((TextView) convertView.getTag()).setText(model.getChannelNumber() + " " + model.getChannelName());
		return convertView;
	}
}
