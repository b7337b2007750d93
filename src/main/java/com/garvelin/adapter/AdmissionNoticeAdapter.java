/*
 * Feeds a ListView with one row per notice from the supplied list, showing its title and content.
 * getView inflates a row only when no recycled view is offered. It stores the looked-up text views
 * in a ViewHolder tag and reuses them from the tag on later calls.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvelin.main.R;
import com.garvelin.model.AdmissionNoticeList;

import java.util.List;

public class AdmissionNoticeAdapter extends BaseAdapter {
	// 上下文变量
	public Context mContext;
	private LayoutInflater inflater;
	private List<AdmissionNoticeList> admissionlist;
	/**
	 * One holder field shared by all getView calls; each call overwrites it, so it is only
	 * meaningful for the row currently being bound.
	 */
	ViewHolder viewHolder = null;

	public AdmissionNoticeAdapter(Context context,
			List<AdmissionNoticeList> admissionlist) {
		this.mContext = context;
		// The caller's list is kept by reference, so its size and contents drive getCount and
		// getView directly.
		this.admissionlist = admissionlist;
		this.inflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		return admissionlist.size();
	}

	@Override
	public Object getItem(int position) {
		return admissionlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AdmissionNoticeList entity = admissionlist.get(position);
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// Inflated with a null parent, so layout params from the row's root element are not
			// applied against the list.
			convertView = inflater.inflate(R.layout.item_checknotice, null);
			viewHolder.tv_admissiontitle = (TextView) convertView
					.findViewById(R.id.tv_admissiontitle);
			viewHolder.tv_admissioncontext = (TextView) convertView
					.findViewById(R.id.tv_admissioncontext);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.tv_admissiontitle.setText(entity.getTitle());
		viewHolder.tv_admissioncontext.setText(entity.getContent());
		return convertView;
	}

	class ViewHolder {
		TextView tv_admissiontitle;
		TextView tv_admissioncontext;
	}
}
