/*
 * Shows the logged-in user's identity details and forwards to the next verification step. onCreate
 * reads guid, drGuid, pwd, cs_id and authKey from the starting Intent, registers with EventBus,
 * binds the views and then sends the user-detail request behind a loading indicator. The reply
 * arrives as an RzUserDetail event on the main thread. On success the handler fills the views and
 * copies the photo, name and phone into static LoginInfo fields; on failure it shows the server
 * message. The next button opens AuthPassword when authKey is 0, or AuthPictureActivity when it is
 * 1.
 */
package com.garvelin.activity.ruzhu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.common.LoginInfo;
import com.garvelin.encoder.CommonEncoder;
import com.garvelin.main.R;
import com.garvelin.model.RzUserDetail;
import com.garvelin.model.UserInfoModel;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.volley.KquRequest;

import de.greenrobot.event.EventBus;

public class MyAuthActivity extends BaseActivity implements View.OnClickListener {
	LinearLayout topLayout;
	ImageView myHeadPic;
	TextView txtTopleft, txtTopRight, txtTopTitle;
	Button btnNext;
	/**
	 * Taken from the "authKey" extra, which defaults to 0 when absent. Only 0 and 1 lead anywhere
	 * when next is pressed.
	 */
	int authType = 0;
	RelativeLayout infoLayout;
	TextView txt_name;
	TextView txt_sex;
	TextView txt_Nation;
	TextView txt_birthday;
	TextView txt_address;
	TextView txt_cardNo;
	TextView txt_aboutPhone;
	TextView txt_cardType;

	/**
	 * The empty initial values are overwritten in onCreate, and getStringExtra yields null for any
	 * extra the Intent lacks.
	 */
	String guid = "";
	String drGuid = "";
	String pwd = "";
	private String cs_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myauth);
		guid = getIntent().getStringExtra("guid");
		drGuid = getIntent().getStringExtra("drGuid");
		pwd = getIntent().getStringExtra("pwd");
		cs_id=getIntent().getStringExtra("cs_id");
		authType = getIntent().getIntExtra("authKey", 0);

		// Registration happens before getUserDetail so a receiver exists when the reply event is
		// posted.
		EventBus.getDefault().register(this);
		initView();

		getUserDetail();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in onCreate, so events stop reaching this activity once it
		// is destroyed.
		EventBus.getDefault().unregister(this);
	}

	private void initView() {
		initTop();
		infoLayout = (RelativeLayout) findViewById(R.id.include_info);
		btnNext = (Button) findViewById(R.id.btn_next);
		btnNext.setOnClickListener(this);
		myHeadPic = (ImageView) findViewById(R.id.myHeadPic);
		txt_name = (TextView) findViewById(R.id.edt_name);
		txt_sex = (TextView) findViewById(R.id.edt_Sex);
		txt_Nation = (TextView) findViewById(R.id.edt_Nation);
		txt_birthday = (TextView) findViewById(R.id.edt_birthday);
		txt_address = (TextView) findViewById(R.id.edt_address);
		txt_cardNo = (TextView) findViewById(R.id.edt_cardNo);
		txt_cardType = (TextView) findViewById(R.id.txt_card);
		txt_aboutPhone = (TextView) findViewById(R.id.edt_aboutPhone);
	}

	public void initTop() {
		topLayout = (LinearLayout) findViewById(R.id.btv_top);
		txtTopleft = (TextView) findViewById(R.id.img_back);
		txtTopRight = (TextView) findViewById(R.id.txt_right);
		txtTopTitle = (TextView) findViewById(R.id.header_title);
		// The left header view is hidden and the right text becomes a close control that finishes
		// the screen.
		txtTopleft.setVisibility(View.GONE);
		txtTopTitle.setText(R.string.str_myAuth);
		txtTopRight.setText(R.string.str_close);
		txtTopRight.setOnClickListener(this);
	}

	/**
	 * Copies each field of the model into its view. The ID-card photo is fetched over the network,
	 * with monkey120_120 passed as the default image.
	 */
	private void refershuUI(UserInfoModel model) {
		GarvelinUtil.displayNetImage(this, model.getIdcardImg(), myHeadPic,
				R.drawable.monkey120_120);
		txt_name.setText(model.getRealname());
		txt_sex.setText(model.getSex());
		txt_Nation.setText(model.getNationality());
		txt_birthday.setText(model.getBirthday());
		txt_address.setText(model.getAddress());
		txt_cardType.setText(model.getZhengjianleixing());
		txt_cardNo.setText(model.getZhengjianhaoma());
		txt_aboutPhone.setText(model.getMobilephone());
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.btn_next:
			intent = new Intent();
			// With authKey 0 only guid is forwarded. With 1, all four extras plus authKey 1 are
			// forwarded. For any other value the Intent is built but nothing is started.
			if (authType == 0) {
				intent.setClass(this, AuthPassword.class);
				intent.putExtra("guid", guid);
				startActivity(intent);
			} else if (authType == 1) {
				intent.setClass(this, AuthPictureActivity.class);
				intent.putExtra("authKey", 1);
				intent.putExtra("guid", guid);
				intent.putExtra("drGuid", drGuid);
				intent.putExtra("pwd", pwd);
				intent.putExtra("cs_id", cs_id);
				startActivity(intent);
			}
			break;
		case R.id.txt_right:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * EventBus calls this on the main thread because of its onEventMainThread name, so views can
	 * be touched directly. A retCode of 1 means success.
	 */
	public void onEventMainThread(RzUserDetail data) {
		cancelLoading();
		int result = data.getRetCode();
		if (result == 1) {
			UserInfoModel model = data.getResult();
			refershuUI(model);
			// These values go into static LoginInfo fields after the views are filled, so they
			// stay readable after this screen closes.
			LoginInfo.trueImg = data.getResult().getTrueImg();
			LoginInfo.realname = data.getResult().getRealname();
			LoginInfo.mobilephone = data.getResult().getMobilephone();
		} else {
			String msg = data.getMsg();
			GarvelinUtil.showMessage(this, msg);
		}
	}

	/**
	 * 查询当前登录用户的用户信息
	 */
	private void getUserDetail() {
		showLoading();
		try {
			// The encoder receives the request object together with the names of the parameters to
			// send, here only userid.
			String[] paramNames = { "userid" };
			CommonEncoder coder = new CommonEncoder();
			RzUserDetail getDetail = new RzUserDetail();
			getDetail
					.setUrl("http://hotel.example:7777/hotel-interface/hotel/user/getuserdetail");
			// The user id is read from LoginInfo when the request is built.
			getDetail.setUserid(LoginInfo.userid);
			KquRequest request = coder.getRequest(getDetail, paramNames);
			// The reply is handled by onEventMainThread, which also clears the loading indicator
			// shown above.
			request.httpRequest(request.getType());

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
