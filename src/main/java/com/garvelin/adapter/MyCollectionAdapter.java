/*
 * Lists the rooms saved in the collection activity, showing each room's number, name and saved
 * time, with a delete action per row. The adapter works on the list it was given, so a delete
 * changes that list directly. After removing the item it redraws and calls turnToNormal on the
 * activity's list view. The room image view is looked up but never filled here.
 */
package com.garvelin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvelin.activity.myinfo.MyCollectionActivity;
import com.garvelin.main.R;
import com.garvelin.model.MyCollectionModel;

import java.util.List;

public class MyCollectionAdapter extends BaseAdapter {

	ViewHelder viewHelder = null;
	/**
	 * The owning activity; its lv_collection field is read directly after each delete.
	 */
	MyCollectionActivity activity;
	List<MyCollectionModel> listmodel;
	private LayoutInflater inflater;

	public MyCollectionAdapter(MyCollectionActivity activity, List<MyCollectionModel> listmodel) {
		this.activity = activity;
		this.listmodel = listmodel;
		inflater = LayoutInflater.from(activity);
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		final MyCollectionModel model = listmodel.get(position);

		if (convertView == null) {
			viewHelder = new ViewHelder();
			convertView = inflater.inflate(R.layout.item_mycollection, null);

			viewHelder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
			viewHelder.iv_room = (ImageView) convertView.findViewById(R.id.iv_room);
			viewHelder.tv_fangjianmsg = (TextView) convertView.findViewById(R.id.tv_fangjianmsg);
			viewHelder.tv_hotelname = (TextView) convertView.findViewById(R.id.tv_hotelname);
			viewHelder.tv_fangjiantime = (TextView) convertView.findViewById(R.id.tv_fangjiantime);
			convertView.setTag(viewHelder);
		} else {
			viewHelder = (ViewHelder) convertView.getTag();
		}
		viewHelder.tv_fangjianmsg.setText(model.getFangjianhao());
		viewHelder.tv_hotelname.setText(model.getFangjianname());
		viewHelder.tv_fangjiantime.setText(model.getFangjiantime());
		// The listener is rebuilt on every bind and captures this bind's position. For example,
		// with 3 items, deleting at 1 removes the second one and the third moves to index 1.
		viewHelder.tv_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				listmodel.remove(position);
				notifyDataSetChanged();
				// Called after the redraw, so the activity's list view resets its row state once
				// the item is gone.
				activity.lv_collection.turnToNormal();
			}
		});

		return convertView;
	}

	class ViewHelder {
		/** 房间图片 */
		ImageView iv_room;
		/**
		 * The other fields, tv_delete included, are found once at inflation; only the three text
		 * fields and the delete listener are refreshed on each bind.
		 */
		TextView /** 房间号 */
		tv_fangjianmsg,/** 酒店名称 */
		tv_hotelname,/** 房间收藏日期 */
		tv_fangjiantime,/** 房间订单删除 */
		tv_delete;
	}

}
