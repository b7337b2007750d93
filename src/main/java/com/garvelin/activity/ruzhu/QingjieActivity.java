/*
 * Shows that a room has not been cleaned yet. onCreate inflates the layout, and initView looks up
 * the views, wires the back and room-change buttons, then calls initData. initData colours two
 * fixed character ranges of a string resource and then builds the cleaning message through
 * initQjText. The flag passed to initQjText picks one of two message variants and shows or hides
 * the check-in time view to match.
 */
package com.garvelin.activity.ruzhu;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.main.R;

/**
 * @Description: 住店清洁状态页面
 * @FileName: com.garvelin.activity.ruzhu.QingjieActivity.java 
 * @Package com.garvelin.activity.ruzhu
 */
public class QingjieActivity extends BaseActivity implements View.OnClickListener{
	TextView topTitleView;//顶部title
	LinearLayout topLayout;
	ImageView imgBack;//返回按钮
	TextView textDes;//中间文字描述
	TextView txt_sshf;//换房
	TextView txt_rztime;//离入住时间
	TextView txtqingjie;//清洁文字描述
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qingjie);
		initView();
	}
	//初始化界面
	public void initView(){
		topLayout =  (LinearLayout)findViewById(R.id.btv_top);
		topTitleView = (TextView)topLayout.findViewById(R.id.header_title);
		topTitleView.setText(R.string.str_ruzhu);
		textDes = (TextView)findViewById(R.id.txt_qjDes);
		txt_rztime = (TextView)findViewById(R.id.txt_rztime);
		txtqingjie = (TextView)findViewById(R.id.txt_qijie);
		imgBack  =(ImageView) topLayout.findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);
		txt_sshf = (TextView)findViewById(R.id.txt_sshf);
		txt_sshf.setOnClickListener(this);
		// initData writes into textDes, txtqingjie and txt_rztime, so it must run after those
		// lookups.
		initData();
	}
	//初始化数据
	public void initData(){
		String qZD = getResources().getString(R.string.str_qjDes);
		SpannableStringBuilder ssb = new SpannableStringBuilder(qZD);
		// The colour spans cover characters 11 to 14 in violet and 38 to 41 in green, since the
		// end offsets are exclusive. The resource text must have at least 42 characters or setSpan
		// throws, and rewording the resource shifts which words get coloured.
		ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_violet)), 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_green)), 38, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textDes.setText(ssb);
		// Passing true shows the apology variant and hides the check-in time view.
		initQjText(true);
	}
	
	/* 
	  * 初始化清洁文字描述
	  * @param flag（true 隐藏离入住时间；false 显示离入住时间）
	  */
	public void initQjText(boolean flag){
		// With true, an apology in the 16 violet style comes first, then the room number and
		// location pieces in black, then the not-cleaned notice ending in "。". Finally txt_rztime
		// is removed from the layout with GONE, so it takes no space.
		if(flag){
			SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
			SpannableStringBuilder nameStr = new SpannableStringBuilder("非常抱歉 , ");
			nameStr.setSpan(new TextAppearanceSpan(QingjieActivity.this, R.style.style_voilet_16), 0, nameStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			stringBuilder.append(nameStr);
			
			SpannableStringBuilder phoneStr = new SpannableStringBuilder(" 2508");
			phoneStr.setSpan(new TextAppearanceSpan(QingjieActivity.this, R.style.style_black_16), 0, phoneStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			stringBuilder.append(phoneStr);
			
			SpannableStringBuilder dateStr = new SpannableStringBuilder(" 海云天41栋 25F");
			dateStr.setSpan(new TextAppearanceSpan(QingjieActivity.this, R.style.style_black_12), 0, dateStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			stringBuilder.append(dateStr);
			
			SpannableStringBuilder scoStr = new SpannableStringBuilder(" 尚未完成清洁 。");
			scoStr.setSpan(new TextAppearanceSpan(QingjieActivity.this, R.style.style_voilet_16), 0, scoStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			stringBuilder.append(scoStr);
			txtqingjie.setText(stringBuilder);
			txt_rztime.setVisibility(View.GONE);
		}
		else{
			// With false, the apology and the closing "。" are left out and txt_rztime is made
			// visible, so the time line appears under the shorter message.
			SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
			SpannableStringBuilder phoneStr = new SpannableStringBuilder("2508");
			phoneStr.setSpan(new TextAppearanceSpan(QingjieActivity.this, R.style.style_black_16), 0, phoneStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			stringBuilder.append(phoneStr);
			
			SpannableStringBuilder dateStr = new SpannableStringBuilder(" 海云天41栋 25F ");
			dateStr.setSpan(new TextAppearanceSpan(QingjieActivity.this, R.style.style_black_12), 0, dateStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			stringBuilder.append(dateStr);
			
			SpannableStringBuilder scoStr = new SpannableStringBuilder(" 尚未完成清洁 ");
			scoStr.setSpan(new TextAppearanceSpan(QingjieActivity.this, R.style.style_voilet_16), 0, scoStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			stringBuilder.append(scoStr);
			txtqingjie.setText(stringBuilder);
			txt_rztime.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back://返回
			finish();
			break;
		case R.id.txt_sshf://换房
			// A plain startActivity keeps this screen on the back stack and expects nothing back
			// from HuanfangActivity.
			startActivity(new Intent(QingjieActivity.this,HuanfangActivity.class));
			break;
			default:
				break;
		}
	}
}
