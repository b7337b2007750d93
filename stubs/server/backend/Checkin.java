/*
 * Registers the self check-in paths: today's orders grouped by hotel, the check-in PIN, online
 * staff and photo approvals. An approve or verify submission sets its approval record to status 2.
 * /admin/approve then moves it to 4 or 3, copies a verify result onto the order's lodger, and
 * queues a push for the user's phone. PINs are kept in data.pins, keyed by user id.
 */
package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** 后端替身的自助入住：今日订单、认证密码、在线客服、实名认证与入住核实（审核结果经推送告知） */
class Checkin {

	static void register(Backend b) {
		b.apis.put("/hotel/checkinbyyourself/getorderlist", c -> {
			JSONObject user = c.login();
			final double lng, lat;
			try {
				lng = Double.parseDouble(c.get("jd"));
				lat = Double.parseDouble(c.get("wd"));
			} catch (NumberFormatException e) {
				throw new Backend.Refused(2, "无法获取您的位置");
			}
			Map<String, JSONObject> groups = new LinkedHashMap<String, JSONObject>();
			String today = LocalDate.now().toString();
			for (Object o : b.table("orders")) {
				JSONObject order = (JSONObject) o;
				if (!user.getString("id").equals(order.getString("userId")) || !Hotels.ACTIVE.contains(order.getString("orderstatus"))
						|| order.getString("rzrq").compareTo(today) > 0 || order.getString("tfrq").compareTo(today) <= 0) {
					continue;
				}
				JSONObject group = groups.computeIfAbsent(order.getString("cs_id"), id -> {
					JSONObject hotel = b.hotels.hotel(id);
					return new JSONObject().fluentPut("hotelName", hotel.getString("hotel_name")).fluentPut("position", hotel.getString("location"))
							.fluentPut("distance", String.valueOf(b.hotels.distance(hotel, lat, lng))).fluentPut("houseList", new JSONArray());
				});
				JSONObject row = b.hotels.detail(order);
				JSONObject lodger = order.getJSONArray("lodgerList").getJSONObject(0);
				boolean me = user.getString("mobilephone").equals(lodger.getString("lxdh"));
				// rzrstatus is 1 when the first lodger's phone is not the user's, 3 when the order
				// status is found in the string 310,320,330, 4 once that lodger is verified, and
				// otherwise 2.
				row.put("rzrstatus", !me ? "1" : "310,320,330".contains(order.getString("orderstatus")) ? "3"
						: "4".equals(lodger.getString("verifyStatus")) ? "4" : "2");
				group.getJSONArray("houseList").add(row);
			}
			List<JSONObject> byDistance = new ArrayList<JSONObject>(groups.values());
			byDistance.sort(Comparator.comparingInt(g -> g.getIntValue("distance")));
			return new JSONObject().fluentPut("todayOrder", byDistance);
		});
		b.apis.put("/hotel/user/checkuserpass", c -> {
			String pin = b.data.getJSONObject("pins").getString(c.login().getString("id"));
			if (pin == null) {
				throw new Backend.Refused(2, "您还没有设置认证密码，请先完成实名认证");
			}
			if (!pin.equals(c.get("pwd"))) {
				throw new Backend.Refused(2, "认证密码错误");
			}
			return null;
		});
		b.apis.put("/hotel/approve/getOnlineCustomerService", c -> {
			JSONArray staff = new JSONArray();
			for (Object o : b.table("staff")) {
				JSONObject s = (JSONObject) o;
				if (s.getString("cs_id").equals(c.get("csId"))) {
					staff.add(s);
				}
			}
			return staff;
		});
		b.apis.put("/hotel/approve/approveuser", c -> approve(b, c));
		b.apis.put("/hotel/approve/getApproveByMyself", c -> {
			String id = c.login().getString("id");
			List<JSONObject> mine = new ArrayList<JSONObject>();
			for (Object o : b.table("approvals")) {
				if (id.equals(((JSONObject) o).getString("userId"))) {
					mine.add(0, (JSONObject) o);
				}
			}
			// 所查类型（实名认证）的排在前面，其余按时间从新到旧
			mine.sort(Comparator.comparing(a -> !a.getString("approveType").equals(c.get("aprType"))));
			return mine;
		});
		// 管理接口：酒店人员审核（status 4 通过、3 不通过，remark 为原因代码，以 | 分隔），结果推送给用户
		b.apis.put("/admin/approve", c -> {
			JSONObject a = Backend.find(b.table("approvals"), "guid", c.get("guid"));
			if (a == null || !"2".equals(a.getString("approveStatus")) || !c.get("status").matches("[34]")) {
				throw new Backend.Refused(2, "没有待审核的认证，或审核结果不是 3/4");
			}
			JSONObject user = Backend.find(b.table("users"), "id", a.getString("userId"));
			a.put("approveStatus", c.get("status"));
			a.put("remark", c.get("remark"));
			a.put("approveDate", now());
			if ("verify".equals(a.getString("approveType"))) {
				lodger(b.hotels.order(a.getString("orderId")), a.getString("drGuid")).put("verifyStatus", c.get("status"));
			} else if ("4".equals(c.get("status"))) {
				user.put("trueImg", a.getString("tempImg"));
			}
			JSONObject m = new JSONObject();
			m.put("type", "result_verify");
			m.put("approve_status", a.getString("approveStatus"));
			m.put("approveDate", a.getString("approveDate"));
			m.put("remark", a.getString("remark"));
			push(b, user, m);
			return a;
		});
		// 管理接口：酒店向用户发起身份认证（推送打开认证邀请）
		b.apis.put("/admin/invite", c -> {
			JSONObject user = Accounts.user(b, c.get("mobile"));
			JSONObject hotel = b.hotels.hotel(c.get("cs_id"));
			if (user == null || hotel == null) {
				throw new Backend.Refused(2, "用户或酒店不存在");
			}
			JSONObject a = approval(b, user, "approve", hotel);
			a.put("approveStatus", "1");
			push(b, user, new JSONObject().fluentPut("type", "approve_invite").fluentPut("guid", a.getString("guid"))
					.fluentPut("hotelName", hotel.getString("hotel_name")));
			return a;
		});
		// 管理接口：客服上线/下线
		b.apis.put("/admin/staff", c -> {
			JSONObject s = Backend.find(b.table("staff"), "id", c.get("id"));
			if (s == null) {
				throw new Backend.Refused(2, "客服不存在");
			}
			return s.fluentPut("online", c.get("online"));
		});
	}

