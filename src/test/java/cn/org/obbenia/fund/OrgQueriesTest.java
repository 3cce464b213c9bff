/*
 * Drives the organisation and query screens under Robolectric the way a user would, then checks
 * what the backend replies put on screen. The helpers log in as an organisation user and wait for
 * the user-centre menu. They tap grid items by menu code or home key, pick dates through the real
 * date picker and submit forms, each returning the activity that was started, so a test chains
 * screen to screen. Lists are read by rendering each adapter row through texts, and pages by the
 * last HTML loaded into a WebView. Other tests start a list or form directly with an intent to
 * cover the total row, validation, a missing login and a missing network.
 */
package cn.org.obbenia.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.GridItem;

import fundbackend.Backend;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Org accounts, housing account, medical account, social card, transfer-in and the social-card all-in-one search. */
public class OrgQueriesTest extends AppTestBase {

	/** The organisation user centre, menu loaded. */
	private static UserCenterOrgActivity orgCentre() {
		// Logs in with the organisation test account; the cast only holds if that login lands on
		// the organisation user centre.
		UserCenterOrgActivity uc = (UserCenterOrgActivity) login("200001", "111111", true);
		// The menu fills in after the login reply, and open indexes menuItems, so nothing may look
		// it up before this wait passes.
		waitFor(() -> !uc.menuItems.isEmpty());
		return uc;
	}

	/** Taps the user centre's grid item with that menu code; returns the screen it opens. */
	private static <T extends Activity> T open(UserCenterOrgActivity uc, String code, Class<T> cls) {
		// Searches by code rather than by a fixed position, so the menu order may change; the
		// found position is passed as both position and id.
		for (int i = 0; i < uc.menuItems.size(); i++) {
			if (code.equals(((GridItem) uc.menuItems.get(i)).getCode())) {
				uc.onItemClick(uc.gridView, null, i, i);
				// Returns on the first match, so a duplicated code opens only the earlier item.
				return next(uc, cls);
			}
		}
		// A code absent from the menu fails the test here with its name, rather than later on a
		// null screen.
		throw new AssertionError("no menu item " + code);
	}

	/** Taps the home grid's item with that key; returns the screen it opens. */
	private static <T extends Activity> T home(String key, Class<T> cls) {
		MainActivity main = start(MainActivity.class);
		// The home grid entries arrive asynchronously, like the user-centre menu.
		waitFor(() -> !main.entries.isEmpty());
		for (int i = 0; i < main.entries.size(); i++) {
			if (key.equals(((GridItem) main.entries.get(i)).getKey())) {
				main.onItemClick(main.gridView, null, i, i);
				return next(main, cls);
			}
		}
		throw new AssertionError("no home item " + key);
	}

	/** Taps a second-level menu's grid item. */
	private static <T extends Activity> T pick(MenuSecondActivity menu, int position, Class<T> cls) {
		((android.widget.GridView) menu.findViewById(R.id.gv)).performItemClick(null, position, position);
		// The grid click is expected to start exactly the requested screen class.
		return next(menu, cls);
	}

	/** Picks a date through the form's date picker as a user would. */
	private static void date(DateRangeQueryActivity form, int viewId, int y, int m, int d) {
		form.findViewById(viewId).performClick();
		DatePickerDialog picker = (DatePickerDialog) dialog();
		// DatePicker months are zero-based, so the 1-based month is lowered by one; for example m
		// = 10 becomes 9.
		picker.updateDate(y, m - 1, d);
		// Confirming through the positive button runs the form's own date callback, as a user's
		// tap would, instead of setting the field text directly.
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets the dismissal and any posted callbacks finish before the
		// next click.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** Picks 2025-01-01 .. 2026-10-31 and submits; returns the list it opens, loaded. */
	private static <T extends PagedListActivity> T query(DateRangeQueryActivity form, Class<T> cls) {
		date(form, R.id.tvBeginDate, 2025, 1, 1);
		date(form, R.id.tvEndDate, 2026, 10, 31);
		// Submits only after both dates are set; dateChecksStopTheHousingQuery covers the submits
		// that stop earlier.
		form.findViewById(R.id.btnOK).performClick();
		T list = next(form, cls);
		// adapter stays null until the first reply has been handled, so waiting on it keeps rows
		// from reading an empty list.
		waitFor(() -> list.adapter != null);
		return list;
	}

	/** Each row's texts. */
	private static List<String> rows(PagedListActivity list) {
		ListView lv = (ListView) list.findViewById(R.id.lv);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			// Null items are skipped, so only entries that carry an item count towards the row
			// totals the tests assert.
			if (lv.getAdapter().getItem(i) != null) {
				rows.add(texts(lv.getAdapter().getView(i, null, lv)));
			}
		}
		return rows;
	}

