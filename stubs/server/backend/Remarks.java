package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import com.alibaba.fastjson.JSONObject;

/** 后端替身的住店评分：五项分数（1..5），每位客人每张订单只能提交一次 */
class Remarks {

	static final String[] SCORES = { "describeScore", "serviceScore", "cleanScore", "transportScore", "wholeScore" };

	static void register(Backend b) {
		b.apis.put("/hotel/usercomment/searchUserCommentScore", c -> {
			JSONObject order = b.hotels.mine(c, c.get("orderGuid"));
			JSONObject s = score(b, c.login(), order);
			if (s != null) {
				return s;
			}
			// 还没评过：各项 0 分，可以提交
			s = new JSONObject();
			s.put("guid", "");
			s.put("kquId", c.login().getString("id"));
			s.put("csId", order.getString("cs_id"));
			s.put("orderGuid", order.getString("guid"));
			s.put("houseGuid", order.getString("houseguid"));
			for (String f : SCORES) {
				s.put(f, 0);
			}
			s.put("avgScore", 0);
			s.put("updateTimeStr", "");
			s.put("isCanSubmit", "1");
			return s;
		});
		b.apis.put("/hotel/usercomment/addUserCommentScore", c -> {
			JSONObject order = b.hotels.mine(c, c.get("orderGuid"));
			if (score(b, c.login(), order) != null) {
				throw new Backend.Refused(2, "评分结果不可再次提交");
			}
			JSONObject s = new JSONObject();
			int sum = 0;
			for (String f : SCORES) {
				int v = c.get(f).matches("[1-5]") ? Integer.parseInt(c.get(f)) : 0;
				if (v == 0) {
					throw new Backend.Refused(2, "请为五项都打分（1到5分）");
				}
				s.put(f, v);
				sum += v;
			}
			s.put("guid", "s" + System.nanoTime());
			s.put("kquId", c.login().getString("id"));
			s.put("csId", order.getString("cs_id"));
			s.put("orderGuid", order.getString("guid"));
			s.put("houseGuid", order.getString("houseguid"));
			s.put("avgScore", Math.round(sum * 2.0) / 10.0);
			s.put("updateTimeStr", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
			s.put("isCanSubmit", "0");
			b.table("scores").add(s);
			return s;
		});
	}

	/** 这位客人对这张订单已提交的评分 */
	static JSONObject score(Backend b, JSONObject user, JSONObject order) {
		for (Object o : b.table("scores")) {
			JSONObject s = (JSONObject) o;
			if (user.getString("id").equals(s.getString("kquId")) && order.getString("guid").equals(s.getString("orderGuid"))) {
				return s;
			}
		}
		return null;
	}
}
