/*
 * Shows each CanOrderHouseResultList entry as one line of text in a list row, built from its
 * louceng, house_no and huayuan_name values and drawn in the header_violet color. getView reuses
 * the row's TextView through a ViewHelder stored as the view tag.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvelin.main.R;
import com.garvelin.model.CanOrderHouseResultList;

import java.util.List;

public class RoomOrderAdapter extends BaseAdapter {

	/**
	 * Shared across calls; getView reassigns it for every row before use, so it carries no state
	 * from one row to the next.
	 */
	ViewHelder viewHelder = null;

	private Context mContext;
	private LayoutInflater inflater;
	private List<CanOrderHouseResultList> validStrs;

	public RoomOrderAdapter(Context mContext,
			List<CanOrderHouseResultList> validStrs) {
		super();
		this.mContext = mContext;
		this.validStrs = validStrs;
		this.inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return validStrs.size();
	}

	@Override
	public Object getItem(int position) {
		return validStrs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CanOrderHouseResultList areaResultList = validStrs.get(position);

		if (convertView == null) {
			viewHelder = new ViewHelder();
			convertView = inflater.inflate(R.layout.item_roomorder, null);
			viewHelder.txt_fangjianmsg = (TextView) convertView
					.findViewById(R.id.txt_fangjianmsg);
			convertView.setTag(viewHelder);
		} else {
			viewHelder = (ViewHelder) convertView.getTag();
		}
		// The text is louceng, house_no, a space, huayuan_name, a space, louceng again and "F";
		// for louceng "3", house_no "05" and huayuan_name "East" the row reads "305 East 3F".
		StringBuilder sb = new StringBuilder();
		sb.append(areaResultList.getLouceng())
				.append(areaResultList.getHouse_no()).append(" ")
				.append(areaResultList.getHuayuan_name()).append(" ")
				.append(areaResultList.getLouceng()).append("F");
		viewHelder.txt_fangjianmsg.setText(sb.toString());
		// The color is set on every bind, so recycled rows all end up in header_violet.
		viewHelder.txt_fangjianmsg.setTextColor(mContext.getResources()
				.getColor(R.color.header_violet));

		return convertView;
	}

	class ViewHelder {
		TextView txt_fangjianmsg;
	}

}
