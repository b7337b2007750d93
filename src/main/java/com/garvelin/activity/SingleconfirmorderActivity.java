/*
 * Order confirmation screen whose setup wires the header's back arrow and stores the room-number
 * TextView in a MainView holder.
 */
package com.garvelin.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.listener.BackListener;
import com.garvelin.main.R;

public class SingleconfirmorderActivity extends BaseActivity {

	private MainView mainview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_singleconfirmorder);
		try {
			initView();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void initView( ) {
		mainview=new MainView();
		LinearLayout appbar=(LinearLayout)findViewById(R.id.confirm_order_header);
		ImageView img_back=(ImageView)appbar.findViewById(R.id.img_back);
		img_back.setOnClickListener(new BackListener(this));
		mainview.confirm_order_roomNum=(TextView)findViewById(R.id.confirm_order_roomNum);
	}
	
	/**
	 * Holder that groups this screen's looked-up views; it holds only the room-number field.
	 */
	class MainView{
		TextView confirm_order_roomNum;
	}
	
}
