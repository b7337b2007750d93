/*
 * Shared constants: keys under which lock and house data are saved (LoginInfo clears several of
 * them on logout), status and request codes, and the strings and byte used in the lock password
 * exchange.
 */
package com.garvelin.common;

public class Constant {
	//开发码
	public static String devcode = "YOUR_DEVCODE";
	public static final String BROADCAST_ACTION = "com.garvelin.opendoor";		//广播常量
	public static final int PAYACTIVITYCODE = 0;	//支付返回列表界面常量
	public static final String DAIFUKEY = "10002";	//预约已替房客支付状态码
	public static final String SP_bluetooth_INFORMATION = "sp_bluetooth_information";
	public static final String bluetoothName = "FSRKB-KMLBL01";
	/**
	 * Keys passed to setSPValue; outLogin resets sp_blueLockCode and sp_blueMac, plus the two
	 * validity-time keys, to empty strings.
	 */
	public static final String sp_blueMac = "sp_blueMac";
	public static final String sp_blueLockCode = "sp_blueLockCode";
	public static final String sp_hymc = "sp_hymc";
	public static final String sp_houseNo = "sp_houstNo";
	public static final String sp_houseGuid = "sp_houseGuid";
	public static final String sp_louceng = "sp_louceng";
	
	public static final String valid_start_time = "lock_valid_start_time";	//开锁码起始时间
	public static final String valid_end_time = "lock_valid_end_time";		//开锁码有效期
	
	public static final String AUTHKEY = "authKey";				//是否是刷脸支付
	public static final String CARDTYPEKEY = "cardTypeKey";		//信息受证证件类型
	
	/**
	 * These status codes are strings, so compare them with equals rather than ==.
	 */
	public static final String ddztOne = "1";	//预约状态需要的转态码
	public static final String ddztTwo = "2";	//    预约状态需要的转态码
	public static final int REQUSET = 1;		//   判断显示待开门还是房东退房的常量
	public static final String statusBooked = "4";	//订单预约已入住
	public static final String statusYizhu = "3";	//订单已完成
	public static final String statusBooking = "5";		//订单入住中
	/**
	 * These share the values 0 and 1 with PAYACTIVITYCODE and REQUSET, so a handler cannot tell
	 * them apart by value alone.
	 */
	public static final int CHINAPHONE = 0;	//  获取订单信息 启动界面 用常量
	public static final int ABOARDPHONE = 1; // 获取订单信息 启动界面 用常量
	
	//预定章房东确认入住成功常量
	public static final int codeOrderDetail = 3;
	//房东评分后 再次确认入账
	public static final int codeOrderDetailBack = 4;
	
	public static final int MatchPwdRight = 10000;	//验证密码正确
	public static final int matchPwdWrong = 10001;	//验证密码不正确
	public static final int CARDTYPECODE = 102;		//身份证或者护照  证件常量
	
	public static final int FIRSTAUTH = 0;		//刷脸特征 （第一次刷脸）
	public static final int SECONDAUTH = 1;		//刷脸特征 (匹配刷脸)
	
	public static final String matchStrRight = "a20";		//匹配倒数第三段密码
	public static final String matchStrWrong = "a2e";		//密码验证错误后的命令
	/**
	 * The cast is needed because 0xa1 is an int literal above Byte.MAX_VALUE; the stored byte is
	 * negative when read as signed.
	 */
	public static final byte matchPwd = (byte) 0xa1;		// 匹配倒数第三段密码
}
