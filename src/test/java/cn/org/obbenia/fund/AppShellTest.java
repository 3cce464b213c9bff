/*
 * End-to-end Robolectric tests that drive real activities against the backend replacement. They
 * cover the three-page guide, the home grid's order and targets, the offline dialog, the ad
 * slides, and the update offer through to install or deferral. Background work is awaited with
 * waitFor, and started screens are taken from the shadow activity in the order they were started.
 */
package cn.org.obbenia.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.GridItem;
import cn.org.obbenia.fund.uc.ImageCycleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The guide, the home grid, the ad slides and the update check. */
public class AppShellTest extends AppTestBase {

	@Test
	public void guideLastPageOpensHome() {
		HelpActivity help = start(HelpActivity.class);
		ViewPager pager = (ViewPager) help.findViewById(R.id.s_viewPage);
		assertEquals(3, pager.getAdapter().getCount());
		((View) help.pageViews.get(2)).performClick();
		assertTrue(help.isFinishing());
		next(help, MainActivity.class);
	}

	@Test
	public void homeGridShowsVisibleColumnsSortedAndOpensEach() {
		MainActivity main = start(MainActivity.class);
		// The grid fills asynchronously from the backend, so the test waits for entries before
		// reading them.
		waitFor(() -> !main.entries.isEmpty());
		List<String> keys = new ArrayList<String>();
		for (Object o : main.entries) {
			keys.add(((GridItem) o).getKey());
		}
		// Thirteen keys in numeric order: 110 and 111 follow 19, where text order would put them
		// right after 11. Keys 112 and 114 are absent.
		assertEquals(Arrays.asList("11", "12", "13", "14", "15", "16", "17", "18", "19", "110", "111", "113",
				"115"), keys);
		assertEquals(13, main.gridView.getAdapter().getCount());
		Class<?>[] screens = { LoginActivity.class, NewsListActivity.class, PolicyListActivity.class,
				BusinessGuideListActivity.class, ConvenientServiceListActivity.class, PolicyQueryActivity.class,
				AboutListActivity.class, PaiduiActivity.class, HotQaListActivity.class,
				HallBusinessGuideActivity.class, NetworkPositionActivity.class, SocialCardActivity.class,
				ZhuanruActivity.class };
		for (int i = 0; i < screens.length; i++) {
			// Position i is passed as both position and id, with a null view.
			// getNextStartedActivity removes each intent, so every loop pass sees only its own
			// start.
			main.onItemClick(main.gridView, null, i, i);
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
		}
	}

	@Test
	public void homeWithoutNetworkShowsTheNetworkDialog() {
		// The network is cut before the activity starts, so the very first load finds no
		// connection.
		setNetwork(false);
		MainActivity main = start(MainActivity.class);
		waitFor(() -> dialog() != null && dialog().isShowing());
		assertTrue(texts(dialog().getWindow().getDecorView())
				.contains(main.getString(R.string.unavailablenetwork)));
		// While offline, no grid entries are loaded.
		assertTrue(main.entries.isEmpty());
	}

	@Test
	public void adSlideOpensItsArticle() {
		MainActivity main = start(MainActivity.class);
		waitFor(() -> main.adItems != null && !main.adItems.isEmpty());
		ImageCycleView slides = (ImageCycleView) main.findViewById(R.id.slideLayout);
		ViewPager pager = (ViewPager) slides.findViewById(R.id.adv_pager);
		assertEquals(main.adItems.size(), pager.getAdapter().getCount());
		// Clicking slide 1 opens its article. The title arrives asynchronously, and the body goes
		// into the WebView as data with a base URL.
		main.listener.onItemClick(1);
		ArticleDetailActivity article = next(main, ArticleDetailActivity.class);
		waitFor(() -> article.titleView.getText().length() > 0);
		WebView web = (WebView) article.findViewById(R.id.wv);
		assertNotNull(shadowOf(web).getLastLoadDataWithBaseURL());
		assertTrue(texts(article).contains(article.titleView.getText().toString()));

		// built in code, the banner takes the same slides as the one in the layout
		ImageCycleView built = new ImageCycleView(main);
		// Two image paths, the shared click listener and two titles; the title view then shows the
		// first slide's title.
		built.setData(Arrays.asList("a.png", "b.png"), main.listener, Arrays.asList("一", "二"));
		assertEquals(2, ((ViewPager) built.findViewById(R.id.adv_pager)).getAdapter().getCount());
		assertEquals("一", ((TextView) built.findViewById(R.id.titleTextView)).getText().toString());
	}

	/**
	 * Rewrites the versionCode that Robolectric's package manager reports for the app, so the
	 * update check compares the server's version against this value.
	 */
	private static void installedVersion(int code) {
		PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
		info.versionCode = code;
	}

	@Test
	public void noUpdateDialogWhenTheInstalledVersionIsCurrent() {
		MainActivity main = start(MainActivity.class);
		waitFor(() -> !main.entries.isEmpty());
		// Both waits are needed: entries show the home load has finished, and versionChecked shows
		// the version reply has been stored.
		waitFor(AppTestBase::versionChecked);
		// A pause and resume after the reply arrives; with the current version installed, no alert
		// may appear.
		main.onPause();
		main.onResume();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void olderVersionOffersTheUpdateThatDownloadsAndInstalls() {
		installedVersion(1);
		// Mounted external storage is set before start, so the download has somewhere to write.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainActivity main = start(MainActivity.class);
		waitFor(() -> !main.entries.isEmpty());
		waitFor(AppTestBase::versionChecked);
		main.onPause();
		main.onResume();
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(offer);
		// The positive button starts the download. The ACTION_VIEW install intent shows up only
		// once the download finishes, so the test polls with peek, which does not remove it.
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> {
			Intent i = shadowOf(main).peekNextStartedActivity();
			return i != null && Intent.ACTION_VIEW.equals(i.getAction());
		});
		Intent install = shadowOf(main).getNextStartedActivity();
		// The file must exist and have content, which proves bytes were written and not just that
		// an intent was fired.
		assertTrue(new java.io.File(install.getData().getPath()).length() > 0);
	}

	@Test
	public void laterDefersTheUpdateSoLoginChecksRun() {
		installedVersion(1);
		LoginActivity login = start(LoginActivity.class);
		waitFor(() -> login.expectedCaptcha != null && versionChecked());
		View ok = login.findViewById(R.id.btnOK);
		// With the offer pending, the OK click shows the offer and no toast, so the login checks
		// have not run.
		ok.performClick();
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertNull(toast());
		// Choosing later marks the update deferred; the second click then reaches the form checks
		// and gives the empty-account toast.
		offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(login.updateChecker.isUpdateDeferred());
		ok.performClick();
		assertEquals("请填写公积金账号！", toast());
	}
}
