package backend;

import java.time.LocalDate;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * 购物车、锁房下单、确认订单与支付。一次锁房的订单共用 lockId，解锁时一并释放；
 * 确认后订单带上交易号 outTradeNo，付款回报按它把订单记为已付（220）；订单详情按订单的 guid 付余款，
 * 会员充值用 "CZ" 开头的交易号。
 */
class Booking {

	static void register(Backend b) {
		Hotels h = b.hotels;
		b.apis.put("/hotel/shopcart/addhousetoshopcart", c -> {
			String user = c.login().getString("id");
			LocalDate start = Details.date(c.get("liveStartTime")), end = Details.date(c.get("liveEndTime"));
			if (!end.isAfter(start)) {
				throw new Backend.Refused(2, "离店日期须晚于入住日期");
			}
			String[] guids = c.get("houseguid").split("\\|");
			for (String guid : guids) {
				JSONObject house = h.house(guid);
				if (house == null || !house.getString("cs_id").equals(c.get("cs_id"))) {
					throw new Backend.Refused(2, "房间不存在");
				}
				for (Object o : b.table("cart")) {
					JSONObject item = (JSONObject) o;
					if (user.equals(item.getString("userId")) && guid.equals(item.getString("houseguid"))
							&& start.toString().equals(item.getString("liveStartTime")) && end.toString().equals(item.getString("liveEndTime"))) {
						throw new Backend.Refused(1001, "房间已在购物车中");
					}
				}
			}
			for (String guid : guids) {
				b.table("cart").add(new JSONObject().fluentPut("id", "c" + System.nanoTime()).fluentPut("userId", user).fluentPut("cs_id", c.get("cs_id"))
						.fluentPut("houseguid", guid).fluentPut("liveStartTime", start.toString()).fluentPut("liveEndTime", end.toString()));
			}
			return new JSONObject().fluentPut("retCode", 1).fluentPut("msg", "已加入购物车");
		});
		b.apis.put("/hotel/shopcart/getshopcart", c -> {
			JSONArray rows = new JSONArray();
			for (Object o : b.table("cart")) {
				JSONObject item = (JSONObject) o;
				if (!c.login().getString("id").equals(item.getString("userId"))) {
					continue;
				}
				LocalDate start = LocalDate.parse(item.getString("liveStartTime")), end = LocalDate.parse(item.getString("liveEndTime"));
				JSONObject house = h.house(item.getString("houseguid")), hotel = h.hotel(house.getString("cs_id"));
				JSONObject row = Details.house(b, c, house, start, end);
				row.putAll(Details.copy(item, "id,liveStartTime,liveEndTime"));
				row.put("hotel_name", hotel.getString("hotel_name"));
				row.put("discount", hotel.getDoubleValue("discount"));
				// 这几晚还空着才能下单；已过的日子、已被订或锁的房间显示锁
				boolean can = !start.isBefore(LocalDate.now()) && h.free(house.getString("houseguid"), start, end);
				row.put("status", can ? "canOrder" : "locked");
				rows.add(row);
			}
			return new JSONObject().fluentPut("retCode", 1).fluentPut("msg", "成功").fluentPut("resultCount", rows.size()).fluentPut("result", rows);
		});
		b.apis.put("/hotel/shopcart/deletehouseofshopcart", c -> {
			JSONObject item = Backend.find(b.table("cart"), "id", c.get("id"));
			if (item == null || !c.login().getString("id").equals(item.getString("userId"))) {
				throw new Backend.Refused(2, "购物车里没有这间房");
			}
			b.table("cart").remove(item);
			return null;
		});
		b.apis.put("/hotel/order/makesureorder", c -> {
			if (c.user == null) {
				throw new Backend.Refused(3000, "没有登录");
			}
			JSONObject json = JSON.parseObject(c.get("json"));
			JSONArray can = new JSONArray(), locked = new JSONArray();
			String lockId = "L" + System.nanoTime();
			for (Object o : json.getJSONArray("info")) {
				JSONObject info = (JSONObject) o;
				JSONObject house = h.house(info.getString("guid"));
				if (house == null || !house.getString("cs_id").equals(json.getString("csid"))) {
					throw new Backend.Refused(2, "房间不存在");
				}
				LocalDate start = Details.date(info.getString("start")), end = Details.date(info.getString("end"));
				if (!end.isAfter(start) || start.isBefore(LocalDate.now())) {
					throw new Backend.Refused(2, "入住日期不正确");
				}
				if (!h.free(house.getString("houseguid"), start, end)) {
					// 已被订或被别人锁着
					locked.add(new JSONObject().fluentPut("houseInfo", new JSONObject().fluentPut("louceng", house.getString("louceng"))
							.fluentPut("fjh", house.getString("house_no")).fluentPut("hymc", house.getString("hymc"))));
					continue;
				}
				JSONObject order = h.newOrder(c.user, house, start, end);
				order.put("lockId", lockId);
				can.add(canOrder(b, c, order, house));
			}
			return new JSONObject().fluentPut("canOrderHouseResultList", can).fluentPut("lockedHouseResultList", locked);
		});
		b.apis.put("/hotel/order/unlockorder", c -> {
			JSONObject json = JSON.parseObject(c.get("json"));
			for (Object o : json.getJSONArray("info")) {
				String lockId = h.mine(c, ((JSONObject) o).getString("guid")).getString("lockId");
				for (Object p : b.table("orders")) {
					JSONObject order = (JSONObject) p;
					if (lockId != null && lockId.equals(order.getString("lockId")) && "110".equals(order.getString("orderstatus"))) {
						Orders.setStatus(order, "920"); // 已取消，房间放开
						order.remove("lockUntil");
					}
				}
			}
			return new JSONObject().fluentPut("retCode", 1).fluentPut("msg", "已取消订房");
		});
		b.apis.put("/hotel/pay/makesurepay", c -> {
			JSONArray list = JSON.parseArray(c.get("json"));
			String trade = "T" + System.nanoTime();
			JSONArray guids = new JSONArray();
			int money = 0, deposit = 0;
			for (Object o : list) {
				JSONObject p = (JSONObject) o;
				JSONObject order = pending(h, c, p.getString("orderguid"));
				// 逐晚价：均价乘折扣四舍五入；总价 = 晚数 × 逐晚价 + 押金
				int nights = order.getIntValue("rzts"), each = (int) Math.round(avg(order) * order.getDoubleValue("discount"));
				int total = nights * each + order.getIntValue("yj");
				if (total != p.getIntValue("totalprice")) {
					throw new Backend.Refused(2, "订单价格不符，请重新预订");
				}
				for (Object n : order.getJSONArray("nightList")) {
					((JSONObject) n).put("qrfj", each);
				}
				order.put("zje", total);
				order.put("yk", total - order.getIntValue("ysk"));
				order.put("outTradeNo", trade);
				JSONObject lodger = order.getJSONArray("lodgerList").getJSONObject(0);
				lodger.put("xm", c.get("rzrUserName"));
				lodger.put("lxdh", c.get("rzrMobileNo"));
				money += total;
				deposit += order.getIntValue("yj");
				guids.add(new JSONObject().fluentPut("orderGuid", order.getString("guid")).fluentPut("houseGuid", order.getString("houseguid"))
						.fluentPut("avgPrice", (int) Math.round(avg(order))).fluentPut("discount", order.getString("discount"))
						.fluentPut("deposit", order.getIntValue("yj")).fluentPut("nights", nights)
						.fluentPut("ptdh", h.hotel(order.getString("cs_id")).getString("contact_mobile")));
			}
			JSONObject r = new JSONObject(true);
			r.put("csId", c.get("cs_id"));
			r.put("outTradeNo", trade);
			r.put("totalNum", list.size());
			r.put("totalMoney", money);
			r.put("yajin", String.valueOf(deposit));
			r.put("orderGuidList", guids);
			r.put("bankCardList", new JSONArray());
			r.put("discountVoucherList", new JSONArray());
			r.put("userInfo", new JSONObject());
			return r;
		});
		// In this stub the WeChat Pay answer is made up locally: the prepayid comes from the
		// clock, the partnerid is a fixed value, and the sign is an upper-case MD5 of this JSON.
		// Real WeChat Pay, by contrast, issues the prepay id from its own unified order service,
		// and the app-payment sign is an MD5 over the sorted key=value parameters joined with the
		// merchant key.
		b.apis.put("/hotel/pay/unifiedorder", c -> {
			double fee = Double.parseDouble(c.get("total_fee").isEmpty() ? "0" : c.get("total_fee"));
			check(trade(b, c, c.get("out_trade_no")), fee / 100);
			JSONObject r = new JSONObject(true);
			r.put("partnerid", "1900000109");
			r.put("prepayid", "wx" + System.nanoTime());
			r.put("noncestr", Backend.md5(r.getString("prepayid")).substring(0, 16));
			r.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
			r.put("packageName", "Sign=WXPay");
			r.put("sign", Backend.md5(r.toJSONString()).toUpperCase());
			return r;
		});
		b.apis.put("/hotel/pay/completePayment", c -> {
			String paid = "1".equals(c.get("payType")) ? c.get("weixin") : "2".equals(c.get("payType")) ? c.get("alipay") : "";
			if (paid.isEmpty()) {
				throw new Backend.Refused(2, "支付方式与支付结果不符");
			}
			JSONObject pay = JSON.parseObject(paid);
			int money = (int) Math.round(Double.parseDouble(pay.getString("payMoney")));
			// 付款依次记到这笔交易的订单上：先付房费，余下的（如未付的押金）留作余款
			JSONArray orders = trade(b, c, pay.getString("outTradeNo"));
			check(orders, Double.parseDouble(pay.getString("payMoney")));
			if (orders.isEmpty()) {
				b.log(c.user.getString("id") + " 充值 " + money + " 元，交易 " + pay.getString("outTradeNo"));
			}
			for (Object o : orders) {
				JSONObject order = (JSONObject) o;
				int part = Math.min(money, order.getIntValue("yk"));
				money -= part;
				order.put("ysk", order.getIntValue("ysk") + part);
				order.put("yk", order.getIntValue("yk") - part);
				order.remove("lockUntil");
				if ("110".equals(order.getString("orderstatus"))) {
					Orders.setStatus(order, "220");
				}
				b.log((JSON.parseObject(c.get("userAccount")).getString("userId")) + " 付款 " + part + " 元，订单 " + order.getString("guid"));
			}
			return null;
		});
	}

