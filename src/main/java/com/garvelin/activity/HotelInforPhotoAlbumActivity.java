/*
 * Shows a hotel photo album as one tab per category key passed in the launching intent, each tab
 * hosting a HotelInfoPhotoAll fragment that gets its key as the "key" argument. The header title
 * is first formatted with the "size" extra and can later be replaced through refreshHeader, which
 * needs init to have run so titleView is set.
 */
package com.garvelin.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.garvelin.custom.FragmentTabHost;
import com.garvelin.fragment.HotelInfoPhotoAll;
import com.garvelin.listener.BackListener;
import com.garvelin.main.R;

import java.util.ArrayList;

/**
 * 酒店照片墙activity
 */
public class HotelInforPhotoAlbumActivity extends BaseActivity{
	private TextView titleView;
	private FragmentTabHost mTabHost;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_infor_photo_album);
		
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void init(){
		// size defaults to 0 when the extra is absent, but keys has no default: a missing "keys"
		// extra leaves it null, and the loop below throws, which onCreate's catch swallows after
		// the header is already filled in.
		int size = getIntent().getIntExtra("size", 0);
		ArrayList<String> keys = getIntent().getStringArrayListExtra("keys");
		
		LinearLayout headerLayout = (LinearLayout)findViewById(R.id.photo_album_header);
		
		ImageView backButton = (ImageView)headerLayout.findViewById(R.id.img_back);
		titleView = (TextView) headerLayout.findViewById(R.id.header_title);
		backButton.setOnClickListener(new BackListener(this));
		
		String titleText = String.format(getResources().getString(R.string.hotel_photo_title), size);
		titleView.setText(titleText);
		
		mTabHost = (FragmentTabHost) findViewById(R.id.main_table_host);
		mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		for(int index = 0; index < keys.size();index ++){
			String key = keys.get(index);
			// Null or empty keys are skipped, so there can be fewer tabs than keys.size().
			// Repeated keys are not filtered out.
			if(key!= null && key.length() > 0){
				View view = LayoutInflater.from(this)
						.inflate(R.layout.hotel_infor_photo_album_bottom, null);
				TextView bottomText = (TextView) view.findViewById(R.id.photo_album_bottomtext);
				bottomText.setText(key);
				TabHost.TabSpec spec = mTabHost.newTabSpec(key).setIndicator(view);
				Bundle bundle = new Bundle();
				bundle.putString("key", key);
				mTabHost.addTab(spec, HotelInfoPhotoAll.class, bundle);
			}
		}
	}
	
	/**
	 * Sets the title to the key followed by the count in parentheses. For example, key "A" with
	 * size 12 gives "A(12)". titleView is null until init runs.
	 */
	public void refreshHeader(int size,String key){
		String headerTitle = key + "(" + size + ")";
		titleView.setText(headerTitle);
	}
}
