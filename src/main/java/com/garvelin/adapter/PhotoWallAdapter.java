/*
 * Reuses GalleryAdapter's rows with a longer array of sample drawables swapped in after the super
 * constructor runs.
 */
package com.garvelin.adapter;

import android.support.v4.app.FragmentActivity;

import com.garvelin.main.R;

/**
 * 照片墙（示例照片），行与评论里的照片横排相同
 */
public class PhotoWallAdapter extends GalleryAdapter {

	public PhotoWallAdapter(FragmentActivity activity) {
		super(activity);
		photos = new int[] { R.drawable.room, R.drawable.room_img03, R.drawable.room_img03, R.drawable.room,
				R.drawable.room, R.drawable.room_img03 };
	}
}
