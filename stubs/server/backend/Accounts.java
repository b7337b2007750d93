/*
 * Registers the account paths on a Backend, and each of them reads or changes the in-memory users
 * table. A code from sendmobilecheckcode stays in smsCodes until a matching registration or
 * password-reset call removes it. Login issues a session token, and later calls send it back as
 * their cookie.
 */
package backend;

import java.util.Random;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** 后端替身的版本、账号、短信验证码、上传与管理接口 */
class Accounts {

	private static final Random RANDOM = new Random();

	static void register(Backend b) {
		b.apis.put("/hotel/appversion/getversiondetail", c -> b.data.getJSONObject("version"));
		b.apis.put("/hotel/user/login", c -> login(b, user(b, c.get("unm")), c.get("pwd")));
		b.apis.put("/hotel/user/checkMoboleExist", c -> {
			if (c.get("mp").length() != 11) {
				throw new Backend.Refused(2, "手机号格式不正确");
			}
			// Every outcome here is thrown as a refusal: retCode 0 means unregistered and 1 means
			// registered, so callers must read retCode, not result.
			throw new Backend.Refused(user(b, c.get("mp")) == null ? 0 : 1, user(b, c.get("mp")) == null ? "未注册" : "已注册");
		});
		b.apis.put("/hotel/user/checkMoboleCodeRegister", c -> {
			if (user(b, c.get("mp")) != null) {
				throw new Backend.Refused(3005, "该手机号已注册");
			}
			if (c.get("mp").length() != 11 || c.get("pwd").isEmpty()) {
				throw new Backend.Refused(2, "手机号或密码不正确");
			}
			String code = b.smsCodes.get(c.get("mp"));
			if (code == null || !code.equals(c.get("code"))) {
				throw new Backend.Refused(2, "验证码错误");
			}
			b.smsCodes.remove(c.get("mp"));
			JSONArray users = b.table("users");
			JSONObject u = new JSONObject();
			u.put("id", String.valueOf(1000 + users.size() + 1));
			u.put("mobilephone", c.get("mp"));
			u.put("pwd", c.get("pwd"));
			u.put("username", c.get("mp"));
			u.put("realname", "");
			users.add(u);
			return null;
		});
		b.apis.put("/hotel/user/sendmobilecheckcode", c -> {
			if (c.get("mobile_no").length() != 11) {
				throw new Backend.Refused(2, "手机号格式不正确");
			}
			String code = b.data.containsKey("smsCode") ? b.data.getString("smsCode") : String.format("%06d", RANDOM.nextInt(1000000));
			b.smsCodes.put(c.get("mobile_no"), code);
			b.log("短信 " + c.get("mobile_no") + " 验证码 " + code);
			return null;
		});
		b.apis.put("/hotel/user/checkMoboleCodeForgetPwd", c -> {
			String code = b.smsCodes.get(c.get("mp"));
			if (code == null || !code.equals(c.get("code"))) {
				throw new Backend.Refused(2, "验证码错误");
			}
			JSONObject u = user(b, c.get("mp"));
			if (u == null) {
				throw new Backend.Refused(2, "该手机号未注册");
			}
			b.smsCodes.remove(c.get("mp"));
			u.put("pwd", c.get("pwd"));
			return login(b, u, c.get("pwd"));
		});
		b.apis.put("/hotel/user/resetpass", c -> {
			JSONObject u = c.login();
			if (!u.getString("id").equals(c.get("userid")) || c.get("password").isEmpty()) {
				throw new Backend.Refused(2, "修改密码失败");
			}
			u.put("pwd", c.get("password"));
			return null;
		});
		b.apis.put("/hotel/user/getuserdetail", c -> {
			JSONObject me = c.login();
			JSONObject u = c.get("userid").isEmpty() ? me : Backend.find(b.table("users"), "id", c.get("userid"));
			if (u == null) {
				throw new Backend.Refused(2, "用户不存在");
			}
			return info(u);
		});
		b.apis.put("/hotel/user/editUserInfo", c -> {
			JSONObject u = c.login();
			if (!c.get("unm").isEmpty()) {
				u.put("username", c.get("unm"));
			}
			if (!c.get("logo_path").isEmpty()) {
				u.put("logoPath", c.get("logo_path"));
			}
			return null;
		});
		b.apis.put("/fileserver/file/uploadother", c -> {
			if (c.file == null) {
				throw new Backend.Refused(2, "没有文件");
			}
			String name = System.nanoTime() + "_" + c.fileName;
			b.files.put(name, c.file);
			JSONObject one = new JSONObject();
			one.put("bluehead", b.fileUrl(name));
			JSONObject answer = new JSONObject();
			answer.put("retCode", 1);
			answer.put("msg", "成功");
			answer.put("result", new JSONArray().fluentAdd(one));
			return answer;
		});
		// 管理接口：酒店人员的操作与测试用的设定
		b.apis.put("/admin/smscode", c -> {
			// 此后发出的短信验证码固定为 code（启动脚本读不到随机的验证码）
			b.data.put("smsCode", c.get("code"));
			return null;
		});
		b.apis.put("/admin/version", c -> {
			JSONObject v = b.data.getJSONObject("version");
			v.put("lastestCode", Integer.parseInt(c.get("code")));
			v.put("lastestVersion", c.get("name"));
			v.put("remark", "新版本 " + c.get("name"));
			v.put("isupdate", c.p.containsKey("isupdate") ? Integer.parseInt(c.get("isupdate")) : v.getIntValue("isupdate"));
			b.files.put("garvelin.apk", ("apk " + c.get("name")).getBytes());
			return v;
		});
	}

	static JSONObject user(Backend b, String phone) {
		return Backend.find(b.table("users"), "mobilephone", phone);
	}

	static JSONObject login(Backend b, JSONObject u, String pwd) throws Backend.Refused {
		if (u == null) {
			throw new Backend.Refused(2, "该手机号未注册");
		}
		if (!u.getString("pwd").equals(pwd)) {
			throw new Backend.Refused(2, "密码错误");
		}
		JSONObject r = new JSONObject();
		r.put("token", b.newSession(u));
		r.put("userInfo", info(u));
		r.put("bluetoothInfo", b.hotels.keys(u));
		return r;
	}

	/** 用户资料：去掉密码 */
	static JSONObject info(JSONObject u) {
		JSONObject i = (JSONObject) u.clone();
		i.remove("pwd");
		return i;
	}
}
