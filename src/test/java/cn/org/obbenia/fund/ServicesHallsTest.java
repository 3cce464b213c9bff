/*
 * Exercises the public lookup screens under Robolectric. The convenience-service menu opens
 * per-category query forms, and each form's OK button starts a paged list. The queue and
 * hall-guide screens render live counts, and the guide leads on to its detail and floor map. Each
 * test waits on something a screen sets after its reply arrives (an adapter, a WebView load or a
 * dialog), so assertions see finished data. Rows are compared through texts(), whose output the
 * expected strings show as separated by '|'.
 */
package cn.org.obbenia.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ArticleEntity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Convenience lookups, the queue, the hall guide with its detail and floor map, the queue search. */
public class ServicesHallsTest extends AppTestBase {

	/** Taps the convenience-service row with the given column id; returns the query screen it opens. */
	private static <T extends Activity> T convenience(String id, Class<T> screen) {
		// The menu's items come from a reply, and its adapter being set marks that items is
		// filled. The row whose column id matches is then clicked by position.
		ConvenientServiceListActivity menu = start(ConvenientServiceListActivity.class);
		waitFor(() -> menu.adapter != null);
		for (int i = 0; i < menu.items.size(); i++) {
			if (((ArticleEntity) menu.items.get(i)).getId().equals(id)) {
				menu.listView.performItemClick(null, i, i);
			}
		}
		return next(menu, screen);
	}

	private static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	/** Presses OK on a query screen and returns the list it opens, once its first page is shown. */
	private static <T extends PagedListActivity> T query(Activity form, Class<T> list) {
		// Each press starts a fresh list activity, which is why a narrowed query gets its own
		// instance.
		form.findViewById(R.id.btnOK).performClick();
		T l = next(form, list);
		waitFor(() -> l.adapter != null);
		return l;
	}

	private static String row(ListView lv, int i) {
		// The row view is built from the adapter directly with a null convertView, so a new view
		// is made without needing any layout pass.
		return texts(lv.getAdapter().getView(i, null, lv));
	}

	@Test
	public void clinicsFilteredByNameAndAddress() {
		ClinicQueryActivity form = convenience("98", ClinicQueryActivity.class);
		type(form, R.id.etName, "社区");
		ClinicListActivity list = query(form, ClinicListActivity.class);
		assertEquals(2, list.listView.getAdapter().getCount());
		assertEquals("姑苏区社区卫生服务中心|地址：|姑苏区道前街26号|", row(list.listView, 0));
		// The name typed earlier stays in the form, so this query filters by both name and
		// address.
		type(form, R.id.etAddress, "星湖");
		ClinicListActivity narrowed = query(form, ClinicListActivity.class);
		assertEquals(1, narrowed.listView.getAdapter().getCount());
		assertTrue(row(narrowed.listView, 0).startsWith("园区湖东社区卫生服务中心|"));
	}

	@Test
	public void p2pContactsOfTheNamedOrganisations() {
		P2pServiceQueryActivity form = convenience("100", P2pServiceQueryActivity.class);
		type(form, R.id.etName, "有限公司");
		P2pServiceListActivity list = query(form, P2pServiceListActivity.class);
		assertEquals(2, list.listView.getAdapter().getCount());
		assertTrue(row(list.listView, 1).contains("园区精密制造有限公司"));
		assertTrue(row(list.listView, 1).contains("李专员 0512-61000002"));
	}

