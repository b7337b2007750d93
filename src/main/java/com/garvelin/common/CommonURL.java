/*
 * Holds the server endpoints the app calls, as static strings. Nearly every endpoint is formed by
 * appending a path to the one base address, so changing that base moves all of them together. The
 * image upload address is the exception: it is written out in full against its own host. Those
 * declared final cannot change after the class loads, while the rest are plain static fields that
 * code could reassign at run time. The single int member is a request code, not an address.
 */
package com.garvelin.common;

/**
 * All members are static, so they are read as CommonURL.name without an instance. The non-final
 * fields are set in declaration order, and each depends only on commonURL, which is declared
 * first.
 */
public class CommonURL {
	//正式服务器
	public static final String commonURL = "http://hotelserver.example:7777/hotel-interface";
	//获取版本信息
	public static final String versionURL = commonURL+"/hotel/appversion/getversiondetail";
	//登录
	public static final String login = commonURL+"/hotel/user/login";
	
	/**
	 * Path for the mobile-existence check, under the same user section as login and register;
	 * being final, it stays fixed once the class is loaded.
	 */
	public static final String checkMoboleExist = commonURL+"/hotel/user/checkMoboleExist";
	//注册
	public static final String register = commonURL+"/hotel/user/checkMoboleCodeRegister";
	//重置密码
	public static final String resetPassWord = commonURL+"/hotel/user/resetpass";
	//验证码登陆
	public static final String VerCodelogin = commonURL+"/hotel/user/checkMoboleCodeForgetPwd";
	//获取验证码
	public static final String verificationCode = commonURL+"/hotel/user/sendmobilecheckcode";
	//入住订单列表
	public static final String ruzhuURL = commonURL+"/hotel/checkinbyyourself/getorderlist";
	//获取住客详细信息
	public static final String userDetail = commonURL+"/hotel/user/getuserdetail";
	//保存住客详细信息
	public static final String editUserInfo =commonURL+"/hotel/user/editUserInfo";
	//保存入住人
	public static final String savePeople = commonURL+"/hotel/checkinpeople/savecheckinpeople";	
	//删除入住人
	public static final String deletePeople = commonURL+"/hotel/checkinpeople/delcheckinpeople";
	//订单详情
	public static final String orderDetail = commonURL+"/hotel/checkinbyyourself/getorderdetail";
	//支付宝支付后台回调地址
	public static final String zhifubao_notiy_url = commonURL + "/hotel/pay/aliPayReturnInfo";
	//微信支付统一下单地址
	public static final String weichat_order_url = commonURL + "/hotel/pay/unifiedorder";
	//支付完成后的提交数据的url
	public static final String payed_commit_url = commonURL + "/hotel/pay/completePayment";
	
	/**
	 * Unlike its neighbours this address does not start from commonURL, so editing the base leaves
	 * uploads on their own host. It already carries a query parameter, so anything appended must
	 * start with an ampersand rather than a question mark.
	 */
	public static String imageUploadURL = "http://203.0.113.10:7777/fileserver/file/uploadother?flag=1"; 
	//创建订单地址
	public static String makesureorderUrl = commonURL+"/hotel/order/makesureorder";
	//取消未支付订单地址
	public static String unlockorderUrl = commonURL+"/hotel/order/unlockorder";
	//确认支付地址
	public static String makesurepayUrl = commonURL+"/hotel/pay/makesurepay";
	//附近房源查询接口
	public static String hotelSerchUrl = commonURL+"/hotel/nearby/getnearbyhotel";
	//门店信息查询接口
	public static String getsinglehoteldetailUrl = commonURL+"/hotel/nearby/getsinglehoteldetail";
	//房源详情2查询接口
	public static String getHotelDetailForHouseDetailUrl = commonURL+"/hotel/nearby/getHotelDetailForHouseDetail";
	//房源详情3查询接口
	public static String getSingleHouseDetailUrl = commonURL+"/hotel/nearby/getSingleHouseDetail";
	//关键字查询接口
	public static String keyWordSerchUrl = commonURL+"/hotel/position/getportlinelist";
	//购物车添加接口
	public static String shoppingAddIrl = commonURL+"/hotel/shopcart/addhousetoshopcart";
	//购物车查询接口
	public static String shoppingSerchUrl = commonURL+"/hotel/shopcart/getshopcart";
	//购物车删除接口
	public static String shoppingDeletUrl = commonURL+"/hotel/shopcart/deletehouseofshopcart";
	//获取预定订单接口
	public static String hotelOrderSerchUrl = commonURL+"/hotel/order/getorderlist";
	//验证用户状态
	public static String checkUserPassUrl =commonURL+"/hotel/user/checkuserpass";
	
	//获取在线客服
	public static String getCustomeServiceUrl = commonURL+"/hotel/approve/getOnlineCustomerService";
	
	//获取蓝牙设备密码
	public static String getBlueKeyUrl = commonURL+"/hotel/fangtai/gethouselockinfo";
	//获取订单订单消费详情
	public static String orderConsumUrl = commonURL+"/hotel/order/getCostDetail";
	//退房接口
	public static String tuifangUrl = commonURL+"/hotel/myHouse/checkOut";
	//获取订单详情
	public static String orderDetailURL = commonURL+"/hotel/myHouse/getOrderDetail";
	//获取房源价格信息
	public static String getHousePriceDateUrl = commonURL+"/hotel/price/getHousePriceDate";
	
	//获取评分信息
	public static String getPingfenInfoUrl = commonURL+"/hotel/usercomment/searchUserCommentScore";
	//保存评分信息
	public static String savePingfenInfoUrl = commonURL+"/hotel/usercomment/addUserCommentScore";
	
	
	//审核
	public static final String approveList = commonURL+"/hotel/approve/getApproveByMyself";
	//审核接口
	public static final String approveuser = commonURL+"/hotel/approve/approveuser";
	//入住列表跳转订单详情用的请求码
	public static final int ruzhuHotelCode = 2;

}
