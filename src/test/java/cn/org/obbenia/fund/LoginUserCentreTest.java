/*
 * Exercises login, logout and both user centres through the real screens. Forms are filled by
 * setting view text, menu entries are tapped by their code, and the screens that get started are
 * taken from the shadow of the screen that started them. Screens opened for a result are built
 * through a controller, so a test can pause and resume them to set off a reload. Tests that change
 * 200001's password or menu change it back in finally blocks, and message tests reset the static
 * refresh flag first because it outlives any one screen.
 */
package cn.org.obbenia.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.GridItem;
import cn.org.obbenia.fund.entity.MessageInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Login, logout, both user centres, personal info, password, card progress, messages and menu
 * settings. They change only 100002's messages and (putting it back)
 * 200001's password and menu.
 */
public class LoginUserCentreTest extends AppTestBase {

	private static void set(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Fills the login form (captcha as shown) and submits it; returns the centre it opens. */
	private static Activity submit(LoginActivity login, String user, String pw, boolean org) {
		// The captcha typed is the screen's own expected value, so a login through this helper
		// always passes the captcha check.
		waitFor(() -> login.expectedCaptcha != null);
		set(login, R.id.etUserName, user);
		set(login, R.id.etPwd, pw);
		set(login, R.id.etValidCode, login.expectedCaptcha);
		// The radio button sets the insured type. The server refuses a type that doesn't match the
		// account, as the first test shows.
		login.findViewById(org ? R.id.rdoOrg : R.id.rdoSocialInsurance).performClick();
		login.findViewById(R.id.btnOK).performClick();
		// A stored registration key marks a successful login, and only after it has the centre
		// been started.
		waitFor(AppUtils::hasRegKey);
		// The centre class follows the chosen type: organisation logins open the org centre and
		// the others open the social-insurance centre.
		Class<? extends Activity> centre = org ? UserCenterOrgActivity.class : UserCenterSocialInsuranceActivity.class;
		return next(login, centre);
	}

	private static List<String> names(List<?> items) {
		List<String> names = new ArrayList<String>();
		for (Object o : items) {
			names.add(((GridItem) o).getName());
		}
		return names;
	}

	/** Taps the menu item with this code in the SI centre's grids. */
	private static void tap(UserCenterSocialInsuranceActivity uc, String code) {
		waitFor(() -> uc.loaded);
		// The left grid is searched first, then the right. The click uses the index within the
		// grid that holds the code.
		for (int i = 0; i < uc.leftItems.size(); i++) {
			if (code.equals(((GridItem) uc.leftItems.get(i)).getCode())) {
				uc.gridView.performItemClick(null, i, i);
				return;
			}
		}
		for (int i = 0; i < uc.rightItems.size(); i++) {
			if (code.equals(((GridItem) uc.rightItems.get(i)).getCode())) {
				uc.gridViewSecond.performItemClick(null, i, i);
				return;
			}
		}
		// Thrown when neither list holds the code, for example an entry hidden for this user.
		throw new AssertionError("no menu item " + code);
	}

	/** Taps the menu item with this code in the organisation centre's grid. */
	private static void tap(UserCenterOrgActivity uc, String code) {
		// The org centre is treated as loaded once its grid has an adapter.
		waitFor(() -> uc.gridView.getAdapter() != null);
		for (int i = 0; i < uc.menuItems.size(); i++) {
			if (code.equals(((GridItem) uc.menuItems.get(i)).getCode())) {
				// Calls the centre's item listener directly, with the grid as the parent view.
				uc.onItemClick(uc.gridView, null, i, i);
				return;
			}
		}
		throw new AssertionError("no menu item " + code);
	}

	/** The screen the activity started for result 2, with its controller (to pause and resume it). */
	private static <T extends Activity> ActivityController<T> forResult(Activity from, Class<T> cls) {
		// Peeking reads the intent without taking it. The next call takes the same entry and
		// checks that it was started with request code 2.
		Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
		assertEquals(2, shadowOf(from).getNextStartedActivityForResult().requestCode);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		// setup runs the screen up to resumed, and the returned controller lets a test pause and
		// resume it later.
		return Robolectric.buildActivity(cls, intent).setup();
	}

	private static List<String> contents(MessageCenterActivity mc) {
		List<String> out = new ArrayList<String>();
		for (Object o : mc.messages) {
			out.add(((MessageInfo) o).getContent());
		}
		return out;
	}

	/** The message centre on the given tab, loaded. */
	private static MessageCenterActivity tab(MessageCenterActivity mc, int button) {
		// the load in flight would add its rows to the tab's list: let it end first, as a user sees it end
		waitFor(() -> mc.loadingView.getVisibility() == View.GONE);
		mc.findViewById(button).performClick();
		waitFor(() -> mc.loadingView.getVisibility() == View.GONE);
		return mc;
	}

	@Test
	public void loginChecksEachFieldThenRefusesAWrongCaptchaPasswordOrType() {
		LoginActivity login = start(LoginActivity.class);
		waitFor(() -> login.expectedCaptcha != null);
		Drawable captcha = ((ImageView) login.findViewById(R.id.imgValidCode)).getDrawable();
		// The captcha is drawn as a bitmap 96 pixels wide once it has been generated.
		assertEquals(96, ((BitmapDrawable) captcha).getBitmap().getWidth());
		View ok = login.findViewById(R.id.btnOK);
		ok.performClick();
		// Empty fields are reported in order: account, password, captcha, then type. All four are
		// checked before any captcha comparison.
		assertEquals("请填写公积金账号！", toast());
		set(login, R.id.etUserName, "100001");
		ok.performClick();
		assertEquals("请填写密码！", toast());
		set(login, R.id.etPwd, "000000");
		ok.performClick();
		assertEquals("请填写验证码！", toast());
		set(login, R.id.etValidCode, "0000");
		ok.performClick();
		assertEquals("请选择参保类别！", toast());
		login.findViewById(R.id.rdoSocialInsurance).performClick();
		// The captcha is kept before the wrong entry. A wrong captcha makes the screen generate a
		// new one, and the wait checks for that.
		String first = login.expectedCaptcha;
		ok.performClick();
		assertEquals("验证码填写错误！", toast());
		waitFor(() -> !first.equals(login.expectedCaptcha));

		String second = login.expectedCaptcha;
		set(login, R.id.etValidCode, second);
		// The right captcha with the wrong password reaches the server and is refused. The captcha
		// is renewed after the refusal, so the toast is read after that change.
		ok.performClick();
		waitFor(() -> !second.equals(login.expectedCaptcha));
		assertEquals("登录失败，账号或密码错误！", toast());

		String third = login.expectedCaptcha;
		set(login, R.id.etPwd, "123456");
		set(login, R.id.etValidCode, third);
		// The now correct password with the organisation type is refused for this social-insurance
		// account with the type error.
		login.findViewById(R.id.rdoOrg).performClick();
		ok.performClick();
		waitFor(() -> !third.equals(login.expectedCaptcha));
		assertEquals("登录失败，参保类别选择错误！", toast());
		// None of the refusals stored a session key or closed the login screen.
		assertFalse(AppUtils.hasRegKey());
		assertFalse(login.isFinishing());
	}

	@Test
	public void loginRemembersTheUserNameOnlyWhenTickedAndOpensTheCentreOfItsType() {
		LoginActivity login = start(LoginActivity.class);
		// With remember ticked, a successful login saves the user name in the screen's prefs.
		login.rememberCheckBox.setChecked(true);
		assertTrue(submit(login, "100001", "123456", false) instanceof UserCenterSocialInsuranceActivity);
		assertEquals("100001", AppUtils.getLoginName());
		// The recorded imsi follows the login type: big_android for social insurance here,
		// small_android for the organisation login below.
		assertEquals("big_android", AppUtils.getImsi());
		assertEquals("100001", login.getPrefs().getString("userName", null));

		AppUtils.clearSession();
		LoginActivity again = start(LoginActivity.class);
		// A fresh login screen prefills the remembered name and keeps the box ticked.
		assertEquals("100001", text(again, R.id.etUserName));
		assertTrue(again.rememberCheckBox.isChecked());
		again.rememberCheckBox.setChecked(false);
		assertTrue(submit(again, "200001", "111111", true) instanceof UserCenterOrgActivity);
		assertEquals("small_android", AppUtils.getImsi());
		// Unticking stores an empty name and does not remove the key, so the read returns "" and
		// not the default null.
		assertEquals("", again.getPrefs().getString("userName", null));
	}

	@Test
	public void logoutAsksThenClosesEveryScreenButHome() {
		// Home is started first so the test can check that it survives logout.
		MainActivity main = start(MainActivity.class);
		UserCenterSocialInsuranceActivity uc = (UserCenterSocialInsuranceActivity) login("100001", "123456", false);
		tap(uc, "21");
		UserInfoActivity info = next(uc, UserInfoActivity.class);
		uc.findViewById(R.id.imgRight).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出登录？", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the queued finish calls before the screens are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(AppUtils.hasRegKey());
		// Logging out closes the centre and the screen opened from it, and leaves home open.
		assertTrue(uc.isFinishing() && info.isFinishing());
		assertFalse(main.isFinishing());
	}

	@Test
	public void siCentreSplitsItsMenuShowsUnreadAndBannerAndOpensItems() {
		UserCenterSocialInsuranceActivity uc = (UserCenterSocialInsuranceActivity) login("100001", "123456", false);
		waitFor(() -> uc.loaded);
		// 24 shown items (213 is hidden for this user), first half in the left grid
		assertEquals(12, uc.gridView.getAdapter().getCount());
		assertEquals(12, uc.gridViewSecond.getAdapter().getCount());
		assertEquals("个人信息", names(uc.leftItems).get(0));
		assertEquals("消息中心", names(uc.rightItems).get(0));
		assertFalse(names(uc.leftItems).contains("房源查询") || names(uc.rightItems).contains("房源查询"));
		// After loading, the centre shows a toast with the unread count, 2 for this account.
		waitFor(() -> ShadowToast.showedToast("您有2条未读消息"));
		ImageView banner = (ImageView) uc.findViewById(R.id.imageBanner);
		// The banner loads in the background, so the test waits until it is a bitmap 640 pixels
		// wide.
		waitFor(() -> banner.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) banner.getDrawable()).getBitmap().getWidth() == 640);

