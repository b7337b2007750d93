package backend;

import com.alibaba.fastjson.JSONObject;

/** 我的房间与门锁：客人走到哪间房门前，酒店改门锁的开门密码（测试与启动脚本的管理接口） */
class MyRoom {

	static void register(Backend b) {
		// 管理接口：客人站到 house 的房门前（不带 house 即离开）；带 code 时酒店先把这把门锁的开门密码改成 code
		b.apis.put("/admin/door", c -> {
			JSONObject house = b.hotels.house(c.get("house"));
			if (house == null) {
				b.data.remove("door");
				return null;
			}
			if (!c.get("code").isEmpty()) {
				house.put("blueLockCode", c.get("code"));
			}
			b.data.put("door", house.getString("houseguid"));
			return new JSONObject().fluentPut("lock_mac", house.getString("lock_mac")).fluentPut("blueLockCode", house.getString("blueLockCode"));
		});
	}
}
