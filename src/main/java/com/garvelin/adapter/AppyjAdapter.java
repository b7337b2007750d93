/*
 * Lists appointment times, one row per AppyjModel, showing only the string returned by getApptime.
 * A row is inflated when no recycled view exists; otherwise its cached text view is taken from the
 * tag.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvelin.main.R;
import com.garvelin.model.AppyjModel;

import java.util.List;

/**
 * 预约时间
 * 
 */
public class AppyjAdapter extends BaseAdapter {
	// 上下文变量
	public Context mContext;
	private LayoutInflater inflater;
	private List<AppyjModel> itemmodel;
	/**
	 * Overwritten on every getView call, so it only refers to the row being bound.
	 */
	ViewHelder viewHelder = null;

	public AppyjAdapter(Context context, List<AppyjModel> itemmodel) {
		this.mContext = context;
		this.itemmodel = itemmodel;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return itemmodel.size();
	}

	@Override
	public Object getItem(int position) {
		return itemmodel.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			viewHelder = new ViewHelder();
			convertView = inflater.inflate(R.layout.item_appyj, null);
			viewHelder.txt_time = (TextView) convertView
					.findViewById(R.id.txt_time);
			convertView.setTag(viewHelder);
		} else {
			viewHelder = (ViewHelder) convertView.getTag();
		}
		// Reads the model by position from the caller's list each time, so list changes appear
		// once the list view refreshes.
		viewHelder.txt_time.setText(itemmodel.get(position).getApptime());
		return convertView;
	}

	class ViewHelder {
		TextView txt_time;
	}
}
