/*
 * Shows StatementModel entries as rows with three text fields: the getRechargename() value,
 * getRechargetime() joined to getRechargeback(), and getRechargeprice(). getView caches the three
 * TextViews in a ViewHolder kept as the row tag and refills them on every bind.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvelin.main.R;
import com.garvelin.model.StatementModel;

import java.util.List;

public class StatementAdapter extends BaseAdapter {
	public Context mContext;
	private LayoutInflater inflater;
	private List<StatementModel> modellist;
	/**
	 * Shared field that getView reassigns on each call before using it, so it holds no state
	 * between rows.
	 */
	ViewHolder viewHolder = null;

	public StatementAdapter(Context mContext, List<StatementModel> modellist) {
		super();
		this.mContext = mContext;
		this.modellist = modellist;
		this.inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return modellist.size();
	}

	@Override
	public Object getItem(int position) {
		return modellist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StatementModel statementModel = modellist.get(position);
		// The lookups happen only for newly inflated rows; recycled rows get their holder back
		// from the tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_statement, null);
			viewHolder.txt_chongzhiname = (TextView) convertView
					.findViewById(R.id.txt_chongzhiname);
			viewHolder.txt_chongzhibackaddtime = (TextView) convertView
					.findViewById(R.id.txt_chongzhibackaddtime);
			viewHolder.txt_chongzhiprice = (TextView) convertView
					.findViewById(R.id.txt_chongzhiprice);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.txt_chongzhiname.setText(statementModel.getRechargename());
		// Both values go into one TextView through +, so when they are strings they appear with
		// nothing between them.
		viewHolder.txt_chongzhibackaddtime.setText(statementModel
				.getRechargetime() + statementModel.getRechargeback());
		viewHolder.txt_chongzhiprice.setText(statementModel.getRechargeprice());

		return convertView;
	}

	class ViewHolder {
		TextView txt_chongzhiname;
		TextView txt_chongzhibackaddtime;
		TextView txt_chongzhiprice;
	}

}
