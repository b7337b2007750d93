/*
 * Binds a list of RemarkModel items to rows of the itme_photodetail layout and shows one of four
 * sections in each row according to the item's remark type. The REMARKTYPE constants are those
 * type codes. A photo remark also gets a ten-column thumbnail grid, which setGridView lays out and
 * fills with a new GalleryAdapter.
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

/**
 * 点评详情Adapter
 */

public class PhotoDetailAdapter extends BaseAdapter {
	/**
	 * Type codes compared against getRemarkType in getView; the reply code reuses the text
	 * section.
	 */
	public static final int REMARKTYPE_TXT = 0;
	public static final int REMARKTYPE_PHOTO = 1;
	public static final int REMARKTYPE_VOICE = 2;
	public static final int REMARKTYPE_VIDEO = 3;
	public static final int REMARKTYPE_REPLY = 4;

	private Context context;
	private ArrayList<RemarkModel> list;

	public PhotoDetailAdapter(Context context, ArrayList<RemarkModel> list) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position index rather than the RemarkModel at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Viewholder viewholder;
		// On first use the row is inflated and its section views are cached in the holder tag;
		// recycled rows read the holder back.
		if (null == convertView) {
			viewholder = new Viewholder();
			convertView = View.inflate(context, R.layout.itme_photodetail, null);
			viewholder.remark_txt = convertView.findViewById(R.id.layout_remark_txt);
			viewholder.remark_photo = convertView.findViewById(R.id.layout_remark_photo);
			viewholder.remark_voice= convertView.findViewById(R.id.layout_remark_voice);
			viewholder.remark_video = convertView.findViewById(R.id.layout_remark_video);
			viewholder.gv_photo = (GridView) convertView.findViewById(R.id.gv_photo);
			convertView.setTag(viewholder);
		} else {
			viewholder = (Viewholder) convertView.getTag();
		}
		// Every section is hidden first because a recycled row may still show the section of its
		// previous item; a type code outside 0 to 4 therefore leaves no section visible.
		viewholder.remark_txt.setVisibility(View.GONE);
		viewholder.remark_photo.setVisibility(View.GONE);
		viewholder.remark_voice.setVisibility(View.GONE);
		viewholder.remark_video.setVisibility(View.GONE);
		
		RemarkModel remarkModel = list.get(position);
		switch (remarkModel.getRemarkType()) {
		case REMARKTYPE_TXT:
			viewholder.remark_txt.setVisibility(View.VISIBLE);
			break;
		case REMARKTYPE_PHOTO:
			viewholder.remark_photo.setVisibility(View.VISIBLE);
			setGridView(viewholder.gv_photo);
			break;
		case REMARKTYPE_VOICE:
			viewholder.remark_voice.setVisibility(View.VISIBLE);
			break;
		case REMARKTYPE_VIDEO:
			viewholder.remark_video.setVisibility(View.VISIBLE);
			break;
		case REMARKTYPE_REPLY://回复，布局和评论一样
			viewholder.remark_txt.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		return convertView;
	}

	/**
	 * Requires the context to be an Activity, since the cast reads the display density through its
	 * window manager.
	 */
	private void setGridView(GridView gridView) {
		DisplayMetrics dm = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		float density = dm.density;
		// Sizes scale with density. At density 2.0 the grid is 1760 px wide with 160 px columns,
		// and ten columns plus nine 10 px gaps take 1690 px, so all of them fit on one row. The
		// spacing is in raw pixels and is not scaled.
		int width = (int) (880 * density);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, android.widget.AbsListView.LayoutParams.MATCH_PARENT);
		gridView.setLayoutParams(params);
		gridView.setColumnWidth((int) (80 * density));
		gridView.setHorizontalSpacing(10);
		// NO_STRETCH keeps each column at the set width instead of widening the columns to fill
		// the grid.
		gridView.setStretchMode(GridView.NO_STRETCH);
		gridView.setNumColumns(10);
		GalleryAdapter adapter = new GalleryAdapter(context);
		gridView.setAdapter(adapter);
	}

	class Viewholder {
		View remark_txt, remark_photo, remark_voice, remark_video, remark_reply;
		RelativeLayout rl_go;
		GridView gv_photo;
	}
}
