/*
 * Lets the user enter an amount that someone else will pay and returns it to the caller. A
 * TextWatcher keeps the clear icon, the total label and the confirm button in step with the text.
 * Confirming puts the raw text into the result Intent with RESULT_OK and finishes. A separate
 * toggle shows or hides an extra content section.
 */
package com.garvelin.activity.ruzhu;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.main.R;

/**
 * 由别人代为付款
 */
public class DaifuActivity extends BaseActivity implements OnClickListener {

	ImageView img_down, imgDel, imgBack; // 更多、删除、返回
	LinearLayout layout_more, layout_hidecontent, topLayout; // 更多按钮、隐藏内容、头部
	TextView txt_daifu, txt_dfje, topTitleView; // 确认代付、代付总额、头部
	EditText txt_dfMoney; // 代付金额

	/**
	 * False means the extra section is collapsed; each tap on layout_more flips it and swaps the
	 * arrow icon to match.
	 */
	private boolean isMore = false; // 判断更多中的下箭头

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_daifu);
		
		 this.initView();
	}
	
	/**
	 * 控件的初始化
	 */
	public void initView(){
		topLayout = (LinearLayout) findViewById(R.id.btv_top);
		topTitleView = (TextView) topLayout.findViewById(R.id.header_title);
		topTitleView.setText(R.string.str_daifu);

		layout_more = (LinearLayout) findViewById(R.id.layout_more);
		layout_more.setOnClickListener(this);

		imgBack = (ImageView) findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);

		img_down = (ImageView) findViewById(R.id.img_down); // 箭头

		layout_hidecontent = (LinearLayout) findViewById(R.id.layout_hidecontent); // 隐藏的内容区，默认不显示

		txt_daifu = (TextView) findViewById(R.id.txt_daifu); // 确认代付
		txt_daifu.setOnClickListener(this);
		// 删除
		imgDel = (ImageView) findViewById(R.id.img_delete);
		imgDel.setOnClickListener(this);

		txt_dfje = (TextView) findViewById(R.id.txt_dfje); // 代付总额

		/****** 确认代付中间输入框 *******/
		txt_dfMoney = (EditText) findViewById(R.id.txt_dfMoney);
		// Text already present from the layout does not fire the watcher, so the check below
		// covers that start-up case.
		txt_dfMoney.addTextChangedListener(new MyTextWatcher());

		// This only enables the button; with an empty field the button keeps the look and state
		// the layout gives it.
		if (!txt_dfMoney.getText().toString().equals("")) {
			txt_daifu.setBackgroundColor(getResources().getColor(
					R.color.font_green));

			txt_daifu.setTextColor(getResources().getColor(R.color.font_white));

			txt_daifu.setEnabled(true);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_delete:
			// clear() fires the watcher, which sets imgDel to GONE and the label to ￥0; the next
			// two lines then set INVISIBLE and the same label, so the icon ends INVISIBLE.
			txt_dfMoney.getText().clear();
			imgDel.setVisibility(View.INVISIBLE);

			txt_dfje.setText("代付总额 ￥0");

			break;
		case R.id.layout_more:
			if (isMore) {
				isMore = false;
				img_down.setBackgroundResource(R.drawable.arrow_down_04);
				layout_hidecontent.setVisibility(View.GONE);
			} else {
				isMore = true;
				img_down.setBackgroundResource(R.drawable.arrow_up_04);
				layout_hidecontent.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.txt_daifu: // 确认代付
			Intent data = new Intent();
			// The text goes back unparsed, so an entry of "12.5" reaches the caller as the string
			// "12.5" under the key "10002".
			data.putExtra("10002", txt_dfMoney.getText().toString());
			setResult(RESULT_OK, data);
			finish();
			break;
		case R.id.img_back:
			finish();
			break;
		}
	}

	/**
	 * 处理EditText文字发生变化
	 */
	private class MyTextWatcher implements TextWatcher {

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

			// Typing "50" shows 代付总额 ￥50 and enables confirm in green; deleting the last character
			// restores ￥0, the grey colours and a disabled button. Only length is checked, not
			// whether the text is a number.
			if (s.length() > 0) {
				imgDel.setVisibility(View.VISIBLE);
				txt_dfje.setText("代付总额 ￥" + s.toString());
				txt_daifu.setBackgroundColor(getResources().getColor(
						R.color.font_green));

				txt_daifu.setTextColor(getResources()
						.getColor(R.color.font_white));

				txt_daifu.setEnabled(true);
			} else {
				imgDel.setVisibility(View.GONE);
				txt_dfje.setText("代付总额 ￥0");

				txt_daifu.setBackgroundColor(getResources().getColor(
						R.color.bg_daifu));

				txt_daifu.setTextColor(getResources().getColor(
						R.color.font_daifu));

				txt_daifu.setEnabled(false);
			}
		}

	}

}
