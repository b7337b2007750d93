package backend;

import java.time.LocalDate;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** 后端替身的订单列表、消费明细、入住人、入住取钥匙与退房 */
class Orders {

	/** 已结束的订单状态：已退房、已离店、未入住、已取消、异常 */
	static final String HISTORY = "430,510,910,920,930";

	static void register(Backend b) {
		Hotels h = b.hotels;
		for (Object o : b.table("moreOrders")) {
			JSONObject seed = (JSONObject) o;
			LocalDate start = LocalDate.now().plusDays(seed.getIntValue("startOffset"));
			JSONObject order = h.newOrder(Backend.find(b.table("users"), "id", seed.getString("userId")), h.house(seed.getString("houseguid")),
					start, start.plusDays(seed.getIntValue("nights")));
			order.remove("lockUntil");
			for (String f : new String[] { "guid", "sqdh", "orderstatus", "extras" }) {
				order.put(f, seed.get(f));
			}
			order.put("status", seed.getString("orderstatus"));
			order.getJSONArray("lodgerList").getJSONObject(0).put("verifyStatus", seed.getString("verifyStatus"));
			// 住店期间的额外消费（未付）：计入总额与余款
			order.put("ysk", order.getIntValue("zje"));
			for (Object e : order.getJSONArray("extras")) {
				JSONObject extra = (JSONObject) e;
				extra.put("costDate", start.plusDays(extra.getIntValue("day")).toString());
				order.put("zje", order.getIntValue("zje") + extra.getIntValue("price"));
			}
			order.put("yk", order.getIntValue("zje") - order.getIntValue("ysk"));
		}
		b.apis.put("/hotel/order/getorderlist", c -> {
			JSONArray list = new JSONArray();
			int[] size = new int[2];
			for (Object o : b.table("orders")) {
				JSONObject order = (JSONObject) o;
				if (!c.login().getString("id").equals(order.getString("userId"))) {
					continue;
				}
				if ("110".equals(order.getString("orderstatus")) && order.getLongValue("lockUntil") < System.currentTimeMillis()) {
					setStatus(order, "920"); // 锁定过期，已取消
				}
				boolean done = HISTORY.contains(order.getString("orderstatus"));
				size[done ? 1 : 0]++;
				if (done == "history".equals(c.get("status"))) {
					JSONObject row = h.detail(order);
					String verify = order.getJSONArray("lodgerList").getJSONObject(0).getString("verifyStatus");
					row.put("rzrstatus", "310,320,330".contains(order.getString("orderstatus")) ? "3" : "4".equals(verify) ? "4" : "2");
					list.add(row);
				}
			}
			return new JSONObject().fluentPut("historySize", size[1]).fluentPut("currentSize", size[0]).fluentPut("houseList", list);
		});
		b.apis.put("/hotel/order/getCostDetail", c -> {
			JSONObject order = h.mine(c, c.get("orderGuid"));
			JSONArray rows = new JSONArray();
			int total = 0;
			for (Object o : order.getJSONArray("nightList")) {
				total += ((JSONObject) o).getIntValue("qrfj");
			}
			for (Object o : order.getJSONArray("nightList")) {
				JSONObject night = (JSONObject) o;
				rows.add(cost("房费", night.getString("rq"), order.getString("discount"), night.getIntValue("qrfj"), total));
			}
			JSONArray extras = order.getJSONArray("extras");
			for (int i = 0; extras != null && i < extras.size(); i++) {
				JSONObject e = extras.getJSONObject(i);
				int sum = 0;
				for (Object o : extras) {
					sum += e.getString("kind").equals(((JSONObject) o).getString("kind")) ? ((JSONObject) o).getIntValue("price") : 0;
				}
				rows.add(cost(e.getString("kind"), e.getString("costDate"), "1", e.getIntValue("price"), sum));
			}
			return rows;
		});
		b.apis.put("/hotel/myHouse/checkOut", c -> {
			JSONObject order = h.mine(c, c.get("zbGuid"));
			if (!"310,320,330".contains(order.getString("orderstatus"))) {
				throw new Backend.Refused(2, "订单不在住，不能退房");
			}
			// 待查房；门锁钥匙随之失效（只发给在住订单）
			setStatus(order, "410");
			b.log("退房申请 " + order.getString("guid"));
			return null;
		});
		b.apis.put("/hotel/checkinpeople/savecheckinpeople", c -> {
			JSONObject order = h.mine(c, c.get("zbGuid"));
			JSONArray lodgers = order.getJSONArray("lodgerList");
			JSONObject lodger = Backend.find(lodgers, "drGuid", c.get("drGuid"));
			if (lodger == null && !c.get("drGuid").isEmpty()) {
				throw new Backend.Refused(2, "入住人不存在");
			}
			if (lodger == null) {
				// 重发的同一请求不重复添加
				for (Object o : lodgers) {
					JSONObject l = (JSONObject) o;
					lodger = c.get("xm").equals(l.getString("xm")) && c.get("lxdh").equals(l.getString("lxdh")) ? l : lodger;
				}
			}
			if (lodger == null) {
				if (lodgers.size() >= h.house(order.getString("houseguid")).getIntValue("allow_live_count")) {
					throw new Backend.Refused(2, "入住人数已满");
				}
				lodger = new JSONObject().fluentPut("drGuid", "d" + System.nanoTime()).fluentPut("isIdentityChecked", 0).fluentPut("verifyStatus", "0");
				lodgers.add(lodger);
			}
			lodger.put("xm", c.get("xm"));
			lodger.put("lxdh", c.get("lxdh"));
			return new JSONObject().fluentPut("drguid", lodger.getString("drGuid")).fluentPut("memberGuid", c.user.getString("id"));
		});
		b.apis.put("/hotel/checkinpeople/delcheckinpeople", c -> {
			for (Object o : b.table("orders")) {
				JSONArray lodgers = ((JSONObject) o).getJSONArray("lodgerList");
				JSONObject lodger = Backend.find(lodgers, "drGuid", c.get("guid"));
				if (lodger != null && c.login().getString("id").equals(((JSONObject) o).getString("userId"))) {
					if (lodgers.indexOf(lodger) == 0) {
						throw new Backend.Refused(2, "预订人不能删除，订单至少要有一位入住人");
					}
					lodgers.remove(lodger);
					return null;
				}
			}
			throw new Backend.Refused(2, "入住人不存在");
		});
		b.apis.put("/hotel/fangtai/gethouselockinfo", c -> {
			JSONObject order = h.mine(c, c.get("orderId"));
			String status = order.getString("orderstatus");
			if ("220".equals(status)) {
				if (!"4".equals(order.getJSONArray("lodgerList").getJSONObject(0).getString("verifyStatus"))) {
					throw new Backend.Refused(2, "请先核实身份");
				}
				if (LocalDate.parse(order.getString("rzrq")).isAfter(LocalDate.now())) {
					throw new Backend.Refused(2, "未到入住日期");
				}
				setStatus(order, "310");
				b.log("入住 " + order.getString("guid") + " 门锁密码 " + h.key(order).getString("blueLockCode"));
			} else if (!"310,320,330".contains(status)) {
				throw new Backend.Refused(2, "订单当前不能入住");
			}
			return new JSONObject().fluentPut("bluetoothInfo", new JSONArray().fluentAdd(h.key(order)));
		});
		// 前台已当面核实预订人的身份
		b.apis.put("/admin/order/verified", c -> {
			JSONObject order = h.order(c.get("ddguid"));
			if (order == null) {
				throw new Backend.Refused(2, "订单不存在");
			}
			order.getJSONArray("lodgerList").getJSONObject(0).put("verifyStatus", "4");
			return null;
		});
	}

	static void setStatus(JSONObject order, String status) {
		order.put("orderstatus", status);
		order.put("status", status);
	}

	private static JSONObject cost(String kind, String date, String discount, int price, int total) {
		return new JSONObject().fluentPut("kind", kind).fluentPut("costDate", date).fluentPut("discount", discount)
				.fluentPut("price", String.valueOf(price)).fluentPut("totalCost", String.valueOf(total));
	}
}
