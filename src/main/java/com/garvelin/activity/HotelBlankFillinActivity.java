/*
 * Collects a cardholder name and phone number, and lets the Next row be tapped only once both
 * fields hold text; tapping it opens VerificationActivity. The three views live in a BlankFillView
 * holder that init fills. The same text-change listener type is attached to both fields and
 * re-checks them on every edit through refreshNextButton.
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

public class HotelBlankFillinActivity extends BaseActivity{
	
	//填写银行卡信息View
	private BlankFillView fillInView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blank_card_fillin_activity);
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void init() {
		fillInView = new BlankFillView();
		LinearLayout headerLayout = (LinearLayout) findViewById(R.id.blank_card_fillinheader);
		ImageView imgBack = (ImageView) headerLayout.findViewById(R.id.img_back);
		TextView headerTitle = (TextView) headerLayout.findViewById(R.id.header_title);
		headerTitle.setText("填写银行卡信息");
		imgBack.setOnClickListener(new BackListener(this));
		
		fillInView.nextLayout = (LinearLayout) findViewById(R.id.nexLayout);
		
		fillInView.nameEdit = (EditText) findViewById(R.id.card_name);
		fillInView.nameEdit.addTextChangedListener(new EditChangeListener());
		
		fillInView.phoneEdit = (EditText) findViewById(R.id.card_phone_num);
		fillInView.phoneEdit.addTextChangedListener(new EditChangeListener());
		
		fillInView.nextLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HotelBlankFillinActivity.this, VerificationActivity.class);
				startActivity(intent);
			}
		});
		// This must come after setOnClickListener, because Android's setOnClickListener makes the
		// view clickable. Placing it here keeps Next disabled until both fields have text.
		fillInView.nextLayout.setClickable(false);
		
	}
	
	
	/**
	 * Attached to both fields. Only onTextChanged acts, and it re-checks both fields rather than
	 * just the one that was edited.
	 */
	class EditChangeListener implements TextWatcher{

		@Override
		public void afterTextChanged(Editable s) {
			
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			refreshNextButton();	
		}
		
	}
	
	private void refreshNextButton(){
		// Only emptiness is checked: name "a" with an empty phone disables Next, and one character
		// in each field enables it. Selected state and clickability are always switched together.
		if(fillInView.nameEdit.getText().toString().length() > 0 && 
				fillInView.phoneEdit.getText().toString().length() > 0){
			fillInView.nextLayout.setSelected(true);
			fillInView.nextLayout.setClickable(true);
		}else {
			fillInView.nextLayout.setSelected(false);
			fillInView.nextLayout.setClickable(false);
		}
	}
	
	class BlankFillView{
		public EditText nameEdit;
		public EditText phoneEdit;
		public LinearLayout nextLayout;
	}

}
