/*
 * Binds RemarkModel items to rows of the itme_remark layout and shows one of four sections in each
 * row by remark type code 0 to 4. Photo remarks get a ten-column thumbnail grid filled by a new
 * GalleryAdapter. The adapter is also the click listener for each row's rl_go view, which opens
 * RemarkDetailActivity.
 */
package com.garvelin.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garvelin.activity.myroom.RemarkDetailActivity;
import com.garvelin.main.R;
import com.garvelin.model.RemarkModel;

import java.util.ArrayList;

public class RemarkAdapter extends BaseAdapter implements View.OnClickListener {
	private Context mContext;
	private ArrayList<RemarkModel> list;

	public RemarkAdapter(Context mContext, ArrayList<RemarkModel>list) {
		this.list = list;
		this.mContext = mContext;
	}

	public int getCount() {
		return list.size();
	}
	public Object getItem(int position) {
		// Returns the position index, not the RemarkModel.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Viewholder viewholder;
		// Views are inflated and cached on first use. The rl_go listener is attached only then,
		// since the same adapter serves as the listener for every row.
		if (null == convertView) {
			viewholder = new Viewholder();
			convertView = View.inflate(mContext, R.layout.itme_remark, null);
			viewholder.remark_txt = convertView.findViewById(R.id.layout_remark_txt);
			viewholder.remark_photo = convertView.findViewById(R.id.layout_remark_photo);
			viewholder.remark_voice= convertView.findViewById(R.id.layout_remark_voice);
			viewholder.remark_video = convertView.findViewById(R.id.layout_remark_video);
			viewholder.rl_go= (RelativeLayout) convertView.findViewById(R.id.rl_go);
			viewholder.gv_photo = (GridView) convertView.findViewById(R.id.gv_photo);
			viewholder.rl_go.setOnClickListener(this);
			convertView.setTag(viewholder);
		} else {
			viewholder = (Viewholder) convertView.getTag();
		}
		// All four sections are hidden first so a recycled row shows only the section for its new
		// item; type codes outside 0 to 4 leave every section hidden.
		viewholder.remark_txt.setVisibility(View.GONE);
		viewholder.remark_photo.setVisibility(View.GONE);
		viewholder.remark_voice.setVisibility(View.GONE);
		viewholder.remark_video.setVisibility(View.GONE);
		
		RemarkModel remarkModel = list.get(position);
		switch (remarkModel.getRemarkType()) {
		case 0://文字
			viewholder.remark_txt.setVisibility(View.VISIBLE);
			break;
		case 1://图片
			viewholder.remark_photo.setVisibility(View.VISIBLE);
			setGridView(viewholder.gv_photo);
			break;
		case 2://语音
			viewholder.remark_voice.setVisibility(View.VISIBLE);
			break;
		case 3://视频
			viewholder.remark_video.setVisibility(View.VISIBLE);
			break;
		case 4://回复，布局和评论一样
			viewholder.remark_txt.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		return convertView;
	}
	/**
	 * Needs mContext to be an Activity for the cast that reads the display density. At density 3.0
	 * the grid is 2640 px wide with ten 240 px columns, while the spacing stays at 10 raw pixels.
	 */
	private void setGridView(GridView gridView) {
		DisplayMetrics dm = new DisplayMetrics();
		((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
		float density = dm.density;
		int width = (int) (880 * density);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, android.widget.AbsListView.LayoutParams.MATCH_PARENT);
		gridView.setLayoutParams(params);
		gridView.setColumnWidth((int) (80 * density));
		gridView.setHorizontalSpacing(10);
		gridView.setStretchMode(GridView.NO_STRETCH);
		gridView.setNumColumns(10);
		GalleryAdapter adapter = new GalleryAdapter(mContext);
		gridView.setAdapter(adapter);
		// Refreshes the grid through the adapter that was just set.
		adapter.notifyDataSetChanged();
	}

	class Viewholder {
		View remark_txt, remark_photo, remark_voice, remark_video;
		RelativeLayout rl_go;
		GridView gv_photo;
	}

	@Override
	public void onClick(View v) {
		// Only rl_go is handled. The intent carries no row data, so every row opens the same
		// detail screen.
		switch (v.getId()) {
		case R.id.rl_go:
			Intent intent = new Intent(mContext, RemarkDetailActivity.class);
			mContext.startActivity(intent);
			break;
		default:
			break;
		}
		
	}
}
