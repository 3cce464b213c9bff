/*
 * Drives the loan screens end to end through the user centre: log in, tap a grid entry by its
 * code, tap a tile of the loan menu, then check the screen that is started once its background
 * load ends. Helpers find a tile by code across both grids, pick dialog items, and read or type
 * view text. Each screen is reached only through the intent the previous one started. The
 * deduction-order test changes backend data that other tests share, and its finally block sets the
 * order back to 1,2.
 */
package cn.org.obbenia.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.GridItem;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The loan-limit trial (甲类/乙类), the repayment calculator and the repayment-order change. */
public class LoanTest extends AppTestBase {

	/** Clicks the user centre's grid entry with the given code. */
	private static void openMenu(Activity centre, String code) {
		UserCenterSocialInsuranceActivity uc = (UserCenterSocialInsuranceActivity) centre;
		// The lists are searched only after the centre reports loaded, because the search depends
		// on the entries that load fills in.
		waitFor(() -> uc.loaded);
		// The left grid is searched before the right one. The position clicked is the index inside
		// the grid that holds the code, not a position counted across both lists.
		for (int g = 0; g < 2; g++) {
			List items = g == 0 ? uc.leftItems : uc.rightItems;
			GridView grid = g == 0 ? uc.gridView : uc.gridViewSecond;
			for (int i = 0; i < items.size(); i++) {
				if (((GridItem) items.get(i)).getCode().equals(code)) {
					grid.performItemClick(null, i, i);
					return;
				}
			}
		}
		// Reached only if neither grid holds the code, so a hidden or missing entry fails here and
		// not at a later cast or wait.
		fail("no menu entry " + code);
	}

	/** User centre → "28" 贷款试算 → the item at the position; returns the loan menu. */
	private static LoanCalculateActivity loanMenu(String user, String pw, int position) {
		Activity uc = login(user, pw, false);
		openMenu(uc, "28");
		LoanCalculateActivity menu = next(uc, LoanCalculateActivity.class);
		((GridView) menu.findViewById(R.id.gv)).performItemClick(null, position, position);
		// The menu is returned, not the screen its tile opens. In the tests, tile 0 opens the
		// limit trial for the user's plan and tile 1 opens the repayment calculator, and callers
		// pass the menu to started.
		return menu;
	}

	private static void pick(int item) {
		// Clicks an item of the most recent alert dialog. It must come right after the click that
		// opened that dialog, before anything opens another one.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static <T extends Activity> T started(Activity from, Class<T> cls) {
		// A tile may start its screen only after a request returns, so the started intent is
		// awaited before next() takes it.
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return next(from, cls);
	}

	@Test
	public void yileiMemberSeesHisLoanAndTheSecondLoanLimit() {
		// For this member the trial prefills the first loan, 286000 over 270 months. Item 1 of the
		// type dialog is the second-hand type, as the assertion after pick shows.
		LcYileiActivity yilei = started(loanMenu("100001", "123456", 0), LcYileiActivity.class);
		assertEquals("100001", text(yilei, R.id.tvMemberId));
		assertEquals("张伟", text(yilei, R.id.tvName));
		assertEquals("乙类", text(yilei, R.id.tvPlan));
		assertEquals("286000", text(yilei, R.id.tvMoney));
		assertEquals("270", text(yilei, R.id.tvRest));
		yilei.findViewById(R.id.tvType).performClick();
		pick(1);
		assertEquals("二手房", text(yilei, R.id.tvType));
		type(yilei, R.id.etSecondRest, "120");
		type(yilei, R.id.etSecondMoney, "100000");
		yilei.findViewById(R.id.btnOK).performClick();
		// The amount field is empty until the calculation answers, so a non-empty value marks the
		// end of the request.
		waitFor(() -> text(yilei, R.id.tvAmount).length() > 0);
		// 二手房上限 400000 - 首贷 286000 = 114000，不超过所填 100000；期数不超过所填 120
		assertEquals("100000.00", text(yilei, R.id.tvAmount));
		// The term is checked as a label|value pair in the screen's joined text, and it is capped
		// at the 120 typed in.
		assertTrue(texts(yilei), texts(yilei).contains("贷款期限（期）|120期|"));
		// The date shown is the current date, so the expected value is built with LocalDate.now()
		// and not written as a fixed string.
		assertEquals(LocalDate.now().toString(), text(yilei, R.id.tvDate));
	}