	/** 提交实名认证（approve）或入住核实（verify）：照片待酒店人员审核 */
	static JSONObject approve(Backend b, Backend.Call c) throws Backend.Refused {
		JSONObject user = c.login();
		if (c.get("trueImg").isEmpty()) {
			throw new Backend.Refused(2, "请先上传照片");
		}
		JSONObject pins = b.data.getJSONObject("pins");
		JSONObject a;
		if ("approve".equals(c.get("type"))) {
			if (c.get("pwd").isEmpty() && !pins.containsKey(user.getString("id"))) {
				throw new Backend.Refused(2, "请设置认证密码");
			}
			// 用户的实名认证记录：pid 所指的那条，否则最近一条（重拍后再次提交），没有就新建
			a = null;
			for (Object o : b.table("approvals")) {
				JSONObject v = (JSONObject) o;
				if (user.getString("id").equals(v.getString("userId")) && "approve".equals(v.getString("approveType"))
						&& (a == null || !a.getString("guid").equals(c.get("pid")))) {
					a = v;
				}
			}
			a = a == null ? approval(b, user, "approve", null) : a;
			if (!c.get("pwd").isEmpty()) {
				pins.put(user.getString("id"), c.get("pwd"));
			}
		} else if ("verify".equals(c.get("type"))) {
			JSONObject order = b.hotels.mine(c, c.get("order_id"));
			JSONObject lodger = lodger(order, c.get("drGuid"));
			if (lodger == null) {
				throw new Backend.Refused(2, "入住人不存在");
			}
			if (!c.get("pwd").equals(pins.getString(user.getString("id")))) {
				throw new Backend.Refused(2, "认证密码错误");
			}
			JSONObject emp = Backend.find(b.table("staff"), "id", c.get("emp_id"));
			if (emp == null || !emp.getString("cs_id").equals(order.getString("cs_id")) || !"1".equals(emp.getString("online"))) {
				throw new Backend.Refused(2, "所选客服不在线，请选择在线客服");
			}
			a = null;
			for (Object o : b.table("approvals")) {
				JSONObject v = (JSONObject) o;
				// Keeps the last approval for this order and lodger, so a resubmission reuses that
				// record instead of adding a new one.
				a = order.getString("guid").equals(v.getString("orderId")) && c.get("drGuid").equals(v.getString("drGuid")) ? v : a;
			}
			if (a == null) {
				a = approval(b, user, "verify", b.hotels.hotel(order.getString("cs_id")));
				a.put("orderId", order.getString("guid"));
				a.put("drGuid", c.get("drGuid"));
			}
			a.put("empId", emp.getString("id"));
			lodger.put("verifyStatus", "2");
			b.log(emp.getString("name") + " 收到入住核实 " + a.getString("guid") + "（订单 " + order.getString("guid") + "）");
		} else {
			throw new Backend.Refused(2, "认证类型错误");
		}
		a.put("approveStatus", "2");
		a.put("tempImg", c.get("trueImg"));
		a.put("approveDate", now());
		a.put("remark", "");
		b.log("认证 " + a.getString("guid") + "（" + a.getString("approveType") + "）待审核：/admin/approve?guid=" + a.getString("guid")
				+ "&status=4|3&remark=0|1");
		return new JSONObject().fluentPut("approve_id", a.getString("guid")).fluentPut("trueImg", a.getString("tempImg"))
				.fluentPut("type", a.getString("approveType"));
	}

	/** 新的认证记录，guid 为 ap1、ap2…… */
	static JSONObject approval(Backend b, JSONObject user, String type, JSONObject hotel) {
		JSONObject a = new JSONObject();
		a.put("guid", "ap" + (b.table("approvals").size() + 1));
		a.put("userId", user.getString("id"));
		a.put("approveType", type);
		a.put("csId", hotel == null ? "" : hotel.getString("cs_id"));
		a.put("hotelName", hotel == null ? "" : hotel.getString("hotel_name"));
		b.table("approvals").add(a);
		return a;
	}

	static JSONObject lodger(JSONObject order, String drGuid) {
		return order == null ? null : Backend.find(order.getJSONArray("lodgerList"), "drGuid", drGuid);
	}

	/** 极光推送（自定义消息）：按用户手机号标签排队，测试驱动与启动器把它作为广播交给应用 */
	static void push(Backend b, JSONObject user, JSONObject message) {
		b.table("pushes").add(new JSONObject().fluentPut("tag", user.getString("mobilephone")).fluentPut("message", message.toJSONString()));
		b.log("推送 " + user.getString("mobilephone") + " " + message.toJSONString());
	}

	static String now() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
	}
}
