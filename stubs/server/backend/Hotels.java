package backend;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** 后端替身的核心数据：酒店、房间、按日期的价格、订单与其入住人、距离 */
public class Hotels {

	/** 未入住前、在住中：占用房间的订单状态 */
	static final String ACTIVE = "110,120,220,310,320,330";

	private final Backend b;

	Hotels(Backend b) {
		this.b = b;
		b.apis.put("/hotel/checkinbyyourself/getorderdetail", c -> {
			JSONObject order = mine(c, c.get("ddguid"));
			return new JSONObject().fluentPut("orderDetail", detail(order));
		});
		b.apis.put("/hotel/myHouse/getOrderDetail", c -> {
			for (Object o : b.table("orders")) {
				JSONObject order = (JSONObject) o;
				if (c.login().getString("id").equals(order.getString("userId")) && "310,320,330".contains(order.getString("orderstatus"))) {
					return detail(order);
				}
			}
			throw new Backend.Refused(2, "没有在住的房间");
		});
		for (Object o : b.table("orders")) {
			JSONObject order = (JSONObject) o;
			LocalDate start = LocalDate.now().plusDays(order.getIntValue("startOffset"));
			fill(order, Backend.find(b.table("users"), "id", order.getString("userId")), house(order.getString("houseguid")),
					start, start.plusDays(order.getIntValue("nights")));
			order.put("ysk", order.getIntValue("zje"));
			order.put("yk", 0);
		}
	}

	public JSONObject hotel(String csId) {
		return Backend.find(b.table("hotels"), "cs_id", csId);
	}

	public JSONObject house(String guid) {
		return Backend.find(b.table("houses"), "houseguid", guid);
	}

	public JSONObject order(String guid) {
		return Backend.find(b.table("orders"), "guid", guid);
	}

	/** 登录用户自己的订单 */
	public JSONObject mine(Backend.Call c, String guid) throws Backend.Refused {
		JSONObject order = order(guid);
		if (order == null || !c.login().getString("id").equals(order.getString("userId"))) {
			throw new Backend.Refused(2, "订单不存在");
		}
		return order;
	}

	/** 某晚的房价：周五、周六晚用周末价 */
	public static int price(JSONObject house, LocalDate night) {
		DayOfWeek d = night.getDayOfWeek();
		return d == DayOfWeek.FRIDAY || d == DayOfWeek.SATURDAY ? house.getIntValue("weekendPrice") : house.getIntValue("price");
	}

	/** 这一晚房间是否已被一张占用中的订单（或尚未过期的锁定）占着 */
	public boolean booked(String houseguid, LocalDate night) {
		for (Object o : b.table("orders")) {
			JSONObject order = (JSONObject) o;
			if (!houseguid.equals(order.getString("houseguid")) || !ACTIVE.contains(order.getString("orderstatus"))) {
				continue;
			}
			if ("110".equals(order.getString("orderstatus")) && order.getLongValue("lockUntil") < System.currentTimeMillis()) {
				order.put("orderstatus", "920");
				order.put("status", "920");
				continue;
			}
			LocalDate start = LocalDate.parse(order.getString("rzrq"));
			if (!night.isBefore(start) && night.isBefore(LocalDate.parse(order.getString("tfrq")))) {
				return true;
			}
		}
		return false;
	}

	public boolean free(String houseguid, LocalDate start, LocalDate end) {
		for (LocalDate d = start; d.isBefore(end); d = d.plusDays(1)) {
			if (booked(houseguid, d)) {
				return false;
			}
		}
		return true;
	}

	/** 两点间的距离（米） */
	public static int distance(double lat1, double lng1, double lat2, double lng2) {
		double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return (int) Math.round(2 * r * Math.asin(Math.sqrt(a)));
	}

	/** 酒店的 "lng|lat" 到某点的距离 */
	public int distance(JSONObject hotel, double lat, double lng) {
		String[] p = hotel.getString("location").split("\\|");
		return distance(lat, lng, Double.parseDouble(p[1]), Double.parseDouble(p[0]));
	}

	/** 新订单（状态 110，锁 15 分钟），价格由逐晚房价与酒店折扣算出 */
	public JSONObject newOrder(JSONObject user, JSONObject house, LocalDate start, LocalDate end) {
		JSONObject order = new JSONObject();
		order.put("guid", "o" + System.nanoTime());
		order.put("userId", user.getString("id"));
		order.put("cs_id", house.getString("cs_id"));
		order.put("houseguid", house.getString("houseguid"));
		order.put("orderstatus", "110");
		order.put("sqdh", "SQ" + System.currentTimeMillis() % 100000000);
		order.put("lockUntil", System.currentTimeMillis() + 15 * 60 * 1000);
		fill(order, user, house, start, end);
		order.put("ysk", 0);
		order.put("yk", order.getIntValue("zje"));
		b.table("orders").add(order);
		return order;
	}