	@Test
	public void jialeiMemberGetsAmountAndTermFromWhatSheEnters() {
		LcJialeiActivity jialei = started(loanMenu("100002", "654321", 0), LcJialeiActivity.class);
		type(jialei, R.id.etMainBaseMoney, "5000");
		type(jialei, R.id.etSecondBaseMoney, "3000");
		type(jialei, R.id.etAge, "50");
		// Sex item 1 and type item 0 give 女 and 一手房, which the two assertions before the OK click
		// confirm.
		jialei.findViewById(R.id.tvSex).performClick();
		pick(1);
		jialei.findViewById(R.id.tvType).performClick();
		pick(0);
		assertEquals("女", text(jialei, R.id.tvSex));
		assertEquals("一手房", text(jialei, R.id.tvType));
		jialei.findViewById(R.id.btnOK).performClick();
		waitFor(() -> text(jialei, R.id.tvAmount).length() > 0);
		// 女 55 岁退休 +5 - 50 = 10 年；(5000+3000)*40% 按 3.1% 折 120 期
		assertEquals("329800.00", text(jialei, R.id.tvAmount));
		assertEquals("10年", text(jialei, R.id.tvRange));
	}

	@Test
	public void repaymentCalculatorComputesBothRepayTypes() {
		LcHuandaiActivity calc = started(loanMenu("100001", "123456", 1), LcHuandaiActivity.class);
		// Rates load after the screen starts, so the test waits for them. The default range of
		// 1年（12期） gives 2.60% and 3.50%.
		waitFor(() -> text(calc, R.id.tvGjjRate).length() > 0);
		assertEquals("1年（12期）", text(calc, R.id.tvRange));
		assertEquals("2.60%", text(calc, R.id.tvGjjRate));
		assertEquals("3.50%", text(calc, R.id.tvSyRate));
		calc.findViewById(R.id.tvRange).performClick();
		// Picking a range reloads the rates. Item 6 is a 240-period term: the totals below give
		// 692531.64 / 2885.55 ≈ 240.
		pick(6);
		waitFor(() -> text(calc, R.id.tvGjjRate).length() > 0);
		assertEquals("3.10%", text(calc, R.id.tvGjjRate));
		assertEquals("3.95%", text(calc, R.id.tvSyRate));
		calc.findViewById(R.id.tvLoanType).performClick();
		// Loan type item 2 is the combined loan, which enables the commercial amount field; the
		// test checks this before typing 200000.
		pick(2);
		assertTrue(calc.findViewById(R.id.etSyMoney).isEnabled());
		type(calc, R.id.etGjjMoney, "300000");
		type(calc, R.id.etSyMoney, "200000");
		calc.findViewById(R.id.btnOK).performClick();
		waitFor(() -> text(calc, R.id.tvLoanMoney).length() > 0);
		assertEquals("500000.00", text(calc, R.id.tvLoanMoney));
		// With equal instalments the total repaid is 2885.55 × 240 ≈ 692532, and the interest is
		// that total minus the 500000 principal.
		assertEquals("192531.64", text(calc, R.id.tvAccrual));
		assertEquals("692531.64", text(calc, R.id.tvRepayMoney));
		assertEquals("2885.55", text(calc, R.id.tvMonthPay));
		// Equal instalments show only the single monthly-payment row; the first-month and
		// last-month rows stay hidden.
		assertEquals(View.GONE, calc.findViewById(R.id.layoutMonthFirst).getVisibility());

		calc.findViewById(R.id.tvRepayType).performClick();
		pick(1);
		assertEquals("等额本金", text(calc, R.id.tvRepayType));
		calc.findViewById(R.id.btnOK).performClick();
		// Switching to equal principal and pressing OK again recalculates. The first-month field,
		// empty until then, marks the answer.
		waitFor(() -> text(calc, R.id.tvMonthFirst).length() > 0);
		// Each month repays 500000 / 240 = 2083.33 of principal. The first month's interest is
		// 300000 × 3.10% / 12 = 775 plus 200000 × 3.95% / 12 = 658.33, which gives 3516.67.
		// Interest then falls linearly, so the total interest is (775 + 658.33) × 120.5 =
		// 172716.67.
		assertEquals("172716.67", text(calc, R.id.tvAccrual));
		assertEquals("672716.67", text(calc, R.id.tvRepayMoney));
		assertEquals("3516.67", text(calc, R.id.tvMonthFirst));
		// The monthly decrease is each part's monthly principal times its monthly rate: 1250 ×
		// 3.10% / 12 + 833.33 × 3.95% / 12 = 3.23 + 2.74 = 5.97.
		assertTrue(texts(calc), texts(calc).contains("每月递减（元）|5.97|"));
		assertEquals(View.VISIBLE, calc.findViewById(R.id.layoutMonthLast).getVisibility());
		assertEquals(View.GONE, calc.findViewById(R.id.layoutMonthPay).getVisibility());
	}

