/*
 * Starts the app under Robolectric from the launcher activity its manifest declares, then replays
 * a line-based script of user actions through Driver and prints the screen after each step.
 * Driver.backend() runs before the first start, so the test backend and proxy are ready for the
 * app's first requests. After each step it reports only toasts and backend messages that are new
 * since the previous step. It does this with two counters that only move forward.
 */
package com.garvelin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.FileReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * 应用的启动（Robolectric 代替 Android）：起后端替身、设代理，启动清单里的启动界面，
 * 然后逐行执行脚本 -Dapp.script=FILE：tap ID | type ID TEXT | item ID N | back | wait MS |
 * admin PATH | open CLASS [名=值 ...] | screen | pull ID up|down | touch ID FX FY（ID 可写成"名字:k"，第 k 个同 id 视图）。
 * 每步之后打印最前面的界面、它可见的视图、最新的提示（Toast）和后端替身"发出"的东西。
 * 默认的测试运行跳过它：mvn -q test -Dtest=AppStart -Dapp.script=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@SuppressWarnings("unchecked")
	@Test
	public void start() throws Exception {
		Driver d = new Driver();
		Backend backend = Driver.backend();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.garvelin.main");
		android.content.Context app = RuntimeEnvironment.getApplication();
		// Asks the package manager for the LAUNCHER activity of the app package; get(0) throws if
		// the manifest declares none.
		ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
		d.start((Class<? extends Activity>) Class.forName(launcher.activityInfo.name), main);
		d.settle(1500);
		int shown = 0, toasts = 0;
		System.out.println(d.screen());
		String file = System.getProperty("app.script", "");
		// Without the app.script property the reader is empty, so the loop ends at once and only
		// the start screen is printed.
		BufferedReader in = new BufferedReader(file.isEmpty() ? new java.io.StringReader("") : new FileReader(file));
		for (String line; (line = in.readLine()) != null;) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			System.out.println("> " + line);
			// The line is split into at most three parts so that the third keeps its spaces. "type
			// ID some text" therefore gets the text whole, while commands that take two arguments
			// split w[2] again.
			String[] w = line.split(" ", 3);
			try {
				switch (w[0]) {
				case "tap": d.tap(w[1]); break;
				case "type": d.type(w[1], w.length > 2 ? w[2] : ""); break;
				case "item": d.item(w[1], Integer.parseInt(w[2])); break;
				case "row": d.tapIn(w[1], Integer.parseInt(w[2].split(" ")[0]), w[2].split(" ")[1]); break;
				case "back": d.back(); break;
				case "wait": d.settle(Long.parseLong(w[1])); break;
				// substring(6) drops "admin" and its space but keeps any spaces in the path; the
				// backend's reply body is printed.
				case "admin": System.out.println(Driver.admin(line.substring(6).trim())); break;
				case "open": d.start((Class<? extends Activity>) Class.forName(w[1]), extras(w.length > 2 ? w[2] : "")); break;
				case "screen": break;
				case "pull": d.pull(w[1], "up".equals(w[2])); break;
				case "touch": d.touch(w[1], Float.parseFloat(w[2].split(" ")[0]), Float.parseFloat(w[2].split(" ")[1])); break;
				default: System.out.println("未知动作 " + w[0]);
				}
			} catch (RuntimeException e) {
				// A runtime failure such as a bad number or an unknown view is printed and the
				// script goes on. A ClassNotFoundException from open is checked, so it still ends
				// the run.
				System.out.println("失败: " + e);
			}
			d.settle(500);
			System.out.println(d.screen());
			// ShadowToast counts every toast shown so far, so a rise since the last step prints
			// the latest text once. If several toasts appear in one step, only the last is shown.
			if (toasts < org.robolectric.shadows.ShadowToast.shownToastCount()) {
				toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
				System.out.println("提示: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
			}
			while (shown < backend.sent.size()) {
				System.out.println("后端替身发出: " + backend.sent.get(shown++));
			}
		}
		d.finishAll();
	}

	/** open 的附加参数：名=值，空格分隔；整数按 int 传 */
	static Intent extras(String s) {
		// Each name=value token is handled on its own. n=3 becomes an int extra, other values stay
		// strings, and tokens without '=' are dropped. Digits beyond the int range make parseInt
		// throw.
		Intent in = new Intent();
		for (String kv : s.split(" ")) {
			String[] p = kv.split("=", 2);
			if (p.length == 2 && p[1].matches("-?\\d+")) {
				in.putExtra(p[0], Integer.parseInt(p[1]));
			} else if (p.length == 2) {
				in.putExtra(p[0], p[1]);
			}
		}
		return in;
	}
}
