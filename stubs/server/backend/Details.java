/*
 * Registers the hotel and room detail paths. Each answer is built from the seed tables plus
 * picture URLs under /files/pic/, which Backend renders on request. Availability comes from
 * Hotels.free and booked for the chosen nights, and prices come from Hotels.price per day, scaled
 * by the hotel's discount in the price calendar.
 */
package backend;

import java.time.LocalDate;
import java.util.ArrayList;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** 酒店与房间的详情、图片（由 /files/pic/ 生成）、服务设施和按日的价格日历（房态 1 可订，0 已订满） */
class Details {

	static void register(Backend b) {
		b.apis.put("/hotel/nearby/getsinglehoteldetail", c -> {
			JSONObject hotel = hotel(b, c.get("csId"));
			LocalDate start = date(c.get("liveStartTime")), end = date(c.get("liveEndTime"));
			JSONObject r = new JSONObject(true);
			r.putAll(hotel);
			r.put("hotel_logo", b.fileUrl("pic/" + hotel.getString("cs_id") + ".png"));
			JSONObject album = new JSONObject(true);
			for (Object cat : b.data.getJSONObject("roomDetail").getJSONArray("albums")) {
				if (!album.containsKey(cat)) {
					album.put((String) cat, new JSONArray());
				}
				JSONArray pics = album.getJSONArray((String) cat);
				pics.add(pic(b, hotel.getString("cs_id") + "-" + album.size() + "-" + pics.size(), (String) cat, pics.size()));
			}
			r.put("hotel_pic", album);
			// 按房型分组，只列这几晚都空着的房间
			JSONObject groups = new JSONObject(true);
			for (Object o : b.table("houses")) {
				JSONObject house = (JSONObject) o;
				if (!hotel.getString("cs_id").equals(house.getString("cs_id")) || !b.hotels.free(house.getString("houseguid"), start, end)) {
					continue;
				}
				JSONObject g = groups.getJSONObject(house.getString("fxguid"));
				if (g == null) {
					g = copy(house, "fangxing_name,jingguan,chuangxing");
					g.put("zaocan", "1".equals(house.getString("zaocan")) ? "含" : "无");
					g.put("house", new JSONArray());
					g.put("house_type_pic", new JSONArray().fluentAdd(pic(b, house.getString("houseguid") + "-0", house.getString("fangxing_name"), 0)));
					groups.put(house.getString("fxguid"), g);
				}
				g.getJSONArray("house").add(house(b, c, house, start, end));
			}
			r.put("house_type", new JSONArray(new ArrayList<Object>(groups.values())));
			return r;
		});
		b.apis.put("/hotel/nearby/getSingleHouseDetail", c -> {
			JSONObject house = b.hotels.house(c.get("houseGuid"));
			if (house == null || !house.getString("cs_id").equals(c.get("csId"))) {
				throw new Backend.Refused(2, "房间不存在");
			}
			JSONObject hotel = hotel(b, c.get("csId")), t = b.data.getJSONObject("roomDetail");
			LocalDate start = date(c.get("liveStartTime")), end = date(c.get("liveEndTime"));
			String guid = house.getString("houseguid"), bed = t.getJSONObject("beds").getString(house.getString("chuangxing"));
			boolean free = b.hotels.free(guid, start, end);
			JSONObject r = house(b, c, house, start, end);
			r.putAll(copy(house, "fxguid,deposit"));
			r.put("hotel_name", hotel.getString("hotel_name"));
			r.put("fangxing", house.getString("fangxing_name"));
			r.put("house_score", Math.round(house.getDoubleValue("house_score")));
			r.put("style", t.getJSONObject("facilities").getString("fg"));
			r.put("chuangxing_detail", bed);
			r.put("kuandai", "1".equals(t.getJSONObject("facilities").getString("kuandai")) ? "有" : "无");
			r.put("issale", "0");
			r.put("house_status", free ? "1" : "0");
			r.put("canOrderHouseNum", free ? 1 : 0);
			JSONArray photos = new JSONArray(), plans = new JSONArray(), story = new JSONArray();
			for (int i = 0; i < t.getIntValue("roomPics"); i++) {
				photos.add(pic(b, guid + "-" + i, "实景", i));
			}
			for (int i = 0; i < t.getIntValue("planPics"); i++) {
				plans.add(pic(b, guid + "-plan" + i, "户型", i));
			}
			for (int i = 0; i < t.getIntValue("storyPics"); i++) {
				story.add(pic(b, guid + "-story" + i, "故事" + (i + 1), i));
			}
			r.put("house_plan_pic", plans.isEmpty() ? "" : plans.getJSONObject(0).getString("pic_path"));
			r.put("houseTypePicList", photos);
			r.put("housePlanPicList", plans);
			r.put("housePicList", new JSONArray());
			r.put("hotelPicList", new JSONArray());
			r.put("houseStory", new JSONObject().fluentPut("storyTitle", house.getString("fangxing_name") + "的故事")
					.fluentPut("fjgs", house.getString("story")).fluentPut("storyPicList", story));
			JSONArray notice = new JSONArray();
			notice.add(note("入住时间", hotel.getString("clock_start_hour") + ":" + hotel.getString("clock_start_min") + "以后"));
			notice.add(note("离店时间", hotel.getString("clock_end_start") + ":" + hotel.getString("clock_end_min") + "以前"));
			notice.add(note("押金", house.getIntValue("deposit") + "元，离店时退还"));
			r.put("admissionNoticeList", notice);
			JSONArray services = new JSONArray();
			for (String s : hotel.getString("service_project").split(",")) {
				services.add(note(s, "本店提供" + s).fluentPut("sequence", String.valueOf(services.size() % 6 + 1)));
			}
			r.put("characteristicServiceList", services);
			JSONArray policies = new JSONArray();
			double discount = hotel.getDoubleValue("discount");
			if (discount < 1) {
				policies.add(note("折扣", Math.round(discount * 100) + "%").fluentPut("beginDate", start.toString())
						.fluentPut("endDate", end.toString()).fluentPut("remark", "在线预订享受"));
			}
			r.put("favouredPolicyList", policies);
			JSONObject f = (JSONObject) t.getJSONObject("facilities").clone();
			f.put("fwmj", house.getIntValue("area_size"));
			f.put("rsxz", house.getIntValue("allow_live_count"));
			f.put("louceng", house.getIntValue("louceng"));
			f.put("fjmc", house.getString("fangxing_name"));
			f.put("tslx", house.getString("jingguan"));
			f.put("jingguan", house.getString("jingguan"));
			f.put("zaocan", house.getString("zaocan"));
			f.put("cxxq", bed);
			r.put("houseFacilities", f);
			return r;
		});
		b.apis.put("/hotel/nearby/getHotelDetailForHouseDetail", c -> {
			JSONObject r = copy(hotel(b, c.get("csId")), "cs_id,service_project,generic_facility");
			return r.fluentPut("guid", "sv-" + r.getString("cs_id")).fluentPut("sync_status", "1");
		});
		b.apis.put("/hotel/price/getHousePriceDate", c -> {
			JSONObject house = b.hotels.house(c.get("houseGuid"));
			if (house == null) {
				throw new Backend.Refused(2, "房间不存在");
			}
			double discount = hotel(b, house.getString("cs_id")).getDoubleValue("discount");
			JSONObject r = new JSONObject(true);
			for (LocalDate d = date(c.get("startDate")), end = date(c.get("endDate")); !d.isAfter(end); d = d.plusDays(1)) {
				// Each day maps to "price|status", where the price is rounded after the discount
				// and the status is 1 for free or 0 for booked. Both the start and end dates are
				// included.
				r.put(d.toString(), Math.round(Hotels.price(house, d) * discount) + "|" + (b.hotels.booked(house.getString("houseguid"), d) ? "0" : "1"));
			}
			return r;
		});
	}

