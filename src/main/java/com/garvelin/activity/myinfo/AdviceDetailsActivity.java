/*
 * Advice detail screen with a horizontal strip of six drawable images. Tapping an item stores its
 * position as the adapter's selected index and redraws the strip; the back arrow finishes the
 * activity.
 */
package com.garvelin.activity.myinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.adapter.HorizontalListViewAdapter;
import com.garvelin.custom.HorizontalListView;
import com.garvelin.main.R;

public class AdviceDetailsActivity extends BaseActivity implements View.OnClickListener {
	private TextView txt_title;
	private ImageView img_back;
	HorizontalListView hListView;
	HorizontalListViewAdapter  hListViewAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advicedetail);
		initView();
	}
	
	private void  initView(){
		txt_title=(TextView)findViewById(R.id.header_title);
		img_back=(ImageView)findViewById(R.id.img_back);
		
		txt_title.setText(getResources().getString(R.string.txt_Advicedetails));
		hListView=(HorizontalListView)findViewById(R.id.horizon_listview);
		// Image ids are passed as a fixed array of six, and the adapter gets the application
		// context rather than the activity.
		hListViewAdapter=new HorizontalListViewAdapter(getApplicationContext(),new int[]{R.drawable.room,R.drawable.room,R.drawable.room_img03,R.drawable.room,R.drawable.room,R.drawable.room});
		hListView.setAdapter(hListViewAdapter);
		   
		img_back.setOnClickListener(this);
		hListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				// notifyDataSetChanged must follow setSelectIndex so the visible items rebind and
				// show the new selection.
				hListViewAdapter.setSelectIndex(position);  
	              hListViewAdapter.notifyDataSetChanged();  
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;

		default:
			break;
		}
		
	}

}