	private static String page(WebView wv) {
		// Dereferences the last loadDataWithBaseURL call, so callers first wait until one has
		// happened.
		return shadowOf(wv).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void orgAccountInfoListsTheAccounts() {
		// Menu code "32" opens the account list, which loads without any form.
		AccountOrgActivity acc = open(orgCentre(), "32", AccountOrgActivity.class);
		waitFor(() -> acc.adapter != null);
		List<String> rows = rows(acc);
		assertEquals(2, rows.size());
		// Matching by substring lets other texts in the row sit between the account name and its
		// balance.
		assertTrue(rows.get(0), rows.get(0).contains("个人住房账户") && rows.get(0).contains("86420.50"));
		assertTrue(rows.get(1), rows.get(1).contains("个人医疗账户") && rows.get(1).contains("12380.00"));
	}

	@Test
	public void housingIncomeShowsHeaderRowsInRangeAndTotal() {
		HouseQueryActivity menu = open(orgCentre(), "35", HouseQueryActivity.class);
		// Grid position 0 of the housing menu is the income form, whose title text is checked
		// next.
		HqShouruActivity form = pick(menu, 0, HqShouruActivity.class);
		assertTrue(texts(form).contains("收入查询"));
		HouseQueryDetailActivity list = query(form, HouseQueryDetailActivity.class);
		List<String> rows = rows(list);
		// Four rows: the title header, the two records inside the chosen range and the total line.
		assertEquals(4, rows.size());
		assertEquals("收入查询|", rows.get(0));
		// The newer record comes first, so the list is ordered newest to oldest.
		assertTrue(rows.get(1), rows.get(1).contains("10月汇缴") && rows.get(1).contains("2026-10-18"));
		assertTrue(rows.get(2), rows.get(2).contains("12月汇缴") && rows.get(2).contains("2025-12-18"));
		assertEquals("合计：6100.0|", rows.get(3));

		// 11 records in 2024 come in one reply: all shown, the total over all of them, no next page
		Intent in = new Intent().putExtra("title", "收入查询").putExtra("type", "in")
				.putExtra("beginDate", "2024-01-01").putExtra("endDate", "2024-12-31");
		// Starting the list with the extras the form would send skips the form, so a whole year
		// can be asked for at once.
		HouseQueryDetailActivity year = start(HouseQueryDetailActivity.class, in);
		waitFor(() -> year.adapter != null);
		rows = rows(year);
		// 13 = the header + 11 records + the total, so index 11 is the last record and index 12
		// the total.
		assertEquals(13, rows.size());
		assertTrue(rows.get(11), rows.get(11).contains("11月汇缴") && rows.get(11).contains("2024-11-18"));
		assertEquals("合计：13315.5|", rows.get(12));
		// footerShown stays false when one reply holds every record, so no further page is
		// offered.
		assertFalse(year.footerShown);
	}

	@Test
	public void medicalAccountListsEachKindWithinTheRange() {
		UserCenterOrgActivity uc = orgCentre();
		MedicalQueryActivity menu = open(uc, "36", MedicalQueryActivity.class);
		// Each pair is the form and the list it opens, in grid order, so index i is also the grid
		// position picked.
		Class[][] screens = { { MqJiaofeiActivity.class, MqJiaofeiListActivity.class },
				{ MqZhuanruActivity.class, MqZhuanruListActivity.class },
				{ MqDazhangActivity.class, MqDazhangListActivity.class },
				{ MqZhichuActivity.class, MqZhichuListActivity.class } };
		// For each kind the earliest and latest dates expected in its list; both must appear.
		String[][] expected = { { "2026-03-20", "2026-10-18" }, { "2025-03-09", "2026-01-20" },
				{ "2025-01-22", "2026-01-20" }, { "2026-02-14", "2026-06-03" } };
		for (int i = 0; i < screens.length; i++) {
			DateRangeQueryActivity form = (DateRangeQueryActivity) pick(menu, i, screens[i][0]);
			List<String> rows = rows(query(form, screens[i][1]));
			// The list's class name and rows go into the message so a failing kind is named.
			assertEquals(screens[i][1].getSimpleName() + rows, 2, rows.size());
			String all = String.join("/", rows);
			// No row may come from the month after the chosen end date, which shows that the end
			// bound filters the records.
			assertFalse(all, all.contains("2026-11"));
			assertTrue(all, all.contains(expected[i][0]) && all.contains(expected[i][1]));
		}
	}

	@Test
	public void socialCardStatusShowsTheCardPage() {
		// Home key "113" opens the social-card status form.
		SocialCardActivity form = home("113", SocialCardActivity.class);
		((TextView) form.findViewById(R.id.etName)).setText("20001234");
		((TextView) form.findViewById(R.id.etAddress)).setText("10023456");
		((TextView) form.findViewById(R.id.et_single)).setText("50001234");
		form.findViewById(R.id.btnOK).performClick();
		SocialCardListActivity list = next(form, SocialCardListActivity.class);
		WebView wv = (WebView) list.findViewById(R.id.wv);
		// The result page loads asynchronously into the list's WebView.
		waitFor(() -> shadowOf(wv).getLastLoadDataWithBaseURL() != null);
		// The screen title and the person's status are both read from the loaded HTML.
		assertTrue(texts(list).contains("社保卡发卡情况"));
		assertTrue(page(wv), page(wv).contains("张明") && page(wv).contains("已制卡，可到单位领取"));
	}

	@Test
	public void transferInStatusShowsThePersonsPage() {
		// Home key "115" opens the transfer-in search.
		ZhuanruActivity z = home("115", ZhuanruActivity.class);
		((TextView) z.findViewById(R.id.shebaoNumber)).setText("10078912");
		((TextView) z.findViewById(R.id.zhengjianNumber)).setText("32050619900708002X");
		z.findViewById(R.id.btnOK).performClick();
		WebView wv = (WebView) z.findViewById(R.id.wv);
		// Here the result is shown on the same screen rather than on a new one.
		waitFor(() -> shadowOf(wv).getLastLoadDataWithBaseURL() != null);
		assertTrue(page(wv), page(wv).contains("李芳") && page(wv).contains("转出地已审核，待基金到账"));
		// After a hit the result scroll is shown and the search fields are hidden.
		assertEquals(View.VISIBLE, z.contentScroll.getVisibility());
		assertEquals(View.GONE, z.searchLayout.getVisibility());
	}

	@Test
	public void socialCardAllInOneLoadsTheResultPage() throws Exception {
		SocialCardAllInOneActivity a = start(SocialCardAllInOneActivity.class);
		a.memberIdEdit.setText("10023456");
		a.socialMemberIdEdit.setText("3205021001");
		a.cardNoEdit.setText("320502198503120011");
		a.searchButton.performClick();
		// The search hands the backend URL to the WebView instead of fetching the HTML itself, so
		// the test compares the exact URL built from the three fields.
		String url = shadowOf((WebView) a.findViewById(R.id.wv)).getLastLoadedUrl();
		assertEquals(Backend.BASE + "api/social_card_search?membid=10023456&socialMembid=3205021001"
				+ "&cardno=320502198503120011", url);
		// Opening the same URL over the network checks that the backend answers that request with
		// the card page.
		try (InputStream in = new URL(url).openStream()) {
			String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(html, html.contains("张明") && html.contains("市农商银行"));
		}
	}

	@Test
	public void socialCardAllInOneChecksEachNumber() {
		SocialCardAllInOneActivity a = start(SocialCardAllInOneActivity.class);
		// Each case breaks one field while the other two stay valid, so the toast must name that
		// field: 7 digits for the member number, 9 for the social number, a dash in the ID number.
		String[][] cases = { { "1002345", "3205021001", "320502198503120011", "会员编号必须为8位数字！" },
				{ "10023456", "320502100", "320502198503120011", "社保编号必须为10位数字！" },
				{ "10023456", "3205021001", "3205-0219", "证件号码格式不正确！" } };
		for (String[] c : cases) {
			a.memberIdEdit.setText(c[0]);
			a.socialMemberIdEdit.setText(c[1]);
			a.cardNoEdit.setText(c[2]);
			a.searchButton.performClick();
			assertEquals(c[3], toast());
		}
		// None of the rejected searches may load a URL.
		assertNull(shadowOf((WebView) a.findViewById(R.id.wv)).getLastLoadedUrl());
	}

	@Test
	public void dateChecksStopTheHousingQuery() {
		// No dates are preset in the intent, so the first submit stops on the begin date.
		Intent in = new Intent().putExtra("title", "支出查询").putExtra("type", "out");
		HqShouruActivity form = start(HqShouruActivity.class, in);
		form.findViewById(R.id.btnOK).performClick();
		assertEquals("请选择开始时间！", toast());
		date(form, R.id.tvBeginDate, 2026, 5, 1);
		form.findViewById(R.id.btnOK).performClick();
		assertEquals("请选择结束时间！", toast());
		// An end date one day before the begin date triggers the order check.
		date(form, R.id.tvEndDate, 2026, 4, 30);
		form.findViewById(R.id.btnOK).performClick();
		assertEquals("结束时间不能早于开始时间！", toast());
		// None of the three rejected submits may start the list.
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void unknownCardOrPersonShowsTheBackendsMessage() {
		Intent in = new Intent().putExtra("social_number", "20001234").putExtra("person_number", "99999999")
				.putExtra("suzhou_number", "");
		SocialCardListActivity list = start(SocialCardListActivity.class, in);
		WebView wv = (WebView) list.findViewById(R.id.wv);
		waitFor(() -> shadowOf(wv).getLastLoadDataWithBaseURL() != null);
		// For the card list the backend's error is shown inside the page, in red, rather than as a
		// toast.
		assertTrue(page(wv), page(wv).contains("color:red") && page(wv).contains("未查询到该人员的社保卡发卡信息"));

		ZhuanruActivity z = start(ZhuanruActivity.class);
		((TextView) z.findViewById(R.id.shebaoNumber)).setText("10078912");
		((TextView) z.findViewById(R.id.zhengjianNumber)).setText("320502198503120011");
		// The ID number differs from the one that finds a record, so the backend replies with an
		// error.
		z.findViewById(R.id.btnOK).performClick();
		waitFor(() -> toast() != null);
		// For transfer-in the backend's message becomes a toast after a fixed prefix, and the
		// search form stays visible for another try.
		assertEquals("出现错误：未查询到转入记录，请核对社保编号和证件号", toast());
		assertEquals(View.VISIBLE, z.searchLayout.getVisibility());
	}

	@Test
	public void withoutLoginTheListsReturnToLogin() {
		// No login happens in this test, so the list has no session to query with.
		Intent in = new Intent().putExtra("title", "收入查询").putExtra("type", "in")
				.putExtra("beginDate", "2025-01-01").putExtra("endDate", "2026-12-31");
		HouseQueryDetailActivity list = start(HouseQueryDetailActivity.class, in);
		waitFor(() -> toast() != null);
		assertEquals("请先登录", toast());
		// The list must send the user on to the login screen after the toast.
		next(list, LoginActivity.class);
	}

	@Test
	public void withoutNetworkTheQueriesShowTheNetworkDialog() {
		// With the network reported down, each screen shows the unavailable-network dialog instead
		// of querying.
		setNetwork(false);
		Intent in = new Intent().putExtra("beginDate", "2025-01-01").putExtra("endDate", "2026-12-31");
		MqZhichuListActivity list = start(MqZhichuListActivity.class, in);
		waitFor(() -> dialog() != null && dialog().isShowing());
		assertTrue(texts(dialog().getWindow().getDecorView()).contains(list.getString(R.string.unavailablenetwork)));
		// Dismissed before the next screen starts, so the following wait can only pass once a
		// dialog is showing again.
		dialog().dismiss();

		ZhuanruActivity z = start(ZhuanruActivity.class);
		// The fields are left empty, so the network check must come before field validation for
		// this dialog to appear.
		z.findViewById(R.id.btnOK).performClick();
		waitFor(() -> dialog() != null && dialog().isShowing());
		assertTrue(texts(dialog().getWindow().getDecorView()).contains(z.getString(R.string.unavailablenetwork)));
	}
}
