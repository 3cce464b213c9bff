/*
 * Covers the logged-in member's account screens under Robolectric. Each test logs in as 100001 and
 * taps a user-centre grid code. It then reads a paged list's first page, follows a second-level
 * menu grid to its lists, or picks a month range in a query form before opening the list. rows()
 * renders every adapter row to text so assertions can look for amounts and labels. Error paths
 * cover the range checks, an empty range, an expired session and a missing network.
 */
package cn.org.obbenia.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.GridItem;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The member's accounts, payment records, accrued pension, expense, the two subsidies and the balances. */
public class SiAccountTest extends AppTestBase {

	/** Logs in as the 乙类 member and taps the user-centre grid item with the code. */
	private static <T extends Activity> T open(String code, Class<T> cls) {
		UserCenterSocialInsuranceActivity uc = (UserCenterSocialInsuranceActivity) login("100001", "123456", false);
		waitFor(() -> uc.loaded);
		GridView[] grids = { uc.gridView, uc.gridViewSecond };
		List[] items = { uc.leftItems, uc.rightItems };
		// Searches the left grid and then the right one, taps only the first match and returns the
		// screen it started. An unknown code fails the test with an AssertionError naming the
		// code.
		for (int g = 0; g < 2; g++) {
			for (int i = 0; i < items[g].size(); i++) {
				if (code.equals(((GridItem) items[g].get(i)).getCode())) {
					grids[g].performItemClick(null, i, i);
					return next(uc, cls);
				}
			}
		}
		throw new AssertionError("no menu item " + code);
	}

