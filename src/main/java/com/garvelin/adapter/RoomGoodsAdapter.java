/*
 * Shows a fixed list of room items and their prices from two parallel arrays, caching each row's
 * two texts in a ViewHolder stored as the row's tag.
 */
package com.garvelin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvelin.activity.myroom.ruzhuguide.RoomGoodsActivity;
import com.garvelin.main.R;

/**
 * 客房物品列表：物品名称和价格（示例数据）
 */
public class RoomGoodsAdapter extends BaseAdapter {

	/**
	 * names[i] goes with prices[i]; getCount follows names, so prices must be at least as long.
	 */
	private String[] names = { "牙刷", "拖鞋", "浴巾", "矿泉水", "吹风机" };
	private String[] prices = { "￥5", "￥10", "￥30", "￥3", "￥80" };
	private LayoutInflater inflater;
	/**
	 * Shared field reassigned by each getView call.
	 */
	ViewHolder viewHolder = null;

	public RoomGoodsAdapter(RoomGoodsActivity activity) {
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is only the name; the price is not included.
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_xiaofeimingxi, null);
			viewHolder.txt_name = (TextView) convertView.findViewById(R.id.txt_xiaofeisource);
			viewHolder.txt_price = (TextView) convertView.findViewById(R.id.txt_xiaofeiprice);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.txt_name.setText(names[position]);
		viewHolder.txt_price.setText(prices[position]);
		return convertView;
	}

	class ViewHolder {
		/** 物品名称、价格 */
		TextView txt_name, txt_price;
	}
}