	/** 锁定中、未过期的自己的订单 */
	private static JSONObject pending(Hotels h, Backend.Call c, String guid) throws Backend.Refused {
		JSONObject order = h.mine(c, guid);
		h.free(order.getString("houseguid"), LocalDate.parse(order.getString("rzrq")), LocalDate.parse(order.getString("tfrq"))); // 过期的锁 → 920
		if (!"110".equals(order.getString("orderstatus"))) {
			throw new Backend.Refused(2, "920".equals(order.getString("orderstatus")) ? "订单已超时取消，请重新预订" : "订单已支付");
		}
		return order;
	}

	/** 一笔交易（确认时的 outTradeNo，或一张订单的 guid）里待付的订单；会员充值（CZ + 时间）没有订单 */
	private static JSONArray trade(Backend b, Backend.Call c, String tradeNo) throws Backend.Refused {
		JSONArray orders = new JSONArray();
		if (tradeNo != null && tradeNo.matches("CZ\\d+")) {
			c.login();
			return orders;
		}
		for (Object o : b.table("orders")) {
			JSONObject order = (JSONObject) o;
			if (tradeNo != null && tradeNo.equals(order.getString("outTradeNo"))) {
				orders.add(pending(b.hotels, c, order.getString("guid")));
			} else if (tradeNo != null && tradeNo.equals(order.getString("guid"))) {
				// 付过首款的订单付它的余款 yk；还待首付的仍须锁定未过期
				orders.add("110,920".contains(order.getString("orderstatus")) ? pending(b.hotels, c, tradeNo) : b.hotels.mine(c, tradeNo));
			}
		}
		if (orders.isEmpty()) {
			throw new Backend.Refused(2, "交易不存在");
		}
		return orders;
	}

