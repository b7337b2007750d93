package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import com.alibaba.fastjson.JSONObject;

/** 后端替身的酒店搜索：附近或城市里的酒店列表（筛选、距离、排序、分页）与城市的位置关键字 */
class Search {

	static void register(Backend b) {
		// 更多酒店：以 cs001 为模板补齐字段，各带一间以 h1003 为模板、按自己价格的房间
		for (Object o : b.table("moreHotels")) {
			JSONObject more = (JSONObject) o;
			JSONObject hotel = (JSONObject) b.hotels.hotel("cs001").clone();
			hotel.putAll(more);
			hotel.remove("price");
			hotel.put("area_address", more.getString("address"));
			hotel.put("city_area", "深圳市" + more.getString("area"));
			JSONObject house = (JSONObject) b.hotels.house("h1003").clone();
			house.put("houseguid", "h" + more.getString("cs_id").substring(2) + "01");
			house.put("cs_id", more.getString("cs_id"));
			house.put("fxguid", more.getString("cs_id") + "-" + house.getString("fangxing_name"));
			house.put("price", more.getIntValue("price"));
			house.put("weekendPrice", more.getIntValue("price") + 40);
			b.table("hotels").add(hotel);
			b.table("houses").add(house);
		}
		b.apis.put("/hotel/nearby/getnearbyhotel", c -> nearby(b, c));
		b.apis.put("/hotel/position/getportlinelist", c -> {
			JSONObject groups = b.data.getJSONObject("keywords").getJSONObject(c.get("city"));
			if (groups == null) {
				throw new Backend.Refused(2, "该城市暂无位置关键字");
			}
			return groups;
		});
	}

	/**
	 * flag 1：离 (lat,lng) radius 米内的酒店（不看城市、关键字），距离从该点算；
	 * flag 2：城市里的酒店，有点时只要 radius 米内的，没有点时按关键字（酒店名、区、地址）找，距离从市中心算。
	 * 都要住期内有空房，价格按折后最低价。
	 */
	private static JSONObject nearby(Backend b, Backend.Call c) throws Backend.Refused {
		LocalDate start, end;
		try {
			start = c.get("liveStartTime").isEmpty() ? LocalDate.now() : LocalDate.parse(c.get("liveStartTime"));
			end = c.get("liveEndTime").isEmpty() ? start.plusDays(1) : LocalDate.parse(c.get("liveEndTime"));
		} catch (RuntimeException e) {
			throw new Backend.Refused(2, "日期格式不正确");
		}
		if (!end.isAfter(start)) {
			throw new Backend.Refused(2, "离店日期须晚于入住日期");
		}
		boolean near = "1".equals(c.get("flag"));
		boolean point = !c.get("lat").isEmpty() && !c.get("lng").isEmpty();
		if (near && !point) {
			throw new Backend.Refused(2, "无法获取您的位置");
		}
		double lat = point ? Double.parseDouble(c.get("lat")) : 0, lng = point ? Double.parseDouble(c.get("lng")) : 0;
		int radius = c.get("radius").isEmpty() ? 5000 : Integer.parseInt(c.get("radius"));
		int priceStart = c.get("priceStart").isEmpty() ? 0 : Integer.parseInt(c.get("priceStart"));
		int priceEnd = c.get("priceEnd").isEmpty() ? 0 : Integer.parseInt(c.get("priceEnd"));
		List<String> stars = c.get("hotelStar").isEmpty() ? null : Arrays.asList(c.get("hotelStar").split(","));
		String city = city(c.get("city")), keywords = c.get("keywords").trim();
		List<JSONObject> found = new ArrayList<JSONObject>();
		int rooms = 0;
		for (Object o : b.table("hotels")) {
			JSONObject h = (JSONObject) o;
			if (!near && !city.isEmpty() && !city.equals(city(h.getString("city")))) {
				continue;
			}
			if (point && b.hotels.distance(h, lat, lng) > radius) {
				continue;
			}
			if (!point && !(h.getString("hotel_name") + h.getString("area") + h.getString("address")).contains(keywords)) {
				continue;
			}
			int free = 0, lowest = Integer.MAX_VALUE;
			for (Object x : b.table("houses")) {
				JSONObject house = (JSONObject) x;
				if (h.getString("cs_id").equals(house.getString("cs_id")) && b.hotels.free(house.getString("houseguid"), start, end)) {
					free++;
					lowest = Math.min(lowest, Hotels.price(house, start));
				}
			}
			int price = (int) Math.round(lowest * h.getDoubleValue("discount"));
			// "二星及以下"与"经济型"都送 "2"
			String star = String.valueOf(Math.max(2, h.getIntValue("hotel_star")));
			if (free == 0 || price < priceStart || (priceEnd > 0 && price > priceEnd) || (stars != null && !stars.contains(star))) {
				continue;
			}
			JSONObject centre = Backend.find(b.table("cities"), "name", h.getString("city"));
			JSONObject r = (JSONObject) h.clone();
			r.put("distance", near ? b.hotels.distance(h, lat, lng)
					: centre == null ? 0 : b.hotels.distance(h, centre.getDoubleValue("lat"), centre.getDoubleValue("lng")));
			r.put("lowest_price", lowest);
			r.put("house_count", String.valueOf(free));
			r.put("hotel_logo", b.fileUrl("pic/" + h.getString("cs_id") + ".png"));
			r.put("flag", near ? 1 : 2);
			found.add(r);
			rooms += free;
		}
		String sort = c.get("sort");
		Comparator<JSONObject> by = Comparator.comparingInt(r -> r.getIntValue("distance"));
		if (!sort.isEmpty()) {
			Comparator<JSONObject> field = "price".equals(sort)
					? Comparator.comparingDouble(r -> r.getIntValue("lowest_price") * r.getDoubleValue("discount"))
					: Comparator.comparingDouble(r -> r.getDoubleValue(sort));
			by = ("1".equals(c.get("seq")) ? field.reversed() : field).thenComparing(by);
		}
		found.sort(by);
		int size = Math.max(1, c.get("pageSize").isEmpty() ? 10 : Integer.parseInt(c.get("pageSize")));
		int from = Math.max(0, (c.get("pageNo").isEmpty() ? 1 : Integer.parseInt(c.get("pageNo"))) - 1) * size;
		JSONObject answer = new JSONObject(new LinkedHashMap<String, Object>());
		answer.put("retCode", 1);
		answer.put("msg", found.isEmpty() ? "没有符合条件的酒店" : "成功");
		answer.put("resultCount", found.size());
		answer.put("resultChildCount", rooms);
		answer.put("result", found.subList(Math.min(from, found.size()), Math.min(from + size, found.size())));
		return answer;
	}

	/** "深圳市" 与 "深圳" 是同一个城市 */
	private static String city(String name) {
		return name == null ? "" : name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
	}
}
