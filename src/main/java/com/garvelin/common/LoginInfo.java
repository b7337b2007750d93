/*
 * Keeps the signed-in user's session in static fields shared across the app. loginRequest sends
 * the credentials, and isLogin checks that the token and phone are set. outLogin wipes the
 * session, the stored lock data and the push alias and tags.
 */
package com.garvelin.common;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.garvelin.encoder.CommonEncoder;
import com.garvelin.main.GarvelinApplication;
import com.garvelin.model.LoginModel;
import com.garvelin.model.UserInfoModel;
import com.garvelin.volley.KquRequest;
import com.dalbelia.passport.sdk.utils.SharedPreferencesHelper;

import java.util.LinkedHashSet;
import java.util.Set;

public class LoginInfo {
	/**
	 * Token  mobilephone   userid  realname  trueImg id
	 * 
	 */
	public static String token = "";
	public static String mobilephone = "";
	public static String userid = "";
	public static String realname = "";
	public static String trueImg = "";
	public static int id ;
	/**
	 * 判断自动登录转态的常量
	 */
	public static String IS_AUTO_lOGIN = "autoLogin";
	public static String UNM = "UNM";
	public static String PASS_WORD = "password";
	public static String versionName = "";
	/*
	 * 用于登录状态判断
	 */
	public static boolean isLogin(){
		// Both token and mobilephone must be non-empty; TextUtils.isEmpty treats null and ""
		// alike, so a null field also counts as logged out.
		if(TextUtils.isEmpty(LoginInfo.token)||TextUtils.isEmpty(mobilephone)){
			return false;
		}else{
			return true;
		}
	}
	/**
	 * 退出登录
	 */
	public static void outLogin(Context context){
		// First turns off the saved auto-login flag, then clears the stored lock code, MAC and
		// validity times, and only after that resets the in-memory fields.
		SharedPreferencesHelper.putBoolean(context,IS_AUTO_lOGIN,false);//设置自动登陆状态为false
		GarvelinApplication.getApplication().setSPValue(Constant.sp_blueLockCode, "");		//清空蓝牙锁密码
		GarvelinApplication.getApplication().setSPValue(Constant.sp_blueMac, "");			//清空蓝牙锁的mac地址
		GarvelinApplication.getApplication().setSPValue(Constant.valid_start_time, "");	//清空蓝牙锁有效起始时间
		GarvelinApplication.getApplication().setSPValue(Constant.valid_end_time, "");		//清空蓝牙锁密码有效时间
		UserInfoModel = null;
		token = "";     
		mobilephone = "";
		userid = "";
		realname = "";
		trueImg = "";
		id = 0;
		jpushSetTagEmpty();
	}
	
	private static void jpushSetTagEmpty(){
		Set<String> setEcmpty = new LinkedHashSet<String>();
		// Passes an empty alias and an empty tag set with no callback, so the device no longer
		// carries the old user's alias or tags for pushes.
		JPushInterface.setAliasAndTags(GarvelinApplication.getApplication(), "", setEcmpty, null);
	}
	//个人中心用户类
	public static UserInfoModel UserInfoModel;
	
	/**
	 * 用户登录
	 * 
	 * @param userName
	 * @param Password 保存的MD5密码
	 */
	public static void loginRequest(String userName, String Password) {

		try {
			// These names go to getRequest together with the model and match the unm and pwd
			// values set below.
			String keys[] = { "unm", "pwd" };
			// 公用加密类
			CommonEncoder commonEncoder = new CommonEncoder();
			LoginModel loginModel = new LoginModel();
			loginModel.setUrl(CommonURL.login);
			loginModel.setUnm(userName);
			loginModel.setPwd(Password);
			// 将需要的值放到公用类。
			KquRequest kquRequest = commonEncoder.getRequest(loginModel,keys);
			kquRequest.httpRequest(kquRequest.getType());

		} catch (Exception e) {
			// Failures are only printed; the method returns normally either way.
			e.printStackTrace();
		}
	}
	
	
}