		// Each getNextStartedActivity call takes the intent it reads, so every assertion sees the
		// screen started by the click just before it.
		uc.gridView.performItemClick(null, 1, 1);
		assertEquals(AccountSiActivity.class.getName(), shadowOf(uc).getNextStartedActivity().getComponent().getClassName());
		uc.gridViewSecond.performItemClick(null, 10, 10);
		assertEquals(QuwaiYiliaoActivity.class.getName(), shadowOf(uc).getNextStartedActivity().getComponent().getClassName());
		uc.gridViewSecond.performItemClick(null, 11, 11);
		assertEquals(ZhuanruActivity.class.getName(), shadowOf(uc).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void retirementNoticeOnlyBeforeTheCentreIsOpenedFromHome() {
		login("100002", "654321", false);
		// Logging in as 100002 shows a notice that mentions the legal retirement age.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(notice).getMessage().toString().contains("法定退休年龄"));

		MainActivity main = start(MainActivity.class);
		waitFor(() -> !main.entries.isEmpty());
		// Home's first tile reopens the centre that matches the logged-in type.
		main.onItemClick(main.gridView, null, 0, 0);
		UserCenterSocialInsuranceActivity again = next(main, UserCenterSocialInsuranceActivity.class);
		waitFor(() -> again.loaded);
		// The latest dialog is still the first notice, so opening the centre from home showed no
		// new one.
		assertSame(notice, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void orgCentreShowsItsGridAndOpensItsItemsAndFromHome() {
		UserCenterOrgActivity uc = (UserCenterOrgActivity) login("200001", "111111", true);
		waitFor(() -> uc.gridView.getAdapter() != null);
		// The organisation menu has 8 entries, from 个人信息 first to 个性设置 last.
		assertEquals(8, uc.gridView.getAdapter().getCount());
		assertEquals("个人信息", names(uc.menuItems).get(0));
		assertEquals("个性设置", names(uc.menuItems).get(7));
		// The unread toast reports 1 message for this account.
		waitFor(() -> ShadowToast.showedToast("您有1条未读消息"));
		tap(uc, "32");
		assertEquals(AccountOrgActivity.class.getName(), shadowOf(uc).getNextStartedActivity().getComponent().getClassName());

		MainActivity main = start(MainActivity.class);
		waitFor(() -> !main.entries.isEmpty());
		main.onItemClick(main.gridView, null, 0, 0);
		UserCenterOrgActivity again = next(main, UserCenterOrgActivity.class);
		waitFor(() -> again.gridView.getAdapter() != null);
		assertEquals(8, again.gridView.getAdapter().getCount());
	}

	@Test
	public void expiredSessionLeadsBackToLoginAndNoNetworkShowsTheDialog() {
		// An expired key with the social-insurance imsi makes the SI centre's load fail with the
		// login prompt.
		AppUtils.setRegKey("expired");
		AppUtils.setImsi("big_android");
		UserCenterSocialInsuranceActivity si = start(UserCenterSocialInsuranceActivity.class);
		waitFor(() -> shadowOf(si).peekNextStartedActivity() != null);
		assertEquals("请先登录", toast());
		next(si, LoginActivity.class);
		// The SI centre starts login and closes itself.
		assertTrue(si.isFinishing());

		AppUtils.setRegKey("expired");
		ShadowToast.reset();
		UserCenterOrgActivity org = start(UserCenterOrgActivity.class);
		// The org centre shows the prompt first and starts login only later. The null check proves
		// nothing has started yet, and idling two seconds of looper time lets the delayed start
		// run.
		waitFor(() -> "请先登录".equals(toast()));
		assertEquals(null, shadowOf(org).peekNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		next(org, LoginActivity.class);

		setNetwork(false);
		LoginActivity login = start(LoginActivity.class);
		// With no network, the login screen shows the unavailable-network dialog as soon as it
		// opens.
		waitFor(() -> dialog() != null && dialog().isShowing());
		assertTrue(texts(dialog().getWindow().getDecorView()).contains(login.getString(R.string.unavailablenetwork)));
	}

	@Test
	public void personalInfoForBothLoginTypes() {
		UserCenterSocialInsuranceActivity si = (UserCenterSocialInsuranceActivity) login("100001", "123456", false);
		tap(si, "21");
		UserInfoActivity info = next(si, UserInfoActivity.class);
		waitFor(() -> info.loadingView.getVisibility() == View.GONE);
		assertEquals("张伟", text(info, R.id.tvName));
		assertEquals("320501198505120318", text(info, R.id.tvIDNum));
		assertEquals("乙类", text(info, R.id.tvPlan));

		// The session is cleared so the organisation login that follows is a fresh one.
		AppUtils.clearSession();
		UserCenterOrgActivity org = (UserCenterOrgActivity) login("200001", "111111", true);
		tap(org, "31");
		UserInfoActivity orgInfo = next(org, UserInfoActivity.class);
		waitFor(() -> orgInfo.loadingView.getVisibility() == View.GONE);
		assertEquals("王强", text(orgInfo, R.id.tvName));
		assertEquals("机关事业单位", text(orgInfo, R.id.tvPlan));
	}

	/** Changes 200001's password through ChangePwdActivity (opened from the org centre). */
	private static void changePwd(String old, String pw) {
		// The session is cleared so the login below is made with the given password.
		AppUtils.clearSession();
		UserCenterOrgActivity uc = (UserCenterOrgActivity) login("200001", old, true);
		tap(uc, "34");
		ChangePwdActivity change = next(uc, ChangePwdActivity.class);
		set(change, R.id.etOldPwd, old);
		set(change, R.id.etNewPwd, pw);
		set(change, R.id.etReNewPwd, pw);
		change.findViewById(R.id.btnOK).performClick();
		// Waiting for the success toast ensures the next login meets the new password.
		waitFor(() -> "密码修改成功！".equals(toast()));
	}

	@Test
	public void changePasswordChecksThenTheNextLoginNeedsTheNewOne() {
		UserCenterOrgActivity uc = (UserCenterOrgActivity) login("200001", "111111", true);
		tap(uc, "34");
		ChangePwdActivity change = next(uc, ChangePwdActivity.class);
		View ok = change.findViewById(R.id.btnOK);
		// Each row holds old, new and confirm values and the expected toast, in the screen's check
		// order. "12ab" fails the six-digit rule.
		String[][] steps = { { "", "", "", "请输入旧密码！" }, { "000000", "", "", "请输入新密码！" },
				{ "000000", "12ab", "", "新密码必须为6位数字！" }, { "000000", "222222", "", "请输入确认密码！" },
				{ "000000", "222222", "333333", "密码和确认密码不一致！" } };
		for (String[] s : steps) {
			set(change, R.id.etOldPwd, s[0]);
			set(change, R.id.etNewPwd, s[1]);
			set(change, R.id.etReNewPwd, s[2]);
			ok.performClick();
			assertEquals(s[3], toast());
		}
		set(change, R.id.etReNewPwd, "222222");
		ok.performClick();
		// 000000 passes every local check, so the server's answer reports the wrong old password.
		waitFor(() -> "出现错误：旧密码不正确！".equals(toast()));

		// The finally block changes the password back even if an assertion fails, so other tests
		// can still log in with 111111.
		changePwd("111111", "222222");
		try {
			LoginActivity login = start(LoginActivity.class);
			waitFor(() -> login.expectedCaptcha != null);
			String shown = login.expectedCaptcha;
			set(login, R.id.etUserName, "200001");
			set(login, R.id.etPwd, "111111");
			set(login, R.id.etValidCode, shown);
			login.findViewById(R.id.rdoOrg).performClick();
			login.findViewById(R.id.btnOK).performClick();
			// The captcha is renewed after the refused login, and the toast is read after that
			// change.
			waitFor(() -> !shown.equals(login.expectedCaptcha));
			assertEquals("登录失败，账号或密码错误！", toast());
		} finally {
			changePwd("222222", "111111");
		}
	}

	@Test
	public void cardReissueProgressListsTheLoginsBatches() {
		UserCenterSocialInsuranceActivity uc = (UserCenterSocialInsuranceActivity) login("100001", "123456", false);
		tap(uc, "24");
		IssueCardActivity cards = next(uc, IssueCardActivity.class);
		// Both the item list and the hidden loading view are awaited, so the list count is read
		// only after the load has ended.
		waitFor(() -> cards.items != null && cards.loadingView.getVisibility() == View.GONE);
		assertEquals(2, cards.items.size());
		ListView lv = (ListView) cards.findViewById(R.id.lv);
		// Row 1 is built straight from the adapter and its text joined, so the batch number, name
		// and status can be checked without scrolling.
		String row = texts(lv.getAdapter().getView(1, null, lv));
		assertTrue(row, row.contains("B20261008") && row.contains("张伟") && row.contains("制卡中"));
	}

	@Test
	public void messageCentreShowsUnreadAndReadTabs() {
		// The refresh flag is static, so a value left by an earlier test would set off a reload at
		// an unexpected moment.
		MessageCenterActivity.refreshNeeded = false;
		UserCenterSocialInsuranceActivity uc = (UserCenterSocialInsuranceActivity) login("100001", "123456", false);
		tap(uc, "214");
		MessageCenterActivity mc = forResult(uc, MessageCenterActivity.class).get();
		// The default tab lists unread messages: 2 entries, matching the unread toast.
		waitFor(() -> mc.messages.size() == 2);
		ListView lv = (ListView) mc.findViewById(R.id.lv);
		assertEquals(2, lv.getAdapter().getCount());
		// A row's joined text starts with the content, then the date.
		assertTrue(texts(lv.getAdapter().getView(0, null, lv)).startsWith("您2026年11月的公积金已入账，金额2360.00元。|2026-11-20|"));
		tab(mc, R.id.btnNotice);
		assertEquals(2, mc.messages.size());
		assertTrue(contents(mc).get(0).startsWith("您的住房贷款本月已按时扣款"));
		tab(mc, R.id.btnNews);
		assertEquals(2, mc.messages.size());
	}

	@Test
	public void readingAnUnreadMessageMarksItReadAndTheListRefreshes() {
		MessageCenterActivity.refreshNeeded = false;
		UserCenterSocialInsuranceActivity uc = (UserCenterSocialInsuranceActivity) login("100002", "654321", false);
		tap(uc, "214");
		ActivityController<MessageCenterActivity> ctl = forResult(uc, MessageCenterActivity.class);
		MessageCenterActivity mc = ctl.get();
		waitFor(() -> mc.loadingView.getVisibility() == View.GONE);
		// The unread count comes from the default tab, before anything is read.
		int unread = mc.messages.size();
		assertTrue(unread > 0);
		String content = contents(mc).get(0);
		((ListView) mc.findViewById(R.id.lv)).performItemClick(null, 0, 0);
		MessageDetailActivity detail = next(mc, MessageDetailActivity.class);
		assertEquals(content, text(detail, R.id.content));
		// Opening the detail marks the message read and sets the static refresh flag.
		waitFor(() -> MessageCenterActivity.refreshNeeded);
		// Because the flag is set, pausing and resuming reloads the list and clears the flag. The
		// read message then leaves the unread tab and shows on the notice tab.
		ctl.pause().resume();
		waitFor(() -> !MessageCenterActivity.refreshNeeded && mc.loadingView.getVisibility() == View.GONE);
		assertEquals(unread - 1, mc.messages.size());
		assertTrue(contents(tab(mc, R.id.btnNotice)).contains(content));
	}

	@Test
	public void deletingFromTheDetailAndBySwipeRemovesTheRow() {
		MessageCenterActivity.refreshNeeded = false;
		UserCenterSocialInsuranceActivity uc = (UserCenterSocialInsuranceActivity) login("100002", "654321", false);
		tap(uc, "214");
		ActivityController<MessageCenterActivity> ctl = forResult(uc, MessageCenterActivity.class);
		MessageCenterActivity mc = tab(ctl.get(), R.id.btnNotice);
		List<String> before = contents(mc);
		// At least three rows are needed: one deleted from the detail, one deleted by swipe, and
		// one left to tap.
		assertTrue(before.size() >= 3);

		((ListView) mc.findViewById(R.id.lv)).performItemClick(null, 0, 0);
		MessageDetailActivity detail = next(mc, MessageDetailActivity.class);
		detail.findViewById(R.id.delete).performClick();
		waitFor(detail::isFinishing);
		// Deleting from the detail also sets the refresh flag, so the reload on resume drops the
		// first row.
		ctl.pause().resume();
		waitFor(() -> !MessageCenterActivity.refreshNeeded && mc.loadingView.getVisibility() == View.GONE);
		assertEquals(before.subList(1, before.size()), contents(mc));

		// 向左滑动第一行，点弹出的删除按钮
		ListView lv = (ListView) mc.findViewById(R.id.lv);
		// Idling lets the list lay out, so its first child row exists and has a position to aim
		// at.
		shadowOf(Looper.getMainLooper()).idle();
		View row = lv.getChildAt(0);
		// The swipe aims at the vertical middle of the first row and moves 100 pixels left, from x
		// 200 to x 100, within 50 ms. This opens a popup holding the delete button.
		float y = row.getTop() + row.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, y, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, y, 0));
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.id_item_btn).performClick();
		// The swipe deletes the new first row, so the list is the original without its first two
		// entries.
		waitFor(() -> mc.messages.size() == before.size() - 2);
		assertEquals(before.subList(2, before.size()), contents(mc));

		// 删除之后列表仍在原标签上
		lv.performItemClick(null, 0, 0);
		// The tapped row's intent carries ContentType 1, which the test takes as proof that the
		// list is still on the notice tab.
		assertEquals(1, shadowOf(mc).getNextStartedActivity().getExtras().getInt("ContentType"));
	}

	/** Loads that can't reach the backend leave no old tiles or rows to tap, and no settings to save. */
	@Test
	public void failedReloadsLeaveNothingStaleToTapOrSave() {
		UserCenterOrgActivity org = (UserCenterOrgActivity) login("200001", "111111", true);
		// Opening tile 37 and then delivering a cancelled result with the network off makes the
		// org centre reload its menu. The failed load empties the grid, so no old tile stays
		// tappable.
		tap(org, "37");
		setNetwork(false);
		shadowOf(org).receiveResult(new Intent(org, MessageCenterActivity.class), Activity.RESULT_CANCELED, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, org.gridView.getCount());

		setNetwork(true);
		UserCenterSocialInsuranceActivity uc = (UserCenterSocialInsuranceActivity) login("100001", "123456", false);
		tap(uc, "214");
		ActivityController<MessageCenterActivity> ctl = forResult(uc, MessageCenterActivity.class);
		MessageCenterActivity mc = ctl.get();
		waitFor(() -> mc.messages.size() == 2);
		MessageCenterActivity.refreshNeeded = true;
		// While the latch from holdTasks is up, the reload set off by resume can't finish, so the
		// list is checked as the reload leaves it before any data arrives: empty. Counting down in
		// finally releases the held work even if the assertion fails.
		CountDownLatch busy = holdTasks();
		try {
			ctl.pause().resume();
			assertEquals(0, ((ListView) mc.findViewById(R.id.lv)).getCount());
		} finally {
			busy.countDown();
		}
		waitFor(() -> mc.messages.size() == 2);
		setNetwork(false);
		// The same failed reload empties both grids of the SI centre.
		shadowOf(uc).receiveResult(new Intent(uc, MessageCenterActivity.class), Activity.RESULT_CANCELED, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, uc.gridView.getCount() + uc.gridViewSecond.getCount());

		ShadowToast.reset();
		PersonalSettingActivity settings = start(PersonalSettingActivity.class);
		// With the network still off, the settings load fails with the error toast. Save then
		// starts no task because nothing was loaded.
		waitFor(() -> "出现错误，请稍后再试！".equals(toast()));
		settings.findViewById(R.id.save).performClick();
		assertEquals(null, settings.saveTask);
	}

	@Test
	public void personalSettingSavesTheMenuThatTheCentreShowsOnReturn() {
		UserCenterOrgActivity uc = (UserCenterOrgActivity) login("200001", "111111", true);
		tap(uc, "38");
		PersonalSettingActivity settings = forResult(uc, PersonalSettingActivity.class).get();
		// dataSource is set once the configurable entries have loaded.
		waitFor(() -> settings.dataSource != null);
		// 消息中心、个性设置不可配置，不列出
		assertEquals(6, settings.dataSource.getCount());
		View second = settings.dataSource.getView(1, null, settings.listView);
		assertEquals("账户信息", ((TextView) second.findViewById(R.id.text)).getText().toString());
		// Clicking row 1's checkbox switches 账户信息 off before saving.
		second.findViewById(R.id.checkbox).performClick();
		settings.findViewById(R.id.save).performClick();
		waitFor(() -> "个人配置设置成功！".equals(toast()));
		try {
			// Delivering the result makes the centre reload its menu, which now has 7 entries
			// without the one switched off.
			shadowOf(uc).receiveResult(new Intent(uc, PersonalSettingActivity.class), Activity.RESULT_CANCELED, null);
			waitFor(() -> uc.menuItems.size() == 7);
			assertFalse(names(uc.menuItems).contains("账户信息"));
		} finally {
			// The finally block reopens settings and clicks the same checkbox again. The toast
			// record is reset so the wait sees the new success toast.
			tap(uc, "38");
			PersonalSettingActivity back = forResult(uc, PersonalSettingActivity.class).get();
			waitFor(() -> back.dataSource != null);
			back.dataSource.getView(1, null, back.listView).findViewById(R.id.checkbox).performClick();
			ShadowToast.reset();
			back.findViewById(R.id.save).performClick();
			waitFor(() -> "个人配置设置成功！".equals(toast()));
		}
	}
}
