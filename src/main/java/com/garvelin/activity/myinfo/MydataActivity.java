/*
 * Shows the signed-in user's profile and lets them change the nickname and head image, open the
 * password and certification screens, or log out. onCreate registers with EventBus and sends a
 * user-detail request. Replies arrive as RzUserDetail or EditUserInfoModel events on the main
 * thread, and they either fill the views or confirm an edit. Both edit kinds share one reply
 * handler, so isModifyNickName is set before each editUserInfo call to tell the two replies apart.
 * Request codes 1 and 2 link the startActivityForResult calls in onClick to the matching branches
 * in onActivityResult.
 */
package com.garvelin.activity.myinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.common.LoginInfo;
import com.garvelin.common.VersionManager;
import com.garvelin.dialog.BalanceEditDialog;
import com.garvelin.dialog.CommHintDialog;
import com.garvelin.encoder.CommonEncoder;
import com.garvelin.main.R;
import com.garvelin.model.EditUserInfoModel;
import com.garvelin.model.RzUserDetail;
import com.garvelin.model.UserInfoModel;
import com.garvelin.util.GarvelinUtil;
import com.garvelin.volley.KquRequest;

import de.greenrobot.event.EventBus;

public class MydataActivity extends	BaseActivity implements OnClickListener {
	private ImageView img_head, img_back;
	private RelativeLayout rl_nickname, rl_password, rl_logout,
	rlHeadportrait,rl_verification;
	private TextView txt_title, txt_username, txt_sex, txt_sfz_no,
			txt_phone_no, txt_lev, txt_member_no,txt_version_name;
	private CommHintDialog dialog;
	/**
	 * Starts as the "imgHead" intent extra and is replaced when the head image screen returns a
	 * new URL. It is passed back to HeadPortraitActivity and drawn by refrushUI.
	 */
	private String imgHeadUrl;
	/**
	 * Tells the shared EditUserInfoModel handler which edit a reply confirms. It holds only the
	 * most recently started edit, so it assumes one edit is pending at a time.
	 */
	boolean isModifyNickName=false;
	/**
	 * Kept so the success handler can copy the confirmed nickname into LoginInfo once the server
	 * accepts it.
	 */
	String nickName="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mydata);
		imgHeadUrl = getIntent().getStringExtra("imgHead");
		// Registration comes before getUserDetail so this activity is already subscribed when the
		// detail reply is posted.
		EventBus.getDefault().register(this); 
		initView();
		getUserDetail();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in onCreate. Without it the bus would keep delivering
		// events to a destroyed activity.
		EventBus.getDefault().unregister(this); 
	}
	/**
	 * EventBus picks this handler by its parameter type and runs it on the main thread. A retCode
	 * of 1 means success; any other value shows the server message. The loading indicator is
	 * cleared in both cases.
	 */
	public void onEventMainThread(RzUserDetail model) { 
		cancelLoading();
		if(model.getRetCode()==1){
		    refrushUI(model.getResult());
		}else{
			GarvelinUtil.showMessage(this, model.getMsg());
		}
	 }
	
	/**
	 * Only the nickname branch updates LoginInfo here, because the head image branch already
	 * stored the new logo path in onActivityResult before sending the request.
	 */
	public void onEventMainThread(EditUserInfoModel model) { 
		cancelLoading();
		if(model.getRetCode()==1){
		    if(isModifyNickName){
		    	LoginInfo.UserInfoModel.setUsername(nickName);
		    	GarvelinUtil.showMessage(this, "修改昵称成功!");
		    }else{
		    	GarvelinUtil.showMessage(this, "修改头像成功!");
		    }
		}else{
			GarvelinUtil.showMessage(this, model.getMsg());
		}
	 }
	
	
	
	/**
	 * Binds the views and makes this activity the click listener for every row. It must run after
	 * setContentView and before any reply reaches refrushUI, which writes to these fields.
	 */
	private void initView() {
		dialog = new CommHintDialog(MydataActivity.this); 
		dialog.getLogoImage().setImageResource(R.drawable.icon_warning_mini);
		dialog.getTitleText().setText(
				getResources().getText(R.string.str_logout));
		dialog.getTitleText().setTextColor(
				getResources().getColor(R.color.font_orange));
		dialog.getContentText().setText("");
		dialog.getVerifyText().setText(
				getResources().getText(R.string.sure_button)); 
		img_head = (ImageView) findViewById(R.id.iv_userimg);
		txt_title = (TextView) findViewById(R.id.header_title);
		img_back = (ImageView) findViewById(R.id.img_back);
		rl_nickname = (RelativeLayout) findViewById(R.id.rl_nickname);
		rl_password = (RelativeLayout) findViewById(R.id.rl_change_password);
		rl_logout = (RelativeLayout) findViewById(R.id.rl_logout); 
		rl_verification = (RelativeLayout) findViewById(R.id.rl_verification); 
		
		rlHeadportrait = (RelativeLayout) findViewById(R.id.rl_headportrait);
		txt_username = (TextView) findViewById(R.id.txt_user_name); 
		// txt_usernickname is declared as a field further down, beside onClick.
		txt_usernickname =(TextView) findViewById(R.id.txt_user_nickname);
		txt_sex = (TextView) findViewById(R.id.txt_user_sex);
		txt_sfz_no = (TextView) findViewById(R.id.txt_user_idcar);
		txt_phone_no = (TextView) findViewById(R.id.txt_user_idphone);
		txt_version_name = (TextView) findViewById(R.id.txt_version_name);
		
		txt_lev = (TextView) findViewById(R.id.txt_user_level);
		txt_member_no = (TextView) findViewById(R.id.txt_user_kqnumber);
		txt_title.setText(getResources().getString(R.string.txt_mydata));
		img_back.setOnClickListener(this);
		rl_nickname.setOnClickListener(this);
		rl_password.setOnClickListener(this);
		rl_logout.setOnClickListener(this);
		rlHeadportrait.setOnClickListener(this);
		rl_verification.setOnClickListener(this);
		
		
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK returns are handled; a cancelled child screen changes nothing.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1: // 头像
				String imgForNet = data.getStringExtra("imgHead");
				if (!TextUtils.isEmpty(imgForNet)) {
					// The new image is shown and saved locally right away. The flag is cleared
					// first so the later reply is reported as a head image change; the empty
					// nickname argument leaves that field blank in the request.
					GarvelinUtil.displayNetImage(MydataActivity.this,
							imgForNet, img_head, R.drawable.monkey120_120);
					isModifyNickName=false;
					 editUserInfo("", imgForNet); 
					 imgHeadUrl=imgForNet;
					 LoginInfo.UserInfoModel.setLogoPath(imgForNet);
				}
				
				break;
			// 修改密码
			case 2:
				// Builds a custom toast from the completion layout, hiding its name line and
				// reusing its room text view for the password message.
				View view = LayoutInflater.from(MydataActivity.this).inflate(
						R.layout.toast_complete, null);
				TextView txt_name = (TextView) view.findViewById(R.id.txt_Name);
				txt_name.setVisibility(View.GONE);
				TextView txt_room = (TextView) view
						.findViewById(R.id.txt_myRoomAuth);
				txt_room.setText("密码修改完成!");
				GarvelinUtil.showCustomToast(MydataActivity.this, view);

				break;

			default:
				break;
			}
		}
	}

	TextView txt_usernickname;
	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.rl_headportrait:
			intent = new Intent(MydataActivity.this, HeadPortraitActivity.class);
			intent.putExtra("imgHead", imgHeadUrl);
			startActivityForResult(intent, 1);

			break;
		case R.id.rl_nickname:
			// A new dialog is built on every click, so earlier input is not kept.
			final BalanceEditDialog balanceDialog=new BalanceEditDialog(this);
			balanceDialog.positiveButton.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View arg0) {
					nickName=	balanceDialog.balanceEdit.getText().toString().trim();
					// Trimmed empty input leaves the dialog open and sends nothing.
					if(TextUtils.isEmpty(nickName)){
						return;
					}else{
						// The label is updated before the server replies. The flag is set to true
						// before the request so the reply is reported as a nickname change.
						txt_usernickname.setText(nickName);
						txt_usernickname.setTextColor(getResources().getColor(R.color.font_black));
						balanceDialog.dismiss();
						isModifyNickName=true;
						editUserInfo(nickName,"");
					}
				}
				
			});
			
			balanceDialog.show();
			break;
		case R.id.rl_change_password:
			intent = new Intent(MydataActivity.this,
					ChangePasswordActivity.class);
			startActivityForResult(intent, 2);

			break;
			 
		case R.id.rl_verification:
			intent = new Intent(MydataActivity.this,CertificationActivity.class);
			startActivity(intent); 
			break;
			
		case R.id.rl_logout:
			final CommHintDialog commHintDialog = new CommHintDialog(MydataActivity.this); 
			commHintDialog.getLogoImage().setImageResource(R.drawable.win_warning);
			commHintDialog.getTitleText().setText(
					getResources().getText(R.string.str_logout));
			commHintDialog.getTitleText().setTextColor(
					getResources().getColor(R.color.font_orange));
			commHintDialog.getContentText().setText("");
			commHintDialog.getVerifyText().setText(
					getResources().getText(R.string.sure_button));
			commHintDialog.getVerifyText().setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// 清除登陆信息
							LoginInfo.outLogin(MydataActivity.this);
							finish();
							commHintDialog.dismiss();
						}
					});
			commHintDialog.getCancelText().setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							commHintDialog.cancel();
						}
					});
			commHintDialog.show();

			break;
		case R.id.img_back:
			this.finish();
			break;
		}
	}

	/**
	 * The head image comes from imgHeadUrl rather than from userinfo, and falls back to the
	 * placeholder drawable when the URL is empty. It also refreshes LoginInfo.versionName and
	 * shows it in parentheses, e.g. a version name of 2.1 is shown as "(2.1)".
	 */
	private void refrushUI(UserInfoModel userinfo){
		if(!TextUtils.isEmpty(imgHeadUrl)){ 
			GarvelinUtil.displayNetImage(
					MydataActivity.this, imgHeadUrl, img_head,
					R.drawable.monkey120_120);
		}else{
			img_head.setImageResource(R.drawable.monkey120_120);
		}
		
		
		txt_username.setText(userinfo.getRealname());
		txt_usernickname.setText(userinfo.getUsername());
		txt_sex.setText(userinfo.getSex());
		txt_sfz_no.setText(userinfo.getZhengjianhaoma());
		txt_phone_no.setText(userinfo.getMobilephone());
		txt_lev.setText(userinfo.getLevel());
		txt_member_no.setText(userinfo.getUserNo());	
		LoginInfo.versionName=VersionManager.getVersionName();
		txt_version_name.setText("("+LoginInfo.versionName+")");
		
	}
	
	/**
	 * Shows loading and sends the detail request. The RzUserDetail handler clears the loading
	 * state when the reply comes; st lists the field names handed to the encoder with the model.
	 */
	private void getUserDetail(){
		showLoading();
		try {
			String[] st = { "userid" };
			CommonEncoder encoder = new CommonEncoder();
			RzUserDetail model = new RzUserDetail();
			String url = "http://hotel-api.example:7777/hotel-interface/hotel/user/getuserdetail";
			model.setUrl(url);
			model.setUserid("");
			KquRequest request = encoder.getRequest(model, st);
			request.httpRequest(request.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Both keys are always sent. The caller passes "" for the field it is not changing, e.g.
	 * editUserInfo("Tom", "") sets the nickname and sends an empty logo path.
	 */
	final void  editUserInfo(String nickname, String logo_path){
		showLoading();
		try {
			String[] st = { "unm"  ,  "logo_path"};
			CommonEncoder encoder = new CommonEncoder();
			EditUserInfoModel model = new EditUserInfoModel();
			String url = "http://hotel-api.example:7777/hotel-interface/hotel/user/editUserInfo";
			model.setUrl(url);
			 
			model.setUnm(nickname);
			model.setLogo_path(logo_path); 
			KquRequest request = encoder.getRequest(model, st);
			request.httpRequest(request.getType());
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
}
