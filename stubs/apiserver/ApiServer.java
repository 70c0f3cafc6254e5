// Stand-in of the app's API server (the hosts of api/ApiUrls.java): an HTTPS server on port 443 of
// the address that stubs/hosts gives them (127.0.0.1), serving each path the app calls, with content
// loaded from stubs/apiserver/data.json. Its key is made once by keytool into the file that the
// test JVM trusts (javax.net.ssl.trustStore, set in pom.xml).
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ApiServer {
	static final String BASE = "https://api.finsite.example";
	static final String AVATAR = BASE + "/public/img/avatar.png";
	static final int PAGE = 10;

	public static final List<JSONObject> feedback = new ArrayList<JSONObject>();

	static HttpServer server;
	static List<JSONObject> flash, articles, videos, events;
	static final Map<String, JSONObject> users = new HashMap<String, JSONObject>();
	static final Map<String, String> codes = new HashMap<String, String>();
	static final Map<String, List<JSONObject>> comments = new HashMap<String, List<JSONObject>>();
	static final Map<String, List<JSONObject>> collects = new HashMap<String, List<JSONObject>>();
	static final List<byte[]> uploads = new ArrayList<byte[]>();
	static int nextUid = 1001;
	static final Random random = new Random();

	static class Err extends RuntimeException {
		int status = 200;

		Err(String msg) {
			super(msg);
		}
	}

	public static synchronized void start() {
		if (server != null) {
			return;
		}
		try {
			load();
			HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("api.finsite.example"), 443), 0); // 127.0.0.1 by stubs/hosts
			s.setHttpsConfigurator(new HttpsConfigurator(tls()));
			s.createContext("/", ApiServer::handle);
			s.start();
			server = s;
		} catch (BindException e) {
			// already served by a start in another classloader of this JVM
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static SSLContext tls() throws Exception {
		String file = System.getProperty("javax.net.ssl.trustStore");
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
		if (!new File(file).exists()) {
			new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", file,
					"-storepass", new String(password), "-keyalg", "RSA", "-validity", "3650", "-dname", "CN=api.finsite.example",
					"-ext", "SAN=dns:api.finsite.example").inheritIO().start().waitFor();
		}
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(file)) {
			keys.load(in, password);
		}
		KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		factory.init(keys, password);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(factory.getKeyManagers(), null, null);
		return context;
	}

	/** The last code sent to this phone by SEND_SMS_URL (kept in a system property, so any classloader reads it). */
	public static String smsCode(String mobile) {
		return System.getProperty("apiserver.sms." + mobile);
	}

	/** The version UPLOAD_APP_URL answers (1.1 until set), kept in a system property like the SMS codes. */
	public static void setLatestVersion(String version) {
		System.setProperty("apiserver.latestVersion", version);
	}

	// ---- content

	static void load() throws IOException {
		JSONObject d = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/apiserver/data.json")), StandardCharsets.UTF_8));
		long now = System.currentTimeMillis();
		SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		flash = list(d, "newsflash");
		for (int i = 0; i < flash.size(); i++) {
			JSONObject f = flash.get(i);
			String nid = String.valueOf(i + 1);
			f.put("nid", nid);
			f.put("ctime", minute.format(new Date(now + f.getLongValue("m") * 60000)));
			f.put("commentnum", "0");
			f.putIfAbsent("iscomment", "1");
			f.put("share_url", "http://m.finsite.example/newsflash/" + nid + ".html");
			f.remove("m");
		}
		flash.sort((x, y) -> y.getString("ctime").compareTo(x.getString("ctime")));
		articles = list(d, "articles");
		for (int i = 0; i < articles.size(); i++) {
			JSONObject a = articles.get(i);
			String aid = String.valueOf(101 + i);
			a.put("aid", aid);
			a.put("ctime", String.valueOf(now / 1000 + a.getLongValue("h") * 3600));
			a.putIfAbsent("content", a.getString("summary"));
			a.put("thumb", BASE + "/public/img/a" + aid + ".png");
			a.put("share_url", "http://m.finsite.example/article/" + aid + ".html");
			a.remove("h");
		}
		articles.sort((x, y) -> y.getString("ctime").compareTo(x.getString("ctime")));
		videos = list(d, "videos");
		for (int i = 0; i < videos.size(); i++) {
			JSONObject v = videos.get(i);
			String vid = String.valueOf(201 + i);
			v.put("vid", vid);
			v.put("url", BASE + "/public/video/" + vid + ".mp4");
			v.put("thumb", BASE + "/public/img/v" + vid + ".png");
			v.put("share_url", "http://m.finsite.example/video/" + vid + ".html");
		}
		events = list(d, "calendar");
		for (JSONObject e : events) {
			Calendar c = Calendar.getInstance();
			String[] t = e.getString("t").split(":");
			c.add(Calendar.DAY_OF_MONTH, e.getIntValue("d"));
			c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(t[0]));
			c.set(Calendar.MINUTE, Integer.parseInt(t[1]));
			c.set(Calendar.SECOND, 0);
			e.put("ctime", String.valueOf(c.getTimeInMillis() / 1000));
			e.remove("d");
			e.remove("t");
		}
		events.sort((x, y) -> Long.compare(x.getLongValue("ctime"), y.getLongValue("ctime")));
		for (JSONObject u : list(d, "users")) {
			u.put("uid", String.valueOf(nextUid++));
			u.putIfAbsent("avatar", AVATAR);
			users.put(u.getString("uid"), u);
		}
		for (JSONObject c : list(d, "comments")) {
			String type = (String) c.remove("type"), aid = (String) c.remove("aid");
			c.put("ctime", String.valueOf(now / 1000 + c.getLongValue("m") * 60));
			c.put("avatar", AVATAR);
			c.remove("m");
			addComment(type + ":" + aid, item(type, aid), c);
		}
	}

	static List<JSONObject> list(JSONObject d, String key) {
		List<JSONObject> l = new ArrayList<JSONObject>();
		JSONArray a = d.getJSONArray(key);
		for (int i = 0; i < a.size(); i++) {
			l.add(a.getJSONObject(i));
		}
		return l;
	}

	static JSONObject find(List<JSONObject> l, String key, String id) {
		for (JSONObject o : l) {
			if (o.getString(key).equals(id)) {
				return o;
			}
		}
		return null;
	}

	/** The item a comment or favourite of this type points at: newsflash, video, or else an article. */
	static JSONObject item(String type, String id) {
		if (id == null || "".equals(id)) {
			throw new Err("参数错误");
		}
		JSONObject o = "newsflash".equals(type) ? find(flash, "nid", id) : "video".equals(type) ? find(videos, "vid", id) : find(articles, "aid", id);
		if (o == null) {
			throw new Err("内容不存在");
		}
		return o;
	}

	static void addComment(String key, JSONObject item, JSONObject c) {
		List<JSONObject> l = comments.get(key);
		if (l == null) {
			comments.put(key, l = new ArrayList<JSONObject>());
		}
		l.add(0, c);
		if (item.containsKey("commentnum")) {
			item.put("commentnum", String.valueOf(item.getIntValue("commentnum") + 1));
		}
	}

	static void read(JSONObject item) {
		item.put("readnum", String.valueOf(item.getIntValue("readnum") + 1));
	}

	static List<JSONObject> ofType(List<JSONObject> l, String type) {
		List<JSONObject> r = new ArrayList<JSONObject>();
		for (JSONObject o : l) {
			if (type == null || o.getString("type").equals(type)) {
				r.add(o);
			}
		}
		return r;
	}

	static List<JSONObject> first(List<JSONObject> l, int n) {
		return new ArrayList<JSONObject>(l.subList(0, Math.min(n, l.size())));
	}

	static <T> List<T> page(List<T> all, Map<String, String> p) {
		int from = (num(p.get("page"), 1) - 1) * PAGE;
		if (from < 0 || from >= all.size()) {
			return new ArrayList<T>();
		}
		return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + PAGE)));
	}

	static int num(String s, int def) {
		try {
			return Integer.parseInt(s);
		} catch (Exception e) {
			return def;
		}
	}

	static long seconds(String s) {
		try {
			return Long.parseLong(s);
		} catch (Exception e) {
			throw new Err("参数错误");
		}
	}

	static boolean blank(String s) {
		return s == null || s.trim().isEmpty();
	}

	// ---- users

	static JSONObject byMobile(String mobile) {
		if (mobile == null || !mobile.matches("1\\d{10}")) {
			throw new Err("手机号格式不正确");
		}
		for (JSONObject u : users.values()) {
			if (u.getString("mobile").equals(mobile)) {
				return u;
			}
		}
		return null;
	}

	static JSONObject user(Map<String, String> p) {
		if (blank(p.get("uid"))) {
			throw new Err("请先登录");
		}
		JSONObject u = users.get(p.get("uid"));
		if (u == null) {
			throw new Err("用户不存在");
		}
		return u;
	}

	static void checkCode(String type, String mobile, String code) {
		if (blank(code) || !code.equals(codes.get(type + ":" + mobile))) {
			throw new Err("验证码错误");
		}
		codes.remove(type + ":" + mobile);
	}

	static JSONObject login(JSONObject u) {
		JSONObject r = new JSONObject(true);
		r.put("uid", u.getString("uid"));
		r.put("mobile", u.getString("mobile"));
		return r;
	}

	static JSONObject profile(JSONObject u) {
		JSONObject r = new JSONObject(true);
		r.putAll(u);
		r.remove("password");
		return r;
	}

	// ---- requests

	static Object api(String path, Map<String, String> p, Map<String, byte[]> files) {
		switch (path) {
		case "user/send_sms": {
			String mobile = p.get("mobile"), type = p.get("type");
			JSONObject u = byMobile(mobile);
			if ("register".equals(type) && u != null) {
				throw new Err("该手机号已注册");
			} else if ("forgetpassword".equals(type) && u == null) {
				throw new Err("该手机号未注册");
			} else if (!"register".equals(type) && !"forgetpassword".equals(type)) {
				throw new Err("参数错误");
			}
			String code = String.valueOf(100000 + random.nextInt(900000));
			codes.put(type + ":" + mobile, code);
			System.setProperty("apiserver.sms." + mobile, code);
			System.out.println("[SMS] " + mobile + " (" + type + "): 您的验证码是" + code);
			return null;
		}
		case "user/register": {
			String mobile = p.get("mobile");
			if (byMobile(mobile) != null) {
				throw new Err("该手机号已注册");
			}
			checkCode("register", mobile, p.get("code"));
			if (blank(p.get("password"))) {
				throw new Err("密码不能为空");
			}
			if (p.containsKey("password1") && !p.get("password").equals(p.get("password1"))) {
				throw new Err("两次密码不一致");
			}
			JSONObject u = new JSONObject(true);
			u.put("uid", String.valueOf(nextUid++));
			u.put("mobile", mobile);
			u.put("password", p.get("password"));
			u.put("nickname", blank(p.get("nickname")) ? "用户" + mobile.substring(7) : p.get("nickname"));
			u.put("avatar", AVATAR);
			u.put("sex", "1");
			u.put("introduce", "");
			u.put("style", "");
			u.put("status", "0");
			users.put(u.getString("uid"), u);
			return login(u);
		}
		case "user/login": {
			JSONObject u = byMobile(p.get("mobile"));
			if (u == null) {
				throw new Err("该手机号未注册");
			}
			if (!u.getString("password").equals(p.get("password"))) {
				throw new Err("密码错误");
			}
			return login(u);
		}
		case "user/forgetpassword": {
			JSONObject u = byMobile(p.get("mobile"));
			if (u == null) {
				throw new Err("该手机号未注册");
			}
			checkCode("forgetpassword", p.get("mobile"), p.get("code"));
			if (blank(p.get("password"))) {
				throw new Err("密码不能为空");
			}
			u.put("password", p.get("password"));
			return null;
		}
		case "user/profile":
			return profile(user(p));
		case "user/editprofile": {
			JSONObject u = user(p);
			if (p.containsKey("password")) {
				if (!u.getString("password").equals(p.get("oldpassword"))) {
					throw new Err("原密码错误");
				}
				if (blank(p.get("password"))) {
					throw new Err("新密码不能为空");
				}
				u.put("password", p.get("password"));
			}
			for (String k : new String[] { "avatar", "nickname", "sex", "introduce", "style", "fullname", "mechanism", "industry", "position", "email", "photo", "status" }) {
				if (p.containsKey(k)) {
					u.put(k, p.get(k));
				}
			}
			if (p.containsKey("fullname")) {
				u.put("status", "1");
			}
			return profile(u);
		}
		case "article/newsflash_list": {
			JSONObject r = new JSONObject(true);
			r.put("newsflash", page(flash, p));
			r.put("article", first(ofType(articles, "1"), 5));
			return r;
		}
		case "article/newsflash_data": {
			JSONObject f = item("newsflash", p.containsKey("nid") ? p.get("nid") : p.get("aid"));
			read(f);
			return f;
		}
		case "article/article_list":
			return page(ofType(articles, p.get("type")), p);
		case "article/article_data": {
			JSONObject a = blank(p.get("aid")) ? ofType(articles, "4").get(0) : item("article", p.get("aid"));
			read(a);
			return a;
		}
		case "article/calendar_list": {
			long b = seconds(p.get("btime")), e = seconds(p.get("etime")) + 86400;
			SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
			TreeSet<String> days = new TreeSet<String>();
			for (JSONObject o : events) {
				long t = o.getLongValue("ctime");
				if (t >= b && t < e) {
					days.add(day.format(new Date(t * 1000)));
				}
			}
			return days;
		}
		case "article/calendar_data": {
			long n = seconds(p.get("ntime"));
			List<JSONObject> r = new ArrayList<JSONObject>();
			for (JSONObject o : events) {
				long t = o.getLongValue("ctime");
				if (t >= n && t < n + 86400) {
					r.add(o);
				}
			}
			return r;
		}
		case "article/video_main_list": {
			JSONObject r = new JSONObject(true);
			r.put("hot", first(ofType(videos, "1"), 4));
			r.put("news", first(ofType(videos, "2"), 4));
			r.put("daka", first(ofType(videos, "3"), 4));
			return r;
		}
		case "article/video_list": {
			JSONObject r = new JSONObject(true);
			String type = p.get("type");
			r.put("hot", "1".equals(type) ? page(ofType(videos, "1"), p) : new ArrayList<JSONObject>());
			r.put("news", "2".equals(type) ? page(ofType(videos, "2"), p) : new ArrayList<JSONObject>());
			r.put("daka", "3".equals(type) ? page(ofType(videos, "3"), p) : new ArrayList<JSONObject>());
			return r;
		}
		case "article/video_data": {
			JSONObject v = item("video", p.containsKey("vid") ? p.get("vid") : p.get("aid"));
			read(v);
			return v;
		}
		case "article/comment_list": {
			item(p.get("type"), p.get("aid"));
			List<JSONObject> l = comments.get(p.get("type") + ":" + p.get("aid"));
			return page(l == null ? new ArrayList<JSONObject>() : l, p);
		}
		case "article/article_comment_post": {
			JSONObject u = user(p);
			JSONObject it = item(p.get("type"), p.get("aid"));
			if (blank(p.get("content"))) {
				throw new Err("评论内容不能为空");
			}
			if ("0".equals(it.getString("iscomment"))) {
				throw new Err("该信息评论已关闭");
			}
			JSONObject c = new JSONObject(true);
			c.put("nickname", u.getString("nickname"));
			c.put("avatar", u.getString("avatar"));
			c.put("content", p.get("content"));
			c.put("ctime", String.valueOf(System.currentTimeMillis() / 1000));
			c.put("label", "2".equals(u.getString("status")) ? "认证" : "");
			addComment(p.get("type") + ":" + p.get("aid"), it, c);
			return null;
		}
		case "article/collection_do": {
			JSONObject u = user(p);
			String type = p.get("type"), aid = p.get("aid");
			JSONObject it = item(type, aid);
			List<JSONObject> l = collects.get(u.getString("uid"));
			if (l == null) {
				collects.put(u.getString("uid"), l = new ArrayList<JSONObject>());
			}
			JSONObject r = new JSONObject();
			JSONObject old = null;
			for (JSONObject c : l) {
				if (c.getString("type").equals(type) && c.getString("id").equals(aid)) {
					old = c;
				}
			}
			if (old != null) {
				l.remove(old);
				r.put("status", "del");
			} else {
				JSONObject c = new JSONObject();
				c.put("type", type);
				c.put("id", aid);
				c.put("type1", blank(p.get("type1")) ? it.getString("type") : p.get("type1"));
				c.put("ctime", String.valueOf(System.currentTimeMillis() / 1000));
				l.add(0, c);
				r.put("status", "add");
			}
			return r;
		}
		case "article/collection_status": {
			JSONObject r = new JSONObject();
			r.put("status", "0");
			if (!blank(p.get("uid"))) {
				List<JSONObject> l = collects.get(user(p).getString("uid"));
				for (JSONObject c : l == null ? new ArrayList<JSONObject>() : l) {
					if (c.getString("type").equals(p.get("type")) && c.getString("id").equals(p.get("aid"))) {
						r.put("status", "1");
					}
				}
			}
			return r;
		}
		case "article/collection_list": {
			List<JSONObject> l = collects.get(user(p).getString("uid"));
			List<JSONObject> r = new ArrayList<JSONObject>();
			for (JSONObject c : page(l == null ? new ArrayList<JSONObject>() : l, p)) {
				JSONObject it = item(c.getString("type"), c.getString("id"));
				JSONObject b = new JSONObject(true);
				b.put("type", c.getString("type"));
				b.put("title", it.getString("title"));
				b.put("ctime", c.getString("ctime"));
				if ("newsflash".equals(c.getString("type"))) {
					b.put("nid", it.getString("nid"));
				} else if ("video".equals(c.getString("type"))) {
					for (String k : new String[] { "vid", "from", "url", "readnum", "thumb" }) {
						b.put(k, it.getString(k));
					}
				} else {
					b.put("type1", c.getString("type1"));
					for (String k : new String[] { "aid", "readnum", "thumb" }) {
						b.put(k, it.getString(k));
					}
				}
				r.add(b);
			}
			return r;
		}
		case "other/advice": {
			if (blank(p.get("content"))) {
				throw new Err("反馈内容不能为空");
			}
			JSONObject f = new JSONObject(true);
			f.put("uid", p.get("uid"));
			f.put("content", p.get("content"));
			f.put("ctime", String.valueOf(System.currentTimeMillis() / 1000));
			feedback.add(f);
			System.out.println("[advice] " + f);
			return null;
		}
		case "upload/index": {
			if (files.isEmpty()) {
				throw new Err("请选择图片");
			}
			uploads.add(files.values().iterator().next());
			JSONObject r = new JSONObject();
			r.put("url", BASE + "/upload/file/" + uploads.size() + ".jpg");
			return r;
		}
		case "upload/app": {
			JSONObject r = new JSONObject(true);
			r.put("version", System.getProperty("apiserver.latestVersion", "1.1"));
			r.put("url", "http://m.finsite.example/download.html");
			return r;
		}
		default:
			Err e = new Err("接口不存在");
			e.status = 404;
			throw e;
		}
	}

	static void handle(HttpExchange x) throws IOException {
		try {
			String path = x.getRequestURI().getPath().replaceAll("^/+|/+$", "");
			Matcher upload = Pattern.compile("upload/file/(\\d+)\\.jpg").matcher(path);
			if (path.startsWith("public/img/")) {
				send(x, 200, "image/png", png(path));
			} else if (upload.matches() && num(upload.group(1), 0) >= 1 && num(upload.group(1), 0) <= uploads.size()) {
				send(x, 200, "image/jpeg", uploads.get(num(upload.group(1), 0) - 1));
			} else {
				Map<String, byte[]> files = new HashMap<String, byte[]>();
				Map<String, String> p = params(x, files);
				JSONObject r = new JSONObject(true);
				int status = 200;
				try {
					Object data = api(path, p, files);
					r.put("error", 0);
					r.put("msg", "成功");
					r.put("data", data == null ? new JSONObject() : data);
				} catch (Err e) {
					status = e.status;
					r.put("error", 1);
					r.put("msg", e.getMessage());
					r.put("data", new JSONArray());
				}
				send(x, status, "application/json; charset=utf-8", r.toJSONString().getBytes(StandardCharsets.UTF_8));
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	/** The GET query (it starts with "&") and the POST body, urlencoded or multipart/form-data (files go to files). */
	static Map<String, String> params(HttpExchange x, Map<String, byte[]> files) throws IOException {
		Map<String, String> p = new HashMap<String, String>();
		query(x.getRequestURI().getRawQuery(), p);
		byte[] body = x.getRequestBody().readAllBytes();
		String type = x.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.contains("boundary=")) {
			String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
			for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
				int h = part.indexOf("\r\n\r\n");
				Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
				if (!name.find()) {
					continue;
				}
				String value = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
				byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
				if (part.substring(0, h).contains("filename=")) {
					files.put(name.group(1), bytes);
				} else {
					p.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
				}
			}
		} else {
			query(new String(body, StandardCharsets.UTF_8), p);
		}
		return p;
	}

	static void query(String q, Map<String, String> p) throws IOException {
		if (q == null) {
			return;
		}
		for (String pair : q.split("&")) {
			if (!pair.isEmpty()) {
				int i = pair.indexOf('=');
				String k = i < 0 ? pair : pair.substring(0, i);
				p.put(URLDecoder.decode(k, "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
			}
		}
	}

	/** A placeholder picture, one solid colour per path. */
	static byte[] png(String path) throws IOException {
		BufferedImage img = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.35f, 0.85f);
		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				img.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(status, body.length);
		OutputStream out = x.getResponseBody();
		out.write(body);
		out.close();
	}
}
