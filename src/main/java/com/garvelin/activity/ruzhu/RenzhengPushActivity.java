/*
 * Presents an identity-verification request as a modal dialog. onCreate reads guid and hotelName
 * from the launching intent and shows the dialog at once; no content view is set, so the dialog is
 * the screen's only UI. Close and cancel dismiss the dialog and finish. Confirm goes on to
 * MyAuthActivity with the guid, but only when GarvelinUtil.loginCheck returns true.
 */
package com.garvelin.activity.ruzhu;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.main.R;
import com.garvelin.util.GarvelinUtil;

/**
 * @Description: 身份认证推送页面
 * @FileName: com.garvelin.activity.ruzhu.RenzhengPushActivity.java 
 * @Package com.garvelin.activity.ruzhu
 */ 
public class RenzhengPushActivity extends BaseActivity {
	Dialog renzhenToast;//身份认证的弹窗
	private String guid = "";
	private String hotelName = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		// A missing extra replaces the empty default with null, and a null hotelName is rendered
		// as the text "null" by the string concatenation in the dialog.
		guid=this.getIntent().getStringExtra("guid");//从这个key里获取guid；
		hotelName=this.getIntent().getStringExtra("hotelName");//从这个key里获取hotelName；
		showAgreementToast(guid,hotelName);
	}
	 /* 
	  * @Description:(销毁时关闭弹窗)
	  */
	@Override
	protected void onDestroy() { 
		super.onDestroy();
		// Dismissing here keeps the dialog's window from outliving the activity if it is destroyed
		// while the dialog is still showing.
		if(renzhenToast!=null)
			renzhenToast.dismiss();
	}
	/* 
	  * 显示身份认证弹窗
	  */
	public void showAgreementToast(final String guid,String hotelName) {
		View inflate = View.inflate(this, R.layout.toast_renzheng,
				null);
		 RelativeLayout closeLayout = (RelativeLayout) inflate.findViewById(R.id.layout_x);
		 ImageView closeImage = (ImageView) inflate.findViewById(R.id.txtclose);
		 TextView txt_hotel = ((TextView) inflate.findViewById(R.id.txt_hotel));
		 txt_hotel.setText(hotelName+"\n向您发起身份认证");
		TextView cancelTextView = (TextView) inflate.findViewById(R.id.txt_cancel);
		TextView sureTextView = (TextView) inflate.findViewById(R.id.txt_sure);
		renzhenToast = new Dialog(this,android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
		// Because the dialog is not cancelable, back presses and outside taps do nothing, and the
		// three buttons are the only ways out.
		renzhenToast.setCancelable(false);
		renzhenToast.setContentView(inflate);
		renzhenToast.show();
		closeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				renzhenToast.dismiss();
				RenzhengPushActivity.this.finish();
			}
		});
		cancelTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				renzhenToast.dismiss();
				RenzhengPushActivity.this.finish();
			}
		});
		sureTextView.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// 已登录时跳转到身份认证页面
				if (GarvelinUtil
						.loginCheck(RenzhengPushActivity.this)) {
					// If loginCheck returns false, nothing else happens here and the dialog stays
					// open.
					renzhenToast.dismiss();
					finish();
					Intent intentAuch = new Intent(
							RenzhengPushActivity.this,MyAuthActivity.class);
					intentAuch.putExtra("guid", guid);
					startActivity(intentAuch);
				}
			}
		});

	}
}
