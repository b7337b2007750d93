/*
 * Lists MyCollectionModel entries as rows of item_pingfenlist that show room text, a hotel name
 * and a date, each with a "我来评论" link. Tapping the link starts PublicRemarkActivity from the
 * adapter's context, and no row data goes with the intent.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvelin.activity.myroom.PublicRemarkActivity;
import com.garvelin.main.R;
import com.garvelin.model.MyCollectionModel;

import java.util.List;

public class  PingfenListAdapter extends BaseAdapter {
	public Context mContext;
	private List<MyCollectionModel> listmodel;
	private LayoutInflater inflater = null;
	/**
	 * A single holder field is reused across getView calls and refers to the row bound most
	 * recently.
	 */
	ViewHolder viewHolder = null;
	/**
	 * 初始化构造方法
	 * 
	 * @param mContext
	 */
	public PingfenListAdapter(Context mContext,
			List<MyCollectionModel> listmodel) {
		this.mContext = mContext;
		this.listmodel = listmodel;
		inflater = LayoutInflater.from(mContext);
	}

	// 动态布局映射view对象
	class ViewHolder {
		ImageView iv_room;
		TextView tv_fangjianmsg, tv_hotelname, txt_ruzhuriqi, txt_publicremark;
	}

	@Override
	public int getCount() {
		return listmodel.size();
	}

	@Override
	public Object getItem(int position) {
		return listmodel.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		final MyCollectionModel model = listmodel.get(position);
		// The row's views are inflated and cached in its tag on first use; recycled rows reuse the
		// stored holder.
		if (rowView == null) {
			viewHolder = new ViewHolder();
			rowView = inflater.inflate(R.layout.item_pingfenlist, null);
			viewHolder.iv_room = (ImageView) rowView.findViewById(R.id.iv_room);
			viewHolder.tv_fangjianmsg = (TextView) rowView.findViewById(R.id.tv_fangjianmsg);
			viewHolder.tv_hotelname = (TextView) rowView.findViewById(R.id.tv_hotelname);
			viewHolder.txt_ruzhuriqi = (TextView) rowView.findViewById(R.id.txt_ruzhuriqi);
			viewHolder.txt_publicremark = (TextView) rowView.findViewById(R.id.txt_publicremark);
			rowView.setTag(viewHolder);
		} else{
			viewHolder = (ViewHolder) rowView.getTag();
		}
		// String.valueOf turns the first value into text, so getFangjianhao, getFangjianname and
		// getFangjianluocen are joined as one string with no separator.
		viewHolder.tv_fangjianmsg.setText(String.valueOf(model.getFangjianhao()) + model.getFangjianname() + model.getFangjianluocen());
		viewHolder.tv_hotelname.setText(model.getHotlename());
		viewHolder.txt_ruzhuriqi.setText(model.getFangjiantime());
		viewHolder.txt_publicremark.setText("我来评论");
		// A new listener is set on each bind and replaces the one left from the row's previous
		// item.
		viewHolder.txt_publicremark.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, PublicRemarkActivity.class);
				mContext.startActivity(intent);
			}
		});
		return rowView;
	}

}
