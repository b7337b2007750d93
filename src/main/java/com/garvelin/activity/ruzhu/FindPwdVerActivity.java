/*
 * Second step of password recovery: a tap on timeView starts a 60-second countdown and requests an
 * SMS code for the logged-in phone number. Next is enabled once the code field holds text and
 * opens SetPasswordActivity. The timer lives in the time field so that onDestroy can cancel it;
 * while the countdown runs, timeView stays disabled and shows the remaining time.
 */
package com.garvelin.activity.ruzhu;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.common.CommonURL;
import com.garvelin.common.LoginInfo;
import com.garvelin.encoder.CommonEncoder;
import com.garvelin.main.R;
import com.garvelin.model.VerificationCodeModel;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.volley.KquRequest;

/**
 * 获取验证
 */
public class FindPwdVerActivity extends BaseActivity implements OnClickListener {

	LinearLayout topLayout; // 顶部导航栏
	ImageView imgBack; // 返回按钮
	TextView topTitleView, timeView; // 时间
	EditText edt_identityNo; // 输入验证码
	Button nextBtn; // 下一步

	/**
	 * Null until the first tap on timeView, then holds the running countdown.
	 */
	private TimeCount time;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vercode);

		this.initView();
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops later onTick and onFinish calls from updating timeView after the
		// activity is gone.
		if (time != null) {
			time.cancel();
		}
		super.onDestroy();
	}

	public void initView() {
		this.initTopView();

		nextBtn = (Button) findViewById(R.id.btnNext);
		nextBtn.setOnClickListener(this);

		edt_identityNo = (EditText) findViewById(R.id.edt_identityNo);
		// 输入控制
		edt_identityNo.addTextChangedListener(textWatcher);

		timeView = (TextView) findViewById(R.id.time_view);
		timeView.setOnClickListener(this);
	}

	public void initTopView() {
		// 获取头部控件
		topLayout = (LinearLayout) findViewById(R.id.btv_top);
		topTitleView = (TextView) topLayout.findViewById(R.id.header_title);
		imgBack = (ImageView) topLayout.findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);
		topTitleView.setText(R.string.str_rzmm);

	}

	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			String identityNo = edt_identityNo.getText().toString();
			// Same rule as the previous screen, applied to one field: any text enables Next.
			if (!identityNo.equals("")) {
				nextBtn.setEnabled(true);
				nextBtn.setBackgroundResource(R.drawable.green_shape4);
			} else {
				nextBtn.setEnabled(false);
			}

		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back: // 返回
			finish();
			break;
		case R.id.btnNext:
			startActivity(new Intent(this,com.garvelin.activity.SetPasswordActivity.class));
			break;
		case R.id.time_view:
			// 60000 ms with a 1000 ms interval gives about sixty onTick calls, then onFinish. The
			// timer starts before the request, so the countdown runs even if the request fails.
			time = new TimeCount(60000, 1000);// 构造CountDownTimer对象
			time.start();
			// timeView stays disabled until onFinish, so a second tap cannot start an overlapping
			// timer during the countdown.
			timeView.setEnabled(false);// 重新获取不可点击
			getVerificationCode();
			break;

		}
	}

	/**
	 * 向登录的手机号发送验证码
	 */
	private void getVerificationCode() {
		try {
			CommonEncoder encoder = new CommonEncoder();
			VerificationCodeModel model = new VerificationCodeModel();
			model.setUrl(CommonURL.verificationCode);
			// LoginInfo.mobilephone is a static field read at the moment of the tap; the type
			// value is the fixed string "garvelin".
			model.setMobile_no(LoginInfo.mobilephone);
			model.setType("garvelin");
			// The encoder builds the request from the model and the names of the two fields set
			// above; httpRequest is then called with the request's own type. Any exception is only
			// printed, with no message to the user.
			KquRequest request = encoder.getRequest(model, new String[] { "mobile_no", "type" });
			request.httpRequest(request.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 验证码倒计时
	 */
	class TimeCount extends CountDownTimer {

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// Re-enabling and clearing the selected flag undo the changes onTick made, so the user
			// can ask for a new code.
			timeView.setEnabled(true); // 重新获取可点击
			timeView.setSelected(false);
			timeView.setText("重新获取验证码");
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// The remaining milliseconds are formatted by GarvelinUtil and shown followed by
			// 重新获取.
			String time = GarvelinUtil
					.formatDuringMiao(millisUntilFinished);

			// The selected flag stays true for the whole countdown and is cleared only in
			// onFinish.
			timeView.setSelected(true); // 设置选中状态
			timeView.setText(time + "重新获取");

		}
	}

}
