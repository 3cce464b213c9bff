/*
 * Fills Backend.routes with handlers keyed by endpoint name, each reading the request's parameter
 * map and answering from tables in Backend.db, so register() must run before any request is
 * routed. Answers are Backend.page/ok/fail objects, JSON arrays, full HTML pages, single-colour
 * PNG banners, or a zip that holds only a version.txt. Record lookups go through matches: find
 * returns the first row whose fields equal every named parameter, while filter keeps rows whose
 * fields contain the sent values, and a blank parameter does not narrow the result. article_detail
 * increments accessednum on the stored row itself, so the view count lasts across requests while
 * Backend.db is held.
 */
package fundbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

/** The endpoints that need no login: home settings, articles, lists, halls, outlets. */
final class PublicApi {
	/** The business-guide page that BusinessGuideDetailActivity opens at base_url + this + "?gbgid=". */
	static final String GUIDE_PAGE = "GJJ_WEB/application/gjj/bzguide/bzgFirstDetail.jsp";
	/** The fields a social-card record can be looked up by (each also the parameter's name). */
	private static final String[] CARD_KEYS = {"social_number", "person_number", "suzhou_number", "membid", "socialMembid", "cardno"};

	static void register() {
		Map<String, Backend.Route> r = Backend.routes;
		r.put("get_main_setting", q -> Backend.page(table("main_setting"), q));
		r.put("ad_pic", q -> {
			JsonArray rows = new JsonArray();
			for (JsonElement ad : table("ads")) {
				JsonObject o = row(find(table("articles"), Map.of("TID", str(ad, "TID")), "TID"), "TID", "TITLE");
				o.addProperty("TITLEPICURL", Backend.BASE + "api/ad_img?tid=" + str(ad, "TID"));
				rows.add(o);
			}
			return Backend.page(rows, q);
		});
		r.put("ad_img", q -> png(Color.decode(str(find(table("ads"), q, "tid:TID"), "color"))));
		// 个人用户中心的横幅（UserCenterSocialInsuranceActivity 取 base_url + 此路径）
		r.put("fund/app/pub/banner", q -> png(Color.decode(str(Backend.db.get("banner"), "color"))));
		r.put("check_version", q -> {
			JsonObject v = Backend.db.getAsJsonObject("version");
			int sent = Integer.parseInt(q.get("version"));
			JsonObject bean = new JsonObject();
			bean.addProperty("version_desc", str(v, "desc"));
			String result = sent < v.get("minCode").getAsInt() ? "0" : sent < v.get("code").getAsInt() ? "2" : "1";
			JsonObject o = Backend.ok(result.equals("1") ? "已是最新版本" : "发现新版本 " + str(v, "name"), bean);
			o.addProperty("result", result);
			return o;
		});
		r.put("apk", q -> {
			JsonObject v = Backend.db.getAsJsonObject("version");
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try (ZipOutputStream zip = new ZipOutputStream(out)) {
				zip.putNextEntry(new ZipEntry("version.txt"));
				zip.write(("versionCode=" + str(v, "code") + "\nversionName=" + str(v, "name") + "\n" + str(v, "desc")).getBytes(StandardCharsets.UTF_8));
			}
			return out.toByteArray();
		});
		r.put("article_detail", q -> {
			JsonObject a = find(table("articles"), q, "tid:TID");
			if (a == null) {
				return Backend.fail("文章不存在");
			}
			a.addProperty("accessednum", a.get("accessednum").getAsInt() + 1);
			JsonObject bean = new JsonObject();
			for (String k : new String[] {"TITLE", "content", "RELEASETIME", "accessednum"}) {
				bean.add(k.toLowerCase(), a.get(k));
			}
			return Backend.ok("", bean);
		});
		r.put("about_detail", q -> {
			JsonObject c = find(table("columns"), q, "columnid:id");
			if (c == null || !c.has("html")) {
				return Backend.fail("栏目不存在");
			}
			JsonObject bean = new JsonObject();
			bean.addProperty("columnname", str(c, "name"));
			bean.addProperty("columnhtml", str(c, "html"));
			return Backend.ok("", bean);
		});
		r.put("search", q -> {
			StringBuilder html = new StringBuilder("<h3>最新信息</h3><ul>");
			int n = 0;
			for (JsonElement a : sorted(table("articles"))) {
				if (!str(a, "column").isEmpty() && n++ < 5) {
					html.append("<li>").append(str(a, "TITLE")).append(" <small>").append(str(a, "RELEASETIME")).append("</small></li>");
				}
			}
			return Backend.ok("", new JsonPrimitive(html.append("</ul>").toString()));
		});
		r.put("api_policy_searchNewsBrief", q -> {
			JsonArray nodes = new JsonArray();
			for (JsonObject c : below(q.get("columnid"), "true".equals(q.get("all")))) {
				JsonObject n = row(c, "id", "name", "pId");
				n.addProperty("url", Backend.BASE + "api/news_list?columnid=" + str(c, "id"));
				nodes.add(n);
			}
			return nodes;
		});
		Backend.Route articles = q -> {
			List<String> columns = new ArrayList<String>();
			columns.add(String.valueOf(q.get("columnid")));
			for (JsonObject c : below(q.get("columnid"), true)) {
				columns.add(str(c, "id"));
			}
			String month = blank(q.get("month")) ? "" : "-" + (q.get("month").length() == 1 ? "0" : "") + q.get("month");
			String date = blank(q.get("year")) ? "" : q.get("year") + month;
			JsonArray rows = new JsonArray();
			for (JsonElement a : sorted(filter(table("articles"), q, "key:TITLE", "bussiness"))) {
				if (columns.contains(str(a, "column")) && str(a, "RELEASETIME").startsWith(date)) {
					rows.add(row(a.getAsJsonObject(), "TID", "TITLE", "RELEASETIME"));
				}
			}
			return Backend.page(rows, q);
		};
		r.put("news_list", articles);
		r.put("policy_query", articles);
		r.put("hot_qa_list", q -> {
			q.putIfAbsent("columnid", "hot");
			return articles.handle(q);
		});
		r.put(GUIDE_PAGE, q -> {
			JsonObject a = find(table("articles"), q, "gbgid:TID");
			String tel = Backend.db.get("hotline").getAsString();
			return page(a == null ? "<p>未找到该业务指南。</p>" : "<h3>" + str(a, "TITLE") + "</h3>" + str(a, "content")
					+ "<p>咨询电话：<a href='tel:" + tel + "'>" + tel + "</a></p>");
		});
		r.put("clinic", q -> Backend.page(filter(table("clinics"), q, "hname:HNAME", "address:ADDRESS"), q));
		r.put("hospital", q -> Backend.page(filter(table("hospitals"), q, "hname:HNAME", "address:ADDRESS"), q));
		r.put("medicine_store", q -> Backend.page(filter(table("medicine_stores"), q, "hname:HNAME"), q));
		r.put("p2p_service", q -> Backend.page(filter(table("p2p"), q, "orgName:PSI_ORG_NAME"), q));
		r.put("room_rent", q -> {
			JsonObject room = find(table("rooms"), q, "house", "floor", "room");
			return room == null ? Backend.fail("未查询到该房间的信息") : Backend.ok(str(room, "house") + str(room, "floor") + "幢" + str(room, "room")
					+ "室：" + str(room, "state") + "；面积" + str(room, "area") + "平方米，月租金" + str(room, "rent") + "元。", null);
		});
		r.put("paidui", q -> {
			JsonArray rows = new JsonArray();
			for (JsonElement h : table("halls")) {
				JsonObject o = new JsonObject();
				o.addProperty("businessid", str(h, "id"));
				o.addProperty("businessname", str(h, "ywname"));
				o.addProperty("areaname", str(h, "area"));
				o.addProperty("chuangkou", h.getAsJsonObject().getAsJsonArray("windows").size());
				o.addProperty("yibanli", str(h, "doneNum"));
				o.addProperty("weibanli", str(h, "waitNum"));
				rows.add(o);
			}
			JsonObject bean = new JsonObject();
			bean.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
			bean.addProperty("msg", Backend.db.get("paidui_msg").getAsString());
			JsonObject o = Backend.page(rows, q);
			o.add("bean", bean);
			return o;
		});
		r.put("hall_busin_guude", q -> {
			if (!q.containsKey("busid")) {
				return Backend.page(table("halls"), q);
			}
			JsonObject hall = find(table("halls"), q, "busid:id");
			if (hall == null) {
				return Backend.fail("未找到该业务");
			}
			// 单条业务是对象形的 array：ServiceWindowParser 只读 array 的元素（parseSingle 把对象交给 parseArrayObject）
			JsonObject o = Backend.ok("", null);
			o.add("array", hall);
			return o;
		});
		r.put("net_poi_get", q -> Backend.page(table("outlets"), q));
		r.put("zhuanru_search", q -> {
			JsonObject t = find(table("transfers"), q, "membid", "cardno");
			return t == null ? Backend.fail("未查询到转入记录，请核对社保编号和证件号") : Backend.ok("", html("区外转入状态", t,
					"姓名:name", "社保编号:membid", "转出地:from", "险种:type", "转入金额(元):money", "办理日期:date", "状态:state"));
		});
		r.put("social_card_list", q -> {
			JsonObject c = card(q);
			return c == null ? Backend.fail("未查询到该人员的社保卡发卡信息") : Backend.ok("", cardHtml(c));
		});
		r.put("social_card_search", q -> {
			JsonObject c = card(q);
			return page(c == null ? "<p style='color:red;text-align:center'>未查询到该人员的社保卡发卡信息</p>" : cardHtml(c).getAsString());
		});
	}

