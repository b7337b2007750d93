/*
 * Starts password recovery for the phone number stored in preferences. The number is shown masked
 * and sent with a fixed type to request an SMS code. The request result arrives as a
 * VerificationCodeModel event: success locks the code button behind a 60-second TimeCount that
 * relabels it each second, and failure unlocks it at once. Next passes the typed code and the
 * phone number to PasswordSetActivity and closes this screen. onDestroy releases both the bus
 * registration and any running timer.
 */
package com.garvelin.activity.myinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.common.LoginInfo;
import com.garvelin.encoder.CommonEncoder;
import com.garvelin.main.R;
import com.garvelin.model.VerificationCodeModel;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.volley.KquRequest;
import com.dalbelia.passport.sdk.utils.SharedPreferencesHelper;

import de.greenrobot.event.EventBus;

public class FindPsdActivity extends BaseActivity implements TextWatcher,
		OnClickListener {
	private TextView txt_title, txt_phone, txt_next, txt_verification_code;
	private ImageView img_back;
	private EditText ed_verificode;
	private String phoneNum;
	/**
	 * Stays null until the first successful code request, hence the null check in onDestroy.
	 */
	private TimeCount timeCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
		setContentView(R.layout.activity_find);
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		if (timeCount != null) {
			timeCount.cancel();
		}
	}

	private void initView() {
		txt_title = (TextView) findViewById(R.id.header_title);
		img_back = (ImageView) findViewById(R.id.img_back);
		txt_next = (TextView) findViewById(R.id.txt_next);
		// The phone display is found through the et_oldpassword id in activity_find.
		txt_phone = (TextView) findViewById(R.id.et_oldpassword);
		ed_verificode = (EditText) findViewById(R.id.et_verificode);
		txt_verification_code = (TextView) findViewById(R.id.get_verificode);
		txt_title
				.setText(this.getResources().getString(R.string.str_findpassword));
		img_back.setOnClickListener(this);
		txt_next.setOnClickListener(this);
		txt_verification_code.setOnClickListener(this);
		// Defaults to empty when no number is stored, in which case tapping the code button only
		// shows a toast.
		phoneNum = SharedPreferencesHelper.getString(this, LoginInfo.UNM, "");
		StringBuffer sb = new StringBuffer();
		// Only an 11-character number is displayed, with positions 3 to 6 replaced. For example,
		// 12345678901 becomes 123****8901. Other lengths leave the layout's own text.
		if (phoneNum.length() == 11) {
			// 隐藏手机号中间四位
			sb.append(phoneNum.substring(0, 3) + "****"
					+ phoneNum.substring(7, 11));
			txt_phone.setText(sb.toString());
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.get_verificode:
			if (!TextUtils.isEmpty(phoneNum)) {
				getVerificationCode(phoneNum);
			} else {
				ShowToast("手机号不存在！");
			}
			break;
		case R.id.txt_next:
			// The code is not trimmed here, unlike in afterTextChanged. Emptiness is the only
			// local check before it is handed on.
			String code = ed_verificode.getEditableText().toString();
			if (!TextUtils.isEmpty(code)) {
				Intent intent = new Intent(FindPsdActivity.this,
						PasswordSetActivity.class);
				intent.putExtra("code", code);
				intent.putExtra("phoneNum", phoneNum);
				startActivity(intent);
				finish();
			} else {
				GarvelinUtil.showMessage(this, "验证码不能为空！");
			}
			break;
		case R.id.img_back:
			FindPsdActivity.this.finish();
			break;
		default:
			break;
		}

	}

	@SuppressWarnings("unused")
	public void onEventMainThread(VerificationCodeModel event) {
		if (event.getRetCode() == 1) {
			GarvelinUtil.showMessage(this, "手机验证码发送成功！");
			txt_verification_code.setSelected(true);
			txt_verification_code.setClickable(false);
			// 60000 ms in total with a 1000 ms tick gives about one relabel per second. The button
			// stays unclickable until onFinish.
			timeCount = new TimeCount(60000, 1000);
			timeCount.start();
		} else {
			GarvelinUtil.showMessage(this, event.getMsg());
			txt_verification_code.setSelected(false);
			txt_verification_code.setClickable(true);
			txt_verification_code.setText("获取验证码");
		}
	}

	private void getVerificationCode(String phoneString) {
		try {
			// The names in paramName pair with the mobile number and type set on the model below.
			String[] paramName = { "mobile_no", "type" };
			CommonEncoder encoder = new CommonEncoder();
			VerificationCodeModel model = new VerificationCodeModel();
			model.setUrl("http://service.example:7777/hotel-interface/hotel/user/sendmobilecheckcode");
			model.setMobile_no(phoneString);
			model.setType("garvelin");
			KquRequest request = encoder.getRequest(model, paramName);
			request.httpRequest(request.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Next is enabled only while both the phone display and the trimmed code hold text.
		String phoneString = txt_phone.getText().toString().trim();
		String codeString = ed_verificode.getEditableText().toString().trim();
		if (!TextUtils.isEmpty(phoneString) && !TextUtils.isEmpty(codeString)) {
			txt_next.setSelected(true);
			txt_next.setClickable(true);
		} else {
			txt_next.setSelected(false);
			txt_next.setClickable(false);
		}
	}

	/**
	 * An inner class so that its callbacks can change the activity's code button directly.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {
			txt_verification_code.setClickable(true);
			txt_verification_code.setSelected(false);
			txt_verification_code.setText("重新获取");
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Shows the remaining time as formatted by GarvelinUtil, followed by the retry suffix.
			String currentTime = GarvelinUtil
					.formatDuringMiao(millisUntilFinished);
			txt_verification_code.setText(currentTime + "后重新获取");
		}
	}
}