	/** 列表里的一间房（HotelHouse 的形状）：均价是这几晚房价的平均 */
	static JSONObject house(Backend b, Backend.Call c, JSONObject house, LocalDate start, LocalDate end) throws Backend.Refused {
		if (!end.isAfter(start)) {
			throw new Backend.Refused(2, "离店日期须晚于入住日期");
		}
		String guid = house.getString("houseguid"), no = house.getString("house_no");
		JSONObject r = copy(house, "cs_id,houseguid,teshe,house_score,louceng,huayuan_name,zaocan,house_type,chuangxing,jingguan,"
				+ "area_size,allow_live_count,house_generic_facility,fjhStr,hymc,fangxing_name");
		int sum = 0, nights = 0;
		// Nights run from start up to but not including end, so a two-night stay sums two day
		// prices. The earlier end-after-start check keeps nights at 1 or more for the division
		// below.
		for (LocalDate d = start; d.isBefore(end); d = d.plusDays(1), nights++) {
			sum += Hotels.price(house, d);
		}
		r.put("avg_price", Math.round(sum * 100.0 / nights) / 100.0);
		r.put("house_no", no.substring(Math.max(0, no.length() - 2)));
		r.put("house_logo", b.fileUrl("pic/" + guid + ".png"));
		r.put("house_pic", new JSONArray());
		boolean inCart = false;
		for (Object o : b.table("cart")) {
			JSONObject item = (JSONObject) o;
			inCart |= c.user != null && guid.equals(item.getString("houseguid")) && c.user.getString("id").equals(item.getString("userId"));
		}
		r.put("isExistsShopCartFlag", inCart);
		return r;
	}

	static JSONObject hotel(Backend b, String csId) throws Backend.Refused {
		JSONObject hotel = b.hotels.hotel(csId);
		if (hotel == null) {
			throw new Backend.Refused(2, "酒店不存在");
		}
		return hotel;
	}

	static LocalDate date(String s) throws Backend.Refused {
		try {
			return LocalDate.parse(s);
		} catch (RuntimeException e) {
			throw new Backend.Refused(2, "日期格式不正确");
		}
	}

	/** 一张图片（HotelPicture 的形状），第一张为封面 */
	static JSONObject pic(Backend b, String name, String type3, int i) {
		JSONObject p = new JSONObject(true);
		p.put("fid", name);
		p.put("type1", "A");
		p.put("type2", "");
		p.put("type3", type3);
		p.put("cover", i == 0 ? 1 : 0);
		p.put("sort", i);
		p.put("picSeq", i);
		p.put("pic_path", b.fileUrl("pic/" + name + ".png"));
		return p;
	}

	static JSONObject note(String title, String content) {
		return new JSONObject(true).fluentPut("title", title).fluentPut("content", content);
	}

	static JSONObject copy(JSONObject from, String fields) {
		JSONObject r = new JSONObject(true);
		for (String f : fields.split(",")) {
			r.put(f, from.get(f));
		}
		return r;
	}
}
