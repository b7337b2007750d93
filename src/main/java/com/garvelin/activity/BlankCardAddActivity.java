/*
 * Screen for entering a bank card number: the header gets its title and a BackListener, and the
 * next button opens HotelBlankFillinActivity only while the number field holds text.
 */
package com.garvelin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.listener.BackListener;
import com.garvelin.main.R;

public class BlankCardAddActivity extends BaseActivity {

	BlankCardView blanCardVuew;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bank_card_add_activity);
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	private void init() {
		LinearLayout headerView = (LinearLayout) findViewById(R.id.blank_card_addheader);
		ImageView img_back = (ImageView) headerView.findViewById(R.id.img_back);
		TextView txt_headertitle = (TextView) headerView.findViewById(R.id.header_title);
		txt_headertitle.setText("添加银行卡");
		img_back.setOnClickListener(new BackListener(this));
		
		
		// BlankCardView only groups the two views that the text watcher toggles.
		blanCardVuew = new BlankCardView();
		blanCardVuew.blankCardNum = (EditText) findViewById(R.id.blank_card_num);
		blanCardVuew.nexButtonLayout = (LinearLayout) findViewById(R.id.nexLayout);
		 
		blanCardVuew.nexButtonLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(BlankCardAddActivity.this,HotelBlankFillinActivity.class);
				startActivity(intent);
				
			}
		});
		
		// setOnClickListener above makes the view clickable, so disabling must come after it. The
		// field starts empty, and the watcher fires only on changes.
		blanCardVuew.nexButtonLayout.setClickable(false);
		blanCardVuew.blankCardNum.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Selected drives the button's enabled look and clickable gates the tap. Deleting
				// back to an empty field turns both off again.
				if (s.length()>0) {
					blanCardVuew.nexButtonLayout.setSelected(true);
					blanCardVuew.nexButtonLayout.setClickable(true);
				}else {
					blanCardVuew.nexButtonLayout.setSelected(false);
					blanCardVuew.nexButtonLayout.setClickable(false);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
	}
	
	class BlankCardView{
		public EditText blankCardNum;
		
		public LinearLayout nexButtonLayout;

		
	}
	
}
