/*
 * Opens the photo gallery layout and wires its back image to BackListener.
 */
package com.garvelin.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.garvelin.listener.BackListener;
import com.garvelin.main.R;
import com.garvelin.model.StoryPicList;

import java.util.List;

/**
 * 房屋照片画廊
 *
 */
public class HouseInfoPhotoActivity extends BaseActivity
{
	private List<StoryPicList> storyPicList;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_gallery_activity);
		initView();
	}
	
	/**
	 * Needs extras on the launching intent: getExtras returns null without any, and nothing here
	 * catches the exception.
	 */
	private void initView() {
		getIntent().getExtras().getInt("tag");
		ImageView photoBack = (ImageView)findViewById(R.id.photo_img_back);
		photoBack.setOnClickListener(new BackListener(this));
	}
}