	@Test
	public void hospitalsLoadTheNextPageOnScroll() {
		HospitalQueryActivity form = convenience("444", HospitalQueryActivity.class);
		HospatialListActivity list = query(form, HospatialListActivity.class);
		// The first page holds ten rows, and a footer shows that more can load.
		assertEquals(10, list.adapter.getCount());
		assertEquals(1, list.listView.getFooterViewsCount());
		assertTrue(row(list.listView, 0).contains("市立医院本部"));
		// The first visible index 1 plus 10 visible items reaches the total of 11 (ten rows plus
		// the footer). Together with the idle state that follows, this asks for the next page.
		list.onScroll(list.listView, 1, 10, 11);
		list.onScrollStateChanged(list.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitFor(() -> list.items.size() == 11);
		assertEquals(11, list.adapter.getCount());
		// The eleventh row was the last, so the footer is removed.
		assertEquals(0, list.listView.getFooterViewsCount());
		assertTrue(row(list.listView, 10).contains("吴江人民医院"));
	}

	@Test
	public void pharmaciesFirstPageLoads() {
		MedicineStoreQueryActivity form = convenience("445", MedicineStoreQueryActivity.class);
		type(form, R.id.etName, "百姓");
		MedicineStoreListActivity list = query(form, MedicineStoreListActivity.class);
		assertEquals(2, list.listView.getAdapter().getCount());
		assertTrue(row(list.listView, 1).contains("百姓大药房星湖店"));
	}

	@Test
	public void roomRentShowsTheRoomsAnswer() {
		RoomRentQueryActivity form = convenience("576", RoomRentQueryActivity.class);
		type(form, R.id.etName, "星湖公寓");
		type(form, R.id.etBuilding, "1");
		type(form, R.id.etRoom, "102");
		form.findViewById(R.id.btnOK).performClick();
		// the task's "请稍后" progress dialog is an AlertDialog too: wait for the answer after it
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		// The answer is the latest dialog once the progress dialog has been replaced.
		AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("提示", shadowOf(answer).getTitle().toString());
		assertTrue(shadowOf(answer).getMessage().toString().contains("1幢102室：待租"));
	}

	@Test
	public void roomRentChecksEachFieldAndReportsAnUnknownRoom() {
		RoomRentQueryActivity form = start(RoomRentQueryActivity.class);
		View ok = form.findViewById(R.id.btnOK);
		ok.performClick();
		// Name, building and room are each checked in that order before any request is sent.
		assertEquals("房源名称不能为空！", toast());
		type(form, R.id.etName, "星湖公寓");
		ok.performClick();
		assertEquals("幢编号不能为空！", toast());
		type(form, R.id.etBuilding, "1");
		ok.performClick();
		assertEquals("室编号不能为空！", toast());
		type(form, R.id.etRoom, "999");
		ok.performClick();
		// An unknown room ends with a failure toast, and the progress dialog must no longer be
		// showing.
		waitFor(() -> "查询失败，请稍后再试!".equals(toast()));
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void queueTableMarksLongWaitsRed() {
		PaiduiActivity paidui = start(PaiduiActivity.class);
		WebView web = (WebView) paidui.findViewById(R.id.wv);
		waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("当前时间 :"));
		assertTrue(html.contains(">公积金贷款<"));
		// The markup checks pin the styling: a wait of 9 gets a red cell style, while 4 keeps the
		// plain bordered cell.
		assertTrue(html.contains("color:red\" align=\"center\">9<"));
		assertTrue(html.contains("1px\" align=\"center\">4<"));
		assertTrue(html.contains("过号请重新取号"));
	}

	@Test
	public void hallGuideListsWindowsAndWaitsAndReloadsEveryMinute() {
		HallBusinessGuideActivity hall = start(HallBusinessGuideActivity.class);
		waitFor(() -> hall.adapter != null);
		assertEquals(3, hall.listView.getAdapter().getCount());
		View first = hall.adapter.getView(0, null, hall.listView);
		assertTrue(texts(first).startsWith("公积金提取|1层A区1窗口\n1层A区2窗口\n|"));
		// Row colours are compared as full ARGB ints with opaque alpha, and the second row's count
		// of 9 must use a different colour from the first row's.
		assertEquals(0xff047e04, ((TextView) first.findViewById(R.id.number)).getCurrentTextColor());
		View second = hall.adapter.getView(1, null, hall.listView);
		assertEquals("9", ((TextView) second.findViewById(R.id.number)).getText().toString());
		assertEquals(0xffee484a, ((TextView) second.findViewById(R.id.number)).getCurrentTextColor());
		Object shown = hall.adapter;
		// Advancing the main looper's clock by 60 seconds fires the periodic reload. A new adapter
		// instance, not just new contents, is what proves the reload happened.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		waitFor(() -> hall.adapter != shown);
		assertEquals(3, hall.adapter.getCount());
	}

	/** Opens the detail of the hall guide's row i through its content area. */
	private static HallBusinessGuideDetailActivity detail(int i) {
		HallBusinessGuideActivity hall = start(HallBusinessGuideActivity.class);
		waitFor(() -> hall.adapter != null);
		// The click goes to the row's content area; the location icon on the same row opens the
		// floor map instead.
		hall.adapter.getView(i, null, hall.listView).findViewById(R.id.ll_content).performClick();
		return next(hall, HallBusinessGuideDetailActivity.class);
	}

	@Test
	public void guideDetailShowsAndRefreshesThatGuide() {
		HallBusinessGuideDetailActivity d = detail(1);
		TextView wait = (TextView) d.findViewById(R.id.wait);
		assertEquals("公积金贷款", ((TextView) d.findViewById(R.id.name)).getText().toString());
		assertEquals("23", ((TextView) d.findViewById(R.id.deal)).getText().toString());
		assertEquals("9", wait.getText().toString());
		assertEquals("2层B区5窗口\n", ((TextView) d.findViewById(R.id.window)).getText().toString());
		// Blanking the views before refreshing makes the refresh observable, since any text that
		// comes back can only come from the reload.
		wait.setText("");
		((TextView) d.findViewById(R.id.name)).setText("");
		d.findViewById(R.id.refresh).performClick();
		waitFor(() -> wait.getText().length() > 0);
		assertEquals("公积金贷款", ((TextView) d.findViewById(R.id.name)).getText().toString());
		assertEquals("9", wait.getText().toString());
		assertEquals(View.GONE, d.loadingView.getVisibility());
		d.findViewById(R.id.i_location).performClick();
		HallBusinessGuideMapActivity map = next(d, HallBusinessGuideMapActivity.class);
		// The map receives the same guide, whose id is 2 for the second row.
		assertEquals("2", map.guide.getId());
	}

	@Test
	public void guideRefreshOfAnUnknownBusinessShowsTheError() {
		HallBusinessGuideDetailActivity d = detail(0);
		// The detail is pointed at an unknown id and reloaded directly. The backend's error
		// appears as a toast, and the fields keep their earlier values.
		d.guideId = "999";
		d.reload();
		waitFor(() -> toast() != null);
		assertEquals("出现错误：未找到该业务", toast());
		assertEquals("公积金提取", ((TextView) d.findViewById(R.id.name)).getText().toString());
	}

	/** The floor map that the hall guide's first business opens from its location icon. */
	private static HallBusinessGuideMapActivity floorMap() {
		HallBusinessGuideActivity hall = start(HallBusinessGuideActivity.class);
		waitFor(() -> hall.adapter != null);
		hall.adapter.getView(0, null, hall.listView).findViewById(R.id.location).performClick();
		return next(hall, HallBusinessGuideMapActivity.class);
	}

	@Test
	public void floorMapMarksTheWindowsAndCentresATappedOne() {
		HallBusinessGuideMapActivity map = floorMap();
		GridView grid = (GridView) map.findViewById(R.id.gridView);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("1层A区2窗口|", texts(grid.getAdapter().getView(1, null, grid)));
		// An intrinsic width of 1010 shows that the floor-plan image was loaded.
		assertEquals(1010, map.photoView.getDrawable().getIntrinsicWidth());
		grid.performItemClick(null, 1, 1);
		assertEquals(android.widget.ImageView.ScaleType.MATRIX, map.photoView.getScaleType());
		// (240, 420) is the image point the test uses for the tapped window. Mapped through the
		// image matrix, it must land within one pixel of the view's centre.
		float[] window = { 240, 420 };
		Matrix m = map.photoView.getImageMatrix();
		m.mapPoints(window);
		assertEquals(map.photoView.getWidth() / 2f, window[0], 1f);
		assertEquals(map.photoView.getHeight() / 2f, window[1], 1f);
	}

	@Test
	public void floorMapOpensWhereTheDecimalSeparatorIsAComma() {
		java.util.Locale before = java.util.Locale.getDefault();
		// The German locale writes decimals with a comma, and the map must still load, as the
		// image width proves. The default locale is restored in finally so other tests are
		// unaffected.
		java.util.Locale.setDefault(java.util.Locale.GERMANY);
		try {
			assertEquals(1010, floorMap().photoView.getDrawable().getIntrinsicWidth());
		} finally {
			java.util.Locale.setDefault(before);
		}
	}

	@Test
	public void queueSearchListsBusinessesWithTheNotice() {
		QueuingSearchActivity search = start(QueuingSearchActivity.class);
		waitFor(() -> search.listAdapter != null);
		assertEquals(3, search.listView.getAdapter().getCount());
		// The row's fields appear in this order: id, name, area, then the three counts.
		assertEquals("2|公积金贷款|2层B区|1|23|9|", row(search.listView, 1));
		assertTrue(search.descrView.getText().toString().contains("过号请重新取号"));
		assertTrue(search.timeView.getText().length() > 0);
		// The loading layout is hidden once the data is shown.
		assertEquals(View.GONE, search.loadingLayout.getVisibility());
	}

	@Test
	public void withoutNetworkTheLookupsShowTheNetworkDialog() {
		setNetwork(false);
		Class<?>[] screens = { HallBusinessGuideActivity.class, PaiduiActivity.class, QueuingSearchActivity.class };
		for (Class<?> cls : screens) {
			start((Class<? extends Activity>) cls);
			waitFor(() -> dialog() != null && dialog().isShowing()
					&& texts(dialog().getWindow().getDecorView()).contains("当前网络不可用"));
			// Each dialog is dismissed so that the next screen's wait can only be met by a newly
			// shown dialog.
			dialog().dismiss();
		}
		// With the network back on, a clinic name that matches nothing gives the no-data dialog,
		// and its OK button closes the list.
		Intent i = new Intent().putExtra("Name", "没有这家").putExtra("Address", "");
		setNetwork(true);
		ClinicListActivity none = start(ClinicListActivity.class, i);
		waitFor(() -> dialog() != null && dialog().isShowing()
				&& texts(dialog().getWindow().getDecorView()).contains("很遗憾，暂时没有找到相关数据！"));
		dialog().findViewById(R.id.btnOK).performClick();
		assertTrue(none.isFinishing());
	}
}
