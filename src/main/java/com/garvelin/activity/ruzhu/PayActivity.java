/*
 * Builds the payment screen. onCreate inflates the layout, and initView looks up the views, wires
 * the clicks and fills the stay summary and the amount due with styled text made from fixed
 * literals. Tapping the linked-payment row opens DaifuActivity for a result. onActivityResult then
 * reveals the proxy-payment block once that screen returns an amount. The back icon and the pay
 * button both just finish the activity.
 */
package com.garvelin.activity.ruzhu;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.main.R;

/**
 * @Description: 支付页面
 * @FileName: com.garvelin.activity.ruzhu.PayActivity.java 
 * @Package com.garvelin.activity.ruzhu
 */
public class PayActivity extends BaseActivity implements View.OnClickListener{
	TextView topTitleView;//顶部title
	LinearLayout topLayout;
	ImageView imgBack;//返回按钮
	TextView txtRoomInfo;//住店信息
	TextView txt_pay;//支付按钮
	TextView txtYfkMoney;//应付款金额
	RelativeLayout guanlianLayout;//关联代付款
	LinearLayout layout_daifukuan;//代付款布局（关联代付款界面返回成功后才显示）
	TextView txt_dfkMoney;//代付款金额
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);
		// initView must run after setContentView, because every findViewById lookup resolves
		// against the inflated layout.
		initView();
	}
	
	public void initView(){
		txtRoomInfo = (TextView)findViewById(R.id.txtPayInfo);
		txtYfkMoney = (TextView)findViewById(R.id.txt_yfkpayMoney);
		txt_dfkMoney = (TextView)findViewById(R.id.txt_dfkMoney);
		topLayout = (LinearLayout)findViewById(R.id.btv_top);
		topTitleView = (TextView)topLayout.findViewById(R.id.header_title);
		topTitleView.setText(R.string.btn_pay);
		layout_daifukuan = (LinearLayout)findViewById(R.id.layout_daifukuan);
		imgBack = (ImageView)topLayout.findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);
		txt_pay = (TextView)findViewById(R.id.txt_pay);
		txt_pay.setOnClickListener(this);
		guanlianLayout = (RelativeLayout)findViewById(R.id.layout_guanlian);
		guanlianLayout.setOnClickListener(this);
		// Both text builders write into views assigned above, so they must stay after the lookups;
		// passing false selects the amount without a deposit.
		initTextView();
		initYfkText(false);
	}
	//初始化应付款金额
	public void initYfkText(boolean flag){
		// With false, two pieces are built: "￥ " in the 16 style, then "700" in the 24 style,
		// giving "￥ 700" with a larger figure. Each piece is spanned before it is appended, and
		// append carries its spans over at the new offset.
		if(!flag){//不含押金
			SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
			SpannableStringBuilder nameStr = new SpannableStringBuilder("￥ ");
			nameStr.setSpan(new TextAppearanceSpan(PayActivity.this, R.style.style_voilet_16), 0, nameStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			stringBuilder.append(nameStr);

			SpannableStringBuilder phoneStr = new SpannableStringBuilder("700");
			phoneStr.setSpan(new TextAppearanceSpan(PayActivity.this, R.style.style_voilet_24), 0, phoneStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			stringBuilder.append(phoneStr);

			txtYfkMoney.setText(stringBuilder);
		 }
		else{
			// With true, the total comes first in the 24 style, then the deposit note in 12, its
			// figure in 16 and the closing bracket in 12, so only the two figures appear enlarged.
			SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
			SpannableStringBuilder nameStr = new SpannableStringBuilder("￥1000 ");
			nameStr.setSpan(new TextAppearanceSpan(PayActivity.this, R.style.style_voilet_24), 0, nameStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			stringBuilder.append(nameStr);

			SpannableStringBuilder phoneStr = new SpannableStringBuilder("(含押金￥");
			phoneStr.setSpan(new TextAppearanceSpan(PayActivity.this, R.style.style_voilet_12), 0, phoneStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			stringBuilder.append(phoneStr);
			
			SpannableStringBuilder soukuan = new SpannableStringBuilder("300 ");
			soukuan.setSpan(new TextAppearanceSpan(PayActivity.this, R.style.style_voilet_16), 0, soukuan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			stringBuilder.append(soukuan);
			
			SpannableStringBuilder buchong = new SpannableStringBuilder(") ");
			buchong.setSpan(new TextAppearanceSpan(PayActivity.this, R.style.style_voilet_12), 0, buchong.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			stringBuilder.append(buchong);
			
			txtYfkMoney.setText(stringBuilder);
		}
		
	}
	//初始化住店信息
	public void initTextView(){
		// Assembles the stay summary from five separately styled pieces; the "\n" at the end of
		// the fourth piece puts the room description on a second line.
		SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
		SpannableStringBuilder nameStr = new SpannableStringBuilder("5月25日-5月26日 1晚 ");
		nameStr.setSpan(new TextAppearanceSpan(PayActivity.this, R.style.style_voilet_12), 0, nameStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		stringBuilder.append(nameStr);

		SpannableStringBuilder phoneStr = new SpannableStringBuilder("2508");
		phoneStr.setSpan(new TextAppearanceSpan(PayActivity.this, R.style.style_black_16), 0, phoneStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		stringBuilder.append(phoneStr);
		
		SpannableStringBuilder dateStr = new SpannableStringBuilder(" 海云天41栋  25F");
		dateStr.setSpan(new TextAppearanceSpan(PayActivity.this, R.style.style_black_12), 0, dateStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		stringBuilder.append(dateStr);
		
		SpannableStringBuilder scoStr = new SpannableStringBuilder("(含早)\n");
		scoStr.setSpan(new TextAppearanceSpan(PayActivity.this, R.style.style_voilet_12), 0, scoStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		stringBuilder.append(scoStr);
		
		SpannableStringBuilder stmStr = new SpannableStringBuilder("海景大床房  可住2人  大床1.8   面积25㎡");
		stmStr.setSpan(new TextAppearanceSpan(PayActivity.this, R.style.style_black_12), 0, stmStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		stringBuilder.append(stmStr);
		
		txtRoomInfo.setText(stringBuilder);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back icon and the submit button both close the screen without passing a result back.
		case R.id.img_back://返回
			finish();
			break;
		case R.id.txt_pay://确认提交按钮
			finish();
			break;
		case R.id.layout_guanlian://关联代付款按钮
			Intent guanlianIntent = new Intent(PayActivity.this,DaifuActivity.class);
			// Request code 0 is the value onActivityResult checks, so the two must be changed
			// together.
			startActivityForResult(guanlianIntent, 0);
			break;
			default:
				break;
		}
	}
	
	/* 
	  * 接收关联代付款界面返回的数据，显示代付款布局和金额
	  * @param requestCode
	  * @param resultCode
	  * @param data 
	  */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both checks must pass, so a cancelled DaifuActivity or any other request code leaves the
		// screen unchanged.
		if(resultCode==RESULT_OK && requestCode ==0){
			// The amount is read as a string extra under key "10002", and the returning screen has
			// to use that key; a missing extra yields null and keeps the block hidden.
			String dfkMoney = data.getStringExtra("10002");
			if(dfkMoney !=null){
				layout_daifukuan.setVisibility(View.VISIBLE);
				// The amount is shown exactly as received after a "￥" prefix, with no parsing or
				// formatting.
				txt_dfkMoney.setText("￥"+dfkMoney);
			}
		}
		
	}
}
