/*
 * Holds the PIN and helpers shared by the certification and verification tests, and undoes the
 * backend changes those tests make.
 */
package com.garvelin.activity.ruzhu;

import com.alibaba.fastjson.JSONObject;
import com.garvelin.Driver;

import backend.Backend;

/** 入住与认证测试共用：复原这些测试改动的后端替身状态（后端替身在进程内共用） */
final class Checkins {

	static final String PIN = "135790";

	static JSONObject lodger() {
		return Driver.backend().hotels.order("o9002").getJSONArray("lodgerList").getJSONObject(0);
	}

	static void reset() {
		Backend b = Driver.backend();
		// Held across all five resets so they happen as one step on the shared backend.
		synchronized (b) {
			b.table("approvals").clear();
			b.table("pushes").clear();
			b.data.getJSONObject("pins").clear();
			Backend.find(b.table("users"), "id", "1001").put("trueImg", "");
			lodger().put("verifyStatus", "0");
		}
	}
}
