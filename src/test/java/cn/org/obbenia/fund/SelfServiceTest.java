/*
 * Drives the social-insurance self-service screens end to end under Robolectric. Each test logs
 * in, taps a user-centre grid entry by its code, and then follows the chain of screens by taking
 * the activity each one starts. It reads results from Robolectric shadows: the last HTML loaded
 * into a WebView, the next started intent and the latest alert dialog. Because those shadows only
 * hold the most recent item, every check must come after the action that produces it. Several
 * tests depend on which member is logged in, and one test carries backend state across three
 * screens in sequence.
 */
package cn.org.obbenia.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.GridItem;

import java.time.YearMonth;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * Unemployment self-registration, the out-of-district trial, the transfer voucher, the unemployment
 * plan (apply, query, terminate), the maternity, injury and transfer-in pages, unemployment benefit
 * to a bank card. 100001 has no plan; 100002 has an active one.
 */
public class SelfServiceTest extends AppTestBase {

	/** Opens the user-centre grid entry with this code, as the user taps it. */
	private static <T extends Activity> T open(UserCenterSocialInsuranceActivity uc, String code, Class<T> cls) {
		// Both grids are tried with the same code, so the caller need not know which half holds
		// the entry. If neither holds it, no tap happens and no screen is started for next to
		// return.
		tap(uc.gridView, uc.leftItems, code);
		tap(uc.gridViewSecond, uc.rightItems, code);
		return next(uc, cls);
	}

	/**
	 * Every item whose code matches is clicked by its position, with the position also passed as
	 * the id. The raw List is cast element by element to GridItem, so a foreign element would
	 * throw ClassCastException.
	 */
	private static void tap(GridView grid, List items, String code) {
		for (int i = 0; i < items.size(); i++) {
			if (((GridItem) items.get(i)).getCode().equals(code)) {
				grid.performItemClick(null, i, i);
			}
		}
	}

	/** Logs in as a member; returns the user centre once its grid (and retirement notice) has loaded. */
	private static UserCenterSocialInsuranceActivity member(String user) {
		// The password depends on the user: 100001 gets one password and every other user the
		// other. The cast only succeeds when login lands on the user centre.
		UserCenterSocialInsuranceActivity uc = (UserCenterSocialInsuranceActivity) login(user,
				"100001".equals(user) ? "123456" : "654321", false);
		// Tests read leftItems and rightItems and tap the grids, so nothing may proceed before the
		// loaded flag is set.
		waitFor(() -> uc.loaded);
		return uc;
	}

