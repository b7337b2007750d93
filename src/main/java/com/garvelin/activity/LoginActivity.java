/*
 * Runs a phone-number sign-in screen that switches between login, registration and
 * verification-code login depending on server replies. When the number field reaches 11
 * characters, a check request is sent. Its CheckMoboleModel reply sets isLogin and decides which
 * controls are shown. The main button then goes through checkData to one of three request
 * builders. Each builder fills a model, encodes the named parameters with CommonEncoder and sends
 * a KquRequest. Replies arrive as EventBus events in the onEventMainThread overloads, which are
 * only delivered between onResume and onPause because registration happens there.
 */
package com.garvelin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.garvelin.common.LoginInfo;
import com.garvelin.domain.HouseEntity;
import com.garvelin.encoder.CommonEncoder;
import com.garvelin.main.GarvelinApplication;
import com.garvelin.main.R;
import com.garvelin.model.CheckMoboleModel;
import com.garvelin.model.LoginModel;
import com.garvelin.model.RegisterModel;
import com.garvelin.model.VerificationCodeModel;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.volley.KquRequest;
import com.dalbelia.passport.sdk.utils.SharedPreferencesHelper;

import de.greenrobot.event.EventBus;

import java.util.LinkedHashSet;
import java.util.Set;

public class LoginActivity extends BaseActivity implements TextWatcher,
		View.OnClickListener {
	private TextView txt_forget_password;
	private TextView txt_verification_code;

	private ImageView img_password_eye;

	private EditText edt_number;
	private EditText edt_password;
	private TextView login_button;
	private EditText edt_code;

	private RelativeLayout closeLayout;
	private LinearLayout rl_verification_code;

	private String phoneNumber;

	private String password;

	/**
	 * True sends a login request, using the code variant when the code row is visible. False makes
	 * checkData call registerRequest, whatever the button text says. Only the CheckMoboleModel
	 * handler changes it.
	 */
	private boolean isLogin = true;

	/**
	 * A new timer is created after each successful code request, and onDestroy cancels the current
	 * one so it cannot touch views after the screen is gone.
	 */
	private TimeCount timeCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
		EventBus.getDefault().register(this);
		// In login mode the code row is hidden again on every resume, so a row opened by the
		// forget-password link does not survive leaving and returning to the screen.
		if (isLogin) {
			rl_verification_code.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
		JPushInterface.onPause(this);
		
	}

	@Override
	protected void onDestroy() {
		if (timeCount != null) {
			timeCount.cancel();
		}
		super.onDestroy();
	}

	/**
	 * Handles every LoginModel event posted on the bus. A return code of 1 counts as success; any
	 * other code dismisses the loading indicator and shows the server message.
	 */
	public void onEventMainThread(LoginModel model) {
		if (model.getRetCode() == 1) {
			LoginInfo.UserInfoModel = model.getResult().getUserInfo();
			LoginInfo.token = model.getResult().getToken();
			LoginInfo.mobilephone = model.getResult().getUserInfo()
					.getMobilephone();
			LoginInfo.realname = model.getResult().getUserInfo().getRealname();
			LoginInfo.userid = String.valueOf(model.getResult().getUserInfo()
					.getId());
			// Saves phoneNumber and the MD5 of password, both filled by checkData, so they reflect
			// the most recently submitted form rather than the current field contents.
			SharedPreferencesHelper.putString(this, LoginInfo.UNM,
					phoneNumber);
			SharedPreferencesHelper.putString(this, LoginInfo.PASS_WORD,
					GarvelinUtil.MD5(password));
			SharedPreferencesHelper.putBoolean(this, LoginInfo.IS_AUTO_lOGIN,
					true);
			// Only the first Bluetooth entry is saved. A null or empty list leaves any previously
			// saved lock values in the application as they were.
			if(model.getResult().getBluetoothInfo()!=null){
				if(model.getResult().getBluetoothInfo().size()>0){
					HouseEntity entity = model.getResult().getBluetoothInfo().get(0);
					GarvelinApplication.getApplication().setIsshowOpen(true);
					GarvelinApplication.getApplication().saveBlueInformation(entity);
					GarvelinApplication.getApplication().setSPValue("lock_valid_start_time", entity.getLock_valid_start_time());
					GarvelinApplication.getApplication().setSPValue("lock_valid_end_time", entity.getLock_valid_end_time());
					Log.i("蓝牙", entity.getBlueLockCode()+"保存成功....");
					
				}
			}
			// The push tag is set before finishing, because the activity is closed right after.
			jpushSetTag(LoginInfo.mobilephone);
			cancelLoading();
			LoginActivity.this.finish();
		} else {
			cancelLoading();
			GarvelinUtil.showMessage(this, model.getMsg());
		}
	}

	/**
	 * Passes a one-element tag set holding the phone number and a null alias.
	 */
	private void jpushSetTag(String mobilephone) {
		Set<String> set = new LinkedHashSet<String>();
		set.add(mobilephone);
		JPushInterface.setAliasAndTags(getApplicationContext(), null, set, null);
	}

	/**
	 * After a successful registration, logs in straight away with the same number and hashed
	 * password. That reply then arrives in the LoginModel handler, which saves the session and
	 * closes the screen.
	 */
	public void onEventMainThread(RegisterModel model) {
		cancelLoading();
		if (model.getRetCode() == 1) {
			GarvelinUtil.showMessage(this, "注册成功!");
			loginRequest(phoneNumber,
					GarvelinUtil.MD5(password));
		} else {
			GarvelinUtil.showMessage(this, model.getMsg());
		}
	}

	/**
	 * On success, keeps the code button disabled and starts a 60 000 ms countdown that ticks every
	 * 1 000 ms. On failure, re-enables the button that onClick disabled and resets its label.
	 */
	public void onEventMainThread(VerificationCodeModel model) {
		if (model.getRetCode() == 1) {
			GarvelinUtil.showMessage(this, "手机验证码发送成功！");
			txt_verification_code.setSelected(true);
			txt_verification_code.setClickable(false);
			timeCount = new TimeCount(60000, 1000);
			timeCount.start();
		} else {
			GarvelinUtil.showMessage(this, model.getMsg());
			txt_verification_code.setSelected(false);
			txt_verification_code.setClickable(true);
			txt_verification_code.setText("获取验证码");
		}
	}

	/**
	 * Code 1 selects login mode. Code 0 selects register mode and shows the code row. Code 3005
	 * shows the login label and hides the code row, but sets isLogin false, so the button still
	 * registers. Any other code only shows the message and leaves the mode as it was.
	 */
	public void onEventMainThread(CheckMoboleModel model) {
		cancelLoading();
		int retCode = model.getRetCode();
		if (retCode == 1) {
			isLogin = true;
			txt_forget_password.setVisibility(View.VISIBLE);
			login_button.setText(getString(R.string.login));
			rl_verification_code.setVisibility(View.GONE);
		} else if (retCode == 0) {
			isLogin = false;
			txt_forget_password.setVisibility(View.GONE);
			login_button.setText(getString(R.string.register));
			rl_verification_code.setVisibility(View.VISIBLE);
		} else if(retCode==3005){
			isLogin = false;
			txt_forget_password.setVisibility(View.GONE);
			login_button.setText(getString(R.string.login));
			rl_verification_code.setVisibility(View.GONE);
		}else {
			GarvelinUtil.showMessage(this, model.getMsg());
		}
	}

	private void initView() {
		rl_verification_code = (LinearLayout) findViewById(R.id.rl_verification_code);
		txt_forget_password = (TextView) findViewById(R.id.txt_forget_password);
		img_password_eye = (ImageView) findViewById(R.id.img_password_eye);
		// passwordVisiable starts true, and the setPasswordVisiable call below flips it, so the
		// screen opens with the password masked and the eye icon unselected.
		img_password_eye.setSelected(passwordVisiable);
		login_button = (TextView) findViewById(R.id.login_button);
		edt_number = (EditText) findViewById(R.id.edt_phone_number);
		edt_password = (EditText) findViewById(R.id.edt_password);
		edt_code = (EditText) findViewById(R.id.edt_code);
		txt_verification_code = (TextView) findViewById(R.id.txt_verification_code);
		closeLayout = (RelativeLayout) findViewById(R.id.rl_colse);
		closeLayout.setOnClickListener(this);
		login_button.setOnClickListener(this);
		txt_verification_code.setOnClickListener(this);
		txt_forget_password.setOnClickListener(this);
		img_password_eye.setOnClickListener(this);
		edt_number.addTextChangedListener(this);
		setPasswordVisiable();
		// Pre-fills the last saved number; the fallback phoneNumber is still null at this point.
		// setText fires afterTextChanged, so a saved 11-character number sends the existence check
		// immediately.
		String username = SharedPreferencesHelper.getString(LoginActivity.this, LoginInfo.UNM,
				phoneNumber);
		if(!TextUtils.isEmpty(username)){
			edt_number.setText(username);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_colse:
			this.finish();
			break;
		case R.id.img_password_eye:
			setPasswordVisiable();
			break;
		case R.id.txt_forget_password:
			// Only shows the code row; isLogin is unchanged. In login mode, checkData therefore
			// takes the code-login path.
			rl_verification_code.setVisibility(View.VISIBLE);
			break;
		case R.id.txt_verification_code:
			String phone = edt_number.getText().toString();
			if (TextUtils.isEmpty(phone)) {
				GarvelinUtil.showMessage(this, "请先输入手机号码!");
				txt_verification_code.setText("获取验证码");
				return;
			}
			// The button is disabled before the reply arrives, which blocks repeated taps while
			// the request is pending. No loading indicator is shown for this request.
			getVerificationCode(phone);
			txt_verification_code.setSelected(true);
			txt_verification_code.setClickable(false);
			break;
		case R.id.login_button:
			checkData();
			break;

		default:
			break;
		}
	}

	/**
	 * Being an instance field initializer, this is already set before onCreate calls initView.
	 */
	boolean passwordVisiable = true;

	/**
	 * Each call flips the flag. HideReturnsTransformationMethod shows the text in plain form, and
	 * PasswordTransformationMethod masks it.
	 */
	private void setPasswordVisiable() {
		passwordVisiable = !passwordVisiable;
		img_password_eye.setSelected(passwordVisiable);
		if (passwordVisiable) {
			edt_password.setTransformationMethod(HideReturnsTransformationMethod
					.getInstance());
		} else {
			edt_password.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
		}
	}

	/**
	 * Checks run in order: number, then password, then mode. For example, with isLogin true, the
	 * code row visible and code "1234", it sends loginVerCodeRequest with the MD5 of the password
	 * and type "kuaiquz". The register path reads the code inside registerRequest without checking
	 * it here.
	 */
	private void checkData() {
		phoneNumber = edt_number.getText().toString();
		password = edt_password.getText().toString();
		if (TextUtils.isEmpty(phoneNumber)) {
			GarvelinUtil.showMessage(this, "请输入手机号码！");
		} else if (TextUtils.isEmpty(password)) {
			GarvelinUtil.showMessage(this, "请输入登录密码！");
		} else if (isLogin) {
			if (rl_verification_code.getVisibility() == View.VISIBLE) {
				String code = edt_code.getText().toString();
				if (TextUtils.isEmpty(code)) {
					GarvelinUtil.showMessage(this, "请输入验证码！");
				} else {
					String pwd = GarvelinUtil
							.MD5(password);
					loginVerCodeRequest(phoneNumber, code, pwd, "kuaiquz");
				}
			} else {
				loginRequest(phoneNumber,
						GarvelinUtil.MD5(password));
			}
		} else {
			registerRequest(phoneNumber,
					GarvelinUtil.MD5(password));
		}
	}

	/**
	 * encoderParams names the model properties that CommonEncoder puts into the request. If
	 * building or sending throws, the exception is only printed, and nothing here cancels the
	 * loading indicator that was already shown.
	 */
	private void loginRequest(String unm, String pwd) {
		showLoading();
		try {
			String encoderParams[] = { "unm", "pwd" };
			CommonEncoder encoder = new CommonEncoder();
			LoginModel loginModel = new LoginModel();
			loginModel
					.setUrl("http://api.hotel-service.example:7777/hotel-interface/hotel/user/login");
			loginModel.setUnm(unm);
			loginModel.setPwd(pwd);
			KquRequest request = encoder.getRequest(loginModel, encoderParams);
			request.httpRequest(request.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the number as "mp" rather than "unm". The code, hashed password and type go in the
	 * same request.
	 */
	private void loginVerCodeRequest(String mp, String code, String pwd,
			String type) {
		showLoading();
		try {
			String encoderParams[] = { "mp", "code", "pwd", "type" };
			CommonEncoder encoder = new CommonEncoder();
			LoginModel loginModel = new LoginModel();
			loginModel
					.setUrl("http://api.hotel-service.example:7777/hotel-interface/hotel/user/checkMoboleCodeForgetPwd");
			loginModel.setMp(mp);
			loginModel.setCode(code);
			loginModel.setPwd(pwd);
			loginModel.setType(type);
			KquRequest request = encoder.getRequest(loginModel, encoderParams);
			request.httpRequest(request.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The verification code is read from edt_code at send time and may be empty.
	 */
	private void registerRequest(String mp, String pwd) {
		showLoading();
		try {
			String encoderParams[] = { "mp", "pwd", "code" };
			CommonEncoder encoder = new CommonEncoder();
			RegisterModel registerModel = new RegisterModel();
			registerModel
					.setUrl("http://api.hotel-service.example:7777/hotel-interface/hotel/user/checkMoboleCodeRegister");
			registerModel.setMp(mp);
			registerModel.setPwd(pwd);
			registerModel.setCode(edt_code.getText().toString());
			KquRequest request = encoder.getRequest(registerModel, encoderParams);
			request.httpRequest(request.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike the other requests, this one does not call showLoading, so the reply handler has no
	 * indicator to cancel.
	 */
	private void getVerificationCode(String mobile_no) {
		try {
			String encoderParams[] = { "mobile_no", "type" };
			CommonEncoder encoder = new CommonEncoder();
			VerificationCodeModel codeModel = new VerificationCodeModel();
			codeModel
					.setUrl("http://api.hotel-service.example:7777/hotel-interface/hotel/user/sendmobilecheckcode");
			codeModel.setMobile_no(mobile_no);
			codeModel.setType("garvelin");
			KquRequest request = encoder.getRequest(codeModel, encoderParams);
			request.httpRequest(request.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The reply comes back as CheckMoboleModel, and that handler cancels the loading indicator
	 * shown here.
	 */
	private void checkMoboleExist(String mp) {
		showLoading();
		try {
			String encoderParams[] = { "mp" };
			CommonEncoder encoder = new CommonEncoder();
			CheckMoboleModel checkMoboleModel = new CheckMoboleModel();
			checkMoboleModel
					.setUrl("http://api.hotel-service.example:7777/hotel-interface/hotel/user/checkMoboleExist");
			checkMoboleModel.setMp(mp);
			KquRequest request = encoder
					.getRequest(checkMoboleModel, encoderParams);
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

	/**
	 * The check fires whenever an edit leaves exactly 11 characters. Deleting and retyping the
	 * last digit sends it again; 10 or 12 characters send nothing.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		String phone = s.toString();
		if (phone.length() == 11) {
			checkMoboleExist(phone);
		}
	}

	/**
	 * Drives the code button's countdown label and restores the button when time runs out; it
	 * works on the outer activity's views.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() { // 计时完毕时触发
			// Re-enables the button and switches its label to the retry text.
			txt_verification_code.setClickable(true);
			txt_verification_code.setSelected(false);
			txt_verification_code.setText("重新获取");
		}

		@Override
		public void onTick(long millisUntilFinished) { // 计时过程显示
			// The label shows the remaining time formatted by GarvelinUtil, followed by the retry
			// suffix.
			String timeStr = GarvelinUtil.formatDuringMiao(millisUntilFinished);
			txt_verification_code.setText(timeStr + "后重新获取");
		}
	}
}
