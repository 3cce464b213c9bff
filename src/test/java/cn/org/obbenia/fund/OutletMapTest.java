/*
 * Exercises the outlet map screen under Robolectric, with GPS fixes simulated through the shadow
 * LocationManager. Covers finding the nearest outlet, highlighting its marker and routing there,
 * and rerouting after a marker tap or a pick from the outlet list. Also covers the default view
 * without a fix, the hall and service-scope buttons, and the offline dialog. The activity is built
 * through a controller kept in a field, so the @After hook can pause, stop and destroy it and end
 * location updates between tests. Markers, overlays and camera state are read from fields on
 * map.map, and the route from its first overlay.
 */
package cn.org.obbenia.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.NetworkPositionInfo;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.view.RouteOverLay;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The nearest outlet and its route, the outlet list and a pick from it, the service scope (and the hall button). */
public class OutletMapTest extends AppTestBase {

	/**
	 * Set by open or by the offline test; it stays null when a test never built the screen, which
	 * closeMap checks.
	 */
	private ActivityController<NetworkPositionActivity> controller;

	/** Opens the outlet map (home key "111") and waits for the outlets. */
	private NetworkPositionActivity open() {
		// GPS is enabled before the screen is built, so the provider is already available when the
		// screen starts asking for fixes.
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		controller = Robolectric.buildActivity(NetworkPositionActivity.class).setup();
		NetworkPositionActivity map = controller.get();
		// positions stays null until the outlet list has arrived; the offline test relies on it
		// staying null.
		waitFor(() -> map.positions != null);
		return map;
	}

	/** The device's GPS reports a fix, as the phone would. */
	private static void fix(double lat, double lng) {
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lng);
		l.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.simulateLocation(l);
		// The location reaches the screen's listener through the main looper, so idling it makes
		// the fix take effect before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The end point of the route drawn on the map. */
	private static double[] routeEnd(NetworkPositionActivity map) {
		// Callers wait until overlays is non-empty first, because get(0) throws on an empty list.
		RouteOverLay route = (RouteOverLay) map.map.overlays.get(0);
		return new double[] { route.path.end.latitude, route.path.end.longitude };
	}

	private static String text(NetworkPositionActivity map, int id) {
		return ((TextView) map.findViewById(id)).getText().toString();
	}

	@After
	public void closeMap() {
		// 停止定位，下一个测试的定位请求交给它自己的设备
		if (controller != null) {
			// Runs the full teardown order so this screen's location requests end before the next
			// test builds its own.
			controller.pause().stop().destroy();
		}
	}

	@Test
	public void firstFixLabelsTheNearestOutletRoutesThereAndATappedMarkerReroutes() {
		NetworkPositionActivity map = open();
		// A progress dialog is up until the first fix arrives, and the next assertion expects it
		// gone after one.
		assertTrue(texts(dialog().getWindow().getDecorView()).contains("正在定位，请耐心等候..."));
		fix(31.3060, 120.6180); // 贷款专区（26）最近，按代码显示为 11
		assertFalse(dialog().isShowing());
		assertEquals("最近网点:市中心服务大厅", text(map, R.id.nearest));
		// The camera centres on the fix itself at zoom 17, not on the outlet.
		assertEquals(31.3060, map.map.target.latitude, 1e-9);
		assertEquals(17f, map.map.zoom, 0f);
		// Five outlet markers, with the nearest one added last, so index 4 is the highlighted
		// marker with its info window open.
		assertEquals(5, map.map.markers.size());
		Marker highlighted = map.map.markers.get(4);
		assertEquals("市中心服务大厅", highlighted.getTitle());
		assertTrue(highlighted.infoWindowShown);
		waitFor(() -> !map.map.overlays.isEmpty());
		// The route ends at the nearest outlet's latitude, not at the fix; it is drawn later,
		// hence the wait.
		assertEquals(31.3052, routeEnd(map)[0], 1e-9);
		// The address line shows the fix as latitude and longitude to five decimals, and is filled
		// in asynchronously.
		waitFor(() -> text(map, R.id.current_addrr).equals("北纬31.30600, 东经120.61800"));

		Marker park = null;
		for (Marker m : map.map.markers) {
			if (m.getTitle().equals("园区服务网点")) {
				park = m;
			}
		}
		// If no marker had that title, park would still be null here.
		map.onMarkerClick(park);
		assertEquals("已选择网点:园区服务网点", text(map, R.id.nearest));
		// The tapped marker is hidden while it is the selected outlet.
		assertFalse(park.visible);
		// The new route is posted, so the looper runs before its end point is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(31.3252, routeEnd(map)[0], 1e-9);
		assertEquals(120.7455, routeEnd(map)[1], 1e-9);

		// Zooming out first proves that tapping the address line recentres on the last fix and
		// restores zoom 17.
		map.map.moveCamera(CameraUpdateFactory.zoomTo(12));
		map.findViewById(R.id.current_addrr).performClick();
		assertEquals(31.3060, map.map.target.latitude, 1e-9);
		assertEquals(17f, map.map.zoom, 0f);
	}