	/** 金额（元）须为正；付订单时不超过它们现在的余款 */
	private static void check(JSONArray orders, double money) throws Backend.Refused {
		int due = 0;
		for (Object o : orders) {
			due += ((JSONObject) o).getIntValue("yk");
		}
		if (money <= 0 || money > due && !orders.isEmpty()) {
			throw new Backend.Refused(2, "支付金额不正确");
		}
	}

	/** 这几晚原价的平均 */
	private static double avg(JSONObject order) {
		int sum = 0;
		for (Object n : order.getJSONArray("nightList")) {
			sum += ((JSONObject) n).getIntValue("yfj");
		}
		return Math.round(sum * 100.0 / order.getIntValue("rzts")) / 100.0;
	}

	/** 锁定成功的一间（CanOrderHouseResultList 的形状） */
	private static JSONObject canOrder(Backend b, Backend.Call c, JSONObject order, JSONObject house) throws Backend.Refused {
		LocalDate start = LocalDate.parse(order.getString("rzrq")), end = LocalDate.parse(order.getString("tfrq"));
		JSONObject hotel = b.hotels.hotel(house.getString("cs_id"));
		JSONObject r = Details.house(b, c, house, start, end);
		r.put("house_score", Math.round(house.getDoubleValue("house_score")));
		r.put("can_live_count", house.getIntValue("allow_live_count"));
		r.put("fxguid", house.getString("fxguid"));
		r.put("orderguid", order.getString("guid"));
		StringBuilder nights = new StringBuilder();
		for (Object n : order.getJSONArray("nightList")) {
			nights.append(nights.length() == 0 ? "" : "|").append(((JSONObject) n).getString("fjxxguid"));
		}
		r.put("fjxxguid", nights.toString());
		r.put("rzrq", start.toString());
		r.put("tfrq", end.toString());
		r.put("rzts", String.valueOf(order.getIntValue("rzts")));
		r.put("avg_price", avg(order));
		r.put("discount", hotel.getDoubleValue("discount"));
		r.put("deposit", house.getIntValue("deposit"));
		r.put("hotel_name", hotel.getString("hotel_name"));
		r.put("ptdh", hotel.getString("contact_mobile"));
		return r;
	}
}
