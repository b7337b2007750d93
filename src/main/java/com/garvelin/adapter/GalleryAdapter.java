/*
 * Shows drawable images from the photos array, one per row. The count and items follow the array's
 * length and order, and subclasses replace the array to show other images.
 */
package com.garvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garvelin.main.R;

/**
 * 评论中的照片横排（示例照片）
 */
public class GalleryAdapter extends BaseAdapter {

	/**
	 * Protected so subclasses can assign their own array; repeated ids are allowed and getItem
	 * returns the resource id.
	 */
	protected int[] photos = { R.drawable.room, R.drawable.room_img03, R.drawable.room, R.drawable.room };
	private LayoutInflater inflater;

	public GalleryAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return photos.length;
	}

	@Override
	public Object getItem(int position) {
		return photos[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_housestory, null);
			// The tag is the row's ImageView, so a recycled row only changes the image resource.
			convertView.setTag(convertView.findViewById(R.id.iv_housestory));
		}
		((ImageView) convertView.getTag()).setImageResource(photos[position]);
		return convertView;
	}
}
