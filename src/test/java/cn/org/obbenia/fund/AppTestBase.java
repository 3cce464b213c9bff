/*
 * Tests build on these helpers in a fixed order: start a screen, waitFor its asynchronous load,
 * act, then call next to follow the intent it fired. State that outlives a single test (the
 * session, static activity flags and UpdateChecker's cached reply) is reset before each one.
 */
package cn.org.obbenia.fund;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.ui.UpdateChecker;

import fundbackend.Backend;

import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Starts the backend replacement, puts the device on Wi-Fi and drives screens as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@BeforeClass
	public static void startBackend() throws Exception {
		// Set before the backend starts, so AWT code in this JVM runs without a display.
		System.setProperty("java.awt.headless", "true");
		Backend.start();
	}

	@Before
	public void wifiOn() throws Exception {
		AppUtils.clearSession();
		MainActivity.userCenterMode = true;
		MessageCenterActivity.refreshNeeded = false;
		// latestInfo is static, so a reply cached by an earlier test would make versionChecked
		// true at once; clearing it makes each test wait for its own reply.
		latestInfo().set(null, null);
		setNetwork(true);
	}

	private static java.lang.reflect.Field latestInfo() throws Exception {
		// The field is reached by reflection and made accessible so it can be read and cleared
		// from outside UpdateChecker.
		java.lang.reflect.Field latest = UpdateChecker.class.getDeclaredField("latestInfo");
		latest.setAccessible(true);
		return latest;
	}

	/** Whether the app's version check has answered. */
	static boolean versionChecked() {
		try {
			// get(null) reads the static field; any reflection failure becomes a test failure.
			return latestInfo().get(null) != null;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** The device's network as the phone would report it. */
	static void setNetwork(boolean connected) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, connected,
				connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		// Both the Wi-Fi entry and the active network are set. When disconnected, the active
		// network is null, which is how a phone reports being offline.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(cm).setActiveNetworkInfo(connected ? wifi : null);
	}

	static <T extends Activity> T start(Class<T> cls) {
		return start(cls, new Intent());
	}

	static <T extends Activity> T start(Class<T> cls, Intent intent) {
		intent.setClass(RuntimeEnvironment.getApplication(), cls);
		// setup runs create, start and resume and makes the activity visible before returning it.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Runs the main looper (and so the tasks' results) until the condition holds. */
	static void waitFor(BooleanSupplier condition) {
		// A 15-second limit; each pass first runs all posted main-thread work, then checks the
		// condition.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			try {
				// The short sleep gives background threads time to finish and post their results
				// before the next idle.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Holds the app's tasks back, queued behind other work as on a busy phone, until the latch is counted down. */
	static CountDownLatch holdTasks() {
		CountDownLatch busy = new CountDownLatch(1);
		// AsyncTask.execute uses the serial default executor, so this blocking runnable keeps
		// later tasks queued until the latch is counted down. A test that never counts it down
		// makes waits on those tasks time out.
		AsyncTask.execute(() -> {
			try {
				// An interrupt also ends the wait and releases the queue.
				busy.await();
			} catch (InterruptedException e) {
			}
		});
		return busy;
	}

	/** The activity that the given one started last, built and shown. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from, Class<T> expected) {
		// getNextStartedActivity removes the intent, so a second call for the same start fails.
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
			throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
		}
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** Logs in through LoginActivity as a user would; returns the user centre it starts. */
	static Activity login(String user, String password, boolean org) {
		AppUtils.clearSession();
		LoginActivity login = start(LoginActivity.class);
		// The code typed is taken from expectedCaptcha once it has loaded, so it always matches.
		waitFor(() -> login.expectedCaptcha != null);
		((TextView) login.findViewById(R.id.etUserName)).setText(user);
		((TextView) login.findViewById(R.id.etPwd)).setText(password);
		((TextView) login.findViewById(R.id.etValidCode)).setText(login.expectedCaptcha);
		// The radio choice decides both the login type and which user centre is expected
		// afterwards.
		login.findViewById(org ? R.id.rdoOrg : R.id.rdoSocialInsurance).performClick();
		login.findViewById(R.id.btnOK).performClick();
		// A stored registration key marks the login as finished.
		waitFor(() -> AppUtils.hasRegKey());
		Class<? extends Activity> centre = org ? UserCenterOrgActivity.class : UserCenterSocialInsuranceActivity.class;
		return next(login, centre);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** Every text a view tree shows, joined by '|'. */
	static String texts(View v) {
		StringBuilder sb = new StringBuilder();
		collect(v, sb);
		return sb.toString();
	}

	private static void collect(View v, StringBuilder sb) {
		// Visibility is tested on each view alone, so a visible text inside a hidden parent still
		// counts. Buttons are TextViews, so their labels are included.
		if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
			sb.append(((TextView) v).getText()).append('|');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), sb);
			}
		}
	}

	static String texts(Activity a) {
		// Starts at the decor view, so everything in the window counts, not only the content view.
		return texts(a.getWindow().getDecorView());
	}
}
