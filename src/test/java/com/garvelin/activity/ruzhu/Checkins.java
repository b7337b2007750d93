package com.garvelin.activity.ruzhu;

import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;

import com.alibaba.fastjson.JSONObject;
import com.garvelin.Driver;
import com.garvelin.activity.LoginActivity;
import com.garvelin.common.LoginInfo;

import backend.Backend;

/** 入住与认证测试共用：登录，复原这些测试改动的后端替身状态（后端替身在进程内共用） */
final class Checkins {

	static final String PIN = "135790";

	static void login(Driver d) {
		d.start(LoginActivity.class);
		d.type("edt_phone_number", "13800138000");
		d.type("edt_password", "123456");
		d.tap("login_button");
		assertTrue(d.until(5000, LoginInfo::isLogin));
	}

	static JSONObject lodger() {
		return Driver.backend().hotels.order("o9002").getJSONArray("lodgerList").getJSONObject(0);
	}

	static void reset() {
		Backend b = Driver.backend();
		synchronized (b) {
			b.table("approvals").clear();
			b.table("pushes").clear();
			b.data.getJSONObject("pins").clear();
			Backend.find(b.table("users"), "id", "1001").put("trueImg", "");
			lodger().put("verifyStatus", "0");
		}
	}
}
