/*
 * Lets a signed-in user change their password. The three fields are checked in order against the
 * stored hash and against each other, then a reset request is sent. Its reply arrives as a
 * ChangePassword event on the main thread. On success the MD5 of the new password replaces the
 * stored one, RESULT_OK is returned and the screen closes; otherwise the server message is shown.
 * The bus registration made in onCreate is undone in onDestroy, so replies reach only a live
 * screen.
 */
package com.garvelin.activity.myinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.common.LoginInfo;
import com.garvelin.dialog.WarningDialog;
import com.garvelin.encoder.CommonEncoder;
import com.garvelin.main.R;
import com.garvelin.model.ChangePassword;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.volley.KquRequest;
import com.dalbelia.passport.sdk.utils.SharedPreferencesHelper;

import de.greenrobot.event.EventBus;

public class ChangePasswordActivity extends BaseActivity implements
		TextWatcher, OnClickListener {

	private TextView txt_title, txt_topRight;
	private ImageView img_back;
	/**
	 * Trimmed field text, refreshed on every edit and again at confirm. strquerypassword is hashed
	 * and stored when the success event arrives, so it must still hold the value that was sent.
	 */
	private String stroldpassword, strnewpassword, strquerypassword;
	private EditText et_oldpassword, et_newpassword, et_querypassword;
	private LinearLayout queryLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering makes onEventMainThread a subscriber for ChangePassword events posted on the
		// default bus.
		EventBus.getDefault().register(this);
		setContentView(R.layout.activity_changepassword);
		initView();
		setView();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(ChangePassword event) {
		cancelLoading();
		// A return code of 1 counts as success. Any other code shows the event's message and keeps
		// the screen open so the user can retry.
		if (event.getRetCode() == 1) {
			SharedPreferencesHelper.putString(this, LoginInfo.PASS_WORD,
					GarvelinUtil.MD5(strquerypassword));
			this.setResult(RESULT_OK);
			finish();
		} else {
			GarvelinUtil.showMessage(this, event.getMsg());
		}
	}

	private void initView() {
		txt_title = (TextView) findViewById(R.id.header_title);
		img_back = (ImageView) findViewById(R.id.img_back);
		txt_topRight = (TextView) findViewById(R.id.txt_topRight);
		et_oldpassword = (EditText) findViewById(R.id.et_oldpassword);
		et_newpassword = (EditText) findViewById(R.id.et_newpassword);
		et_querypassword = (EditText) findViewById(R.id.et_querypassword);
		queryLayout = (LinearLayout) findViewById(R.id.queryLayout);
		et_oldpassword.addTextChangedListener(this);
		et_newpassword.addTextChangedListener(this);
		et_querypassword.addTextChangedListener(this);
		txt_title.setText(this.getResources().getString(R.string.txt_password));
		txt_topRight.setText(this.getResources().getString(
				R.string.txt_findpassword));
		img_back.setOnClickListener(this);
		queryLayout.setOnClickListener(this);
		txt_topRight.setOnClickListener(this);
		// The dialog is built once and reused by QueryChange, which sets its title for each
		// failure case before or after showing it.
		dialog = new WarningDialog(this);
		dialog.titleText.setText("密码错误 !");
		dialog.line.setBackgroundColor(this.getResources()
				.getColor(R.color.whit));
		dialog.cancelText.setText("");
	}

	private void setView() {
		// Only the old-password field is masked here; the other two fields get their look from the
		// layout.
		et_oldpassword.setTransformationMethod(PasswordTransformationMethod
				.getInstance());// 设置输入框密码点的形式：变成黑点
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// queryLayout acts as the confirm button. It runs the full check whether or not
		// afterTextChanged has marked it selected.
		case R.id.queryLayout:
			QueryChange();
			break;
		case R.id.img_back:
			ChangePasswordActivity.this.finish();
			break;
		case R.id.txt_topRight:
			// Finishing after starting the recovery screen means Back from there does not return
			// here.
			startActivity(new Intent(ChangePasswordActivity.this,
					FindPsdActivity.class));
			finish();
			break;
		default:
			break;
		}
	}

	// 更新密码
	private void resetPassword(String strnewpsd) {
		// Sends only the MD5 of the new password plus LoginInfo.userid, under the names in
		// paramName. The outcome comes back through onEventMainThread, and exceptions while
		// building or sending are printed, not rethrown.
		showLoading();
		try {
			String[] paramName = { "userid", "password" };
			CommonEncoder encoder = new CommonEncoder();
			ChangePassword model = new ChangePassword();
			model.setUrl("http://service.example:7777/hotel-interface/hotel/user/resetpass");
			model.setPassword(GarvelinUtil.MD5(strnewpsd));
			model.setUserid(LoginInfo.userid);
			KquRequest request = encoder.getRequest(model, paramName);
			request.httpRequest(request.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	WarningDialog dialog;

	// 确定修改密码
	private void QueryChange() {
		// Checks stop at the first failure, in this order: old password empty, old hash differs
		// from the stored hash, new password empty, confirmation empty, new differs from
		// confirmation. For example, a matching old password with new "abc" and confirm "abd"
		// shows the mismatch dialog and sends nothing.
		String oldPsd = SharedPreferencesHelper.getString(this,
				LoginInfo.PASS_WORD, "");
		stroldpassword = et_oldpassword.getText().toString().trim();
		strnewpassword = et_newpassword.getText().toString().trim();
		strquerypassword = et_querypassword.getText().toString().trim();
		if (TextUtils.isEmpty(stroldpassword)) {
			ShowToast("请输入原密码!");
		} else if (!TextUtils.equals(GarvelinUtil.MD5(stroldpassword), oldPsd)) {
			ShowToast("");
			dialog.show();
			dialog.titleText.setText("密码错误");
		} else if (TextUtils.isEmpty(strnewpassword)) {
			ShowToast("新密码不能为空");
		} else if (TextUtils.isEmpty(strquerypassword)) {
			ShowToast("确认输入新密码");
		} else if (!strnewpassword.equals(strquerypassword)) {
			dialog.titleText.setText("确认密码错误 !");
			dialog.show();
		} else {
			// Reaching this branch means the confirmation equals the new password, so either value
			// could be sent.
			resetPassword(strquerypassword);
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
		// All three fields share this watcher, so an edit in any of them re-evaluates the confirm
		// button's selected state. That state is visual only.
		stroldpassword = et_oldpassword.getText().toString().trim();
		strnewpassword = et_newpassword.getText().toString().trim();
		strquerypassword = et_querypassword.getText().toString().trim();
		if (!TextUtils.isEmpty(stroldpassword)
				&& !TextUtils.isEmpty(strnewpassword)
				&& !TextUtils.isEmpty(strquerypassword)) {
			queryLayout.setSelected(true);
		} else {
			queryLayout.setSelected(false);
		}
	}
}
