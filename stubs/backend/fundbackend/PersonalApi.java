package fundbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/** The endpoints of a logged-in user: login, captcha, user centres and their queries. */
final class PersonalApi {
	/** A personal endpoint: the request and the record of the user its regkey belongs to. */
	private interface PersonalRoute {
		Object handle(Map<String, String> q, JsonObject u) throws Exception;
	}

	/** The captcha texts handed out (the app compares the typed text with Key itself). */
	static final Set<String> captchas = ConcurrentHashMap.newKeySet();
	private static final SecureRandom RND = new SecureRandom();
	private static final String NO_MEMBER = "未查询到您的参保信息";
	private static final String NO_PLAN = "您没有正在执行的失业保险待遇计划";

	static void register() {
		Backend.routes.put("validate_code", q -> captcha());
		Backend.routes.put("login", PersonalApi::login);
		// 本人的明细：路由名 = users.json 中的记录名，第二项为按 beginDate/endDate 过滤的日期字段
		String[][] lists = { { "account", null }, { "ex_zhichu", "FD_DEFRAYDATE" }, { "ex_teshu", "FD_DEFRAYDATE" },
				{ "pr_new_jiaofei", "MRT_BELONG_MONTH" }, { "pr_gongjijin", "MRT_BELONG_MONTH" },
				{ "pr_zhuanru", "MD_DIVERTDATE" }, { "land_subsidy", "belongYM" },
				{ "flexible_employment_subsidy", "belongYM" }, { "mq_jiaofei", "OPTTIME" },
				{ "mq_zhuanru", "MD_DIVERTDATE" }, { "mq_dazhang", "MRM_OPTTIME" }, { "mq_zhichu", "FD_DEFRAYDATE" },
				{ "issue_card", "TIME" } };
		for (String[] l : lists) {
			on(l[0], (q, u) -> list(q, rows(u, l[0]), l[1], "TYPE", q.get("type")));
		}
		// 住房账户收入/支出/转入：app 在一次答复外加表头与合计行并对这次答复求和，所以整段区间一次答完
		on("hq_shouru", (q, u) -> {
			q.remove("pageSize");
			q.remove("currentPage");
			return list(q, rows(u, "hq_shouru"), "TIME", "TYPE", q.get("type"));
		});
		userCentre();
		loans();
		idleness();
		transfers();
	}

	// ---- 登录 ----

