/*
 * Overseas main-page fragment with a swipeable advertisement pager and two entry tiles whose
 * clicks go to the host AppMainActivity's shared listener. onActivityCreated posts init to the
 * view's message queue, so setup runs after the current main-thread work has finished. init fills
 * the image list, gives the pager a fresh id, attaches the adapter and shows the first page.
 */
package com.garvelin.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garvelin.activity.AppMainActivity;
import com.garvelin.adapter.GuaGaoImageAdapter;
import com.garvelin.main.R;
import com.garvelin.photoview.AlbumViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 海外主页
 */
public class MainHaiFragment extends Fragment {

	private LinearLayout mainLayout;
	
	private List<String> images;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mainLayout = (LinearLayout) inflater.inflate(R.layout.main_hai_fragment,container,false);
		return mainLayout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// 与主界面共用 FragmentManager：等加入本页的事务做完，再给 ViewPager 装适配器
		mainLayout.post(new Runnable() {
			public void run() {
				try {
					// Exceptions from init are printed and swallowed, which leaves the pager
					// without an adapter and the tiles without listeners.
					init();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	
	private void init(){
		images=new ArrayList<String>();
		// Five entries, stored as strings and handed to GuaGaoImageAdapter, which gets one page
		// per entry.
		images.add("2130837714");
		images.add("2130837715");
		images.add("2130837716");
		images.add("2130837717");
		images.add("2130837718");

		// View.generateViewId, used just below, requires API level 17 or later.
		AlbumViewPager gliderPhotoAlbum=(AlbumViewPager)mainLayout.findViewById(R.id.hotel_photo_image);
		// 与酒店页共用界面的 FragmentManager：换一个自己的 id，广告页才放进这个 ViewPager
		gliderPhotoAlbum.setId(View.generateViewId());
		
		//滑屏
		GuaGaoImageAdapter albumAtapter=new GuaGaoImageAdapter(images, getFragmentManager());  
		// getFragmentManager is the manager this fragment was added to, so the pages are added
		// through the same manager as this fragment.
		gliderPhotoAlbum.setAdapter(albumAtapter);
		
		//设置默认显示第一张图片
		gliderPhotoAlbum.setCurrentItem(0);
		
		FrameLayout zhuFrameLayout=(FrameLayout)mainLayout.findViewById(R.id.zhu_frameLayout);
		// Both tiles share one listener object from the activity, which therefore receives clicks
		// from either tile.
		zhuFrameLayout.setOnClickListener(((AppMainActivity)getActivity()).getButtonClick());
		
		FrameLayout liaoFrameLayout=(FrameLayout)mainLayout.findViewById(R.id.liao_frameLayout);
		liaoFrameLayout.setOnClickListener(((AppMainActivity)getActivity()).getButtonClick());
	}

	
	
	
}
