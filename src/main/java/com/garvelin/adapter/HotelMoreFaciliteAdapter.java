/*
 * Fills a grid of hotel facilities from a list of strings, one cell per entry with an icon and a
 * label. Twelve exact names map to fixed drawables and every other entry appears as text without
 * an icon. The holder is cached as the cell's tag, so recycled cells only refresh the icon and
 * text.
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

public class HotelMoreFaciliteAdapter extends BaseAdapter {
	public Context mContext;

	/**
	 * Entry order gives cell order; each entry must be non-null because getView calls equals on
	 * it.
	 */
	private List<String> listfacility;

	/**
	 * Holder of the cell most recently bound, reassigned on each getView call.
	 */
	ViewHelder viewHelder = null;

	/**
	 * Built once from mContext in the constructor and reused for every inflation.
	 */
	private LayoutInflater inflater;

	public HotelMoreFaciliteAdapter(Context mContext,
			List<String> listfacility) {
		this.mContext = mContext;
		this.listfacility = listfacility;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return listfacility.size();
	}

	@Override
	public Object getItem(int position) {
		return listfacility.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// New cells find both children once and keep them in the tag; recycled cells read the
		// holder back.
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

		// Only these exact names get an icon. Any other string clears the icon and shows the
		// name as text.
		if (listfacility.get(position).equals("接机服务")) {
			// Each matched branch sets both the icon and the label, and the label is the same
			// literal that was compared, so the text shown equals the entry.
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_01);
			viewHelder.tv_room_grid_value.setText("接机服务");
		} else if (listfacility.get(position).equals("租车服务")) {
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_02);
			viewHelder.tv_room_grid_value.setText("租车服务");
		} else if (listfacility.get(position).equals("免费停车场")) {
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_03);
			viewHelder.tv_room_grid_value.setText("免费停车场");
		} else if (listfacility.get(position).equals("收费停车场")) {
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_04);
			viewHelder.tv_room_grid_value.setText("收费停车场");
		} else if (listfacility.get(position).equals("免费WIFI")) {
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_05);
			viewHelder.tv_room_grid_value.setText("免费WIFI");
		} else if (listfacility.get(position).equals("收费WIFI")) {
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_36);
			viewHelder.tv_room_grid_value.setText("收费WIFI");
		} else if (listfacility.get(position).equals("餐厅")) {
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_06);
			viewHelder.tv_room_grid_value.setText("餐厅");
		} else if (listfacility.get(position).equals("儿童乐园")) {
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_07);
			viewHelder.tv_room_grid_value.setText("儿童乐园");
		} else if (listfacility.get(position).equals("健身房")) {
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_08);
			viewHelder.tv_room_grid_value.setText("健身房");
		} else if (listfacility.get(position).equals("KTV")) {
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_09);
			viewHelder.tv_room_grid_value.setText("KTV");
		} else if (listfacility.get(position).equals("SPA")) {
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_10);
			viewHelder.tv_room_grid_value.setText("SPA");
		} else if (listfacility.get(position).equals("游泳池")) {
			viewHelder.iv_room_grid_name.setImageResource(R.drawable.i_r_s_11);
			viewHelder.tv_room_grid_value.setText("游泳池");
		} else {
			// Clearing the drawable matters for recycled cells, which would otherwise keep the
			// icon of a previously shown known facility.
			viewHelder.iv_room_grid_name.setImageDrawable(null);
			viewHelder.tv_room_grid_value.setText(listfacility.get(position));
		}

		return convertView;
	}

	/**
	 * Per-cell references to the icon and label, found once when the cell is inflated.
	 */
	class ViewHelder {
		ImageView iv_room_grid_name;
		TextView tv_room_grid_value;

	}
}