	private void fill(JSONObject order, JSONObject user, JSONObject house, LocalDate start, LocalDate end) {
		JSONObject hotel = hotel(house.getString("cs_id"));
		double discount = hotel.getDoubleValue("discount");
		JSONArray nights = new JSONArray();
		int total = 0;
		for (LocalDate d = start; d.isBefore(end); d = d.plusDays(1)) {
			JSONObject night = new JSONObject();
			night.put("fjxxguid", house.getString("houseguid") + "-" + d);
			night.put("rq", d.toString());
			night.put("yfj", price(house, d));
			night.put("qrfj", (int) Math.round(price(house, d) * discount));
			total += night.getIntValue("qrfj");
			nights.add(night);
		}
		order.put("nightList", nights);
		order.put("rzrq", start.toString());
		order.put("tfrq", end.toString());
		order.put("rzts", nights.size());
		order.put("status", order.getString("orderstatus"));
		order.put("sqsj", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
		order.put("yj", house.getIntValue("deposit"));
		order.put("zje", total + house.getIntValue("deposit"));
		order.put("discount", discount);
		if (!order.containsKey("lodgerList")) {
			JSONObject lodger = new JSONObject();
			lodger.put("drGuid", "d" + System.nanoTime());
			lodger.put("xm", user.getString("realname"));
			lodger.put("lxdh", user.getString("mobilephone"));
			lodger.put("isIdentityChecked", order.containsKey("isIdentityChecked") ? order.getIntValue("isIdentityChecked") : 1);
			lodger.put("verifyStatus", order.containsKey("verifyStatus") ? order.getString("verifyStatus") : "0");
			order.put("lodgerList", new JSONArray().fluentAdd(lodger));
		}
	}

	/** 在住订单的门锁钥匙（HouseEntity 的形状） */
	public JSONObject key(JSONObject order) {
		JSONObject house = house(order.getString("houseguid"));
		JSONObject k = new JSONObject();
		for (String f : new String[] { "blueLockCode", "lock_mac", "houseguid", "louceng", "fjhStr", "hymc" }) {
			k.put(f, house.getString(f));
		}
		k.put("fjh", house.getString("house_no"));
		k.put("lock_status", "1");
		k.put("lock_device_name", "FSRKB-KMLBL01");
		k.put("lock_valid_start_time", order.getString("rzrq") + " 14:00");
		k.put("lock_valid_end_time", order.getString("tfrq") + " 12:00");
		return k;
	}

	/** 用户在住（310/320/330）订单的钥匙 */
	public JSONArray keys(JSONObject user) {
		JSONArray keys = new JSONArray();
		for (Object o : b.table("orders")) {
			JSONObject order = (JSONObject) o;
			if (user.getString("id").equals(order.getString("userId")) && "310,320,330".contains(order.getString("orderstatus"))) {
				keys.add(key(order));
			}
		}
		return keys;
	}

	/** OrderDetailBean / HotelOrder 的形状：订单连同酒店与房间的字段 */
	public JSONObject detail(JSONObject order) {
		JSONObject hotel = hotel(order.getString("cs_id"));
		JSONObject house = house(order.getString("houseguid"));
		JSONObject d = new JSONObject();
		d.putAll(order);
		d.remove("nightList");
		d.put("csId", hotel.getString("cs_id"));
		d.put("hotel_name", hotel.getString("hotel_name"));
		d.put("position", hotel.getString("location"));
		d.put("adress", hotel.getString("address"));
		d.put("ptdh", hotel.getString("contact_mobile"));
		d.put("ptmc", hotel.getString("hotel_name"));
		d.put("score", hotel.getString("hotel_score"));
		d.put("fxguid", house.getString("fxguid"));
		d.put("hymc", house.getString("hymc"));
		d.put("fjhStr", house.getString("fjhStr"));
		d.put("louceng", house.getIntValue("louceng"));
		d.put("fjh", house.getIntValue("house_no") % 100);
		d.put("fangxing", house.getString("fangxing_name"));
		d.put("fx", house.getString("fangxing_name"));
		d.put("chuangxing", house.getString("chuangxing"));
		d.put("fwmj", house.getString("area_size"));
		d.put("rsxz", house.getIntValue("allow_live_count"));
		d.put("zaocan", house.getString("zaocan"));
		d.put("teshe", house.getString("teshe"));
		d.put("cleanStatus", "0");
		d.put("fangjianpic", b.fileUrl("pic/" + house.getString("houseguid") + ".png"));
		d.put("fangxingpic", b.fileUrl("pic/" + house.getString("fxguid") + ".png"));
		d.put("rzrs", order.getJSONArray("lodgerList").size());
		d.put("ffyj", sum(order, "yfj"));
		d.put("ffxj", sum(order, "qrfj"));
		JSONObject lodger = order.getJSONArray("lodgerList").getJSONObject(0);
		d.put("xm", lodger.getString("xm"));
		d.put("lxdh", lodger.getString("lxdh"));
		JSONArray rooms = new JSONArray();
		JSONObject first = order.getJSONArray("nightList").getJSONObject(0);
		JSONObject room = new JSONObject();
		room.put("guid", first.getString("fjxxguid"));
		room.put("zbGuid", order.getString("guid"));
		room.put("houseGuid", order.getString("houseguid"));
		room.put("yfj", first.getIntValue("yfj"));
		room.put("qrfj", first.getIntValue("qrfj"));
		room.put("ts", order.getIntValue("rzts"));
		room.put("csId", order.getString("cs_id"));
		rooms.add(room);
		d.put("orderRoomList", rooms);
		return d;
	}

	/** 各晚房价之和：yfj 原价，qrfj 优惠价 */
	static int sum(JSONObject order, String field) {
		int total = 0;
		for (Object night : order.getJSONArray("nightList")) {
			total += ((JSONObject) night).getIntValue(field);
		}
		return total;
	}
}