	/** The alert dialog shown after the given one. */
	private static AlertDialog alertAfter(AlertDialog before) {
		// The comparison is by identity with the dialog captured before the action, so only a
		// newly shown dialog ends the wait. Passing null works when no dialog has appeared yet.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** The page the screen's WebView shows, once it holds the text. */
	private static String page(Activity a, String text) {
		WebView wv = (WebView) a.findViewById(R.id.wv);
		// Waiting for a specific text, rather than for any load, skips earlier HTML that was
		// loaded into the same WebView.
		waitFor(() -> html(wv).contains(text));
		return html(wv);
	}

	private static String html(WebView wv) {
		// Only content loaded through loadDataWithBaseURL is seen. Before any such load the empty
		// string is returned, so contains checks fail and a wait keeps going.
		ShadowWebView.LoadDataWithBaseURL d = shadowOf(wv).getLastLoadDataWithBaseURL();
		return d == null ? "" : d.data;
	}

	private static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	private static String started(Activity from) {
		Intent i = shadowOf(from).getNextStartedActivity();
		// Returns null when the activity started nothing; otherwise the fully qualified class name
		// of the target, which tests compare with Class.getName().
		return i == null ? null : i.getComponent().getClassName();
	}

	@Test
	public void selfRegistrationRegistersTheMonthPicked() {
		IdlenessCheckOutActivity out = open(member("100002"), "210", IdlenessCheckOutActivity.class);
		assertTrue(page(out, "失业自助登记").contains("李娜"));
		// Submitting closes this notice screen, and the confirmation screen comes next.
		out.findViewById(R.id.btn_submit).performClick();
		assertTrue(out.isFinishing());
		IdlenessCheckOutConfirmActivity confirm = next(out, IdlenessCheckOutConfirmActivity.class);
		// The month spinner is filled after the screen opens, so the page is read only once its
		// adapter exists.
		waitFor(() -> confirm.monthSpinner.getAdapter() != null);
		String shown = page(confirm, "待登记月份");
		Adapter months = confirm.monthSpinner.getAdapter();
		// Every month the spinner offers must also be listed on the page, keeping the two in step.
		for (int i = 0; i < months.getCount(); i++) {
			assertTrue(shown.contains(months.getItem(i).toString()));
		}
		// Picks the last month offered and captures its text before submitting, so the success
		// page is matched against exactly that month.
		confirm.monthSpinner.setSelection(months.getCount() - 1);
		String month = confirm.monthSpinner.getSelectedItem().toString();
		confirm.findViewById(R.id.btn_pay).performClick();
		assertTrue(page(confirm, "登记成功").contains("您已完成" + month + "的失业自助登记"));
		// After a successful registration the month picker is hidden, so the same month cannot be
		// picked again.
		assertEquals(View.GONE, confirm.monthLayout.getVisibility());
	}

	@Test
	public void trialTipLeadsToTheTrialOfEachAccount() {
		QuWaiTipActivity tip = open(member("100001"), "216", QuWaiTipActivity.class);
		assertTrue(page(tip, "区外试算说明").contains("张伟"));
		tip.findViewById(R.id.btn_submit).performClick();
		assertTrue(tip.isFinishing());
		String trial = page(next(tip, QuWaiActivity.class), "区外试算结果");
		// The trial must show both account kinds and the total amount.
		assertTrue(trial.contains("普通账户") && trial.contains("医疗账户") && trial.contains("89870.05"));
	}

	@Test
	public void transferVoucherIsAppliedForByMail() {
		QuWaiZhizhuActivity start = open(member("100001"), "217", QuWaiZhizhuActivity.class);
		assertTrue(page(start, "开具转移凭证").contains("100001"));
		start.findViewById(R.id.btn_submit).performClick();
		QuWaiZhizhuStatueActivity statue = next(start, QuWaiZhizhuStatueActivity.class);
		// The status screen fills its fields from a reply. The submit button becoming visible
		// marks that the reply has arrived, so the field checks come after it.
		waitFor(() -> statue.submitButton.getVisibility() == View.VISIBLE);
		assertEquals("100001", statue.etId.getText().toString());
		assertEquals("张伟", statue.etName.getText().toString());
		assertEquals("320501198505120318", statue.etNumber.getText().toString());
		statue.submitButton.performClick();
		QuWaiZhizhuCheckActivity check = next(statue, QuWaiZhizhuCheckActivity.class);
		assertTrue(page(check, "参保信息核对").contains("苏州示例电子有限公司"));
		waitFor(() -> check.submitButton.getVisibility() == View.VISIBLE);
		check.submitButton.performClick();
		QuWaiZhizhuConfirmActivity form = confirmForm(check);
		// Choosing out-of-province and mail delivery must make the address block visible. The
		// mobile, address and postcode typed next are the fields checked on submit.
		form.findViewById(R.id.radioOut).performClick();
		form.findViewById(R.id.radioMail).performClick();
		assertEquals(View.VISIBLE, form.addressLayout.getVisibility());
		type(form, R.id.et_mobile, "13912345678");
		type(form, R.id.et_address, "苏州市工业园区星湖街1号");
		type(form, R.id.et_code, "215000");
		form.findViewById(R.id.btn_submit).performClick();
		// Submitting sends a request before the form finishes, so the test waits instead of
		// asserting at once.
		waitFor(form::isFinishing);
		String done = page(next(form, QuwaiZhizhuSubmitActivity.class), "转移凭证申请已提交");
		// The result page must echo the region choice, the default region, mail delivery, and the
		// typed mobile number and postcode.
		assertTrue(done.contains("省外") && done.contains("江苏省苏州市工业园区") && done.contains("邮寄")
				&& done.contains("13912345678") && done.contains("215000"));
	}

	/** The voucher form started by the given screen, its region spinners at their defaults. */
	private static QuWaiZhizhuConfirmActivity confirmForm(Activity from) {
		QuWaiZhizhuConfirmActivity form = next(from, QuWaiZhizhuConfirmActivity.class);
		// All three region spinners are checked only after the county adapter exists. The province
		// list must hold exactly three entries.
		waitFor(() -> form.countySpinner.getAdapter() != null);
		assertEquals("江苏省", form.provinceSpinner.getSelectedItem());
		assertEquals("苏州市", form.citySpinner.getSelectedItem());
		assertEquals("工业园区", form.countySpinner.getSelectedItem());
		assertEquals(3, form.provinceSpinner.getAdapter().getCount());
		return form;
	}

	/** The plan applied for, queried and terminated, in turn on the one member who had no plan. */
	@Test
	public void planIsAppliedForQueriedAndTerminated() {
		// A single user-centre instance serves all three entries, so the plan created by applying
		// is what the query and the termination later see.
		UserCenterSocialInsuranceActivity uc = member("100001");
		IdlenessActivity tips = open(uc, "218", IdlenessActivity.class);
		assertTrue(page(tips, "失业保险待遇申请须知").contains("18个月"));
		tips.findViewById(R.id.btn_submit).performClick();
		IdlenessConfirmActivity confirm = next(tips, IdlenessConfirmActivity.class);
		waitFor(() -> confirm.contentView.getVisibility() == View.VISIBLE);
		assertTrue(page(confirm, "失业待遇申请信息确认").contains("劳动合同期满终止"));
		assertEquals("请核对以上信息，确认无误后填写手机号码。", confirm.descriptionView.getText().toString());
		type(confirm, R.id.et_mobile, "13900000001");
		confirm.findViewById(R.id.btn_submit).performClick();
		IdlenessInfoActivity info = next(confirm, IdlenessInfoActivity.class);
		assertTrue(page(info, "失业待遇申请信息").contains("13900000001"));
		info.findViewById(R.id.btn_submit).performClick();
		IdlenessApplyActivity apply = next(info, IdlenessApplyActivity.class);
		// The expected month follows the clock, not a fixed date, for both the application result
		// and the termination page.
		String month = YearMonth.now().toString();
		assertTrue(page(apply, "失业待遇申请结果").contains(month));
		apply.findViewById(R.id.btn_submit).performClick();
		// Here only the started intent is checked. The termination screen itself is opened later
		// through its grid entry.
		assertEquals(IdlenessFinishActivity.class.getName(), started(apply));

		// Querying right after applying must show the plan as running, proving the backend kept
		// the application for this member.
		assertTrue(page(open(uc, "219", IdlenessPlanActivity.class), "失业计划查询").contains("享受中"));

		IdlenessFinishActivity finish = open(uc, "220", IdlenessFinishActivity.class);
		waitFor(() -> finish.resultSpinner.getAdapter() != null);
		// Five termination reasons are offered.
		assertEquals(5, finish.resultSpinner.getAdapter().getCount());
		assertTrue(page(finish, "请选择终止原因").contains(month));
		// The end date defaults to today's date in ISO form.
		assertEquals(java.time.LocalDate.now().toString(), finish.timeInput.getText().toString());
		// The reason at position 1 is the one whose text the terminated page and the later query
		// must both show.
		finish.resultSpinner.setSelection(1);
		finish.submitButton.performClick();
		assertTrue(page(finish, "失业计划已终止").contains("已终止（应征服兵役"));
		// Once terminated, the submit button is hidden so the plan cannot be terminated twice.
		assertEquals(View.GONE, finish.submitButton.getVisibility());

		// A second query shows the terminated state, so termination persisted beyond the screen.
		assertTrue(page(open(uc, "219", IdlenessPlanActivity.class), "失业计划查询").contains("已终止（应征服兵役"));
	}

	@Test
	public void maternityAllowance() {
		String html = page(open(member("100001"), "221", ShengYuJinTieActivity.class), "生育津贴查询");
		assertTrue(html.contains("生育津贴（配偶陪产假）") && html.contains("生育医疗费报销"));
	}

	@Test
	public void workInjury() {
		String html = page(open(member("100001"), "222", GongShangSearchActivity.class), "工伤信息");
		assertTrue(html.contains("工伤认定") && html.contains("一次性伤残补助金"));
	}

	@Test
	public void pensionTransferInShowsOnlyPension() {
		String html = page(open(member("100001"), "223", QuwaiYanglaoActivity.class), "区外养老保险转入");
		assertTrue(html.contains("23650.00") && html.contains("8210.00"));
		assertFalse(html.contains("6120.30"));
	}

	@Test
	public void medicalTransferInShowsOnlyMedical() {
		String html = page(open(member("100001"), "224", QuwaiYiliaoActivity.class), "区外医疗保险转入");
		assertTrue(html.contains("6120.30") && html.contains("1530.00"));
		assertFalse(html.contains("23650.00"));
	}

	/** Submit tapped while the page and its reasons still load (queued behind other work): nothing to send yet. */
	@Test
	public void submitBeforeTheReasonsLoadSendsNothing() {
		// Logging in first rules out a missing-login refusal as the cause.
		member("100002");
		// holdTasks returns a latch that keeps background work queued, so the click lands before
		// the reasons load. The latch is released in finally so a failing click does not leave
		// later work blocked.
		CountDownLatch busy = holdTasks();
		IdlenessFinishActivity finish = start(IdlenessFinishActivity.class);
		try {
			finish.findViewById(R.id.btn_submit).performClick();
		} finally {
			busy.countDown();
		}
		// The submitting flag must stay false, because no reason had loaded and there was nothing
		// to send.
		assertFalse(finish.submittingReason);
		// Once released, loading still completes normally.
		waitFor(() -> finish.resultSpinner.getAdapter() != null);
	}

	@Test
	public void benefitToBankCard() {
		member("100002");
		ShiYeMsgActivity declined = start(ShiYeMsgActivity.class);
		// The first visit declines. Pressing cancel shows the in-person instructions as a toast
		// and closes the screen.
		waitFor(() -> declined.cancelButton.getVisibility() == View.VISIBLE);
		declined.cancelButton.performClick();
		assertEquals("请带好身份证,会员卡,劳动手册/培训合格证至中心办理登记手续!", toast());
		assertTrue(declined.isFinishing());

		ShiYeMsgActivity msg = start(ShiYeMsgActivity.class);
		waitFor(() -> msg.submitButton.getVisibility() == View.VISIBLE);
		// The HTML is read directly rather than through page, since the visible submit button
		// already shows the content has loaded.
		String shown = shadowOf(msg.webView).getLastLoadDataWithBaseURL().data;
		assertTrue(shown.contains("每月2280元") && shown.contains("尾号6789"));
		msg.submitButton.performClick();
		ShiYePayOutActivity pay = next(msg, ShiYePayOutActivity.class);
		waitFor(() -> pay.payButton.getVisibility() == View.VISIBLE);
		Adapter grid = pay.itemGrid.getAdapter();
		// Six cells: a header first, then the start month, the end month and the monthly amount at
		// positions 3, 4 and 5.
		assertEquals(6, grid.getCount());
		assertEquals("发放起始月", ((Map) grid.getItem(0)).get("ItemText"));
		assertEquals("2026-08", ((Map) grid.getItem(3)).get("ItemText"));
		assertEquals("2028-07", ((Map) grid.getItem(4)).get("ItemText"));
		assertEquals("2280", ((Map) grid.getItem(5)).get("ItemText"));
		String month = YearMonth.now().toString();
		// The payout date spinner defaults to the current month.
		assertEquals(month, ((Map) pay.dateSpinner.getSelectedItem()).get("ItemText"));
		// The dialog captured here lets alertAfter recognise the reply dialog as new.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		pay.payButton.performClick();
		AlertDialog reply = alertAfter(before);
		// The reply message must start with the month that was picked.
		assertTrue(shadowOf(reply).getMessage().toString().startsWith(month + "的失业保险金"));
		reply.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Confirming the reply closes the payout screen.
		waitFor(pay::isFinishing);
	}

	/** The form checks of the transfer voucher form and the plan application's mobile number, each with its message. */
	@Test
	public void voucherFormAndMobileChecks() {
		member("100001");
		QuWaiZhizhuConfirmActivity form = start(QuWaiZhizhuConfirmActivity.class);
		waitFor(() -> form.countySpinner.getAdapter() != null);
		View submit = form.findViewById(R.id.btn_submit);
		// Checks run in a fixed order: mobile empty, then mobile format, then the address (only
		// once mail is chosen), then the postcode. Each submit reports the first failing check.
		submit.performClick();
		assertEquals("手机号不能为空", toast());
		type(form, R.id.et_mobile, "1391234");
		submit.performClick();
		assertEquals("手机号格式错误", toast());
		type(form, R.id.et_mobile, "13912345678");
		form.findViewById(R.id.radioMail).performClick();
		submit.performClick();
		assertEquals("邮寄地址不能为空", toast());
		type(form, R.id.et_address, "星湖街1号");
		submit.performClick();
		assertEquals("邮编不能为空", toast());
		// None of the rejected submits created an apply task.
		assertTrue(form.applyTask == null);

		IdlenessConfirmActivity confirm = start(IdlenessConfirmActivity.class);
		View ok = confirm.findViewById(R.id.btn_submit);
		ok.performClick();
		assertEquals("手机号不能为空", toast());
		type(confirm, R.id.et_mobile, "1390000");
		ok.performClick();
		assertEquals("手机号格式错误", toast());
		// The plan application screen performs the same two mobile checks and starts no screen
		// while they fail.
		assertEquals(null, started(confirm));
	}

	/** Replies that refuse: no plan to register or pay, a plan already running. */
	@Test
	public void refusalsShowTheBackendsReason() {
		member("100001");
		start(IdlenessCheckOutActivity.class);
		// Member 100001 has no running plan, so the registration screen shows the backend's
		// refusal with the error prefix.
		waitFor(() -> "出现错误：您没有正在执行的失业保险待遇计划".equals(toast()));
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		// The benefit screen reports the same refusal as an alert dialog rather than a toast, and
		// confirming it finishes the screen.
		ShiYeMsgActivity msg = start(ShiYeMsgActivity.class);
		AlertDialog tip = alertAfter(before);
		assertEquals("您没有正在执行的失业保险待遇计划", shadowOf(tip).getMessage().toString());
		tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(msg::isFinishing);

		// The session is cleared so the second login fully replaces the first member's.
		cn.org.obbenia.AppUtils.clearSession();
		member("100002");
		start(IdlenessConfirmActivity.class);
		// The member who already has a running plan is refused a new application.
		waitFor(() -> "出现错误：您已有正在执行的失业保险待遇计划".equals(toast()));
	}

	/** Without a login every screen's first request is refused with "请先登录" and leads to login. */
	@Test
	public void withoutLoginEachScreenReturnsToLogin() {
		Class[] screens = { IdlenessCheckOutActivity.class, QuWaiTipActivity.class, QuWaiZhizhuConfirmActivity.class,
				IdlenessActivity.class, IdlenessPlanActivity.class, IdlenessFinishActivity.class,
				ShengYuJinTieActivity.class, GongShangSearchActivity.class, QuwaiYanglaoActivity.class,
				ShiYeMsgActivity.class };
		for (Class cls : screens) {
			Activity a = start(cls);
			// The loop waits until the screen starts something and then checks that it is the
			// login screen. The simple class name is the assertion message, so a failing screen is
			// named.
			waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
			assertEquals(cls.getSimpleName(), LoginActivity.class.getName(), started(a));
			assertEquals("请先登录", toast());
		}
	}

	@Test
	public void noNetworkShowsTheNetworkDialog() {
		setNetwork(false);
		Class[] screens = { IdlenessCheckOutActivity.class, IdlenessApplyActivity.class, QuWaiZhizhuStatueActivity.class,
				ShiYePayOutActivity.class };
		for (Class cls : screens) {
			Activity a = start(cls);
			// The dialog must belong to the screen just started; otherwise the dialog left from
			// the previous loop pass would satisfy the wait.
			waitFor(() -> dialog() != null && dialog().isShowing() && dialog().getOwnerActivity() == a);
			assertTrue(texts(dialog().getWindow().getDecorView()).contains(a.getString(R.string.unavailablenetwork)));
		}
	}
}
