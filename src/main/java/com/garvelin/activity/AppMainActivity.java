/*
 * Runs a two-tab home screen in which hotel and chat fragments share content_layout. ButtonClick
 * hides the shown fragment, adds or shows the chosen one, and starts a 500 ms TimeCount that then
 * recolours mainLayout. Creation rebuilds the fragments, wires the avatar and name views, starts
 * OpenDoorService and, when the stored auto-login flag is set, sends a login request. The
 * LoginModel reply comes through EventBus only while the activity is registered, between onResume
 * and onPause. A successful reply fills LoginInfo's static fields, saves the first bluetooth entry
 * to the application, refreshes the header and sets a JPush tag.
 */
package com.garvelin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.garvelin.activity.myinfo.MydataActivity;
import com.garvelin.activity.myroom.MyRoomActivity;
import com.garvelin.common.LoginInfo;
import com.garvelin.common.OpenDoorService;
import com.garvelin.custom.CustomImageView;
import com.garvelin.dialog.AddRzrDialog;
import com.garvelin.domain.HouseEntity;
import com.garvelin.fragment.MainChatFragment;
import com.garvelin.fragment.MainHaiFragment;
import com.garvelin.fragment.MainHotelFragment;
import com.garvelin.main.GarvelinApplication;
import com.garvelin.main.R;
import com.garvelin.model.LoginModel;
import com.garvelin.model.UserInfoModel;
import com.garvelin.util.GarvelinUtil;
import com.dalbelia.passport.sdk.utils.SharedPreferencesHelper;

import de.greenrobot.event.EventBus;

import java.util.LinkedHashSet;
import java.util.Set;

public class AppMainActivity extends BaseActivity{

	private ButtonClick buttonClick;
	private Fragment otherFragment;
	private MainHotelFragment hotelFragment;
	private MainChatFragment chatFragment;
	
	private LinearLayout mainLayout;
	private TimeCount time;
	
	private CustomImageView circle_touxiang;
	private TextView txt_tip;
	
