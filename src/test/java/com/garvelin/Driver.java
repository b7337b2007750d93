/*
 * Uses the app inside Robolectric as a person would: it starts activities, finds views by resource
 * id name, taps, types, pulls lists and presses back. Every action ends in settle, which moves the
 * main looper forward in step with the wall clock. settle also runs the rest of the simulated
 * device. follow keeps stack and controllers in line with activities the app starts or finishes,
 * bluetooth feeds the door service and LE scan callbacks, and pushes delivers queued push
 * messages. One test backend per JVM is shared by every Driver, while stack, controllers, paused
 * and clock belong to one Driver.
 */
package com.garvelin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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
	/**
	 * Activities from bottom to top. Index i pairs with controllers.get(i), so both lists are
	 * added to and removed from together.
	 */
	public final List<Activity> stack = new ArrayList<Activity>();
	private final List<ActivityController<? extends Activity>> controllers = new ArrayList<ActivityController<? extends Activity>>();
	/** 被新界面盖住、已 onPause 的界面 */
	private final java.util.Set<Activity> paused = new java.util.HashSet<Activity>();
	/** 主线程的时钟已走到的真实时间 */
	private long clock = System.currentTimeMillis();

	/**
	 * The backend is created once per JVM under the class lock and reused by every Driver.
	 * useAsProxy and androidUrls still run on every call, though androidUrls returns early after
	 * its first run. A start failure surfaces as IllegalStateException.
	 */
	public static synchronized Backend backend() {
		if (backend == null) {
			try {
				backend = new Backend().start(0);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		backend.useAsProxy();
		androidUrls();
		return backend;
	}

	/**
	 * Static login fields outlive each Driver within one JVM, so they are cleared here. External
	 * storage is marked mounted and HotelDesService is made bindable before any activity starts.
	 */
	public Driver() {
		backend();
		// 像新起的进程：内存里没有上一个测试留下的登录
		com.garvelin.common.LoginInfo.token = "";
		com.garvelin.common.LoginInfo.mobilephone = "";
		// 宿主的存储卡：已挂载
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		bindable(com.garvelin.service.HotelDesService.class);
	}

	public <T extends Activity> T start(Class<T> cls) {
		return start(cls, new Intent());
	}

	/**
	 * Sets the component on the given intent itself, not a copy. setup drives the activity from
	 * create through resume and makes it visible. The 300 ms settle then lets its first posted
	 * messages and requests run.
	 */
	public <T extends Activity> T start(Class<T> cls, Intent intent) {
		intent.setClassName("com.garvelin.main", cls.getName());
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		controllers.add(c);
		stack.add(c.get());
		settle(300);
		return c.get();
	}

	/** 酒店人员的操作与测试设定：调用后端替身的管理接口（直连，不经代理） */
	public static String admin(String path) throws java.io.IOException {
		// A slash is added when the path lacks one, so "admin/door" and "/admin/door" reach the
		// same URL. NO_PROXY sends the request straight to the backend instead of through the
		// proxy set for the app.
		java.net.URL url = new java.net.URL("http://127.0.0.1:" + backend().port() + (path.startsWith("/") ? "" : "/") + path);
		try (java.io.InputStream is = url.openConnection(java.net.Proxy.NO_PROXY).getInputStream()) {
			return new String(is.readAllBytes(), "UTF-8");
		}
	}

	/** 打开首页，像自动登录那样登录种子用户；登录成功时返回 true */
	public boolean login() {
		start(com.garvelin.activity.AppMainActivity.class);
		// Calls the app's login request directly with the MD5 of the password, skipping the login
		// screen, then waits up to five seconds for LoginInfo to report a login.
		com.garvelin.common.LoginInfo.loginRequest("13800138000", Backend.md5("123456"));
		return until(5000, com.garvelin.common.LoginInfo::isLogin);
	}

	/** 在登录界面输入种子用户的手机号和密码登录；登录成功时返回 true */
	public boolean loginOnScreen() {
		start(com.garvelin.activity.LoginActivity.class);
		type("edt_phone_number", "13800138000");
		type("edt_password", "123456");
		tap("login_button");
		return until(5000, com.garvelin.common.LoginInfo::isLogin);
	}

	public Activity current() {
		// Top of the stack. It throws only before the first start, since follow never removes the
		// last entry.
		return stack.get(stack.size() - 1);
	}

	/** 空转主线程，直到 ms 毫秒过去：主线程的时钟随真实时间走，到时的定时消息照常执行；期间跟随新启动和已结束的界面 */
	public void settle(long ms) {
		// A do-while, so one pass happens even when ms is 0 or negative.
		long end = System.currentTimeMillis() + ms;
		do {
			long now = System.currentTimeMillis();
			// Advances the looper by the wall time since the previous pass, kept in clock, so
			// delayed messages fire on real time. A message posted 200 ms ahead runs on the first
			// pass after 200 ms have truly passed.
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - clock));
			clock = now;
			// These run between looper steps, so an activity, service start or push created during
			// a step is picked up in the same pass.
			bluetooth();
			follow();
			pushes();
			try {
				// The short sleep gives other threads, such as the backend's, time to run between
				// passes.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return;
			}
		} while (System.currentTimeMillis() < end);
	}

	/** 等到 cond 成立（至多 ms 毫秒） */
	public boolean until(long ms, java.util.function.BooleanSupplier cond) {
		// cond is checked after each 20 ms settle, so a true result comes at most about 20 ms
		// late. A false result means cond never held within ms, and ms of 0 returns false without
		// checking.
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
		// Walks from the top down, so removing an entry never shifts an index still to be visited.
		for (int i = stack.size() - 1; i >= 0; i--) {
			Activity a = stack.get(i);
			ShadowActivity s = shadowOf(a);
			// A finishing activity is dropped only while another remains, so the bottom one stays
			// even when finished. Its result goes to the activity beneath through receiveResult,
			// which runs that activity's onActivityResult.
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
				(paused.remove(a) ? c : c.pause()).stop().destroy();
				// i equals the new size only when the removed activity was the top. Because one
				// activity always remains, i - 1 is valid; only then does the one below come back
				// to the front.
				if (i == stack.size() && !stack.get(i - 1).isFinishing()) {
					// 回到下面的界面：它像手机上那样再走一遍 onResume
					(paused.remove(stack.get(i - 1)) ? controllers.get(i - 1) : controllers.get(i - 1).pause()).resume();
				}
				continue;
			}
			// getNextStartedActivity consumes the recorded start, so each startActivity call is
			// followed once.
			Intent next = s.getNextStartedActivity();
			if (next == null) {
				continue;
			}
			ShadowActivity.IntentForResult forResult = s.getNextStartedActivityForResult();
			// An implicit intent or a component outside the app package goes to system(), which
			// answers only camera, pick and crop requests.
			if (next.getComponent() == null || !next.getComponent().getPackageName().equals("com.garvelin.main")) {
				System.out.println("  (系统界面) " + next);
				system(current(), next);
				continue;
			}
			try {
				Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
				// paused.add returns false when the current activity is already paused, which
				// keeps onPause from running twice. A finishing activity is left for the removal
				// branch, which pauses it itself.
				if (!current().isFinishing() && paused.add(current())) {
					controllers.get(controllers.size() - 1).pause(); // 像手机上那样：新界面盖上来，下面的先 onPause
				}
				// Passing the intent through copy means extras the new activity changes are not
				// seen by the one that started it.
				ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, copy(next, cls)).setup();
				// A calling activity is set only for a requestCode of zero or more, as
				// startActivityForResult uses; otherwise getCallingActivity stays null.
				shadowOf(c.get()).setCallingActivity(forResult.requestCode >= 0 ? a.getComponentName() : null);
				controllers.add(c);
				stack.add(c.get());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** 最前面的对话框（若正显示）或界面的根视图 */
	public View root() {
		// A showing dialog of the current activity takes priority, so view lookups, taps and
		// screen() see the dialog rather than the activity behind it.
		Dialog d = dialog();
		return d != null ? d.getWindow().getDecorView() : current().getWindow().getDecorView();
	}

	/** 当前界面上最前面的、正显示的对话框，没有时为 null */
	private Dialog dialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// The newest dialogs are checked first.
		for (int i = shown.size() - 1; i >= 0; i--) {
			Dialog d = shown.get(i);
			android.content.Context c = d.getContext();
			// A dialog's context may wrap its activity, for example in a ContextThemeWrapper.
			// Unwrapping until an Activity or a non-wrapper is reached lets dialogs of covered
			// activities be skipped, since only current() matches.
			while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
				c = ((android.content.ContextWrapper) c).getBaseContext();
			}
			if (d.isShowing() && d.getWindow() != null && c == current()) {
				return d;
			}
		}
		return null;
	}

	/** idName 可写成 "名字:k"：第 k 个（从 0 数）可见的同 id 视图，如表格里的格子 */
	public View view(String idName) {
		String[] n = idName.split(":");
		int id = current().getResources().getIdentifier(n[0], "id", "com.garvelin.main");
		// For "name:k" the k-th visible match in tree order is taken; without k, the first shown
		// match. findViewById is only the last resort and may return a hidden view, which tap then
		// refuses.
		View v = n.length > 1 ? nth(root(), id, new int[] { Integer.parseInt(n[1]) }) : shown(root(), id);
		if (v == null) {
			v = current().findViewById(id);
		}
		if (v == null) {
			throw new IllegalArgumentException("没有视图 " + idName + " 在 " + current().getClass().getSimpleName());
		}
		return v;
	}

	/** 同一 id 的几个视图里先取正显示的那个 */
	private static View shown(View v, int id) {
		// Depth-first in child order. A matching but hidden view is passed over, and its children
		// are still searched.
		if (v.getId() == id && v.isShown()) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = shown(((ViewGroup) v).getChildAt(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** 像手指那样点：点到的是视图自己或它最近的可点的上层；视图须显示着，未启用或没有可点的上层时什么也不发生 */
	public void tap(String idName) {
		click(view(idName), idName);
		settle(300);
	}

	/** 后端替身扣住文件上传（至多 5 秒）时点 idName：返回这一下点击占住主线程的毫秒数，在主线程上传时就是整个扣住的时间 */
	public long tapWhileUploadHeld(String idName) {
		// Each upload call waits on the latch for up to five seconds before answering, and only
		// the click itself is timed. The finally block releases the latch and restores the
		// original handler even when the click throws, so later uploads are not held.
		Backend.Api upload = backend().apis.get("/fileserver/file/uploadother");
		java.util.concurrent.CountDownLatch held = new java.util.concurrent.CountDownLatch(1);
		backend().apis.put("/fileserver/file/uploadother", c -> {
			try {
				held.await(5, java.util.concurrent.TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			return upload.call(c);
		});
		long t = System.currentTimeMillis();
		try {
			click(view(idName), idName);
			return System.currentTimeMillis() - t;
		} finally {
			held.countDown();
			backend().apis.put("/fileserver/file/uploadother", upload);
		}
	}

	private static void click(View v, String idName) {
		// A hidden view throws instead of doing nothing, so tapping something the user could not
		// see fails loudly.
		if (!v.isShown()) {
			throw new IllegalArgumentException("视图 " + idName + " 没有显示");
		}
		View c = v;
		// Climbs the parents until one is clickable, so a text inside a clickable row passes the
		// tap to the row. Both the view and that ancestor must be enabled.
		while (c != null && !c.isClickable()) {
			c = c.getParent() instanceof View ? (View) c.getParent() : null;
		}
		if (v.isEnabled() && c != null && c.isEnabled()) {
			c.performClick();
		}
	}

	public void type(String idName, String text) {
		// setText fires the field's TextWatchers as typing would, and the short settle lets what
		// they post run.
		editText(view(idName)).setText(text);
		settle(50);
	}

	public void item(String idName, int n) {
		View v = view(idName);
		// Accepts a pull-to-refresh wrapper, an AdapterView, or a layout holding one under
		// android.R.id.list. n is the adapter position, and subtracting the first visible position
		// gives the child, so only rows currently laid out can be clicked.
		AdapterView<?> list = (AdapterView<?>) (v instanceof PullToRefreshBase ? ((PullToRefreshBase<?>) v).getRefreshableView()
				: v instanceof AdapterView ? v : v.findViewById(android.R.id.list));
		View row = list.getChildAt(n - list.getFirstVisiblePosition());
		// performItemClick returns false when the list has no item click listener; the row's own
		// click handler is then used.
		if (!list.performItemClick(row, n, list.getItemIdAtPosition(n))) {
			row.performClick(); // 行自己处理点击
		}
		settle(300);
	}

	/** 像手机上那样按返回键：按下、抬起，交给最前面的对话框，没有对话框时交给界面 */
	public void back() {
		// The target is chosen once, before both events, so the down and up go to the same dialog
		// or activity.
		Dialog d = dialog();
		for (int action : new int[] { android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP }) {
			android.view.KeyEvent key = new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK);
			if (d != null) {
				d.dispatchKeyEvent(key);
			} else {
				current().dispatchKeyEvent(key);
			}
		}
		settle(300);
	}

	public void finishAll() {
		// Tears down from top to bottom, pausing only activities not already paused. stack and
		// controllers keep their entries afterwards.
		for (int i = controllers.size() - 1; i >= 0; i--) {
			try {
				(paused.remove(stack.get(i)) ? controllers.get(i) : controllers.get(i).pause()).stop().destroy();
			} catch (RuntimeException ignored) {
				// 已结束的界面
			}
		}
	}

	/** 可见的视图：id 名与文字，一行一个 */
	public String screen() {
		// The first line is the current activity's simple name, followed by one line per visible
		// view as built by dump.
		StringBuilder sb = new StringBuilder(current().getClass().getSimpleName()).append('\n');
		dump(root(), sb);
		return sb.toString();
	}

	private void dump(View v, StringBuilder sb) {
		// An invisible or gone view is skipped together with its whole subtree.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
		// Ids whose top byte is 0x7f belong to the app's own resources and have entry names, so
		// framework and generated ids fall to the text-only branch. Newlines become spaces so that
		// each view stays on one line.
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

	/** 系统的相机、相册和裁剪界面：像手机上那样把一张图片交回给发起的界面 */
	private static void system(Activity a, Intent next) {
		Intent data = new Intent();
		android.net.Uri out = next.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
		try {
			if (out != null) {
				// When the starter passed EXTRA_OUTPUT, a real JPEG is written there before any
				// result is sent.
				picture(out.getPath());
			}
			if (android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction())) {
				// A capture also returns a 64x64 bitmap in the data extra.
				data.putExtra("data", android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888));
			} else if (Intent.ACTION_PICK.equals(next.getAction())) {
				// 内部存储的媒体库里只有系统图片，用户自己的照片在外部存储
				if (android.provider.MediaStore.Images.Media.INTERNAL_CONTENT_URI.equals(next.getData())) {
					return;
				}
				// A pick returns a file URI to a JPEG written into the app's cache directory.
				data.setData(android.net.Uri.fromFile(new java.io.File(picture(a.getCacheDir() + "/picked.jpg"))));
			} else if ("com.android.camera.action.CROP".equals(next.getAction())) {
				// A crop returns a bitmap of the requested outputX by outputY size, or 250 by 250
				// when those extras are absent.
				data.putExtra("data", android.graphics.Bitmap.createBitmap(next.getIntExtra("outputX", 250),
						next.getIntExtra("outputY", 250), android.graphics.Bitmap.Config.ARGB_8888));
			} else {
				// Other system intents, and picks from internal storage, get no result at all.
				return;
			}
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
		// Delivers RESULT_OK with data to the activity that started the system screen, running its
		// onActivityResult.
		shadowOf(a).receiveResult(next, Activity.RESULT_OK, data);
	}

	private static String picture(String path) throws java.io.IOException {
		// Draws a filled square on a 64x64 RGB image and writes it as JPEG with the JDK's ImageIO,
		// creating missing parent folders. It returns the path so a caller can use it inline.
		java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
		img.getGraphics().fillRect(8, 8, 48, 48);
		new java.io.File(path).getParentFile().mkdirs();
		javax.imageio.ImageIO.write(img, "jpg", new java.io.File(path));
		return path;
	}

	/** 点列表 listId 第 n 行里的视图 idName（如某一行的删除键） */
	public void tapIn(String listId, int n, String idName) {
		// Unlike item, the list must be the AdapterView itself or a pull-to-refresh wrapper. The
		// inner view is looked up inside that one row only, so same-id views in other rows are
		// never hit.
		View v = view(listId);
		AdapterView<?> list = (AdapterView<?>) (v instanceof PullToRefreshBase ? ((PullToRefreshBase<?>) v).getRefreshableView() : v);
		View row = list.getChildAt(n - list.getFirstVisiblePosition());
		click(row.findViewById(current().getResources().getIdentifier(idName, "id", "com.garvelin.main")), idName);
		settle(300);
	}

	/**
	 * k is a one-element array so the countdown is shared by the whole recursion. Each visible
	 * match decrements it, and the match met while it is 0 is returned. For k = 1 the first match
	 * is skipped and the second returned, and hidden subtrees are not counted.
	 */
	private static View nth(View v, int id, int[] k) {
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (v.getId() == id && k[0]-- == 0) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = nth(((ViewGroup) v).getChildAt(i), id, k);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** 在下拉刷新列表上拉（先滚到底，加载下一页）或下拉（刷新），拉过阈值后松手 */
	public void pull(String idName, boolean up) {
		PullToRefreshBase<?> p = (PullToRefreshBase<?>) view(idName);
		if (up) {
			// Scrolling to the last item comes first, so the list is at its end when the upward
			// drag starts.
			p.getRefreshableView().setSelection(p.getRefreshableView().getCount() - 1);
			settle(100);
		}
		// The drag is 100 dp, converted with the screen density and started from mid-height, so at
		// density 2 the finger moves 200 px. An upward drag moves toward smaller y.
		float y = p.getHeight() / 2f, dy = (up ? -100 : 100) * p.getResources().getDisplayMetrics().density;
		long t = SystemClock.uptimeMillis();
		// Down, move and up share one down time, with event times 50 ms apart, so they form a
		// single gesture.
		p.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
		p.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, y + dy, 0));
		p.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, y + dy, 0));
		settle(300);
	}

	/** 在视图上按宽、高的比例 (fx, fy) 处按下再抬起，如字母索引条 */
	public void touch(String idName, float fx, float fy) {
		View v = view(idName);
		long t = SystemClock.uptimeMillis();
		// Coordinates are fractions of the view's size, so fy 0.5 touches the vertical middle
		// whatever the height. A view not yet laid out is touched at (0, 0).
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() * fx, v.getHeight() * fy, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() * fx, v.getHeight() * fy, 0));
		settle(300);
	}

	/** Robolectric 不为 bindService 创建服务：先建好它，绑定它的界面便拿到它的 Binder */
	public static void bindable(Class<? extends Service> cls) {
		// Creates the service once and registers its binder for this intent's component, so a
		// later bindService from the app connects to that binder.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
		IBinder binder = Robolectric.buildService(cls, intent).create().get().onBind(intent);
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
	}

	/** 像设备上那样经 Parcel 传 Intent：附带的对象是副本，不与发起的界面共用（写不进 Parcel 的照原样传） */
	private static Intent copy(Intent intent, Class<?> cls) {
		// A round trip through a Parcel gives Parcelable and Serializable extras as new objects.
		// The target activity's class loader is set so its own extra classes can be read. If
		// marshalling throws a runtime error, the original intent is used as it is, and the Parcel
		// is recycled either way.
		Parcel p = Parcel.obtain();
		try {
			intent.writeToParcel(p, 0);
			p.setDataPosition(0);
			Intent copy = Intent.CREATOR.createFromParcel(p);
			copy.setExtrasClassLoader(cls.getClassLoader());
			return copy;
		} catch (RuntimeException e) {
			return intent;
		} finally {
			p.recycle();
		}
	}

	/** 后端替身排队的推送：发给按手机号标签注册了极光推送的应用，作为自定义消息的广播 */
	private static void pushes() {
		// Holds the backend's lock while draining the queue, so another thread that also locks the
		// backend cannot change it mid-drain. Every queued push is removed, but one is broadcast
		// only while JPushInterface is running and holds the push's tag; otherwise it is dropped.
		synchronized (backend) {
			while (!backend.table("pushes").isEmpty()) {
				com.alibaba.fastjson.JSONObject p = (com.alibaba.fastjson.JSONObject) backend.table("pushes").remove(0);
				if (cn.jpush.android.api.JPushInterface.running && cn.jpush.android.api.JPushInterface.tags.contains(p.getString("tag"))) {
					Intent i = new Intent(cn.jpush.android.api.JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage("com.garvelin.main");
					i.putExtra(cn.jpush.android.api.JPushInterface.EXTRA_MESSAGE, p.getString("message"));
					org.robolectric.RuntimeEnvironment.getApplication().sendBroadcast(i);
				}
			}
		}
	}

	/** 输入框本身，或其中的第一个输入框（如密码格子） */
	private static EditText editText(View v) {
		// Depth-first: returns v when it is an EditText, otherwise the first EditText among its
		// descendants, or null when there is none.
		for (int i = 0; !(v instanceof EditText) && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			EditText e = editText(((ViewGroup) v).getChildAt(i));
			if (e != null) {
				return e;
			}
		}
		return v instanceof EditText ? (EditText) v : null;
	}
	/* 蓝牙（我的房间与门锁）：Android 的蓝牙由 Robolectric 的影子代替，找到的设备是门锁替身 */
	private cn.fsrk.blesdk.BluetoothLeService lock;
	/**
	 * Built on the first OpenDoorService start; each later start only sends it another start
	 * command.
	 */
	private org.robolectric.android.controller.ServiceController<com.garvelin.common.OpenDoorService> doorService;
	/**
	 * How many started-service intents have been handled, so each one reaches the door service
	 * once.
	 */
	private int startedServices;
	/**
	 * House id of the door the guest stood at in the previous pass, or empty when at no door.
	 */
	private String door = "";

	/**
	 * 起应用启动的开门服务，BluetoothLeService 绑定到门锁替身；客人站在某房门前时（后端替身的
	 * /admin/door），扫描找到那把门锁，它的 MAC 与开门密码就是后端替身为这间房发的；离开时断开连接
	 */
	private void bluetooth() {
		android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
		if (lock == null) {
			// Registers this instance's binder for the service class, so the app's bindService for
			// it connects to this one object.
			lock = Robolectric.setupService(cn.fsrk.blesdk.BluetoothLeService.class);
			shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, lock.getClass()),
					new android.content.ComponentName(app, lock.getClass()), lock.onBind(null));
		}
		List<Intent> started = shadowOf(app).getAllStartedServices();
		// Resumes from the count already handled. Only intents naming OpenDoorService go on, each
		// with its index as the start id.
		for (; startedServices < started.size(); startedServices++) {
			Intent i = started.get(startedServices);
			if (i.getComponent() != null && i.getComponent().getClassName().equals(com.garvelin.common.OpenDoorService.class.getName())) {
				if (doorService == null) {
					doorService = Robolectric.buildService(com.garvelin.common.OpenDoorService.class, i).create();
				}
				doorService.withIntent(i).startCommand(0, startedServices);
			}
		}
		// The door the guest stands at comes from the backend's data. Any change, including moving
		// to or from no door, calls b() on the lock once.
		com.alibaba.fastjson.JSONObject house = backend().hotels.house(backend().data.getString("door"));
		if (!(house == null ? "" : house.getString("houseguid")).equals(door)) {
			door = house == null ? "" : house.getString("houseguid");
			lock.b();
		}
		android.bluetooth.BluetoothAdapter adapter = ((android.bluetooth.BluetoothManager) app.getSystemService(android.content.Context.BLUETOOTH_SERVICE)).getAdapter();
		// Runs on every pass while the app has an LE scan running and the guest is at a door. The
		// lock's MAC and code are copied into the service's static fields, and every scan callback
		// hears one device with that MAC.
		if (house != null && !shadowOf(adapter).getLeScanCallbacks().isEmpty()) {
			cn.fsrk.blesdk.BluetoothLeService.lockMac = house.getString("lock_mac");
			cn.fsrk.blesdk.BluetoothLeService.lockCode = house.getString("blueLockCode");
			android.bluetooth.BluetoothDevice device = org.robolectric.shadows.ShadowBluetoothDevice.newInstance(house.getString("lock_mac"));
			shadowOf(device).setName("FSRKB-KMLBL01");
			// Iterating over a copy lets a callback stop the scan without breaking the loop.
			for (android.bluetooth.BluetoothAdapter.LeScanCallback cb : new ArrayList<android.bluetooth.BluetoothAdapter.LeScanCallback>(shadowOf(adapter).getLeScanCallbacks())) {
				cb.onLeScan(device, -60, new byte[0]);
			}
		}
	}

	/**
	 * Set on the first attempt only, because URL.setURLStreamHandlerFactory may be set once per
	 * JVM and throws an Error after that.
	 */
	private static boolean androidUrls;

	/**
	 * 手机上的 HttpURLConnection 把查询串里 URI 不允许的字符（如 GET 参数里 JSON 的引号、括号）和非 ASCII 字符转成 %xx 再发；
	 * JDK 的原样发出，替身的 HTTP 服务器便以 400 拒收。这里让 http 地址像手机上那样先转码。
	 */
	private static synchronized void androidUrls() {
		if (androidUrls) {
			return;
		}
		androidUrls = true;
		try {
			// Created before the factory is installed, so it keeps the JDK's own handler. Used as
			// the context for the rebuilt URL, it makes that URL open through the JDK handler
			// rather than loop back into this one.
			final java.net.URL jdk = new java.net.URL("http://127.0.0.1/");
			// Only http gets the encoding handler; returning null for other protocols leaves the
			// JDK default.
			java.net.URL.setURLStreamHandlerFactory(protocol -> !"http".equals(protocol) ? null : new java.net.URLStreamHandler() {
				@Override
				protected java.net.URLConnection openConnection(java.net.URL u) throws java.io.IOException {
					return openConnection(u, null);
				}

				@Override
				protected java.net.URLConnection openConnection(java.net.URL u, java.net.Proxy p) throws java.io.IOException {
					StringBuilder sb = new StringBuilder();
					// Works on UTF-8 bytes: negative bytes and the listed characters become %XX,
					// so a space gives %20 and a quote gives %22. Everything else passes
					// unchanged, including an existing '%', so already-escaped text is not escaped
					// twice.
					for (byte b : u.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
						// 0x7F 以上的字符（如 body=酒店房间）按 UTF-8 逐字节转
						sb.append(b < 0 || " \"{}|\\^`<>[]".indexOf(b) >= 0 ? String.format("%%%02X", b & 0xFF) : String.valueOf((char) b));
					}
					java.net.URL fixed = new java.net.URL(jdk, sb.toString());
					// With no proxy given, the plain openConnection uses the JVM's proxy settings;
					// otherwise the caller's proxy is kept.
					return p == null ? fixed.openConnection() : fixed.openConnection(p);
				}
			});
		} catch (java.io.IOException | Error e) {
			// 已由别处设过：照旧
		}
	}
}