	/** The check screen after the tip, with its rows loaded. */
	private static HuanDaiCheckActivity checkScreen(Activity from) {
		HuanDaiCheckActivity check = next(from, HuanDaiCheckActivity.class);
		// Two child rows mean both members sharing the deduction order, 100001 and 100002, have
		// loaded, each with its own password field.
		waitFor(() -> check.listLayout.getChildCount() == 2);
		return check;
	}

	private static void password(HuanDaiCheckActivity check, int row, String pw) {
		((EditText) check.listLayout.getChildAt(row).findViewById(R.id.et_password)).setText(pw);
	}

	private static String cell(HuanDaiCheckActivity check, int i) {
		GridView grid = (GridView) check.findViewById(R.id.gridview);
		// Each grid cell is a map whose "ItemText" holds the shown text. The index counts across
		// rows, three cells per row.
		return (String) ((Map) grid.getAdapter().getItem(i)).get("ItemText");
	}

	private static void submitOrder(HuanDaiChangeOrderActivity order, String orders) {
		int shown = ShadowToast.shownToastCount();
		// Calls the order page's confirm callback directly with the account list and the new
		// order, as the page's 确认 button does.
		order.make("100001,100002", orders);
		// The toast count taken before the call tells the result toast apart from any shown
		// earlier.
		waitFor(() -> ShadowToast.shownToastCount() > shown);
	}

	@Test
	public void repayersChangeTheDeductionOrder() {
		Activity uc = login("100001", "123456", false);
		openMenu(uc, "29");
		HuanDaiTipActivity tip = next(uc, HuanDaiTipActivity.class);
		assertTrue(text(tip, R.id.tv_msg).contains("每年（1月1日至12月31日）限变更一次扣款顺序"));
		tip.findViewById(R.id.btn_submit).performClick();
		// Confirming the tip closes it and starts the check screen.
		assertTrue(tip.isFinishing());
		HuanDaiCheckActivity check = checkScreen(tip);
		// The 9 cells are a three-cell header plus three cells (order, member id, name) for each
		// of the two members.
		assertEquals(9, ((GridView) check.findViewById(R.id.gridview)).getAdapter().getCount());
		assertEquals("序号|100001|张伟|2|100002|李娜", cell(check, 0) + "|" + cell(check, 4) + "|"
				+ cell(check, 5) + "|" + cell(check, 6) + "|" + cell(check, 7) + "|" + cell(check, 8));
		password(check, 0, "123456");
		password(check, 1, "654321");
		check.findViewById(R.id.btn_submit).performClick();
		HuanDaiChangeOrderActivity order = next(check, HuanDaiChangeOrderActivity.class);
		assertEquals("100001,100002", order.account);
		// Passwords are passed on as md5 hex digests, comma-joined in the same member order as the
		// account list.
		assertEquals(AppUtils.md5Hex("123456") + "," + AppUtils.md5Hex("654321"), order.password);
		WebView web = (WebView) order.findViewById(R.id.changeOrderContent);
		// The order page is given to the WebView as data with a base URL, so the test reads the
		// HTML handed over and not a fetched page.
		waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
		assertTrue(page.contains("张伟") && page.contains("李娜") && page.contains("32250199880000067890"));
		// The page holds an order field per member and a confirm handler called with the account
		// list and the member count 2.
		assertTrue(page.contains("name='order1'") && page.contains("onbuttonpressed(\"100001,100002\",2)"));

		// 页面“确认”：window.obbenia.make(acc, orders)
		try {
			// Reversing to 2,1 changes data other tests read. The finally block restores 1,2 even
			// when an assertion here fails.
			submitOrder(order, "2,1");
			assertEquals("扣款顺序变更成功", toast());
			assertTrue(order.isFinishing());
			HuanDaiCheckActivity again = start(HuanDaiCheckActivity.class);
			waitFor(() -> again.listLayout.getChildCount() == 2);
			// After the change, the first data row (cells 3 to 5) has order 1 for member 100002.
			assertEquals("1|100002|李娜", cell(again, 3) + "|" + cell(again, 4) + "|" + cell(again, 5));
		} finally {
			submitOrder(order, "1,2");
		}
	}