	/** Waits for the first page; returns its rows' texts. */
	private static String[] rows(PagedListActivity list) {
		// Rows are rendered from the adapter directly, so only the loaded first page is counted.
		waitFor(() -> list.adapter != null);
		String[] rows = new String[list.adapter.getCount()];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = texts(list.adapter.getView(i, null, list.listView));
		}
		return rows;
	}

	private static <T extends Activity> T menu(MenuSecondActivity menu, int position, Class<T> cls) {
		((GridView) menu.findViewById(R.id.gv)).performItemClick(null, position, position);
		return next(menu, cls);
	}

	/** Picks a year and month in the query screen's dialog, as the user does. */
	private static void pick(QueryActivity query, int viewId, int year, int month) {
		// The tapped date view opens a DatePickerDialog. The date is set with day 1 and confirmed,
		// and waiting for the dialog to close ensures the form has taken the value before the next
		// step.
		query.findViewById(viewId).performClick();
		DatePickerDialog d = (DatePickerDialog) dialog();
		// month is zero-based as in DatePicker, so 2026 and 6 yield July 2026.
		d.updateDate(year, month, 1);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> !d.isShowing());
	}

	@Test
	public void accountInfoListsEachAccount() {
		AccountSiActivity account = open("22", AccountSiActivity.class);
		String[] rows = rows(account);
		assertEquals(3, rows.length);
		assertTrue(texts(account).contains("账户信息"));
		assertTrue(rows[0], rows[0].contains("普通账户") && rows[0].contains("52310.20") && rows[0].contains("28320.00")
				&& rows[0].contains("18400.00") && rows[0].contains("62230.20"));
		assertTrue(rows[2], rows[2].contains("医疗账户") && rows[2].contains("10819.85"));
	}

	@Test
	public void paymentRecordsOpenTheirThreeLists() {
		PaymentRecordActivity menu = open("23", PaymentRecordActivity.class);
		assertEquals(3, ((GridView) menu.findViewById(R.id.gv)).getAdapter().getCount());
		assertTrue(texts(menu).contains("缴费入账"));
		String[] jiaofei = rows(menu(menu, 0, PrNewJioafeiActivity.class));
		assertEquals(3, jiaofei.length);
		assertTrue(jiaofei[0], jiaofei[0].contains("2026-10") && jiaofei[0].contains("4294.00")
				&& jiaofei[0].contains("正常缴费"));
		String[] gjj = rows(menu(menu, 1, PrGongjijinActivity.class));
		assertEquals(2, gjj.length);
		assertTrue(gjj[1], gjj[1].contains("2026-11") && gjj[1].contains("1416.00"));
		String[] zhuanru = rows(menu(menu, 2, PrZhuanruActivity.class));
		assertEquals(2, zhuanru.length);
		assertTrue(zhuanru[0], zhuanru[0].contains("区外养老保险转入") && zhuanru[0].contains("23650.00"));
	}

	@Test
	public void accruedPensionShowsTheFourteenValues() {
		AccruedPensionActivity p = open("25", AccruedPensionActivity.class);
		waitFor(() -> p.contentLayout.getVisibility() == View.VISIBLE);
		assertEquals("张伟", p.nameView.getText().toString());
		assertEquals("320501198505120318", p.idNumberView.getText().toString());
		assertEquals("1985-05-12", p.birthDateView.getText().toString());
		assertEquals("2008-07", p.workStartDateView.getText().toString());
		assertEquals("2045-05", p.expectedRetireDateView.getText().toString());
		assertEquals("139", p.payoutMonthsView.getText().toString());
		// The expected monthly pension must equal the basic part plus the account part, within
		// 0.011 to allow for rounding of the shown two-decimal values.
		double sum = Double.parseDouble(p.basicPensionView.getText().toString()) + Double.parseDouble(p.accountPensionView.getText().toString());
		assertEquals(sum, Double.parseDouble(p.expectedMonthlyPensionView.getText().toString()), 0.011);
		String shown = texts(p);
		assertTrue(shown, shown.contains("姓名|张伟|身份证号|320501198505120318|") && shown.contains("计发月数|139|"));
	}

	@Test
	public void expenseInfoOpensBothLists() {
		ExpenseActivity menu = open("26", ExpenseActivity.class);
		ExZhichuActivity zhichu = menu(menu, 0, ExZhichuActivity.class);
		String[] rows = rows(zhichu);
		assertEquals(3, rows.length);
		assertTrue(texts(zhichu).contains("支出记录"));
		assertTrue(rows[2], rows[2].contains("门诊医疗费") && rows[2].contains("1280.50"));
		ExTeshuActivity teshu = menu(menu, 1, ExTeshuActivity.class);
		rows = rows(teshu);
		assertEquals(2, rows.length);
		assertTrue(texts(teshu).contains("特殊补充账户还贷借用"));
		assertTrue(rows[1], rows[1].contains("借用归还") && rows[1].contains("3000.00"));
	}

	@Test
	public void landSubsidyListsTheMonthsPicked() {
		LandSubsidyActivity query = open("211", LandSubsidyActivity.class);
		pick(query, R.id.tvBeginDate, 2026, 6);
		pick(query, R.id.tvEndDate, 2026, 7);
		// The begin view shows the year and the one-based month: year 2026 with month 6 shows
		// 202607.
		assertEquals("202607", query.beginDateView.getText().toString());
		query.findViewById(R.id.btnOK).performClick();
		LandSubsidyListActivity list = next(query, LandSubsidyListActivity.class);
		// The list receives an end month one past the picked 202607, namely 202608, and its rows
		// run through that month.
		assertEquals("202608", list.getIntent().getStringExtra("endDate"));
		String[] rows = rows(list);
		assertEquals(2, rows.length);
		assertTrue(rows[0], rows[0].contains("202607") && rows[0].contains("征地保养金") && rows[0].contains("820.00"));
		assertTrue(rows[1], rows[1].contains("202608"));
	}

	@Test
	public void flexibleEmploymentSubsidyListsTheMonthsPicked() {
		FlexibleEmploymentSubsidyActivity query = open("212", FlexibleEmploymentSubsidyActivity.class);
		// Months 0 and 11 select January through December of 2025.
		pick(query, R.id.tvBeginDate, 2025, 0);
		pick(query, R.id.tvEndDate, 2025, 11);
		query.findViewById(R.id.btnOK).performClick();
		String[] rows = rows(next(query, FlexibleEmploymentSubsidyListActivity.class));
		assertEquals(2, rows.length);
		assertTrue(rows[1], rows[1].contains("202503") && rows[1].contains("灵活就业社保补贴") && rows[1].contains("560.00"));
	}

	@Test
	public void balanceListShowsNameAndBalance() {
		login("100001", "123456", false);
		BalanceQueryActivity balance = start(BalanceQueryActivity.class);
		String[] rows = rows(balance);
		assertEquals(3, rows.length);
		// Each row shows its labels and values joined in a fixed order.
		assertEquals("账户名称：|特殊补充账户|账户余额：|16820.00|", rows[1]);
	}

	@Test
	public void subsidyQueryChecksBothMonthsAndTheirOrder() {
		LandSubsidyActivity query = open("211", LandSubsidyActivity.class);
		query.findViewById(R.id.btnOK).performClick();
		assertEquals("请选择开始时间！", toast());
		pick(query, R.id.tvBeginDate, 2026, 6);
		query.findViewById(R.id.btnOK).performClick();
		assertEquals("请选择结束时间！", toast());
		// An end month before the begin month is rejected, while equal months are accepted and
		// open the list.
		pick(query, R.id.tvEndDate, 2026, 5);
		query.findViewById(R.id.btnOK).performClick();
		assertEquals("结束时间不能早于开始时间！", toast());
		pick(query, R.id.tvEndDate, 2026, 6);
		query.findViewById(R.id.btnOK).performClick();
		next(query, LandSubsidyListActivity.class);
	}

	@Test
	public void aRangeWithoutRecordsShowsTheNoDataDialog() {
		login("100001", "123456", false);
		// A range with no records shows the no-data dialog, and the list never gets an adapter.
		Intent range = new Intent();
		range.putExtra("beginDate", "201001");
		range.putExtra("endDate", "201012");
		FlexibleEmploymentSubsidyListActivity list = start(FlexibleEmploymentSubsidyListActivity.class, range);
		waitFor(() -> dialog() != null && dialog().isShowing());
		assertTrue(texts(dialog().getWindow().getDecorView()).contains("很遗憾，暂时没有找到相关数据！"));
		assertEquals(null, list.adapter);
	}

	@Test
	public void anExpiredSessionLeadsBackToLogin() {
		// An unrecognised key makes the first request get refused, which ends in the login toast
		// and the login screen.
		AppUtils.setRegKey("expired");
		AccountSiActivity account = start(AccountSiActivity.class);
		waitFor(() -> "请先登录".equals(toast()));
		next(account, LoginActivity.class);
		AppUtils.setRegKey("expired");
		AccruedPensionActivity pension = start(AccruedPensionActivity.class);
		// The pension screen clears the key before its toast, so the wait watches hasRegKey rather
		// than the toast.
		waitFor(() -> !AppUtils.hasRegKey());
		assertEquals("请先登录", toast());
		next(pension, LoginActivity.class);
	}

	@Test
	public void withoutNetworkTheListsAndThePensionShowTheNetworkDialog() {
		login("100001", "123456", false);
		setNetwork(false);
		// The expected text is read from the app's resources rather than written out, so it
		// matches the string the screens use.
		String unavailable = RuntimeEnvironment.getApplication().getString(R.string.unavailablenetwork);
		start(PrZhuanruActivity.class);
		waitFor(() -> dialog() != null && dialog().isShowing());
		assertTrue(texts(dialog().getWindow().getDecorView()).contains(unavailable));
		// The first dialog is dismissed so that the next wait needs the pension screen's own
		// dialog.
		dialog().dismiss();
		start(AccruedPensionActivity.class);
		waitFor(() -> dialog() != null && dialog().isShowing());
		assertTrue(texts(dialog().getWindow().getDecorView()).contains(unavailable));
	}
}