	/** The social card whose fields equal every identifier sent (at least one), or null. */
	private static JsonObject card(Map<String, String> q) {
		List<String> sent = new ArrayList<String>();
		for (String k : CARD_KEYS) {
			if (!blank(q.get(k))) {
				sent.add(k);
			}
		}
		return sent.isEmpty() ? null : find(table("social_cards"), q, sent.toArray(new String[0]));
	}

	private static JsonPrimitive cardHtml(JsonObject c) {
		return html("社保卡发卡情况", c, "姓名:name", "个人编号:membid", "合作银行:bank", "制卡批次:batch", "日期:date", "状态:state");
	}

	/** A whole HTML page (for the addresses the app opens in a WebView). */
	private static String page(String body) {
		return "<html><head><meta charset='UTF-8'></head><body>" + body + "</body></html>";
	}

	private static JsonArray table(String key) {
		return Backend.db.getAsJsonArray(key);
	}

	private static String str(JsonElement row, String field) {
		JsonElement v = row.getAsJsonObject().get(field);
		return v == null ? "" : v.getAsString();
	}

	/** Blank, or the text "null" that the app sends for a missing value. */
	private static boolean blank(String v) {
		return v == null || v.trim().isEmpty() || v.equals("null");
	}

	/**
	 * Whether a row holds the values sent. Each spec is "param:FIELD", or one name for both. Exact: every
	 * value must be sent and equal; else a field must contain the value, and a blank value doesn't narrow.
	 */
	private static boolean matches(JsonElement row, Map<String, String> q, String[] specs, boolean exact) {
		for (String s : specs) {
			String[] p = s.split(":");
			String v = q.get(p[0]), f = str(row, p[p.length - 1]);
			if (exact ? !f.equals(v) : !(blank(v) || f.contains(v))) {
				return false;
			}
		}
		return true;
	}

