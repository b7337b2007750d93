/*
 * Pages through images in a ViewPager, creating one GalleryFragment per list entry and passing the
 * entry to it as a fragment argument. Because getItemPosition returns POSITION_NONE, the pager
 * treats every existing page as gone after notifyDataSetChanged and rebuilds all pages from the
 * current list.
 */
package com.garvelin.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvelin.main.R;
import com.garvelin.photoview.PhotoView;

import java.util.List;

public class GuaGaoImageAdapter extends FragmentStatePagerAdapter {

	private List<String> images;
	
	public GuaGaoImageAdapter(List<String> images,FragmentManager fm) {
		super(fm);
		this.images=images;
	}

	@Override
	public Fragment getItem(int position) {
		return GalleryFragment.getInstance(images.get(position));
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	public static final class GalleryFragment extends Fragment {
		private PhotoView image;

		/**
		 * The value travels in the arguments Bundle, so the framework can recreate the fragment
		 * with it after restoring state.
		 */
		public static GalleryFragment getInstance(String imageUrl) {
			GalleryFragment fragment = new GalleryFragment();
			Bundle bundle = new Bundle();
			bundle.putString("imageUrl", imageUrl);
			fragment.setArguments(bundle);
			return fragment;
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.gallery_view_pager_item,
					null);
			image = (PhotoView) rootView
					.findViewById(R.id.gallery_view_pager_item_image);
			String imageUrl = getArguments().getString("imageUrl");
			  // The argument string must hold a decimal drawable resource id, because
			  // Integer.parseInt throws NumberFormatException for any other text.
			  image.setImageResource(Integer.parseInt(imageUrl));
			return rootView;
		}
	}
}