	private static Object captcha() throws Exception {
		String chars = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
		StringBuilder key = new StringBuilder();
		for (int i = 0; i < 4; i++) {
			key.append(chars.charAt(RND.nextInt(chars.length())));
		}
		BufferedImage im = new BufferedImage(96, 36, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = im.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(new Color(0xEEF3F8));
		g.fillRect(0, 0, 96, 36);
		for (int i = 0; i < 6; i++) {
			g.setColor(new Color(RND.nextInt(0xFFFFFF)));
			g.drawLine(RND.nextInt(96), RND.nextInt(36), RND.nextInt(96), RND.nextInt(36));
		}
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 24));
		for (int i = 0; i < 4; i++) {
			g.setColor(new Color(RND.nextInt(140), RND.nextInt(140), RND.nextInt(140)));
			g.drawString(String.valueOf(key.charAt(i)), 8 + i * 21, 26 + RND.nextInt(5) - 2);
		}
		g.dispose();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(im, "png", png);
		captchas.add(key.toString());
		JsonObject bean = new JsonObject();
		bean.addProperty("Key", key.toString());
		bean.addProperty("VerifyImage", Base64.getEncoder().encodeToString(png.toByteArray()));
		return Backend.ok("", bean);
	}

	/** 成功时 description 即 regkey；失败时 app 显示“登录失败，”+description。 */
	private static Object login(Map<String, String> q) {
		String name = q.getOrDefault("userName", "");
		JsonObject u = users().getAsJsonObject(name);
		if (u == null || !str(u, "password").equals(q.get("passWord"))) {
			return Backend.fail("账号或密码错误！");
		}
		if (!str(u, "loginType").equals(q.get("membType"))) {
			return Backend.fail("参保类别选择错误！");
		}
		String regkey = new BigInteger(128, RND).toString(16);
		Backend.sessions.put(regkey, name);
		return Backend.ok(regkey, null);
	}

	// ---- 用户中心：菜单、消息、个人信息、密码、养老金预算 ----

	private static void userCentre() {
		on("get_person_setting", (q, u) -> {
			JsonArray rows = new JsonArray();
			JsonArray menu = menu(u);
			for (int i = 0; i < menu.size(); i++) {
				JsonArray m = menu.get(i).getAsJsonArray();
				JsonObject r = new JsonObject();
				r.addProperty("FID", m.get(0).getAsString());
				r.addProperty("SORT", String.valueOf(i + 1));
				r.addProperty("FNAME", m.get(1).getAsString());
				r.addProperty("SHOW", u.getAsJsonArray("hidden").contains(m.get(0)) ? "0" : "1");
				r.addProperty("CONFIGABLE", Backend.db.getAsJsonArray("fixedMenus").contains(m.get(0)) ? "0" : "1");
				rows.add(r);
			}
			return Backend.page(rows, q);
		});
		on("save_person_setting", (q, u) -> {
			List<String> shown = Arrays.asList(q.getOrDefault("fids", "").split(","));
			JsonArray hidden = new JsonArray();
			for (JsonElement m : menu(u)) {
				JsonElement fid = m.getAsJsonArray().get(0);
				if (!shown.contains(fid.getAsString()) && !Backend.db.getAsJsonArray("fixedMenus").contains(fid)) {
					hidden.add(fid);
				}
			}
			u.add("hidden", hidden);
			return Backend.ok("个人配置设置成功！", null);
		});
		on("message_center_unread", (q, u) -> list(q, rows(u, "messages"), null, "MM_STATUS", "0"));
		on("message_center_readed", (q, u) -> list(q, rows(u, "messages"), null, "MM_STATUS", "1"));
		on("message_set_readed", (q, u) -> {
			JsonObject m = find(rows(u, "messages"), "MM_ID", q.get("msgid"));
			if (m == null) {
				return Backend.fail("消息不存在");
			}
			m.addProperty("MM_STATUS", "1");
			return Backend.ok("消息已读", null);
		});
		on("message_delete", (q, u) -> {
			JsonObject m = find(rows(u, "messages"), "MM_ID", q.get("msgid"));
			return m != null && rows(u, "messages").remove(m) ? Backend.ok("删除成功", null) : Backend.fail("消息不存在");
		});
		on("user_info", (q, u) -> Backend.ok("", u.get("info")));
		on("change_pwd", (q, u) -> {
			if (!str(u, "password").equals(q.get("oldPassWord"))) {
				return Backend.fail("旧密码不正确！");
			}
			if (q.getOrDefault("newPassWord", "").isEmpty()) {
				return Backend.fail("请输入新密码！");
			}
			u.addProperty("password", q.get("newPassWord"));
			return Backend.ok("密码修改成功！", null);
		});
		// 退休提示：一年内将到或已到法定退休年龄时 bean 为提示文字（app 弹框），否则 bean 为空
		on("retirement_search", (q, u) -> {
			JsonObject m = u.getAsJsonObject("member");
			if (m == null) {
				return Backend.fail(NO_MEMBER);
			}
			int age = retireAge(m);
			YearMonth at = YearMonth.from(LocalDate.parse(str(m, "mbBirth")).plusYears(age));
			String text = str(m, "mbName") + "，您" + (at.isAfter(YearMonth.now()) ? "将于" : "已于") + at.getYear() + "年"
					+ at.getMonthValue() + "月达到法定退休年龄（" + age + "周岁），请及时办理退休手续。";
			return Backend.ok(text, new JsonPrimitive(at.isAfter(YearMonth.now().plusMonths(12)) ? "" : text));
		});
		// 养老金预算：按缴费年限、平均缴费指数、个人账户储存额估算到退休时的月养老金
		on("accrued_pension", (q, u) -> {
			JsonObject m = u.getAsJsonObject("member"), p = u.getAsJsonObject("pension");
			if (m == null || p == null) {
				return Backend.fail(NO_MEMBER);
			}
			int age = retireAge(m);
			LocalDate retire = LocalDate.parse(str(m, "mbBirth")).plusYears(age);
			int left = Math.max(0, (int) java.time.temporal.ChronoUnit.MONTHS.between(YearMonth.now(), YearMonth.from(retire)));
			int months = p.get("payMonths").getAsInt() + left;
			double wage = p.get("avgWage").getAsDouble(), index = p.get("index").getAsDouble();
			double account = p.get("balance").getAsDouble() + wage * index * 0.08 * left;
			int divisor = age == 60 ? 139 : age == 55 ? 170 : 195;
			double basic = wage * (1 + index) / 2 * months / 12 * 0.01, personal = account / divisor;
			String[] v = { str(m, "mbName"), str(m, "mbPersId"), str(m, "mbBirth"), str(m, "mbSex"), str(p, "workStart"),
					str(p, "payMonths"), YearMonth.from(retire).toString(), String.valueOf(months), money(index),
					money(account), String.valueOf(divisor), money(basic), money(personal), money(basic + personal) };
			JsonObject bean = new JsonObject();
			for (int i = 0; i < v.length; i++) {
				bean.addProperty("emp" + (i + 1), v[i]);
			}
			return Backend.ok("", bean);
		});
	}

	// ---- 贷款试算、还贷计算、还款人扣款顺序 ----

	private static void loans() {
		on("lc_info", (q, u) -> {
			JsonObject m = u.getAsJsonObject("member"), l = u.getAsJsonObject("loan");
			String plan = m == null ? "" : str(m, "mbPlantype");
			if (l == null || !plan.endsWith("类")) {
				return Backend.fail("未查询到您的贷款计划信息，暂不能进行贷款试算。");
			}
			JsonObject bean = l.deepCopy();
			bean.addProperty("age", String.valueOf(age(m)));
			bean.addProperty("membid", str(m, "mbMembId"));
			bean.addProperty("membName", str(m, "mbName"));
			bean.addProperty("membPersId", str(m, "mbPersId"));
			bean.addProperty("membPlan", plan);
			bean.addProperty("sex", str(m, "mbSex"));
			return Backend.ok("您属于" + plan + "计划会员", bean);
		});
		on("lc_calc", (q, u) -> {
			String type = q.getOrDefault("houseType", "001");
			double cap = Backend.db.getAsJsonObject("loanCaps").get(type).getAsDouble();
			int maxMonths = "001".equals(type) ? 360 : 240;
			double amount;
			String term;
			if (q.containsKey("baseMoney")) {
				// 甲类：主贷人(+共贷人)月缴存基数的 40% 为月还款能力，按公积金利率折算可贷额度
				int age = Integer.parseInt(q.get("age"));
				int years = Math.min(maxMonths / 12, ("man".equals(q.get("sex")) ? 60 : 55) + 5 - age);
				if (years <= 0) {
					return Backend.fail("主贷人年龄已超过可贷款年限");
				}
				double pay = (num(q.get("baseMoney")) + num(q.getOrDefault("baseMoneySecond", "0"))) * 0.4;
				double r = rate(years * 12).get("gjj").getAsDouble() / 1200;
				amount = Math.min(cap, Math.floor(pay * (1 - Math.pow(1 + r, -years * 12)) / r / 100) * 100);
				term = years + "年";
			} else {
				// 乙类第二次贷款：额度为上限减去首次贷款金额，不超过所填第二次贷款金额(baseMoneySecond)；
				// 期数不超过所填贷后剩余期数(baseRestSecond)
				JsonObject m = u.getAsJsonObject("member"), l = u.getAsJsonObject("loan");
				if (m == null || l == null) {
					return Backend.fail("未查询到您的贷款信息");
				}
				int months = Math.min(maxMonths, (retireAge(m) + 5 - age(m)) * 12);
				if (q.containsKey("baseRestSecond")) {
					months = Math.min(months, Integer.parseInt(q.get("baseRestSecond")));
				}
				amount = Math.max(0, cap - num(str(l, "baseMoney")));
				if (q.containsKey("baseMoneySecond")) {
					amount = Math.min(amount, num(q.get("baseMoneySecond")));
				}
				term = months + "期";
			}
			JsonObject bean = new JsonObject();
			bean.addProperty("maxLoan", money(amount));
			bean.addProperty("yearRange", term);
			bean.addProperty("calcTime", LocalDate.now().toString());
			return Backend.ok("", bean);
		});
		on("lc_rate", (q, u) -> {
			JsonObject r = rate(Integer.parseInt(q.get("repayNum")));
			JsonObject bean = new JsonObject();
			bean.addProperty("gjj", money(r.get("gjj").getAsDouble()) + "%");
			bean.addProperty("sy", money(r.get("sy").getAsDouble()) + "%");
			return Backend.ok("", bean);
		});
		// repayNum = 还款期数(月)；loanType 1 公积金 2 商业 3 组合；repayType 1 等额本息 2 等额本金
		on("lc_huandai", (q, u) -> {
			int n = Integer.parseInt(q.get("repayNum"));
			JsonObject rate = rate(n);
			String type = q.getOrDefault("loanType", "1");
			boolean even = "1".equals(q.get("repayType"));
			double[][] parts = { { "2".equals(type) ? 0 : num(q.get("loanAmountGjj")), rate.get("gjj").getAsDouble() },
					{ "1".equals(type) ? 0 : num(q.get("loanAmountSy")), rate.get("sy").getAsDouble() } };
			double amount = 0, total = 0, monthly = 0, first = 0, decrease = 0;
			for (double[] p : parts) {
				double r = p[1] / 1200, f = Math.pow(1 + r, n);
				amount += p[0];
				monthly += p[0] * r * f / (f - 1);
				first += p[0] / n + p[0] * r;
				decrease += p[0] / n * r;
				total += even ? p[0] * r * f / (f - 1) * n : p[0] + p[0] * r * (n + 1) / 2;
			}
			JsonObject bean = new JsonObject();
			bean.addProperty("amount", money(amount));
			bean.addProperty("total", money(total));
			bean.addProperty("accrual", money(total - amount));
			bean.addProperty("monthPay", even ? money(monthly) : "");
			bean.addProperty("firstMon", even ? "" : money(first));
			bean.addProperty("lastMon", even ? "" : money(decrease));
			return Backend.ok("", bean);
		});
		on("huandai_check", (q, u) -> {
			JsonArray rows = repayers(u);
			return rows == null ? Backend.fail("您没有可变更扣款顺序的住房贷款") : Backend.page(rows, q);
		});
		// passwds：各还款人密码的小写 MD5，与 membids 一一对应
		on("huandai_repayer_auth", (q, u) -> {
			JsonArray rows = repayers(u);
			String[] ids = q.getOrDefault("membids", "").split(","), pw = q.getOrDefault("passwds", "").split(",");
			if (rows == null || ids.length != rows.size() || pw.length != ids.length) {
				return Backend.fail("请输入全部还款人的密码");
			}
			for (int i = 0; i < ids.length; i++) {
				JsonObject other = users().getAsJsonObject(ids[i]);
				if (find(rows, "MEMBID", ids[i]) == null || other == null || !md5(str(other, "password")).equals(pw[i])) {
					return Backend.fail("会员" + ids[i] + "的密码不正确");
				}
			}
			JsonObject o = Backend.page(rows, q);
			o.addProperty("description", "验证通过");
			return o;
		});
		on("huandai_change_order", (q, u) -> {
			JsonArray rows = repayers(u);
			List<String> ids = Arrays.asList(q.getOrDefault("membids", "").split(","));
			String[] orders = q.getOrDefault("orders", "").split(",");
			if (rows == null || ids.size() != rows.size() || orders.length != ids.size()) {
				return Backend.fail("扣款顺序不完整");
			}
			for (JsonElement e : rows) {
				JsonObject r = e.getAsJsonObject();
				int i = ids.indexOf(str(r, "MEMBID"));
				if (i < 0) {
					return Backend.fail("会员" + str(r, "MEMBID") + "的扣款顺序未填写");
				}
				r.addProperty("OLDOPTTIME", str(r, "NEWOPTTIME"));
				r.addProperty("NEWOPTTIME", LocalDate.now().toString());
				r.addProperty("ORDERNUM", Integer.parseInt(orders[i]));
			}
			return Backend.ok("扣款顺序变更成功", null);
		});
	}

	// ---- 失业保险：申请、计划、终止、自助登记、发放 ----

	private static void idleness() {
		on("idleness_plan_tips", (q, u) -> {
			JsonObject m = u.getAsJsonObject("member"), unemployment = u.getAsJsonObject("unemployment");
			if (m == null || unemployment == null) {
				return Backend.fail("未查询到您的失业登记信息");
			}
			return html("失业保险待遇申请须知", fields("姓名", str(m, "mbName"), "离职日期", str(unemployment, "leaveDate"), "离职原因",
					str(unemployment, "leaveReason"), "累计缴纳失业保险", str(unemployment, "paidMonths") + "个月", "可领取失业保险金",
					entitledMonths(unemployment) + "个月", "失业保险金标准", str(unemployment, "standard") + "元/月")
					+ "<p>累计缴费满1年不足5年的可领取12个月，满5年不足10年的18个月，10年以上的24个月。申请后请每月按时进行失业自助登记。</p>");
		});
		on("idleness_plan_confirm", (q, u) -> {
			JsonObject m = u.getAsJsonObject("member"), unemployment = u.getAsJsonObject("unemployment");
			String refusal = refusalToApply(u);
			if (refusal != null) {
				return Backend.fail(refusal);
			}
			JsonObject o = html("失业待遇申请信息确认", fields("姓名", str(m, "mbName"), "身份证号", str(m, "mbPersId"),
					"原工作单位", str(m, "mbOrg"), "离职日期", str(unemployment, "leaveDate"), "离职原因", str(unemployment, "leaveReason")));
			o.addProperty("description", "请核对以上信息，确认无误后填写手机号码。");
			return o;
		});
		on("idleness_plan_info", (q, u) -> {
			String refusal = refusalToApply(u);
			if (refusal != null) {
				return Backend.fail(refusal);
			}
			JsonObject m = u.getAsJsonObject("member"), unemployment = u.getAsJsonObject("unemployment");
			unemployment.addProperty("mobile", q.getOrDefault("mobile", ""));
			int months = entitledMonths(unemployment);
			return html("失业待遇申请信息", fields("姓名", str(m, "mbName"), "身份证号", str(m, "mbPersId"), "手机号码",
					esc(str(unemployment, "mobile")), "开始领取月份", YearMonth.now().toString(), "领取月数", months + "个月", "月发放标准",
					str(unemployment, "standard") + "元", "合计", money(months * unemployment.get("standard").getAsDouble()) + "元"));
		});
		on("idleness_plan_apply", (q, u) -> {
			String refusal = refusalToApply(u);
			if (refusal != null) {
				return Backend.fail(refusal);
			}
			JsonObject unemployment = u.getAsJsonObject("unemployment"), plan = new JsonObject();
			plan.addProperty("start", YearMonth.now().toString());
			plan.addProperty("months", entitledMonths(unemployment));
			plan.add("money", unemployment.get("standard"));
			plan.addProperty("state", "1");
			plan.addProperty("applyDate", LocalDate.now().toString());
			plan.addProperty("mobile", str(unemployment, "mobile"));
			plan.add("registered", new JsonArray());
			u.add("idleness", plan);
			return html("失业待遇申请结果", "<p>您的失业保险待遇申请已受理，计划如下：</p>" + planTable(plan));
		});
		on("idleness_plan", (q, u) -> {
			JsonObject plan = u.getAsJsonObject("idleness");
			return html("失业计划查询", plan == null ? "<p>您目前没有失业保险待遇计划。</p>" : planTable(plan));
		});
		on("idleness_finish_confirm", (q, u) -> {
			JsonObject plan = activePlan(u);
			if (plan == null) {
				return Backend.fail(NO_PLAN);
			}
			JsonObject o = html("失业计划终止", planTable(plan) + "<p>请选择终止原因后确认终止。</p>");
			o.add("array", Backend.db.get("finishReasons"));
			return o;
		});
		on("idleness_finish_confirm_reason", (q, u) -> {
			JsonObject plan = activePlan(u), reason = find(Backend.db.getAsJsonArray("finishReasons"), "value", q.get("reason"));
			if (plan == null || reason == null) {
				return Backend.fail(plan == null ? NO_PLAN : "请选择终止原因");
			}
			plan.addProperty("state", "0");
			plan.addProperty("endReason", str(reason, "name"));
			plan.addProperty("endDate", LocalDate.now().toString());
			return html("失业计划已终止", planTable(plan));
		});
		on("idleness_checkout", (q, u) -> {
			JsonObject plan = activePlan(u), m = u.getAsJsonObject("member");
			if (plan == null) {
				return Backend.fail(NO_PLAN);
			}
			return html("失业自助登记", fields("姓名", str(m, "mbName"), "身份证号", str(m, "mbPersId"), "联系电话",
					esc(str(plan, "mobile"))) + planTable(plan));
		});
		on("idleness_checkout_confirm", (q, u) -> {
			JsonObject plan = activePlan(u);
			List<String> open = openMonths(plan);
			if (open.isEmpty()) {
				return Backend.fail(plan == null ? NO_PLAN : "您已完成所有月份的失业自助登记");
			}
			JsonObject o = html("失业自助登记", "<p>待登记月份：" + String.join("、", open) + "</p><p>请选择月份后确认登记。</p>");
			JsonArray months = new JsonArray();
			open.forEach(months::add);
			o.add("array", months);
			return o;
		});
		on("idleness_checkout_pay", (q, u) -> {
			JsonObject plan = activePlan(u);
			if (!openMonths(plan).contains(q.get("month"))) {
				return Backend.fail(plan == null ? NO_PLAN : "该月份无需登记");
			}
			plan.getAsJsonArray("registered").add(q.get("month"));
			return html("登记成功", "<p>您已完成" + q.get("month") + "的失业自助登记，当月失业保险金" + str(plan, "money")
					+ "元将发放至您的社会保障卡银行账户。</p>");
		});
		on("shiye_msg", (q, u) -> {
			JsonObject plan = activePlan(u);
			if (plan == null) {
				return Backend.fail(NO_PLAN);
			}
			JsonObject bean = new JsonObject();
			bean.addProperty("msg1", "<p>您的失业保险金发放计划：" + str(plan, "start") + " 至 " + end(plan) + "，每月"
					+ str(plan, "money") + "元。</p>");
			bean.addProperty("msg2", "<p>失业保险金将发放至您尾号" + last4(u) + "的银行卡，请确认后继续。</p>");
			return Backend.ok("", bean);
		});
		on("shiye_check_card", (q, u) -> {
			JsonObject plan = activePlan(u);
			if (plan == null) {
				return Backend.fail(NO_PLAN);
			}
			JsonObject bean = new JsonObject();
			bean.addProperty("start", str(plan, "start"));
			bean.addProperty("end", end(plan));
			bean.addProperty("money", str(plan, "money"));
			bean.addProperty("month", YearMonth.now().toString());
			return Backend.ok("", bean);
		});
		on("shiye_pay_out", (q, u) -> {
			JsonObject plan = activePlan(u);
			if (plan == null) {
				return Backend.fail(NO_PLAN);
			}
			if (!plan.has("paid")) {
				plan.add("paid", new JsonArray());
			}
			JsonPrimitive month = new JsonPrimitive(YearMonth.now().toString());
			if (plan.getAsJsonArray("paid").contains(month)) {
				return Backend.fail(month.getAsString() + "的失业保险金已申请发放");
			}
			plan.getAsJsonArray("paid").add(month);
			return Backend.ok(month.getAsString() + "的失业保险金" + str(plan, "money") + "元已申请发放至尾号" + last4(u)
					+ "的银行卡。", null);
		});
	}

	// ---- 区外转移、生育、工伤 ----

	private static void transfers() {
		on("quwai_calc_tip", (q, u) -> member(u, m -> html("区外试算说明", fields("姓名", str(m, "mbName"), "会员编号",
				str(m, "mbMembId"), "参保状态", str(m, "mbState"))
				+ "<p>试算按您各账户当前余额计算离开园区时可转移或提取的金额，结果仅供参考，以实际办理为准。</p>")));
		on("quwai_calc", (q, u) -> member(u, m -> {
			StringBuilder rows = new StringBuilder();
			double sum = 0;
			for (JsonElement e : rows(u, "account")) {
				rows.append("<tr><td>").append(str(e.getAsJsonObject(), "ACC_NAME")).append("</td><td>")
						.append(str(e.getAsJsonObject(), "MAT_REST")).append("</td></tr>");
				sum += num(str(e.getAsJsonObject(), "MAT_REST"));
			}
			return html("区外试算结果", "<table><tr><th>账户</th><th>余额(元)</th></tr>" + rows + "<tr><td>合计</td><td>"
					+ money(sum) + "</td></tr></table>");
		}));
		on("quwai_zhizhu", (q, u) -> member(u, m -> html("开具转移凭证", "<p>" + str(m, "mbName") + "（会员编号"
				+ str(m, "mbMembId") + "），离开园区转往外地参保时，可在此申请开具参保缴费凭证。请先核对参保信息。</p>")));
		on("quwai_zhizhu_statue", (q, u) -> member(u, m -> Backend.ok("", m)));
		on("quwai_zhizhu_check", (q, u) -> member(u, m -> html("参保信息核对", fields("姓名", str(m, "mbName"), "性别",
				str(m, "mbSex"), "出生日期", str(m, "mbBirth"), "身份证号", str(m, "mbPersId"), "会员编号", str(m, "mbMembId"),
				"单位", str(m, "mbOrg"), "参保类型", str(m, "mbInsuretype"), "参保状态", str(m, "mbState"), "参保日期",
				str(m, "mbCreatetime")))));
		on("quwai_zhizhu_confirm", (q, u) -> member(u, m -> Backend.ok("", Backend.db.get("regions"))));
		on("quwai_zhizhu_apply", (q, u) -> member(u, m -> {
			JsonObject apply = new JsonObject();
			for (String k : new String[] { "zr_addr", "getType", "province", "city", "town", "mobile", "address", "zipcode" }) {
				apply.addProperty(k, q.getOrDefault(k, ""));
			}
			apply.addProperty("date", LocalDate.now().toString());
			u.add("transferApply", apply);
			boolean mail = "1".equals(str(apply, "getType"));
			return html("转移凭证申请已提交", fields("姓名", str(m, "mbName"), "转入地", "I".equals(str(apply, "zr_addr"))
					? "省内" : "省外", "转入地区", esc(str(apply, "province") + str(apply, "city") + str(apply, "town")),
					"领取方式", mail ? "邮寄" : "中心领取", "手机号码", esc(str(apply, "mobile")), "邮寄地址",
					mail ? esc(str(apply, "address")) : "", "邮编", mail ? esc(str(apply, "zipcode")) : "")
					+ "<p>凭证开具后将以短信通知您。</p>");
		}));
		on("quwai_yanglao", (q, u) -> member(u, m -> html("区外养老保险转入", table(u, "transferIn", "养老"))));
		on("quwai_yiliao", (q, u) -> member(u, m -> html("区外医疗保险转入", table(u, "transferIn", "医疗"))));
		on("shengyujintie", (q, u) -> member(u, m -> html("生育津贴查询", table(u, "shengyu", null))));
		on("gongshang_search", (q, u) -> member(u, m -> html("工伤信息", table(u, "gongshang", null))));
	}

	// ---- 共用 ----

	private interface WithMember {
		Object handle(JsonObject m) throws Exception;
	}

	/** Registers a personal endpoint: "请先登录" unless the regkey belongs to a logged-in user. */
	private static void on(String name, PersonalRoute route) {
		Backend.routes.put(name, q -> {
			JsonObject u = Backend.user(q);
			return u == null ? Backend.fail(Backend.LOGIN_FIRST) : route.handle(q, u);
		});
	}

	private static Object member(JsonObject u, WithMember w) throws Exception {
		JsonObject m = u.getAsJsonObject("member");
		return m == null ? Backend.fail(NO_MEMBER) : w.handle(m);
	}

	private static JsonObject users() {
		return Backend.db.getAsJsonObject("users");
	}

	private static JsonArray rows(JsonObject u, String key) {
		return u.has(key) ? u.getAsJsonArray(key) : new JsonArray();
	}

	private static JsonArray menu(JsonObject u) {
		return Backend.db.getAsJsonObject("menus").getAsJsonArray(str(u, "loginType"));
	}

	static String str(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	private static JsonObject find(JsonArray rows, String key, String value) {
		for (JsonElement e : rows) {
			if (str(e.getAsJsonObject(), key).equals(value)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** The rows within beginDate..endDate (on dateKey) whose key equals value (when value is sent), paged. */
	private static JsonObject list(Map<String, String> q, JsonArray rows, String dateKey, String key, String value) {
		JsonArray out = new JsonArray();
		for (JsonElement e : rows) {
			JsonObject r = e.getAsJsonObject();
			if ((dateKey == null || within(str(r, dateKey), q)) && (value == null || value.equals(str(r, key)))) {
				out.add(r);
			}
		}
		JsonObject o = Backend.page(out, q);
		if (out.isEmpty()) {
			o.addProperty("description", "暂无相关记录");
		}
		return o;
	}

	/** Dates compared as digits, so yyyyMM and yyyy-MM-dd bounds both work on either kind of row date. */
	private static boolean within(String date, Map<String, String> q) {
		String d = date.replaceAll("\\D", "") + "0101";
		String b = q.getOrDefault("beginDate", "").replaceAll("\\D", "");
		String e = q.getOrDefault("endDate", "").replaceAll("\\D", "");
		return d.substring(0, Math.min(b.length(), d.length())).compareTo(b) >= 0
				&& (e.isEmpty() || d.substring(0, Math.min(e.length(), d.length())).compareTo(e) <= 0);
	}

	private static JsonObject html(String title, String body) {
		return Backend.ok("", new JsonPrimitive("<html><head><meta charset=\"utf-8\"><style>body{font-size:14px;color:#333}"
				+ "table{border-collapse:collapse;width:100%}td,th{border:1px solid #999;padding:4px;text-align:center}"
				+ "</style></head><body><h3 style=\"text-align:center\">" + title + "</h3>" + body + "</body></html>"));
	}

	/** A two-column table of label, value pairs. */
	private static String fields(String... kv) {
		StringBuilder s = new StringBuilder("<table>");
		for (int i = 0; i < kv.length; i += 2) {
			s.append("<tr><th>").append(kv[i]).append("</th><td>").append(kv[i + 1]).append("</td></tr>");
		}
		return s.append("</table>").toString();
	}

	/** The user's rows of one kind (险种 equal to kind when given) as a table headed by their keys. */
	private static String table(JsonObject u, String key, String kind) {
		StringBuilder s = new StringBuilder();
		for (JsonElement e : rows(u, key)) {
			JsonObject r = e.getAsJsonObject();
			if (kind != null && !kind.equals(str(r, "险种"))) {
				continue;
			}
			if (s.length() == 0) {
				s.append("<table><tr><th>").append(String.join("</th><th>", r.keySet())).append("</th></tr>");
			}
			s.append("<tr>");
			r.keySet().forEach(k -> s.append("<td>").append(str(r, k)).append("</td>"));
			s.append("</tr>");
		}
		return s.length() == 0 ? "<p>暂无相关记录。</p>" : s.append("</table>").toString();
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static double num(String s) {
		return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
	}

	private static String money(double d) {
		return String.format("%.2f", d);
	}

	private static String md5(String s) throws Exception {
		byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
		return String.format("%032x", new BigInteger(1, h));
	}

	private static int age(JsonObject m) {
		return Period.between(LocalDate.parse(str(m, "mbBirth")), LocalDate.now()).getYears();
	}

	private static int retireAge(JsonObject m) {
		return "女".equals(str(m, "mbSex")) ? 55 : 60;
	}

	/** The rate row for a term of n months: gjj (公积金) and sy (商业) yearly rates in percent. */
	private static JsonObject rate(int n) {
		JsonArray rates = Backend.db.getAsJsonArray("rates");
		for (JsonElement e : rates) {
			if (n <= e.getAsJsonObject().get("maxMonths").getAsInt()) {
				return e.getAsJsonObject();
			}
		}
		return rates.get(rates.size() - 1).getAsJsonObject();
	}

	private static JsonArray repayers(JsonObject u) {
		JsonObject l = u.getAsJsonObject("loan");
		return l == null ? null : Backend.db.getAsJsonObject("loans").getAsJsonArray(str(l, "loanId"));
	}

	/** 可领取失业保险金的月数：缴费满1年12个月，满5年18个月，满10年24个月。 */
	private static int entitledMonths(JsonObject unemployment) {
		int paid = unemployment.get("paidMonths").getAsInt();
		return paid < 12 ? 0 : paid < 60 ? 12 : paid < 120 ? 18 : 24;
	}

	/** Why the user cannot apply for unemployment benefit, or null. */
	private static String refusalToApply(JsonObject u) {
		JsonObject unemployment = u.getAsJsonObject("unemployment");
		if (u.getAsJsonObject("member") == null || unemployment == null) {
			return "未查询到您的失业登记信息";
		}
		if (activePlan(u) != null) {
			return "您已有正在执行的失业保险待遇计划";
		}
		return entitledMonths(unemployment) == 0 ? "累计缴纳失业保险不满一年，不符合领取条件" : null;
	}

	private static JsonObject activePlan(JsonObject u) {
		JsonObject plan = u.getAsJsonObject("idleness");
		return plan != null && "1".equals(str(plan, "state")) ? plan : null;
	}

	private static String end(JsonObject plan) {
		return YearMonth.parse(str(plan, "start")).plusMonths(plan.get("months").getAsInt() - 1).toString();
	}

	/** The plan's months up to now that are not registered yet. */
	private static List<String> openMonths(JsonObject plan) {
		List<String> open = new ArrayList<String>();
		if (plan == null) {
			return open;
		}
		YearMonth m = YearMonth.parse(str(plan, "start"));
		for (int i = 0; i < plan.get("months").getAsInt() && !m.isAfter(YearMonth.now()); i++, m = m.plusMonths(1)) {
			if (!plan.getAsJsonArray("registered").contains(new JsonPrimitive(m.toString()))) {
				open.add(m.toString());
			}
		}
		return open;
	}

	private static String planTable(JsonObject plan) {
		return fields("开始月份", str(plan, "start"), "结束月份", end(plan), "领取月数", str(plan, "months") + "个月", "月发放标准",
				str(plan, "money") + "元", "申请日期", str(plan, "applyDate"), "已登记月份",
				String.join("、", new com.google.gson.Gson().fromJson(plan.get("registered"), String[].class)), "状态",
				"1".equals(str(plan, "state")) ? "享受中" : "已终止（" + str(plan, "endReason") + "，" + str(plan, "endDate") + "）");
	}

	private static String last4(JsonObject u) {
		String card = str(u.getAsJsonObject("unemployment"), "card");
		return card.substring(Math.max(0, card.length() - 4));
	}
}
