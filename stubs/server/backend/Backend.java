/*
 * Serves every path through one HttpServer context. handle strips an optional /hotel-interface
 * prefix, merges query, form or multipart parameters into a Call, and resolves the JSESSIONID
 * cookie to a user. It then either serves /files/ bytes or runs the matching Api under a lock on
 * the Backend, wrapping the result in the retCode envelope. The constructor loads seed.json and
 * lets each area class register its paths. start must run before port, fileUrl or useAsProxy,
 * since they read server.
 */
package backend;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * 后端替身（stand-in）：代替拿不到的 hotel-interface 服务器与文件服务器。
 * 一个 com.sun.net.httpserver 服务器，按路径应答（不管主机名，代理形式的请求也一样），
 * 状态在内存里，由同目录的 seed.json 初始化。应答为 {"retCode":1,"msg":"...","result":...}。
 * 它"发出"的短信和推送记在 sent 里（并打印到控制台），供测试和启动脚本读取。
 */
public class Backend {

	/** 一个接口：返回 result，或一个带 retCode 的完整应答 */
	public interface Api {
		Object call(Call c) throws Refused;
	}

	/** 拒绝：retCode 不为 1，带消息 */
	public static class Refused extends Exception {
		final int code;

		public Refused(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	/** 一次请求：参数、登录用户、上传的文件 */
	public class Call {
		public final String path;
		public final Map<String, String> p = new HashMap<String, String>();
		public JSONObject user;
		public byte[] file;
		public String fileName;

		Call(String path) {
			this.path = path;
		}

		public String get(String name) {
			String v = p.get(name);
			return v == null ? "" : v;
		}

		/** 需要登录的接口用它取用户 */
		public JSONObject login() throws Refused {
			if (user == null) {
				throw new Refused(1005, "请先登录");
			}
			return user;
		}
	}

	public final Map<String, Api> apis = new HashMap<String, Api>();
	public final List<String> sent = Collections.synchronizedList(new ArrayList<String>());
	public final Map<String, String> smsCodes = new ConcurrentHashMap<String, String>();
	public final Map<String, String> sessions = new ConcurrentHashMap<String, String>();
	public final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
	public final JSONObject data;
	public final Hotels hotels;
	private HttpServer server;

	public Backend() {
		try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
			data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		hotels = new Hotels(this);
		Accounts.register(this);
		Remarks.register(this);
		Orders.register(this);
		Search.register(this);
		Details.register(this);
		Checkin.register(this);
		MyRoom.register(this);
		Booking.register(this);
	}

	/** 在本机回环地址的 port 端口（0 = 任一空闲端口）启动 */
	public Backend start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
		server.start();
		data.getJSONObject("version").put("download", fileUrl("garvelin.apk"));
		return this;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** 让 JVM 的 HTTP 连接都经由本替身（代码里的地址不改） */
	public void useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port()));
		System.setProperty("http.nonProxyHosts", "");
	}

	public void stop() {
		server.stop(0);
	}

	/** 应用里的图片、下载地址：指回本替身 */
	public String fileUrl(String name) {
		return "http://127.0.0.1:" + port() + "/files/" + name;
	}

	public void log(String line) {
		sent.add(line);
		System.out.println("[后端替身] " + line);
	}

	public JSONArray table(String name) {
		return data.getJSONArray(name);
	}

	public static JSONObject find(JSONArray rows, String key, Object value) {
		for (int i = 0; i < rows.size(); i++) {
			JSONObject row = rows.getJSONObject(i);
			if (value != null && value.toString().equals(row.getString(key))) {
				return row;
			}
		}
		return null;
	}

	public static String md5(String s) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public String newSession(JSONObject user) {
		String token = UUID.randomUUID().toString().replace("-", "");
		sessions.put(token, user.getString("id"));
		return token;
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		if (path.startsWith("/hotel-interface")) {
			path = path.substring("/hotel-interface".length());
		}
		Call c = new Call(path);
		byte[] body = ex.getRequestBody().readAllBytes();
		parse(ex.getRequestURI().getRawQuery(), c.p);
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/form-data")) {
			multipart(body, type.substring(type.indexOf("boundary=") + 9), c);
		} else {
			parse(new String(body, StandardCharsets.UTF_8), c.p);
		}
		String cookie = ex.getRequestHeaders().getFirst("Cookie");
		if (cookie != null && cookie.contains("JSESSIONID=")) {
			String token = cookie.substring(cookie.indexOf("JSESSIONID=") + 11).split(";")[0].trim();
			String id = sessions.get(token);
			c.user = id == null ? null : find(table("users"), "id", id);
		}
		if (path.startsWith("/files/")) {
			byte[] f = path.startsWith("/files/pic/") ? picture(path) : files.get(path.substring(7));
			if (!path.startsWith("/files/pic/")) {
				log("下载 " + path.substring(7));
			}
			reply(ex, f == null ? 404 : 200, "application/octet-stream", f == null ? new byte[0] : f);
			return;
		}
		Api api = apis.get(path);
		JSONObject answer;
		if (api == null) {
			reply(ex, 404, "text/plain", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
			return;
		}
		try {
			Object result;
			// One lock covers all calls, because the Api code changes the shared JSON tables and
			// maps without locking of its own.
			synchronized (this) {
				result = api.call(c);
			}
			// A JSONObject result that already carries retCode, as the upload path builds, is sent
			// unchanged; any other result, null included, is placed under result with retCode 1.
			if (result instanceof JSONObject && ((JSONObject) result).containsKey("retCode")) {
				answer = (JSONObject) result;
			} else {
				answer = new JSONObject(new LinkedHashMap<String, Object>());
				answer.put("retCode", 1);
				answer.put("msg", "成功");
				answer.put("result", result);
			}
		} catch (Refused r) {
			answer = new JSONObject();
			answer.put("retCode", r.code);
			answer.put("msg", r.getMessage());
		} catch (RuntimeException e) {
			e.printStackTrace();
			answer = new JSONObject();
			answer.put("retCode", 1000);
			answer.put("msg", "服务器错误");
		}
		reply(ex, 200, "application/json; charset=UTF-8", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
	}

	/** 酒店、房间的图片：按名字着色的一张纯色图 */
	private static byte[] picture(String name) throws IOException {
		java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = img.getGraphics();
		g.setColor(java.awt.Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.35f, 0.9f));
		g.fillRect(0, 0, 64, 48);
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		javax.imageio.ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	private static void reply(HttpExchange ex, int status, String type, byte[] out) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.getResponseHeaders().set("Cache-Control", "no-store");
		// A length of -1 tells HttpServer there is no body, as for a 404 download.
		ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	/** 查询串或表单体；GET 的值可能没有编码过 */
	static void parse(String s, Map<String, String> into) {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			if (eq <= 0) {
				continue;
			}
			into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
		}
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	private static void multipart(byte[] body, String boundary, Call c) {
		String text = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : text.split("--" + boundary.replace("\"", ""))) {
			int head = part.indexOf("\r\n\r\n");
			if (head < 0) {
				continue;
			}
			String headers = part.substring(0, head);
			String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
			String name = attr(headers, "name");
			String fileName = attr(headers, "filename");
			if (fileName != null) {
				c.file = value.getBytes(StandardCharsets.ISO_8859_1);
				c.fileName = fileName;
			} else if (name != null) {
				c.p.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		}
	}

	private static String attr(String headers, String key) {
		int i = headers.indexOf(" " + key + "=\"");
		if (i < 0) {
			i = headers.indexOf(";" + key + "=\"");
		}
		if (i < 0) {
			return null;
		}
		int start = i + key.length() + 3;
		return headers.substring(start, headers.indexOf('"', start));
	}

	/** 独立运行：java backend.Backend [port] */
	public static void main(String[] args) throws IOException {
		Backend b = new Backend().start(args.length > 0 ? Integer.parseInt(args[0]) : 7777);
		System.out.println("后端替身在 127.0.0.1:" + b.port());
	}

}