	@Test
	public void withoutAFixTheMapCentresOnTheDefaultAndTheHallButtonOpensTheGuide() {
		NetworkPositionActivity map = open();
		// With no fix the camera stays on the screen's default point at zoom 15.
		assertEquals(31.325166, map.map.target.latitude, 1e-9);
		assertEquals(120.745524, map.map.target.longitude, 1e-9);
		assertEquals(15f, map.map.zoom, 0f);
		// nearestKey starts as "11", and no outlet markers are drawn until a fix arrives.
		assertEquals("11", map.nearestKey);
		assertTrue(map.map.markers.isEmpty());
		map.findViewById(R.id.hall).performClick();
		next(map, HallBusinessGuideActivity.class);
	}

	@Test
	public void outletListPutsTheNearestFirstAndThePickedOneBecomesSelected() {
		NetworkPositionActivity map = open();
		fix(31.2990, 120.5630); // 高新区服务网点最近
		assertEquals("最近网点:高新区服务网点", text(map, R.id.nearest));
		// After 60 seconds of looper time the label changes from nearest to selected for the same
		// outlet.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals("已选择网点:高新区服务网点", text(map, R.id.nearest));

		map.findViewById(R.id.detail).performClick();
		// The list is started for a result with request code 1, which the map uses to tell the
		// reply apart.
		ShadowActivity.IntentForResult request = shadowOf(map).getNextStartedActivityForResult();
		assertEquals(1, request.requestCode);
		// The list is built from the very intent the map sent, as the system would do.
		NetworkPositionDetailActivity list = Robolectric.buildActivity(NetworkPositionDetailActivity.class,
				request.intent).setup().get();
		ListView lv = (ListView) list.findViewById(R.id.lv);
		assertEquals(5, lv.getAdapter().getCount());
		// Row 0 is the nearest outlet with its address, and every later row is headed as another
		// outlet.
		assertTrue(texts(lv.getAdapter().getView(0, null, lv)).startsWith("最近网点|高新区服务网点|地址：高新区狮山路88号|"));
		assertTrue(texts(lv.getAdapter().getView(1, null, lv)).startsWith("其他网点|"));
		lv.performItemClick(null, 3, 3);
		// Picking a row sets a result and finishes the list.
		assertTrue(list.isFinishing());
		NetworkPositionInfo picked = (NetworkPositionInfo) list.items.get(3);

		// Robolectric does not route the result back by itself, so the list's result code and
		// intent are handed to the map here.
		shadowOf(map).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		assertEquals("已选择网点:" + picked.getName(), text(map, R.id.nearest));
		// The picked outlet's marker is added last.
		Marker last = map.map.markers.get(map.map.markers.size() - 1);
		assertEquals(picked.getName(), last.getTitle());
		waitFor(() -> !map.map.overlays.isEmpty());
		// Latitudes are stored as strings on the entity, so the expected route end is parsed from
		// it.
		assertEquals(Double.parseDouble(picked.getLatitude()), routeEnd(map)[0], 1e-9);
	}

	@Test
	public void serviceScopeOpensItsArticle() {
		NetworkPositionActivity map = open();
		map.findViewById(R.id.t_news).performClick();
		ArticleDetailActivity article = next(map, ArticleDetailActivity.class);
		waitFor(() -> article.titleView.getText().length() > 0);
		assertEquals("网点经办范围", article.titleView.getText().toString());
		WebView web = (WebView) article.findViewById(R.id.wv);
		// The service-scope article is shown through loadDataWithBaseURL in the article screen's
		// WebView.
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("市中心服务大厅：全部业务"));
	}

	@Test
	public void withoutNetworkNoOutletsLoadAndTheNetworkDialogShows() {
		setNetwork(false);
		// open() is avoided because it waits for positions, which never arrive offline.
		controller = Robolectric.buildActivity(NetworkPositionActivity.class).setup();
		waitFor(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("当前网络不可用"));
		assertNull(controller.get().positions);
	}
}