	AddRzrDialog personinfodialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);	
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
		autoLogin();
	}
	
	private void init() {
		
		FragmentTransaction fraTran = getSupportFragmentManager().beginTransaction();
		buttonClick = new ButtonClick();
		
		// Lookups use the class name as tag, the same tag used when adding fragments here and in
		// switchFragment, so after recreation the fragments restored by the FragmentManager are
		// reused rather than added twice.
		hotelFragment = (MainHotelFragment) getSupportFragmentManager().findFragmentByTag(MainHotelFragment.class.getName());
		chatFragment = (MainChatFragment) getSupportFragmentManager().findFragmentByTag(MainChatFragment.class.getName());
		Fragment haiFragment = getSupportFragmentManager().findFragmentByTag(MainHaiFragment.class.getName());
		if (chatFragment == null) {
			chatFragment = new MainChatFragment();
		} else {
			// support-v4 r7 keeps no hidden state across a restore: start again on the hotel tab.
			fraTran.hide(chatFragment);
		}
		if (haiFragment != null) {
			// The hotel tab's listener keeps its own feature page, so the restored one is dropped.
			fraTran.remove(haiFragment);
		}
		
		if (hotelFragment == null) {
			hotelFragment = new MainHotelFragment();
			fraTran.add(R.id.content_layout, hotelFragment, MainHotelFragment.class.getName());
		}
		fraTran.commit();
		setOtherFragment(hotelFragment);
		
		mainLayout = (LinearLayout) findViewById(R.id.main_layout);
		mainLayout.setBackgroundColor(getResources().getColor(R.color.header_violet));
		
		// Length and interval are both 500 ms, so the timer only delays onFinish by about half a
		// second after start.
		time = new TimeCount(500, 500);
		circle_touxiang = (CustomImageView) findViewById(R.id.circle_touxiang);
		txt_tip = (TextView) findViewById(R.id.txt_tip);
		circle_touxiang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(LoginInfo.isLogin()){
	    			Intent it = new Intent(AppMainActivity.this, MydataActivity.class);
					it.putExtra("imgHead", LoginInfo.UserInfoModel.getLogoPath());
					startActivity(it);	
	    		}else{
	    			startActivity(new Intent(AppMainActivity.this, LoginActivity.class));
	    		}
			}
		});
		
		personinfodialog=new AddRzrDialog(AppMainActivity.this);
		View dialogView = View.inflate(AppMainActivity.this, R.layout.personinfo_dialog, null);
		RelativeLayout rl_room=(RelativeLayout) dialogView.findViewById(R.id.rl_room);
		personinfodialog.setContentView(dialogView);
		txt_tip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(GarvelinUtil.loginCheck(AppMainActivity.this)){
					personinfodialog.show();
				}
			}
		});
		rl_room.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				personinfodialog.dismiss();
				startActivity(new Intent(AppMainActivity.this, MyRoomActivity.class));
			}
		});
		
		// This runs last in init, so an exception in any earlier step, caught in onCreate, also
		// skips starting the service.
		starBuleKey();
	}
	
    /**
     * The flag checked here is the one onEventMainThread saves after a successful login. A missing
     * name or password defaults to an empty string, which is still sent, and the reply arrives as
     * a LoginModel event.
     */
    public void autoLogin() {
        boolean isAutoLogin = SharedPreferencesHelper.getBoolean(this, LoginInfo.IS_AUTO_lOGIN, false);
        if (isAutoLogin) {
            String uName = SharedPreferencesHelper.getString(this, LoginInfo.UNM, "");
            String uPwd = SharedPreferencesHelper.getString(this, LoginInfo.PASS_WORD, "");
            LoginInfo.loginRequest(uName, uPwd);
        }
    }
    
    /**
     * Dismisses any loading dialog first. A retCode of 1 is success; any other value only shows
     * the server message.
     */
    public void onEventMainThread(LoginModel model) {
        cancelLoading();
        
        if(model.getRetCode()==1){
        	GarvelinUtil.showMessage(AppMainActivity.this,"登录成功！");
        	
        	// User fields are copied only when a result is present; otherwise LoginInfo keeps its
        	// earlier values, and the JPush tag below then uses the earlier phone number.
        	if(model.getResult()!=null){
	        	LoginInfo.UserInfoModel=model.getResult().getUserInfo();
	        	LoginInfo.token=model.getResult().getToken();
	        	LoginInfo.mobilephone=model.getResult().getUserInfo().getMobilephone();	
	        	LoginInfo.realname=model.getResult().getUserInfo().getRealname();
	        	LoginInfo.userid=model.getResult().getUserInfo().getId()+"";
        	}
        	
        	SharedPreferencesHelper.putBoolean(this, LoginInfo.IS_AUTO_lOGIN, true);
        	
        	//房间信息
        	if(model.getResult()!=null&&model.getResult().getBluetoothInfo()!=null&&model.getResult().getBluetoothInfo().size()>0){
        		HouseEntity heitem=model.getResult().getBluetoothInfo().get(0);
        		GarvelinApplication.getApplication().setIsshowOpen(true);
        		GarvelinApplication.getApplication().saveBlueInformation(heitem);
        		GarvelinApplication.getApplication().setSPValue("lock_valid_start_time", heitem.getLock_valid_start_time());
	        	GarvelinApplication.getApplication().setSPValue("lock_valid_end_time", heitem.getLock_valid_end_time());
        		
        		Log.i("蓝牙", heitem.getBlueLockCode()+"保存成功....");	
        	}
        	loginRefreshUI();
        	
        	jpushSetTag(LoginInfo.mobilephone);
        	GarvelinUtil.showMessage(AppMainActivity.this,model.getMsg());
        }else{
        	GarvelinUtil.showMessage(AppMainActivity.this,model.getMsg());
    	}
    }
    
    /**
     * A logged-in user with a null UserInfoModel leaves the views unchanged. Otherwise the avatar
     * loads the logo URL with a placeholder or falls back to a local image, and an empty username
     * blanks the text. Logged-out users get the not-logged-in string and another local image.
     */
    private void loginRefreshUI(){
    	if(LoginInfo.isLogin()){
    		UserInfoModel model=LoginInfo.UserInfoModel;
    		if(model != null){
	            if (!TextUtils.isEmpty(model.getLogoPath())) {
	            	GarvelinUtil.displayNetImage(AppMainActivity.this, model.getLogoPath(), circle_touxiang, R.drawable.monkey120_120);
	    		}else{
	    			circle_touxiang.setImageSrc(R.drawable.i_monkey_02);
	    		}
	            
	            if (!TextUtils.isEmpty(model.getUsername())) {
	            	txt_tip.setText(""+model.getUsername());
	    		}else{
	    			txt_tip.setText("");
	    		}
    		}
    	}else{
    		txt_tip.setText(getString(R.string.txt_no_login));
    		circle_touxiang.setImageSrc(R.drawable.i_monkey_03);
    	}
    }
	
	/**
	 * Sends a one-element tag set with a null alias and no callback, so the phone number passed in
	 * becomes the only tag.
	 */
	private void jpushSetTag(String tag){
		Set<String> set = new LinkedHashSet<String>();        
        set.add(tag);
        JPushInterface.setAliasAndTags(this.getApplicationContext(), null, set, null); 
	}
	  
    /**
     * Sets the open flag on the application before starting OpenDoorService. Calling startService
     * while the service runs delivers another start command to the same instance.
     */
    public void starBuleKey(){
		GarvelinApplication.getApplication().setIsshowOpen(true);
		Intent newIntent = new Intent(this, OpenDoorService.class);
		startService(newIntent);
	}

    public class ButtonClick implements View.OnClickListener{
    	ButtonClick() {}

    	/**
    	 * Does nothing if either fragment is null. The target is added with its class-name tag the
    	 * first time and is only shown on later switches.
    	 */
    	public void switchFragment(Fragment fromFragment,Fragment toFragment){
    		
    		FragmentTransaction fraTran = getSupportFragmentManager().beginTransaction();
    		
    		if(fromFragment != null && toFragment != null){			
    			fraTran.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
    			if(!toFragment.isAdded()){
    				fraTran.hide(fromFragment).add(R.id.content_layout, toFragment, toFragment.getClass().getName()).commit();
    			}else{
    				fraTran.hide(fromFragment).show(toFragment).commit();
    			}
    		}
    	}
    	
		/**
		 * With no current fragment, the target becomes current first, so the switch hides and
		 * shows the same fragment. Example: on the hotel tab, tapping liao_frameLayout hides
		 * hotelFragment, adds chatFragment, makes it current and about 500 ms later turns
		 * mainLayout dark_violet.
		 */
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.zhu_frameLayout:
					if(otherFragment == null){
						setOtherFragment(hotelFragment);
					}
					switchFragment(otherFragment, hotelFragment);
					setOtherFragment(hotelFragment);
					time.setId(R.color.header_violet);
					time.start();
					break;
				case R.id.liao_frameLayout:
					if(otherFragment == null){
						setOtherFragment(chatFragment);
					}
					switchFragment(otherFragment, chatFragment);
					setOtherFragment(chatFragment);
					time.setId(R.color.dark_violet);
					time.start();
					break;
			}
		}
    	
    }

	/**
	 * Waits out a single interval and then paints mainLayout with the colour resource in id, so
	 * setId must be called before start.
	 */
	class TimeCount extends CountDownTimer{

    	private int id;
    	
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		public void onFinish() {
			mainLayout.setBackgroundColor(getResources().getColor(id));
		}

		public void onTick(long millisUntilFinished) {
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}
    }	
	
	@Override
	protected void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
	}
	/**
	 * Registers before super.onResume and refreshes the header afterwards, so a login change made
	 * on another screen shows on return. onPause unregisters, so LoginModel events posted while
	 * paused are not delivered here.
	 */
	@Override
	protected void onResume() {
		EventBus.getDefault().register(this);
		super.onResume();
		loginRefreshUI();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public ButtonClick getButtonClick() {
		return buttonClick;
	}

	public void setButtonClick(ButtonClick buttonClick) {
		this.buttonClick = buttonClick;
	}

	public Fragment getOtherFragment() {
		return otherFragment;
	}

	public void setOtherFragment(Fragment otherFragment) {
		this.otherFragment = otherFragment;
	}

}
