/*
 * Final step of a password reset. It takes a code and phone number from the launching intent and
 * asks the user for the new password twice. When the two match, it sends the MD5 hash of the
 * password with the phone number, the code and a fixed type. A successful reply stores the same
 * hash in shared preferences under LoginInfo.PASS_WORD and closes the screen. One TextWatcher
 * serves both fields and marks the submit layout selected only while both are non-empty.
 */
package com.garvelin.activity.myinfo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.common.LoginInfo;
import com.garvelin.encoder.CommonEncoder;
import com.garvelin.main.R;
import com.garvelin.model.LoginModel;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.volley.KquRequest;
import com.dalbelia.passport.sdk.utils.SharedPreferencesHelper;

import de.greenrobot.event.EventBus;

public class PasswordSetActivity extends	BaseActivity implements OnClickListener,TextWatcher {
	//  返回
	private ImageView img_back; 
	//  标题
	private TextView txt_title;
	//  密码编辑框
	private EditText et_inputpassword; 
	//  确认密码框
	private EditText et_inputquerypsd; 
    //  提交新密码
	private LinearLayout queryLayout;
	//  输入的密码
	private String strinputpassword; 
	//  输入的确认密码
	private String strinputquerypsd; 
	//验证码
	private String code="";
	//手机号
	private String phoneNum="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this); 
		// getStringExtra returns null when an extra is absent, which replaces the "" defaults.
		code = getIntent().getStringExtra("code");
		phoneNum = getIntent().getStringExtra("phoneNum");
		setContentView(R.layout.activity_passwordset);
		initView();
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this); 
	}
	/**
	 * On success the stored hash is built from strinputquerypsd, the confirmed text that
	 * SavePassword validated and sent.
	 */
	public void onEventMainThread(LoginModel model) {
		cancelLoading();
		if (model.getRetCode() == 1) {
			GarvelinUtil.showMessage(this, "重置密码成功！");
			SharedPreferencesHelper.putString(this, LoginInfo.PASS_WORD, GarvelinUtil.MD5(strinputquerypsd));
			finish();
		} else {
			GarvelinUtil.showMessage(this, model.getMsg());
		}
	}
	private void initView() {
		txt_title = (TextView) findViewById(R.id.header_title);
		img_back = (ImageView)findViewById(R.id.img_back);
		et_inputpassword = (EditText)findViewById(R.id.et_inputpassword);
		et_inputquerypsd = (EditText)findViewById(R.id.et_inputquerypsd);
		queryLayout=(LinearLayout) findViewById(R.id.queryLayout);
		et_inputpassword.addTextChangedListener(this);
		et_inputquerypsd.addTextChangedListener(this);
		
		txt_title.setText(getResources().getString(R.string.str_setpassword));
		img_back.setOnClickListener(this);
		queryLayout.setOnClickListener(this);
		
		
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.queryLayout:
			SavePassword();
			break;
			
		case R.id.img_back:
		this.finish();
			break;

		default:
			break;
		}
	}
	/**
	 * Checks run in order: empty password, empty confirmation, then mismatch, and only the first
	 * failure is shown. Both values are trimmed first, so "abc " and "abc" count as equal.
	 */
	private void SavePassword() {
		strinputpassword=et_inputpassword.getText().toString().trim();
		strinputquerypsd=et_inputquerypsd.getText().toString().trim();
		if(TextUtils.isEmpty(strinputpassword)){
			ShowToast("请输入密码");
		}else if(TextUtils.isEmpty(strinputquerypsd)){
			ShowToast("请确认密码");
		}else if(!strinputpassword.equals(strinputquerypsd)){
			ShowToast("两次输入的密码不一致");
		}else{ 
			// The type sent is always the constant "garvelin".
			setPasswordRequest(phoneNum, code, strinputquerypsd, "garvelin");
		}
		
	}
	
	/**
	 * The password is hashed here, so callers pass plain text.
	 */
	private void setPasswordRequest(String mp, String code, String pwd, String type){
		showLoading();
		try {
			String[] st = { "mp","code", "pwd", "type"};
			CommonEncoder encoder = new CommonEncoder();
			LoginModel model = new LoginModel ();
			String url = "http://hotel-api.example:7777/hotel-interface/hotel/user/checkMoboleCodeForgetPwd";
			model.setUrl(url);
			model.setMp(mp); 
			model.setCode(code); 
			model.setPwd(GarvelinUtil.MD5(pwd)); 
			model.setType(type);; 

			KquRequest request = encoder.getRequest(model, st);
			request.httpRequest(request.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * This callback and beforeTextChanged are required by TextWatcher; all the work happens in
	 * afterTextChanged.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
		
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
		
	}
	@Override
	public void afterTextChanged(Editable s) {
		// Both fields are read no matter which one changed, because one watcher serves both.
		// Selection is visual only: clicks still go through SavePassword's checks.
		strinputpassword=et_inputpassword.getText().toString().trim();
		strinputquerypsd=et_inputquerypsd.getText().toString().trim();
		if(!TextUtils.isEmpty(strinputpassword)&&!TextUtils.isEmpty(strinputquerypsd)){
			queryLayout.setSelected(true);
		}else{
			queryLayout.setSelected(false);
		}
	}
}
