package fundbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the fund centre's HTTP/JSON backend, which does not exist here: a small server on
 * this machine (127.0.0.1, port 18742 = the app's base_url) that answers each endpoint the app
 * calls from the data files in stubs/backend/data/. Endpoints are /api/&lt;name&gt; (the value of the
 * app's string resource); other paths (pages, files) are routes of their own.
 */
public final class Backend {
	public static final int PORT = Integer.getInteger("backend.port", 18742);
	public static final String BASE = "http://127.0.0.1:" + PORT + "/";
	static final String LOGIN_FIRST = "请先登录";

	/** One endpoint: the request's parameters in, the reply body out (JsonElement, String or byte[]). */
	interface Route {
		Object handle(Map<String, String> q) throws Exception;
	}

	static final Map<String, Route> routes = new HashMap<String, Route>();
	/** regkey -> user name of the logged-in users. */
	static final Map<String, String> sessions = new ConcurrentHashMap<String, String>();
	/** All data files merged: each file's top-level keys. Changed in memory only. */
	static JsonObject db;
	private static HttpServer server;

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("backend listening on " + BASE);
	}

	/** Starts the server once; a server already on the port (another class loader's) is kept. */
	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		db = load(new File(System.getProperty("backend.data", "stubs/backend/data")));
		routes.clear();
		PublicApi.register();
		PersonalApi.register();
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 50);
		} catch (BindException e) {
			return;
		}
		server.createContext("/", Backend::serve);
		server.start();
	}

	static JsonObject load(File dir) throws IOException {
		JsonObject all = new JsonObject();
		File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
		for (File f : files) {
			JsonObject o = JsonParser.parseString(Files.readString(f.toPath())).getAsJsonObject();
			for (Map.Entry<String, JsonElement> e : o.entrySet()) {
				all.add(e.getKey(), e.getValue());
			}
		}
		return all;
	}

	private static void serve(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().substring(1);
		if (path.startsWith("api/")) {
			path = path.substring(4);
		}
		Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
		q.putAll(parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
		Route r = routes.get(path);
		byte[] body;
		int status = 200;
		String type = "application/json; charset=utf-8";
		try {
			Object out = r == null ? fail("no such endpoint: " + path) : r.handle(q);
			body = out instanceof byte[] ? (byte[]) out : String.valueOf(out).getBytes(StandardCharsets.UTF_8);
			// 页面（String）与文件（byte[]）按其类型发送，其余为 JSON
			type = out instanceof byte[] ? "application/octet-stream" : out instanceof String ? "text/html; charset=utf-8" : type;
			if (r == null) {
				status = 404;
			}
		} catch (Exception e) {
			status = 500;
			body = String.valueOf(fail(String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}

	/** Form or query text, URL-encoded as the app sends both. */
	static Map<String, String> parse(String s) {
		Map<String, String> q = new HashMap<String, String>();
		if (s == null || s.isEmpty()) {
			return q;
		}
		for (String pair : s.split("&")) {
			int i = pair.indexOf('=');
			String k = i < 0 ? pair : pair.substring(0, i);
			String v = i < 0 ? "" : pair.substring(i + 1);
			q.put(decode(k), decode(v));
		}
		return q;
	}

	private static String decode(String s) {
		return URLDecoder.decode(s, StandardCharsets.UTF_8);
	}

	static JsonObject ok(String description, JsonElement bean) {
		JsonObject o = new JsonObject();
		o.addProperty("result", "1");
		o.addProperty("description", description);
		if (bean != null) {
			o.add("bean", bean);
		}
		return o;
	}

	static JsonObject fail(String description) {
		JsonObject o = new JsonObject();
		o.addProperty("result", "0");
		o.addProperty("description", description);
		return o;
	}

	/** The page that currentPage/pageSize ask for (1-based; all rows when pageSize is absent). */
	static JsonObject page(JsonArray rows, Map<String, String> q) {
		int size = q.containsKey("pageSize") ? Integer.parseInt(q.get("pageSize")) : rows.size();
		int current = q.containsKey("currentPage") ? Integer.parseInt(q.get("currentPage")) : 1;
		JsonArray part = new JsonArray();
		for (int i = (current - 1) * size; i < rows.size() && i < current * size; i++) {
			part.add(rows.get(i));
		}
		JsonObject o = ok("", null);
		o.add("array", part);
		o.addProperty("totalRows", rows.size());
		return o;
	}

	/** The user record whose regkey the request carries, or null. */
	static JsonObject user(Map<String, String> q) {
		String name = q.get("regkey") == null ? null : sessions.get(q.get("regkey"));
		return name == null ? null : db.getAsJsonObject("users").getAsJsonObject(name);
	}
}
