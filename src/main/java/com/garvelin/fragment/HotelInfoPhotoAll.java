/*
 * Fills a photo grid from a map of picture lists delivered over EventBus, filtered by the "key"
 * argument the fragment was created with. init creates the empty picture list, binds the grid
 * adapter to it and registers as a sticky subscriber, so the most recently posted map arrives
 * right away. onEventMainThread then refills that same list and reports the count and key to the
 * host, which must be a HotelInforPhotoAlbumActivity. The subscription is dropped in
 * onDestroyView, and the header is reported again whenever the fragment is shown.
 */
package com.garvelin.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.garvelin.activity.HotelInforPhotoAlbumActivity;
import com.garvelin.adapter.HotelInforPhotoGridviewAdapter;
import com.garvelin.domain.HotelPicture;
import com.garvelin.main.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class HotelInfoPhotoAll extends Fragment {

	
	private LinearLayout mainLayout;
	private ArrayList<HotelPicture> pictures;
	private String key;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mainLayout = (LinearLayout) inflater.inflate(R.layout.hotel_info_photo_fragment,container,false);
		return mainLayout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	private void init(){
		GridView gridveiw=(GridView)mainLayout.findViewById(R.id.hotel_photo_album_gridview);
		pictures=new ArrayList<HotelPicture>();
		HotelInforPhotoGridviewAdapter adapter=new HotelInforPhotoGridviewAdapter(getActivity(),pictures);
		gridveiw.setAdapter(adapter);
		// Registration comes last so that an immediately delivered sticky event finds the list and
		// adapter already built.
		EventBus.getDefault().registerSticky(this);
	}
	
	
	
	/**
	 * Runs on the main thread; the list is refilled in place because the grid adapter holds this
	 * same object.
	 */
	public void onEventMainThread(LinkedHashMap<String,List<HotelPicture>> map){
		 key=getArguments().getString("key");  
		pictures.clear();
		// For this literal key, pictures from every group are merged, except those whose type1
		// equals "f" in any letter case. Any other key copies that one group's list as it is.
		if("全部".equals(key)){
			Set<String> set= map.keySet();
			Iterator<String> it=set.iterator();
			while(it.hasNext()){
				String key=it.next();
				List<HotelPicture> list=map.get(key);
				for (HotelPicture hotelPicture : list) {
					if(!hotelPicture.getType1().equalsIgnoreCase("f")){
						pictures.add(hotelPicture);
						// Re-sorted after each insertion, ascending by getSort. Collections.sort
						// is stable, so sort values 3, 1, 1 end up as 1, 1, 3, with the two equal
						// entries kept in map order.
						Collections.sort(pictures, new Comparator<HotelPicture>() {
							@Override
							public int compare(HotelPicture o1, HotelPicture o2) {
								return o1.getSort()-o2.getSort();
							}
						});
					}
					
				}
			}
			
		}else{
			pictures.addAll(map.get(key));
		}
		//首先获取activity
		HotelInforPhotoAlbumActivity activity=(HotelInforPhotoAlbumActivity)getActivity();
		activity.refreshHeader(pictures.size(),key);
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}
	@Override
	public void onHiddenChanged(boolean hidden) {
		// Shown again: the header is rebuilt from the current list size and the stored key, and
		// key stays null until the first event arrives.
		super.onHiddenChanged(hidden);
		if(!hidden){
			HotelInforPhotoAlbumActivity activity=(HotelInforPhotoAlbumActivity)getActivity();
			activity.refreshHeader(pictures.size(),key);
		}
		
	}
}