	/** The rows whose fields contain the values sent (see matches). */
	private static JsonArray filter(JsonArray rows, Map<String, String> q, String... specs) {
		JsonArray out = new JsonArray();
		for (JsonElement e : rows) {
			if (matches(e, q, specs, false)) {
				out.add(e);
			}
		}
		return out;
	}

	/** The first row whose fields equal all the values named, or null. */
	private static JsonObject find(JsonArray rows, Map<String, String> q, String... specs) {
		for (JsonElement e : rows) {
			if (matches(e, q, specs, true)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** A copy of a row with only the given fields. */
	private static JsonObject row(JsonObject from, String... fields) {
		JsonObject o = new JsonObject();
		for (String f : fields) {
			o.add(f, from.get(f));
		}
		return o;
	}

	/** Articles, newest first. */
	private static List<JsonElement> sorted(JsonArray rows) {
		List<JsonElement> list = new ArrayList<JsonElement>(rows.asList());
		list.sort(Comparator.comparing((JsonElement a) -> str(a, "RELEASETIME")).reversed());
		return list;
	}

	/** The columns under a column: its children, or (deep) all its descendants. */
	private static List<JsonObject> below(String id, boolean deep) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonElement c : table("columns")) {
			if (str(c, "pId").equals(id)) {
				out.add(c.getAsJsonObject());
				if (deep) {
					out.addAll(below(str(c, "id"), true));
				}
			}
		}
		return out;
	}

	/** An HTML page of one record: a title and a table of "label:FIELD" rows. */
	private static JsonPrimitive html(String title, JsonObject rec, String... rows) {
		StringBuilder b = new StringBuilder("<h3 style='text-align:center'>" + title + "</h3><table border='1' cellspacing='0' cellpadding='4' width='100%'>");
		for (String s : rows) {
			String[] p = s.split(":");
			b.append("<tr><td>").append(p[0]).append("</td><td>").append(str(rec, p[1])).append("</td></tr>");
		}
		return new JsonPrimitive(b.append("</table>").toString());
	}

	/** A banner picture in one colour for an ad slide. */
	private static byte[] png(Color color) throws Exception {
		BufferedImage img = new BufferedImage(640, 260, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g = img.createGraphics();
		g.setColor(color);
		g.fillRect(0, 0, 640, 260);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}
}
