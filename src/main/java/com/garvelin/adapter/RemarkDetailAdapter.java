/*
 * Binds a list of RemarkModel rows into one shared row layout that holds five sections, one per
 * remark type. getView reuses a Viewholder kept as the row's tag, hides every section, then shows
 * only the one matching getRemarkType(). Photo rows also get their GridView sized and given a new
 * GalleryAdapter through setGridView. The Context must be an Activity once a photo row is bound,
 * because setGridView reads the window's display metrics through it.
 */
package com.garvelin.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garvelin.main.R;
import com.garvelin.model.RemarkModel;

import java.util.ArrayList;

public class RemarkDetailAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<RemarkModel> list;

	/**
	 * These values are compared against RemarkModel.getRemarkType() in getView; a type outside 0
	 * to 4 shows no section at all.
	 */
	public static final int REMARKTYPE_TXT = 0;// 文字
	public static final int REMARKTYPE_PHOTO = 1;// 图片
	public static final int REMARKTYPE_VOICE = 2;// 语音
	public static final int REMARKTYPE_VIDEO = 3;// 视频
	public static final int REMARKTYPE_REPLY = 4;// 回复

	public RemarkDetailAdapter(Context context, ArrayList<RemarkModel> list) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position itself, boxed as an Integer, rather than the RemarkModel at that
		// position.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		Viewholder viewholder;
		// Views are looked up once per inflated row and cached in the tag, so recycled rows skip
		// both inflation and findViewById.
		if (convertView == null) {
			viewholder = new Viewholder();
			convertView = View.inflate(context, R.layout.itme_remarkdetail,
					null);

			viewholder.remark_txt = convertView
					.findViewById(R.id.layout_remark_txt);
			viewholder.remark_photo = convertView
					.findViewById(R.id.layout_remark_photo);
			viewholder.remark_voice = convertView
					.findViewById(R.id.layout_remark_voice);
			viewholder.remark_video = convertView
					.findViewById(R.id.layout_remark_video);
			viewholder.remark_reply = convertView
					.findViewById(R.id.layout_remark_reply);
			viewholder.gv_photo = (GridView) convertView
					.findViewById(R.id.gv_photo);
			convertView.setTag(viewholder);
		} else {
			viewholder = (Viewholder) convertView.getTag();
		}

		// A recycled row may still show the section of its previous remark, so all five are hidden
		// before the matching one is shown.
		viewholder.remark_txt.setVisibility(View.GONE);
		viewholder.remark_photo.setVisibility(View.GONE);
		viewholder.remark_voice.setVisibility(View.GONE);
		viewholder.remark_video.setVisibility(View.GONE);
		viewholder.remark_reply.setVisibility(View.GONE);

		switch (list.get(position).getRemarkType()) {
		case REMARKTYPE_TXT:
			viewholder.remark_txt.setVisibility(View.VISIBLE);
			break;
		case REMARKTYPE_PHOTO:
			viewholder.remark_photo.setVisibility(View.VISIBLE);
			// Runs on every bind of a photo row, so the grid is reconfigured and a new
			// GalleryAdapter is built each time such a row is shown.
			setGridView(viewholder.gv_photo);
			break;
		case REMARKTYPE_VOICE:
			viewholder.remark_voice.setVisibility(View.VISIBLE);
			break;
		case REMARKTYPE_VIDEO:
			viewholder.remark_video.setVisibility(View.VISIBLE);
			break;
		case REMARKTYPE_REPLY:
			viewholder.remark_reply.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		return convertView;
	}

	/**
	 * Holds the looked-up views of one inflated row so getView can reuse them through the view
	 * tag.
	 */
	class Viewholder {
		View remark_txt;
		View remark_photo;
		View remark_voice;
		View remark_video;
		View remark_reply;
		GridView gv_photo;
		RelativeLayout rl_go;
	}

	/**
	 * 设置GirdView的参数
	 */
	private void setGridView(GridView mGridView) {
		// Sizes are given in density-independent units and scaled by the screen density: with
		// density 2.0 the grid is 88 * 10 * 2 = 1760 px wide and each column is 160 px;
		// setHorizontalSpacing takes pixels, so its 10 is not scaled.
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		float density = dm.density;

		int allWidth = (int) (88 * 10 * density);
		int itemWidth = (int) (80 * density);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				allWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		mGridView.setLayoutParams(params); // 设置GirdView布局参数
		mGridView.setColumnWidth(itemWidth); // 设置列表项宽
		mGridView.setHorizontalSpacing(10); // 设置列表项水平间距
		// NO_STRETCH keeps every column at itemWidth instead of widening columns to fill allWidth.
		mGridView.setStretchMode(GridView.NO_STRETCH);
		mGridView.setNumColumns(10); // 设置列数量
		mGridView.setAdapter(new GalleryAdapter(context));

	}
}
