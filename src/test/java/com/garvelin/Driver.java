package com.garvelin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * 在 Robolectric 里像一个人那样用应用：启动界面、点、输入，跟着每个被启动的界面走，
 * 并等后端替身应答。启动器 AppStart 和各测试共用。
 */
public class Driver {

	/** 后端替身：每个进程一个，经 JVM 代理设置接入 */
	private static Backend backend;
	public final List<Activity> stack = new ArrayList<Activity>();
	private final List<ActivityController<? extends Activity>> controllers = new ArrayList<ActivityController<? extends Activity>>();

	public static synchronized Backend backend() {
		if (backend == null) {
			try {
				backend = new Backend().start(0);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		backend.useAsProxy();
		return backend;
	}

	public Driver() {
		backend();
	}

	public <T extends Activity> T start(Class<T> cls) {
		return start(cls, new Intent());
	}

	public <T extends Activity> T start(Class<T> cls, Intent intent) {
		intent.setClassName("com.garvelin.main", cls.getName());
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		controllers.add(c);
		stack.add(c.get());
		settle(300);
		return c.get();
	}

	public Activity current() {
		return stack.get(stack.size() - 1);
	}

	/** 空转主线程，直到 ms 毫秒过去；期间跟随新启动和已结束的界面 */
	public void settle(long ms) {
		long end = System.currentTimeMillis() + ms;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			follow();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return;
			}
		} while (System.currentTimeMillis() < end);
	}

	/** 等到 cond 成立（至多 ms 毫秒） */
	public boolean until(long ms, java.util.function.BooleanSupplier cond) {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			settle(20);
			if (cond.getAsBoolean()) {
				return true;
			}
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	private void follow() {
		for (int i = stack.size() - 1; i >= 0; i--) {
			Activity a = stack.get(i);
			ShadowActivity s = shadowOf(a);
			if (a.isFinishing() && stack.size() > 1) {
				stack.remove(i);
				ActivityController<? extends Activity> c = controllers.remove(i);
				try {
					if (i > 0) {
						shadowOf(stack.get(i - 1)).receiveResult(a.getIntent(), s.getResultCode(), s.getResultIntent());
					}
				} catch (NullPointerException notItsCaller) {
					// 由 open 直接启动的界面：下面的界面没有启动它，也不等它的结果
				}
				c.pause().stop().destroy();
				continue;
			}
			Intent next = s.getNextStartedActivity();
			if (next == null) {
				continue;
			}
			if (next.getComponent() == null || !next.getComponent().getPackageName().equals("com.garvelin.main")) {
				System.out.println("  (系统界面) " + next);
				continue;
			}
			try {
				Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
				ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, next).setup();
				controllers.add(c);
				stack.add(c.get());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** 最前面的对话框（若正显示）或界面的根视图 */
	public View root() {
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing() && d.getWindow() != null) {
			return d.getWindow().getDecorView();
		}
		return current().getWindow().getDecorView();
	}

	public View view(String idName) {
		int id = current().getResources().getIdentifier(idName, "id", "com.garvelin.main");
		View v = root().findViewById(id);
		if (v == null) {
			v = current().findViewById(id);
		}
		if (v == null) {
			throw new IllegalArgumentException("没有视图 " + idName + " 在 " + current().getClass().getSimpleName());
		}
		return v;
	}

	public void tap(String idName) {
		view(idName).performClick();
		settle(300);
	}

	public void type(String idName, String text) {
		View v = view(idName);
		// 密码格子等组合视图：输入到其中的第一个输入框
		((EditText) (v instanceof EditText ? v : ((ViewGroup) v).getChildAt(0))).setText(text);
		settle(50);
	}

	public void item(String idName, int n) {
		AdapterView<?> list = (AdapterView<?>) view(idName);
		View row = list.getChildAt(n - list.getFirstVisiblePosition());
		if (!list.performItemClick(row, n, list.getItemIdAtPosition(n))) {
			row.performClick(); // 行自己处理点击
		}
		settle(300);
	}

	public void back() {
		current().onBackPressed();
		settle(300);
	}

	public void finishAll() {
		for (int i = controllers.size() - 1; i >= 0; i--) {
			try {
				controllers.get(i).pause().stop().destroy();
			} catch (RuntimeException ignored) {
				// 已结束的界面
			}
		}
	}

	/** 可见的视图：id 名与文字，一行一个 */
	public String screen() {
		StringBuilder sb = new StringBuilder(current().getClass().getSimpleName()).append('\n');
		dump(root(), sb);
		return sb.toString();
	}

	private void dump(View v, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
		if (v.getId() > 0 && (v.getId() >>> 24) == 0x7f) {
			sb.append("  ").append(v.getResources().getResourceEntryName(v.getId()));
			sb.append(text.isEmpty() ? "" : " \"" + text.replace('\n', ' ') + "\"").append('\n');
		} else if (!text.isEmpty()) {
			sb.append("  - \"").append(text.replace('\n', ' ')).append("\"\n");
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				dump(((ViewGroup) v).getChildAt(i), sb);
			}
		}
	}
}
