/*
 * Runs the member-balance top-up screen: an amount field with a currency sign and clear icon, a
 * pay button, a link to recharge offers and a link to the recharge history. The displayed total is
 * the fixed text "¥1000", styled through FontFormat. isWarning starts false, and the handler shown
 * only ever sets it back to false.
 */
package com.garvelin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.dialog.WarningDialog;
import com.garvelin.listener.BackListener;
import com.garvelin.main.R;
import com.garvelin.util.FontFormat;

public class MemberBalanceActivity extends BaseActivity{
	
	/**
	 * Holds all the view references that the listeners in init read.
	 */
	MemberBalanceView balanceView;
	private FontFormat fontFormat;
	boolean isWarning = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_balance_activity);
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// 初始化ui
	private void init() {
		LinearLayout layout = (LinearLayout) findViewById(R.id.member_balance_header);
		ImageView backImage = (ImageView) layout.findViewById(R.id.img_back);
		TextView titleText = (TextView) layout.findViewById(R.id.header_title);
		titleText.setText("会员余额");
		backImage.setOnClickListener(new BackListener(this)); // 返回事件监听
		
		balanceView = new MemberBalanceView();
		fontFormat = new FontFormat();
		balanceView.renmingbi = (TextView) findViewById(R.id.renminbi_text);
		balanceView.totalMoneyNum = (TextView) findViewById(R.id.total_moneyNum);
		// 记录输入的会员卡里面余额
		balanceView.moneyBalance = (EditText) findViewById(R.id.pay_money);
		// 确定充值按钮
		balanceView.payButton = (TextView) findViewById(R.id.member_pay_verify_button);
		// 多少钱之后出现的清除图片
		balanceView.clearImage = (ImageView) findViewById(R.id.edit_clear_image);
		// 充值活动
		balanceView.memberRechargeLayout = (LinearLayout)findViewById(R.id.member_charge_layout);
		//会员充值历史记录
		balanceView.rechargeHisImage = (ImageView) findViewById(R.id.recharge_hist_button);
		
		SpannableString spanStr;
		// Passes size 20 with the range 1 to 5, which is the digits "1000" after the sign at index
		// 0, and the violet color with the range 0 to 5, which is the whole string.
		spanStr = fontFormat.fontSizeColor(20, "¥1000", "¥1000".indexOf("¥")+1, "¥1000".length(), getResources().getColor(R.color.header_violet), 0, "¥1000".length());
		balanceView.totalMoneyNum.setText(spanStr);
		balanceView.moneyBalance.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The currency sign stays visible while the field has focus or still holds text.
				// It is hidden only when focus leaves an empty field.
				if(hasFocus){
					balanceView.renmingbi.setVisibility(View.VISIBLE);
				}else {
					if(balanceView.moneyBalance.getText().length() > 0){
						balanceView.renmingbi.setVisibility(View.VISIBLE);
					}else {
						balanceView.renmingbi.setVisibility(View.GONE);
					}
					
				}
			}
		});
		balanceView.moneyBalance.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The clear icon and the pay button's selected state follow whether any text is
				// present. INVISIBLE keeps the icon's layout space, so the field does not shift.
				if(s.length() > 0){
					balanceView.clearImage.setVisibility(View.VISIBLE);
					balanceView.payButton.setSelected(true);
				}else{
					balanceView.clearImage.setVisibility(View.INVISIBLE);
					balanceView.payButton.setSelected(false);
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
		//清除编辑框有输入值之后出现的图片的监听
		balanceView.clearImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Setting empty text also fires onTextChanged, which produces the same
				// hidden-icon, unselected-button state.
				balanceView.moneyBalance.setText("");
				balanceView.clearImage.setVisibility(View.INVISIBLE);
				balanceView.payButton.setSelected(false);
			}
		});
		balanceView.memberRechargeLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// While isWarning is true, a tap shows the success dialog once and clears the
				// flag. Every later tap opens AccountRechargeActivity instead.
				if(isWarning){
					WarningDialog winDialog = new WarningDialog(MemberBalanceActivity.this);
					winDialog.getLogoImage().setImageResource(R.drawable.win_success);
					winDialog.getTitleText().setText("¥1200充值成功");
					winDialog.getTitleText().setTextColor(getResources().getColor(R.color.header_violet));
					winDialog.show();
					isWarning = false;
				}else {
					Intent intent = new Intent(MemberBalanceActivity.this, AccountRechargeActivity.class);
					startActivity(intent);
				}
				}
		});
		// Opens the recharge history screen with no extras.
		balanceView.rechargeHisImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MemberBalanceActivity.this, RechargeHistActivity.class);
				startActivity(intent);
			}
		});
	}
	
	
	/**
	 * A plain holder for the screen's views; it is filled once in init.
	 */
	class MemberBalanceView{
		public TextView renmingbi; // 人民币符号
		public TextView totalMoneyNum; // 余额总金额显示
		public EditText moneyBalance; // 记录输入的会员卡里面余额
		public TextView payButton; // 确定充值按钮
		public ImageView clearImage; // 多少钱之后出现的清除图片
		public LinearLayout memberRechargeLayout;	//会员充值活动
		public ImageView rechargeHisImage; //会员充值历史记录
	}
}