	@Test
	public void repaymentOrderNeedsEveryCorrectPassword() {
		login("100001", "123456", false);
		// Starting the check screen directly after login skips the tip screen.
		HuanDaiCheckActivity check = start(HuanDaiCheckActivity.class);
		waitFor(() -> check.listLayout.getChildCount() == 2);
		password(check, 0, "123456");
		// With only the first row's password filled, submit is refused locally and no screen
		// starts.
		check.findViewById(R.id.btn_submit).performClick();
		assertEquals("请补全信息！", toast());
		assertNull(shadowOf(check).getNextStartedActivity());

		Intent wrong = new Intent().putExtra("account", "100001,100002")
				.putExtra("password", AppUtils.md5Hex("123456") + "," + AppUtils.md5Hex("123456"));
		HuanDaiChangeOrderActivity order = start(HuanDaiChangeOrderActivity.class, wrong);
		waitFor(order::isFinishing);
		assertEquals("会员100002的密码不正确", toast());
	}

	@Test
	public void loanScreensCheckTheirInputs() {
		// Checks run in field order and stop at the first gap, so each click reports only the next
		// missing field.
		LcJialeiActivity jialei = start(LcJialeiActivity.class);
		View ok = jialei.findViewById(R.id.btnOK);
		ok.performClick();
		assertEquals("请输入主贷人月缴存基数！", toast());
		type(jialei, R.id.etMainBaseMoney, "5000");
		ok.performClick();
		assertEquals("请输入主贷人年龄！", toast());
		type(jialei, R.id.etAge, "40");
		ok.performClick();
		assertEquals("请选择主贷人性别！", toast());
		jialei.findViewById(R.id.tvSex).performClick();
		pick(0);
		ok.performClick();
		assertEquals("请选择房屋类型！", toast());

		LcYileiActivity yilei = start(LcYileiActivity.class);
		// The jialei screen's last toast had the same text, so the record is reset to keep the
		// assertion from passing on the old toast.
		ShadowToast.reset();
		yilei.findViewById(R.id.btnOK).performClick();
		assertEquals("请选择房屋类型！", toast());

		LcHuandaiActivity calc = start(LcHuandaiActivity.class);
		// 未登录：利率加载答“请先登录”
		waitFor(() -> toast() != null && toast().contains("请先登录"));
		calc.findViewById(R.id.btnOK).performClick();
		assertEquals("请输入公积金贷款金额！", toast());
		calc.findViewById(R.id.tvLoanType).performClick();
		// Item 1 is the commercial-only loan, so the public-fund amount is no longer asked for and
		// the commercial amount is.
		pick(1);
		assertEquals("纯商业贷款", text(calc, R.id.tvLoanType));
		calc.findViewById(R.id.btnOK).performClick();
		assertEquals("请输入商业贷款金额！", toast());
	}

	private static void assertStartsLogin(Activity from) {
		// The login screen starts only after the request returns, so its intent is awaited before
		// it is taken and checked.
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		assertEquals(LoginActivity.class.getName(),
				shadowOf(from).getNextStartedActivity().getComponent().getClassName());
		assertEquals("请先登录", toast());
	}

	@Test
	public void loanInfoOtherAnswersExpiredSessionAndNoNetwork() {
		// 无贷款计划的账户（机构账户）：提示框，不进入甲类/乙类页面
		login("200001", "111111", true);
		// 200001 is logged in with the organisation type. Its tile 0 answers with a dialog, and
		// the menu starts no screen.
		LoanCalculateActivity menu = start(LoanCalculateActivity.class);
		((GridView) menu.findViewById(R.id.gv)).performItemClick(null, 0, 0);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("未查询到您的贷款计划信息"));
		assertNull(shadowOf(menu).getNextStartedActivity());

		// The key is set again before each screen so every one of them meets an expired session.
		AppUtils.setRegKey("expired");
		LoanCalculateActivity expiredSessionMenu = start(LoanCalculateActivity.class);
		((GridView) expiredSessionMenu.findViewById(R.id.gv)).performItemClick(null, 0, 0);
		assertStartsLogin(expiredSessionMenu);

		AppUtils.setRegKey("expired");
		LcHuandaiActivity calc = start(LcHuandaiActivity.class);
		type(calc, R.id.etGjjMoney, "100000");
		calc.findViewById(R.id.btnOK).performClick();
		assertStartsLogin(calc);

		AppUtils.setRegKey("expired");
		assertStartsLogin(start(HuanDaiCheckActivity.class));

		// With the network off, the trial's OK click shows the unavailable-network dialog and does
		// not send the request.
		setNetwork(false);
		LcYileiActivity yilei = start(LcYileiActivity.class);
		yilei.findViewById(R.id.tvType).performClick();
		pick(0);
		yilei.findViewById(R.id.btnOK).performClick();
		waitFor(() -> dialog() != null && dialog().isShowing()
				&& texts(dialog().getWindow().getDecorView()).contains(yilei.getString(R.string.unavailablenetwork)));
	}
}
