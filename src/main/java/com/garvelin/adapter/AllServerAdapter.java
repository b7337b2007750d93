/*
 * Fills a grid or list of hotel services, pairing each service name string with an icon picked by
 * the same position from a fixed drawable array. Rows are recycled through a ViewHelder stored as
 * the view's tag.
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

/**
 * 酒店详情里面的所有服务adapter
 * 
 */
public class AllServerAdapter extends BaseAdapter {
	// 上下文变量
	public Context mContext;
	private LayoutInflater inflater;
	private List<String> allserverlist;
	/**
	 * Icons are matched to names purely by index, so the name list must follow this exact order.
	 * The array has 36 entries, covering positions 0 to 35. A list with 37 or more names makes
	 * getView throw ArrayIndexOutOfBoundsException at position 36.
	 */
	private int[] imageRes = {R.drawable.i_r_s_14, R.drawable.i_r_s_12,
			R.drawable.i_r_s_13, R.drawable.i_r_s_15, R.drawable.i_r_s_16,
			R.drawable.i_r_s_17, R.drawable.i_r_s_18, R.drawable.i_r_s_19,
			R.drawable.i_r_s_20, R.drawable.i_r_s_21, R.drawable.i_r_s_22,
			R.drawable.i_r_s_23, R.drawable.i_r_s_24, R.drawable.i_r_s_27,
			R.drawable.i_r_s_25, R.drawable.i_r_s_26, R.drawable.i_r_s_28,
			R.drawable.i_r_s_29, R.drawable.i_r_s_30, R.drawable.i_r_s_31,
			R.drawable.i_r_s_32, R.drawable.i_r_s_33, R.drawable.i_r_s_35,
			R.drawable.i_r_s_34, R.drawable.i_r_state_03,
			R.drawable.i_r_state_04, R.drawable.i_r_state_24,
			R.drawable.i_r_state_25, R.drawable.i_r_state_05,
			R.drawable.i_r_s_36, R.drawable.i_r_s_06, R.drawable.i_r_s_07,
			R.drawable.i_r_s_08, R.drawable.i_r_s_09, R.drawable.i_r_s_10,
			R.drawable.i_r_s_11};
	/**
	 * Shared across calls and overwritten each time getView runs.
	 */
	ViewHelder viewHelder = null;

	public AllServerAdapter(Context context, List<String> allserverlist) {
		this.mContext = context;
		this.allserverlist = allserverlist;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return allserverlist.size();
	}

	@Override
	public Object getItem(int position) {
		return allserverlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a fresh row needs inflating and a lookup; a recycled row already carries its holder
		// in the tag.
		if (convertView == null) {
			viewHelder = new ViewHelder();
			convertView = inflater.inflate(R.layout.item_hotelfacilitie, null);
			viewHelder.iv_room_grid_name = (ImageView) convertView
					.findViewById(R.id.iv_room_grid_name);
			viewHelder.tv_room_grid_value = (TextView) convertView
					.findViewById(R.id.tv_room_grid_value);
			convertView.setTag(viewHelder);
		} else {
			viewHelder = (ViewHelder) convertView.getTag();
		}
		// The same position indexes both the icon array and the name list. For example, position 1
		// shows the second drawable next to the second name.
		viewHelder.iv_room_grid_name.setImageResource(imageRes[position]);
		viewHelder.tv_room_grid_value.setText(allserverlist.get(position));
		return convertView;
	}

	class ViewHelder {
		ImageView iv_room_grid_name;
		TextView tv_room_grid_value;
	}
}
