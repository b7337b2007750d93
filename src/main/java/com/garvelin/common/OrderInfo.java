package com.garvelin.common;

/**
 * Process-wide order state in static fields, shared across screens; xj and newxj start null, the
 * strings start empty.
 */
public class OrderInfo {
	public static String rzrq="";//入住日期
	public static String tfrq="";//退房日期
	public static String cs_id="";//城市ID
	public static String houseguid="";//房间GUID
	public static String orderguid="";//订单GUID
	public static String fjxxguid="";//房间编号
	public static String discount="";//折扣比例
	public static String deposit="";//保证金
	public static Double xj;//总金额
	public static Double newxj;//显示的金额
	public static String ffxj="";//返回的总金额
	public static String yfj="";//返回的已付金额
	
}
