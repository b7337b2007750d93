/*
 * Lists rooms reported as invalid in a locked-house result, one line of gray text per row. The
 * rows are recycled through a holder in the view tag, and the text is rebuilt from each item's
 * house info on every bind.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvelin.main.R;
import com.garvelin.model.LockedHouseResultList;

import java.util.List;

/**
 * 无效房间适配器
 *
 */
public class InalidRoomOrderAdapter extends BaseAdapter {
	private List<LockedHouseResultList> ivalidStrs;
	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * One shared holder field, reassigned on each getView call.
	 */
	ViewHelder viewHelder = null;

	public InalidRoomOrderAdapter(Context context, List<LockedHouseResultList> ivalidStrs) {
		this.mContext = context;
		this.ivalidStrs = ivalidStrs;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return ivalidStrs.size();
	}

	@Override
	public Object getItem(int position) {
		return ivalidStrs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LockedHouseResultList orderErrorModel = ivalidStrs.get(position);


		if (convertView == null) {
			viewHelder = new ViewHelder();
			convertView = inflater.inflate(R.layout.item_roomorder, null);

			viewHelder.txt_fangjianmsg = (TextView) convertView.findViewById(R.id.txt_fangjianmsg);
			convertView.setTag(viewHelder);
		} else {
			viewHelder = (ViewHelder) convertView.getTag();
		}
		// The text is the floor and room number joined, a space, the getHymc() value, a space,
		// then the floor again with "F". For example, floor "3", fjh "05" and hymc "A" give "305 A
		// 3F".
		viewHelder.txt_fangjianmsg.setText(orderErrorModel.getHouseInfo().getLouceng()+orderErrorModel.getHouseInfo().getFjh()+" "
				+ orderErrorModel.getHouseInfo().getHymc() + " "
				+ orderErrorModel.getHouseInfo().getLouceng() + "F");
		// The gray color is applied on every bind rather than only at inflation.
		viewHelder.txt_fangjianmsg.setTextColor(mContext.getResources().getColor(R.color.font_gray87));


		return convertView;
	}

	class ViewHelder {
		/** 无效房间信息 */
		TextView txt_fangjianmsg;
	}

}
