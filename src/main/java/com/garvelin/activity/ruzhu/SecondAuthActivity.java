/*
 * Asks for a six-digit password before opening MyAuthedActivity. Each change in the
 * GridPasswordView is checked, and once six characters are in, checkUserPassword shows a loading
 * indicator and posts a check request of type "2". The reply comes back as a CheckPasswordModel
 * event on the main thread. A retCode of 1 opens MyAuthedActivity; anything else shows the server
 * message and clears the grid for another try. The activity stays registered with EventBus from
 * onCreate to onDestroy so that it can receive the reply.
 */
package com.garvelin.activity.ruzhu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.common.CommonURL;
import com.garvelin.encoder.CommonEncoder;
import com.garvelin.gridpasswordview.GridPasswordView;
import com.garvelin.main.R;
import com.garvelin.model.CheckPasswordModel;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.volley.KquRequest;

import de.greenrobot.event.EventBus;

/**
 * 二次认证输入密码页
 */
public class SecondAuthActivity extends BaseActivity implements OnClickListener {
	LinearLayout topLayout;
	TextView topTitleView,txtRight;
	ImageView imgBack;
	GridPasswordView gridPwd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered before any request can be sent, so no CheckPasswordModel reply is missed.
		EventBus.getDefault().register(this);
		setContentView(R.layout.activity_authed_password);
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public void initView() {
		initTopView();
		gridPwd = (GridPasswordView) findViewById(R.id.gv);
		gridPwd.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
			
			@Override
			public void onMaxLength(String psw) {
				
			}
			
			@Override
			public void onChanged(String psw) {
				// 输满6位后校验密码，正确才进入认证页
				if(psw.length()==6){
					checkUserPassword(psw);
				}
			}
		});
	}
	
	public void initTopView()
	{
		topLayout=(LinearLayout) findViewById(R.id.btv_top);
		topTitleView=(TextView) topLayout.findViewById(R.id.header_title);
		imgBack=(ImageView) topLayout.findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);
		topTitleView.setText(R.string.str_rzmm);
		txtRight=(TextView) findViewById(R.id.txt_right);
		txtRight.setText(R.string.str_findPwd);
		txtRight.setVisibility(View.VISIBLE);
		txtRight.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v)
	{
		// Only the back image and this text view use this listener, so any other id means back and
		// closes the page.
		if (v.getId() == R.id.txt_right) {// 找回密码
			startActivity(new Intent(this, FindPwdActivity.class));
		} else {
			finish();
		}
	}

	public void onEventMainThread(CheckPasswordModel event) {
		// Dismisses the indicator shown in checkUserPassword, whatever the outcome.
		cancelLoading();
		if (event.getRetCode() == 1) {
			Intent intent=new Intent(SecondAuthActivity.this, MyAuthedActivity.class);
			startActivity(intent);
		} else {
			GarvelinUtil.showMessage(this, event.getMsg());
			// Clearing the grid lets the next six typed characters reach onChanged again and start
			// a new check.
			gridPwd.clearPassword();
		}
	}

	//校验用户信息密码
	final void checkUserPassword(String pwd) {
		showLoading();
		try {
			// The two keys match the two fields set on the model below.
			String[] keys = {"pwd", "type"};
			CommonEncoder commonEncoder = new CommonEncoder();
			CheckPasswordModel baseModel = new CheckPasswordModel();
			baseModel.setUrl(CommonURL.checkUserPassUrl);
			baseModel.setPwd(pwd);
			baseModel.setType("2");//用户信息密码校验
			KquRequest request = commonEncoder.getRequest(baseModel, keys);
			request.httpRequest(request.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
