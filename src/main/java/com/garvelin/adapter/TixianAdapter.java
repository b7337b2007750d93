/*
 * Shows a list of TixianModel records in a list widget, one item_tixian row each, with a time, a
 * back name and a price. getCount, getItem and getItemId read straight from the list given at
 * construction. getView recycles rows by keeping a holder of the three TextViews in each row's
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
import com.garvelin.model.TixianModel;

import java.util.List;

public class TixianAdapter extends BaseAdapter{

	private LayoutInflater inflater;

	public Context mContext;
	private List<TixianModel> itemmodel;

	public TixianAdapter (Context mContext, List<TixianModel> itemmodel){
		this.mContext = mContext;
		// The list is held, not copied, so edits the caller makes to it are seen on the next
		// getCount or getView call.
		this.itemmodel = itemmodel;   
		this.inflater = LayoutInflater.from(mContext);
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
		// The id is just the position, so a row's id changes when rows move.
		return position;
	}

	/**
	 * One field is reused by every getView call; it only ever holds the holder of the row
	 * currently being bound.
	 */
	public ViewHolder viewHolder = null;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final TixianModel tixianModel = itemmodel.get(position);
		// Only a null convertView needs inflating and view lookups; a reused row gets its holder
		// back from the tag, and both paths then overwrite all three texts for this position.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_tixian, null);
			viewHolder.txt_tixiantime = (TextView) convertView.findViewById(R.id.txt_tixiantime);
			viewHolder.txt_tixianback = (TextView) convertView.findViewById(R.id.txt_tixianback);
			viewHolder.txt_tixianprice = (TextView) convertView.findViewById(R.id.txt_tixianprice);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.txt_tixiantime.setText(tixianModel.getTixianTime());
		viewHolder.txt_tixianback.setText(tixianModel.getBackname());
		viewHolder.txt_tixianprice.setText(tixianModel.getTixianprice());
		return convertView;
	}

	public class ViewHolder{
		public TextView txt_tixiantime;
		public TextView txt_tixianback;
		public TextView txt_tixianprice;
	}
}
