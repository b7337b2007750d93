/*
 * Shows goods from the given list, with name and price read from each GoodsModel on every getView.
 * Row views are cached in a ViewHolder stored as the row's tag.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvelin.main.R;
import com.garvelin.model.GoodsModel;

import java.util.ArrayList;

/**
 * 小额消费商品列表：商品名称和价格
 */
public class MinibarAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<GoodsModel> goodsList;
	/**
	 * Shared field that getView reassigns each call; it is only meaningful inside that call.
	 */
	ViewHolder viewHolder = null;

	public MinibarAdapter(Context context, ArrayList<GoodsModel> goodsList) {
		this.goodsList = goodsList;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		return goodsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsModel model = goodsList.get(position);
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// Reuses the consumption-detail row layout, whose two texts hold the name and the
			// price.
			convertView = inflater.inflate(R.layout.item_xiaofeimingxi, null);
			viewHolder.txt_name = (TextView) convertView.findViewById(R.id.txt_xiaofeisource);
			viewHolder.txt_price = (TextView) convertView.findViewById(R.id.txt_xiaofeiprice);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Both texts are set on every call, so a recycled row shows no leftover values.
		viewHolder.txt_name.setText(model.getGoodsName());
		viewHolder.txt_price.setText(model.getGoodsPrice());
		return convertView;
	}

	class ViewHolder {
		/** 商品名称、价格 */
		TextView txt_name, txt_price;
	}
}
