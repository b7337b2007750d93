/*
 * Shows the result of a card scan so it can be checked and edited. The result arrives as intent
 * extras: a comma-separated "key:value" string that fills the text fields, plus two image file
 * paths that are decoded into the head and card pictures. The phone section switches between a
 * domestic number and an abroad group (area code, number, email). A dialog from choosePhone()
 * drives that switch, and the field choosePhone remembers the selection between openings. Back
 * returns to CameraActivity with the card type code stored in shared preferences. The right header
 * text opens RuzhuPersonActivity with infoType 1 and closes this screen.
 */
package com.garvelin.activity.ruzhu.person;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.common.Constant;
import com.garvelin.main.R;
import com.garvelin.model.PersonModel;
import com.dalbelia.passport.sdk.utils.SharedPreferencesHelper;
import com.dalbelia.passportreader.sdk.CameraActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class CardInfoActivity extends BaseActivity implements View.OnClickListener {

	LinearLayout backLayout;
	TextView txtRight;
	Button saveBtn;
	EditText txtName, txtSex, txtBirthday, txtNation, txtAddress, txtCardNO;
	EditText edtCNPhone, edtAreaCode, edtAboardPhone , edtEmail;
	RelativeLayout cnPhoneLayout, aboardPhoneLayout;
	LinearLayout emailLayout;
	LinearLayout topLayout;
	TextView topTitleView;
	TextView imgBack;
	TextView txtCardType;
	ImageView txtChooseCNPhone, txtChooseAboardPhone;
	String headURL,pathUrl;
	ImageView imgIdentity,imgHeadPic;
	/**
	 * Phone mode: 0 shows the domestic number layout, 1 shows the abroad number and email layouts.
	 * Only the dialog rows in choosePhone() change it.
	 */
	int choosePhone = 0;
	LinearLayout layout_cnGo;
	LinearLayout layout_aboardGo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_info);
		// initView must run first, because initData writes into the views that initView looks up.
		initView();
		initData();
	}
	public void initTop(){
		topLayout = (LinearLayout) findViewById(R.id.btv_top);
		topTitleView = (TextView) topLayout.findViewById(R.id.header_title);
		imgBack = (TextView) topLayout.findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);
		txtRight = (TextView) topLayout.findViewById(R.id.txt_right);
		txtRight.setOnClickListener(this);
	}
	public void initView() {
		initTop();
		txtChooseCNPhone = (ImageView) findViewById(R.id.img_cn);
		txtChooseAboardPhone = (ImageView) findViewById(R.id.img_aboard);
		layout_cnGo = (LinearLayout) findViewById(R.id.layout_go);
		layout_aboardGo = (LinearLayout) findViewById(R.id.layout_aboardGo);
		layout_cnGo.setOnClickListener(this);
		layout_aboardGo.setOnClickListener(this);
		emailLayout = (LinearLayout) findViewById(R.id.email_layout);
		txtChooseCNPhone.setOnClickListener(this);
		txtChooseAboardPhone.setOnClickListener(this);
		cnPhoneLayout = (RelativeLayout) findViewById(R.id.relative_cn);
		aboardPhoneLayout = (RelativeLayout) findViewById(R.id.relative_aboard);
		// On first creation choosePhone is still 0, so this takes the domestic branch and hides
		// the abroad and email layouts.
		if(choosePhone == 0){
			cnPhoneLayout.setVisibility(View.VISIBLE);
			aboardPhoneLayout.setVisibility(View.GONE);
			emailLayout.setVisibility(View.GONE);
		}else{
			cnPhoneLayout.setVisibility(View.GONE);
			aboardPhoneLayout.setVisibility(View.VISIBLE);
			emailLayout.setVisibility(View.VISIBLE);
		}
		txtChooseAboardPhone.setOnClickListener(this);
		txtChooseCNPhone.setOnClickListener(this);
		txtName = (EditText) findViewById(R.id.txt_name);
		txtSex = (EditText) findViewById(R.id.txt_Sex);
		txtBirthday = (EditText) findViewById(R.id.txt_birthday2);
		txtNation = (EditText) findViewById(R.id.txt_nation);
		txtCardType = (TextView) findViewById(R.id.txt_cardType);
		txtAddress = (EditText) findViewById(R.id.txt_address);
		txtCardNO = (EditText) findViewById(R.id.txt_cardID);
		edtCNPhone = (EditText) findViewById(R.id.edt_CNPhone);
		edtAreaCode = (EditText) findViewById(R.id.edt_PhoneCode);
		edtAboardPhone = (EditText) findViewById(R.id.edt_aboardPhone);
		edtEmail = (EditText) findViewById(R.id.edt_aboardPhone);
		imgIdentity = (ImageView) findViewById(R.id.imgIdentity);
		imgHeadPic = (ImageView) findViewById(R.id.img_HeadPic);
	}

	public void initData() {
		Intent intent = getIntent();
		String result = intent.getStringExtra("recogResult");
		String exception = intent.getStringExtra("exception");
		String devcode = intent.getStringExtra("devcode");
		headURL = intent.getStringExtra("headpic");
		pathUrl = intent.getStringExtra("cardPic");
		// The bitmaps are decoded at full size on the UI thread, straight from the paths the
		// caller passed in.
		Bitmap headBitmap = BitmapFactory.decodeFile(headURL);
		imgHeadPic.setImageBitmap(headBitmap);
		Bitmap identityBitmap = BitmapFactory.decodeFile(pathUrl);
		imgIdentity.setImageBitmap(identityBitmap);
		// Example: "姓名:X,性别:Y" splits into two entries, giving the map {姓名→X, 性别→Y}. If a key
		// repeats, HashMap.put keeps the later value.
		if(result != null && !result.equals("")){
			String[] strs = result.split(",");
			Map<String, String> map = new HashMap<String, String>();
			for(int i=0;i<strs.length;i++){
				System.out.println(strs[i]);
				// Entries without a colon or without a value are skipped. With extra colons only the
				// text between the first and second is kept, so "k:a:b" stores "a".
				String[] temp = strs[i].split(":");
				if (temp.length > 1)
					map.put(temp[0], temp[1]);
			}
			// HashMap order is unspecified, but each key feeds exactly one field, so order does
			// not change the result. Keys not listed below are ignored.
			Iterator<Entry<String, String>> it = map.entrySet().iterator();
			while (it.hasNext()) {
				Entry<String, String> entry = it.next();
				if (entry.getKey().equals("姓名")) {
					if(entry.getValue() != null)
						txtName.setText(entry.getValue());
				} else if (entry.getKey().equals("性别")) {
					if(entry.getValue() != null)
					txtSex.setText(entry.getValue());
				} else if (entry.getKey().equals("民族")) {
					if(entry.getValue() != null)
						txtNation.setText(entry.getValue());
				} else if (entry.getKey().equals("出生")) {
					if(entry.getValue() != null)
					txtBirthday.setText(entry.getValue());
				} else if (entry.getKey().equals("住址")) {
					if(entry.getValue() != null)
					txtAddress.setText(entry.getValue());
				} else if (entry.getKey().equals("公民身份号码")) {
					// Only the ID number key sets the card type label. Without it, txtCardType
					// keeps the text from its layout.
					if(entry.getValue() != null){
						txtCardNO.setText(entry.getValue());
						txtCardType.setText("二代身份证");
					}

				} 
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.img_back:
			Intent intent = new Intent(CardInfoActivity.this,CameraActivity.class);
			// If nothing is stored under "nMainId", this falls back to 2, the code
			// CardTypeActivity gives the second-generation ID card entry.
			int nMainId = SharedPreferencesHelper.getInt(getApplicationContext(),"nMainId", 2);
			intent.putExtra("nMainId", nMainId);
			intent.putExtra("devcode", Constant.devcode);
			startActivity(intent);
			break;
		case R.id.img_cn:
		case R.id.img_aboard:
		case R.id.layout_go:
		case R.id.layout_aboardGo:
			// All four views, the two icons and the two row layouts, open the same selection
			// dialog.
			choosePhone();
			break;
		case R.id.txt_right:
			Intent intents = new Intent(CardInfoActivity.this,RuzhuPersonActivity.class);
			intents.putExtra("infoType", 1);
			startActivity(intents);
			// Finishing here means going back from RuzhuPersonActivity does not return to this
			// screen.
			finish();
			break;
		default:
			break;
		}
	}
	/**
	 * Copies the current text of each field and the two image paths into a new PersonModel, then
	 * adds a single phone string chosen by the visible layout.
	 */
	public void saveBtn(){
		PersonModel personModel = new PersonModel();//入住人对象
		String userName = txtName.getText().toString();//姓名
		String userSex = txtSex.getText().toString();//性别
		String userAddress = txtAddress.getText().toString();//地址
		String userNation = txtNation.getText().toString();//名族
		String userBirthday = txtBirthday.getText().toString();//生日
		String cardNo = txtCardNO.getText().toString();//身份证号码
		personModel.setUserName(userName);
		personModel.setUserSex(userSex);
		personModel.setUserAddress(userAddress);
		personModel.setUserNation(userNation);
		personModel.setCardNo(cardNo);
		personModel.setUserBirthday(userBirthday);
		personModel.setHeadImg(headURL);
		personModel.setCardImg(pathUrl);
		String aboutPhone = null;
		// The visible layout decides the mode here, not choosePhone. The two agree because every
		// place that sets choosePhone also sets these visibilities.
		if(cnPhoneLayout.getVisibility() == View.VISIBLE){
			//国内
			aboutPhone = edtCNPhone.getText().toString();
			
		}else{
			String aeraCode = edtAreaCode.getText().toString();
			// Area code and number are joined with no separator. For example, "+44" and
			// "2079460000" give "+442079460000".
			aboutPhone = aeraCode + edtAboardPhone.getText().toString();
			//海外
		}
		personModel.setAboutPhone(aboutPhone);
	}
	/**
	 * Before the dialog shows, its highlight and the page layouts are synced to choosePhone.
	 * Tapping a row sets choosePhone, updates both the highlight and the layouts, and closes the
	 * dialog. The close row cancels the dialog without changing anything.
	 */
	public void choosePhone() {
		LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
		//引入窗口配置文件  
	    View view = inflater.inflate(R.layout.toast_phone_dialog, null);  
		RelativeLayout cnLayout = (RelativeLayout) view.findViewById(R.id.layout_cn);
		RelativeLayout abroadLayout = (RelativeLayout) view.findViewById(R.id.layout_aboard);
		final TextView cnPhoneText = (TextView) view.findViewById(R.id.cnPhone);
		final ImageView cnPhoneRight = (ImageView) view.findViewById(R.id.txt_cnPhoneRight);
		final TextView abroadPhoneText = (TextView) view.findViewById(R.id.txtAbroadPhone);
		final ImageView abroadPhoneRight = (ImageView) view.findViewById(R.id.txt_abroadPhoneRight);
		if(choosePhone == 0){
			cnPhoneText.setTextColor(getResources().getColor(R.color.font_violet));
			cnPhoneRight.setVisibility(View.VISIBLE);
			abroadPhoneText.setTextColor(getResources().getColor(R.color.font_black));
			abroadPhoneRight.setVisibility(View.INVISIBLE);
			cnPhoneLayout.setVisibility(View.VISIBLE);
			aboardPhoneLayout.setVisibility(View.GONE);
			emailLayout.setVisibility(View.GONE);
		}else{
			abroadPhoneText.setTextColor(getResources().getColor(R.color.font_violet));
			abroadPhoneRight.setVisibility(View.VISIBLE);
			cnPhoneText.setTextColor(getResources().getColor(R.color.font_black));
			cnPhoneRight.setVisibility(View.INVISIBLE);
			cnPhoneLayout.setVisibility(View.GONE);
			aboardPhoneLayout.setVisibility(View.VISIBLE);
			emailLayout.setVisibility(View.VISIBLE);
		}
		//创建对话框  
		final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
		dialog.setContentView(view);
		dialog.show();
		RelativeLayout close = (RelativeLayout) view.findViewById(R.id.layout_close);
		// These listeners are attached after show(). That is fine, because they only run on later
		// taps.
		close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.cancel();
			}
		});
		cnLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				cnPhoneText.setTextColor(getResources().getColor(R.color.font_violet));
				cnPhoneRight.setVisibility(View.VISIBLE);
				abroadPhoneText.setTextColor(getResources().getColor(R.color.font_black));
				abroadPhoneRight.setVisibility(View.INVISIBLE);
				// Saving the choice means the next time the dialog opens, it highlights this row.
				choosePhone = 0;
				cnPhoneLayout.setVisibility(View.VISIBLE);
				aboardPhoneLayout.setVisibility(View.GONE);
				emailLayout.setVisibility(View.GONE);
				dialog.cancel();
			}
		});
		abroadLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				abroadPhoneText.setTextColor(getResources().getColor(R.color.font_violet));
				abroadPhoneRight.setVisibility(View.VISIBLE);
				cnPhoneText.setTextColor(getResources().getColor(R.color.font_black));
				cnPhoneRight.setVisibility(View.INVISIBLE);
				choosePhone = 1;
				cnPhoneLayout.setVisibility(View.GONE);
				aboardPhoneLayout.setVisibility(View.VISIBLE);
				emailLayout.setVisibility(View.VISIBLE);
				dialog.cancel();
			}
		});
	}
}
