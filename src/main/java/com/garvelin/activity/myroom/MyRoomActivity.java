/*
 * Hosts two tabs in one container, a room fragment and an info fragment, and switches by hiding
 * one and adding or showing the other instead of replacing. initView opens one transaction that
 * setDefaultFragment fills and commits, so the two must run in that order. Fragments are tagged
 * with their class names so that, after recreation, findFragmentByTag returns the instances the
 * FragmentManager restored rather than building duplicates. The selected state of the two tab
 * labels follows whichever fragment onClick last switched to.
 */
package com.garvelin.activity.myroom;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.activity.myinfo.FragmentMyInfo;
import com.garvelin.main.R;

/***
 * 
 * 我的房间
 * 
 */
public class MyRoomActivity extends BaseActivity implements View.OnClickListener {

	private TextView txt_myRoom;
	private TextView txt_myinfo;
	private ImageView img_back;
	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;
	private FragmentMyInfo fragmentMyInfo;
	private FragmentMyRoom fragmentMyRoom;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myroom);
		initView();
	}

	public void initView() {
        // Kept in a field because setDefaultFragment adds to this same transaction and commits it,
        // so the hide and the replace land in one commit.
        fragmentTransaction= getSupportFragmentManager().beginTransaction();
		fragmentMyInfo= (FragmentMyInfo) getSupportFragmentManager().findFragmentByTag(FragmentMyInfo.class.getName());
		if (fragmentMyInfo == null) {
			fragmentMyInfo= new FragmentMyInfo();
		} else {
			// support-v4 r7 keeps no hidden state across a restore: start again on the room tab.
			fragmentTransaction.hide(fragmentMyInfo);
		}
		fragmentMyRoom=new FragmentMyRoom();
		txt_myRoom = (TextView) findViewById(R.id.txt_myRoom);
		txt_myinfo = (TextView) findViewById(R.id.txt_myinfo);
		img_back=(ImageView)findViewById(R.id.img_back);
		txt_myinfo.setOnClickListener(this);
		txt_myRoom.setOnClickListener(this);
		img_back.setOnClickListener(this);
		setDefaultFragment();
	}

	/**
	 * 设置默认显示的fragment
	 */
	private void setDefaultFragment() {
		// Reuses a restored room fragment if one carries this tag. Only when none exists is a new
		// one put in with replace, which removes whatever the container held. The room tab label
		// is selected either way.
		fragmentMyRoom = (FragmentMyRoom) getSupportFragmentManager().findFragmentByTag(FragmentMyRoom.class.getName());
		txt_myRoom.setSelected(true);
		if (fragmentMyRoom == null) {
			fragmentMyRoom = new FragmentMyRoom();
			fragmentTransaction .replace(R.id.room_detail_review_fragment,
					fragmentMyRoom, FragmentMyRoom.class.getName());
		}
		fragmentTransaction.commit();
	}
	/**
	 * 切换fragment
	 * @param fromFragment
	 * @param toFragment
	 */
	public void switchFragment(Fragment fromFragment, Fragment toFragment) {
		// Each switch uses a fresh transaction. The first switch to a fragment adds it under its
		// class name as tag, and later switches only show it. Example: tapping info first hides
		// room and adds info; tapping room then hides info and shows room, because room is already
		// added. If either argument is null, nothing is committed.
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		if (fromFragment != null && toFragment != null) {
			if (!toFragment.isAdded()) {
				ft.hide(fromFragment)
						.add(R.id.room_detail_review_fragment, toFragment, toFragment.getClass().getName())
						.commit();
			} else {
				ft.hide(fromFragment).show(toFragment)
						.commit();
			}
		}
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.txt_myRoom:
			txt_myRoom.setSelected(true);
			txt_myinfo.setSelected(false);
			switchFragment(fragmentMyInfo, fragmentMyRoom);
			break;
		case R.id.txt_myinfo:
			txt_myinfo.setSelected(true);
			txt_myRoom.setSelected(false);
			switchFragment(fragmentMyRoom, fragmentMyInfo);
			break;

		default:
			break;
		}
	}
}
