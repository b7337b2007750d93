/*
 * Request and response entity for a WeChat Pay unified order. The caller fills the item name,
 * description, merchant order number, amount, client IP and trade type, and the reply fills result
 * with the prepay parameters that the app needs to start the payment. All values, amounts
 * included, are carried as strings.
 */
package com.garvelin.model;

import java.io.Serializable;

/**
 * 微信统一下单
 */
public class OrderPayModel extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String goodsName;// 商品名称
	private String body;// 商品描述
	private String out_trade_no;// 商户订单号
	/**
	 * WeChat Pay's total_fee is an integer count of fen, the smallest currency unit, so 12.50 yuan
	 * is sent as "1250".
	 */
	private String total_fee;// 金额
	private String spbill_create_ip;// 终端ip
	private String trade_type;// 交易类型
	private OrderPayModelResult result;// 预支付信息

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getOut_trade_no() {
		return out_trade_no;
	}

	public void setOut_trade_no(String out_trade_no) {
		this.out_trade_no = out_trade_no;
	}

	public String getTotal_fee() {
		return total_fee;
	}

	public void setTotal_fee(String total_fee) {
		this.total_fee = total_fee;
	}

	public String getSpbill_create_ip() {
		return spbill_create_ip;
	}

	public void setSpbill_create_ip(String spbill_create_ip) {
		this.spbill_create_ip = spbill_create_ip;
	}

	public String getTrade_type() {
		return trade_type;
	}

	public void setTrade_type(String trade_type) {
		this.trade_type = trade_type;
	}

	public OrderPayModelResult getResult() {
		return result;
	}

	public void setResult(OrderPayModelResult result) {
		this.result = result;
	}

	/**
	 * 微信预支付信息
	 */
	public static class OrderPayModelResult implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * These six strings are used together to start the payment, so a missing value in any of
		 * them leaves the payment request incomplete.
		 */
		private String partnerid;// 商户号
		private String prepayid;// 预支付id
		private String noncestr;// 随机串
		private String timestamp;// 时间戳
		/**
		 * WeChat's parameter is called package, which is a Java keyword, so it cannot be used as a
		 * field name here.
		 */
		private String packageName;// 扩展字段
		/**
		 * The signature covers the other parameters, so changing any of them after signing makes
		 * it invalid.
		 */
		private String sign;// 签名

		public String getPartnerid() {
			return partnerid;
		}

		public void setPartnerid(String partnerid) {
			this.partnerid = partnerid;
		}

		public String getPrepayid() {
			return prepayid;
		}

		public void setPrepayid(String prepayid) {
			this.prepayid = prepayid;
		}

		public String getNoncestr() {
			return noncestr;
		}

		public void setNoncestr(String noncestr) {
			this.noncestr = noncestr;
		}

		public String getTimestamp() {
			return timestamp;
		}

		public void setTimestamp(String timestamp) {
			this.timestamp = timestamp;
		}

		public String getPackageName() {
			return packageName;
		}

		public void setPackageName(String packageName) {
			this.packageName = packageName;
		}

		public String getSign() {
			return sign;
		}

		public void setSign(String sign) {
			this.sign = sign;
		}
	}
}
