/*
 * Shows a list of facility names. Every row has the same fixed icon and gray text, with rows
 * recycled through a holder in the view tag.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvelin.main.R;

import java.util.List;

public class MoreFacilityAdapter extends BaseAdapter {
	private List<String>allmorelist;
	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * One shared holder field, reassigned on each getView call.
	 */
	ViewHelder viewHelder = null;

	public MoreFacilityAdapter(Context context, List<String>allmorelist) {
		this.mContext = context;
		this.allmorelist = allmorelist;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return allmorelist.size();
	}

	@Override
	public Object getItem(int position) {
		return allmorelist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			viewHelder = new ViewHelder();
			convertView = inflater.inflate(R.layout.item_hotelfacilitie, null);
			viewHelder.iv_room_grid_name=(ImageView) convertView.findViewById(R.id.iv_room_grid_name);
			viewHelder.tv_room_grid_value = (TextView) convertView.findViewById(R.id.tv_room_grid_value);
			convertView.setTag(viewHelder);
		} else {
			viewHelder = (ViewHelder) convertView.getTag();
		}
		// The icon, text and color are all set on every bind, so recycled rows never carry over
		// earlier content.
		viewHelder.iv_room_grid_name.setImageResource(R.drawable.yes_1);
		viewHelder.tv_room_grid_value.setText(allmorelist.get(position));
		viewHelder.tv_room_grid_value.setTextColor(mContext.getResources().getColor(R.color.bg_gray));

		return convertView;
	}

	class ViewHelder {
		ImageView iv_room_grid_name;
		TextView tv_room_grid_value;

	}

}
