/*
 * Shows service points on an AMap map, finds the one nearest the user and plans a driving route to
 * it. onCreate wires the map, geocoder, navigation manager and click listeners and starts
 * PoiLoadTask; onResume enables my-location, and the first fix in onLocationChanged centres the
 * camera and runs updateNearest. Every fix also calls reverseGeocode, whose answer fills the
 * address label. A marker click or a point picked in another screen and returned to
 * onActivityResult reroutes to that point, while highlightedInfo tracks which point wears the
 * highlight icon.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.NetworkPositionInfo;
import cn.org.obbenia.fund.ui.DialogHelper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.OnMarkerClickListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.LocationSource.OnLocationChangedListener;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NetworkPositionActivity
extends BaseActivity
implements AMapLocationListener, OnMarkerClickListener, LocationSource, AMapNaviListener,
	OnGeocodeSearchListener {
	
	/**
	 * Set to the nearest point by updateNearest and findNearest, but onMarkerClick overwrites it
	 * with the clicked point, so it holds whichever point the route currently targets.
	 */
	NetworkPositionInfo nearestInfo;
	private RouteOverLay routeOverLay;
	private MapView mapView;
	AMap map;
	private AMapNavi naviManager;
	private OnLocationChangedListener locationListener;
	private LocationManagerProxy locationManager;
	private PoiLoadTask loadTask;
	
	private TextView detailView;
	private TextView newsView;
	private TextView hallView;
	private TextView addressView;
	TextView nearestView;
	
	private LatLonPoint currentPoint;
	private GeocodeSearch geocodeSearch;
	
	/**
	 * Raw list of NetworkPositionInfo; every lookup parses each point's latitude and longitude
	 * strings with Double.parseDouble.
	 */
	List positions;
	/**
	 * Raw id of the closest sorted entry, so it can be "26" while nearestInfo is the point with id
	 * "11".
	 */
	String nearestKey;
	
	LatLng currentLatLng;
	/**
	 * Latitude and longitude both 0 act as the no-fix-yet marker checked by enableMyLocation,
	 * onLocationChanged and onActivityResult.
	 */
	double latitude = 0;
	double longitude = 0;
	
	double defaultLatitude = 31.325166;
	double defaultLongitude = 120.745524;
	
	private String formattedAddress = null;
	/**
	 * Keeps the locating dialog to one showing per activity, although enableMyLocation runs on
	 * every onResume.
	 */
	private boolean locating = true;
	
	NetworkPositionInfo highlightedInfo = null;
	
	/**
	 * One-element lists reused by planRoute, which clears them first so each request has exactly
	 * one start and one end.
	 */
	private ArrayList naviStarts = new ArrayList();
	
	private ArrayList naviEnds = new ArrayList();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.network_position);
    	
    	mapView = (MapView)findViewById(R.id.map);
    	mapView.onCreate(savedInstanceState);
    	// On a new activity map is null here, so it is always taken from mapView; the listeners
    	// below need it non-null.
    	if (map == null) {
			map = mapView.getMap();
		}
    	
    	geocodeSearch = new GeocodeSearch(this);
		geocodeSearch.setOnGeocodeSearchListener(this);
		map.setOnMarkerClickListener(this);
		
		naviManager = AMapNavi.getInstance(this);
		naviManager.setAMapNaviListener(this);
		// The overlay is bound to map now and filled later by onCalculateRouteSuccess.
		routeOverLay = new RouteOverLay(map, null);
		
		detailView = (TextView)findViewById(R.id.detail);
		newsView = (TextView)findViewById(R.id.t_news);
		addressView = (TextView)findViewById(R.id.current_addrr);
		nearestView = (TextView) findViewById(R.id.nearest);
		hallView = (TextView)findViewById(R.id.hall);
		
		detailView.setOnClickListener(new NetworkPositionListClickListener(this));
		newsView.setOnClickListener(new NetDotDescClickListener(this));
		addressView.setOnClickListener(new LocateClickListener(this));
		hallView.setOnClickListener(new BusinessGuideClickListener(this));
		
		// Cancels a still-running load before starting a new one so only one PoiLoadTask runs.
		if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
    		loadTask.cancel(true);
    	}
    	loadTask = new PoiLoadTask(this, (byte) 0);
    	loadTask.execute(new Void[0]);
    }
    
    /**
     * Requests the shortest-distance driving route; the path comes back later through
     * onCalculateRouteSuccess or onCalculateRouteFailure, while a false return shows a toast at
     * once.
     */
    private final void planRoute(NaviLatLng start, NaviLatLng end) {
    	naviStarts.clear();
		naviEnds.clear();
		naviStarts.add(start);
		naviEnds.add(end);
		
		boolean success = naviManager.calculateDriveRoute(naviStarts, 
				naviEnds, null, AMapNavi.DrivingShortDistance);
		
		if (!success) {
			Toast.makeText(this, "路线获取失败，请稍后在试", Toast.LENGTH_SHORT).show();
		}
    }
    
	/**
	 * Draws every point whose id differs from info with the plain icon, then info itself with the
	 * transa icon, a different anchor and its info window open, so the highlighted point appears
	 * once even though it is also in positions.
	 */
	private final void addMarkers(NetworkPositionInfo info) {
    	
    	if (positions != null && positions.size() > 0) {
    		LatLng pointLatLng;
        	for (Iterator it = positions.iterator(); it.hasNext(); ) {
        		NetworkPositionInfo point = (NetworkPositionInfo) it.next();
        		if (!point.getId().equals(info.getId())) {
        			pointLatLng = new LatLng(Double.parseDouble(point.getLatitude()), Double.parseDouble(point.getLongitude()));
        			map.addMarker(new MarkerOptions()
    	    			.anchor(0.5f, 0.5f)
    	    			.title(point.getName())
    	    			.position(pointLatLng)
    	    			.icon(BitmapDescriptorFactory.
    	         			fromResource(R.drawable.icon_gcoding))
    	    			.draggable(true)
    	    			.period(10));
        		}
        	}
    	}
    	
    	LatLng pointLatLng = new LatLng(Double.parseDouble(info.getLatitude()), Double.parseDouble(info.getLongitude()));
    	Marker marker = map.addMarker(new MarkerOptions()
			.anchor(0.5f, 5.5f)
			.title(info.getName())
			.position(pointLatLng)
			.icon(BitmapDescriptorFactory.
     			fromResource(R.drawable.transa))
			.draggable(true)
			.period(10));
    	
    	marker.showInfoWindow();
    	
    }
    
    /**
     * The loading dialog appears only before the first fix and at most once, since locating turns
     * false; onLocationChanged dismisses it. Setting this as location source and enabling
     * my-location makes the map call activate, which starts location updates.
     */
    final void enableMyLocation() {
		if (longitude == 0 && latitude == 0 && locating == true) {
			locating = false;
			DialogHelper.showLoading(this, "正在定位，请耐心等候...");
		}
		MyLocationStyle locationStyle = new MyLocationStyle();
		locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(
				R.drawable.locate));
		
		map.setMyLocationStyle(locationStyle);
		map.setLocationSource(this);
		map.moveCamera(CameraUpdateFactory.zoomTo(17));
		map.getUiSettings().setMyLocationButtonEnabled(false);
		map.getUiSettings().setZoomPosition(0);
		map.setMyLocationEnabled(true);
		map.setMyLocationType(1);
	}
    
    /**
     * The result arrives asynchronously in onRegeocodeSearched, which writes the address to
     * addressView.
     */
    final void reverseGeocode() {
    	currentPoint = new LatLonPoint(latitude, longitude);
    	// 第一个参数表示一个Latlng(经纬度)，第二个参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
		RegeocodeQuery query = new RegeocodeQuery(currentPoint, 200f, "autonavi");
		geocodeSearch.getFromLocationAsyn(query);
    }

	/**
	 * With null, targets the nearest point, updates the label and schedules SelectedPointUpdater
	 * after 60000 ms (60 s). Otherwise it highlights and routes to selectedInfo, while the nearest
	 * point is still computed. positions must be non-empty, or entries.get(0) throws.
	 */
	public final void updateNearest(NetworkPositionInfo selectedInfo) {
		currentLatLng = new LatLng(latitude, longitude);
		// Keyed by id, so points that share an id keep only the last distance computed.
		HashMap<String, Double> distances = new HashMap<String, Double>();
		for (Iterator it = positions.iterator(); it.hasNext(); ) {
			NetworkPositionInfo point = (NetworkPositionInfo)it.next();
			LatLng pointLatLng = new LatLng(Double.parseDouble(point.getLatitude()), 
					Double.parseDouble(point.getLongitude()));
			double distance = AMapUtils
					.calculateLineDistance(currentLatLng, pointLatLng);
			distances.put(point.getId(), distance);
		}
		
		List<Map.Entry<String, Double>> entries = new ArrayList<Map.Entry<String, Double>>(
				distances.entrySet());
		// After sorting, entries.get(0) is treated as the nearest point for the label, marker and
		// route below.
		Collections.sort(entries, new DistanceEntryComparator(this));
		
		// Cleared first so a stale point never survives; the label and route code below needs a
		// point whose id matches the top entry.
		nearestInfo = null;
		
		for (Iterator it = positions.iterator(); it.hasNext(); ) {
			NetworkPositionInfo point = (NetworkPositionInfo)it.next();
			// a nearest key of "26" is shown as the point with key "11"
			if (entries.get(0).getKey().equals("26")) {
				if (point.getId().equals("11")) {
					nearestInfo = point;
				}
			} else if (entries.get(0).getKey().equals(point.getId())) {
				nearestInfo = point;
			}
		}
		
		// onMarkerClick uses this to restore the plain icon on the previous highlight, which is
		// the picked point when there is one.
		highlightedInfo = selectedInfo == null ? nearestInfo : selectedInfo;
		
		if (selectedInfo == null) {
			nearestView.setText("最近网点:" + nearestInfo.getName());
			
			// Each call with null posts another SelectedPointUpdater on a new main-thread Handler.
			new Handler().postDelayed(new SelectedPointUpdater(this), 60000);
		}
		
		// Stores the unsubstituted top key, unlike nearestInfo, which follows the "26" to "11"
		// rule above.
		nearestKey = entries.get(0).getKey();
		
		if (selectedInfo == null) {
			addMarkers(nearestInfo);
		} else {
			addMarkers(selectedInfo);
		}
		
		// The route always starts at the last fix and ends at the picked point if there is one,
		// else at the nearest.
		NaviLatLng start = new NaviLatLng(latitude, longitude);
		NaviLatLng end;
		if (selectedInfo == null) {
			end = new NaviLatLng(Double.parseDouble(nearestInfo.getLatitude()), 
					Double.parseDouble(nearestInfo.getLongitude()));
		} else {
			end = new NaviLatLng(Double.parseDouble(selectedInfo.getLatitude()), 
					Double.parseDouble(selectedInfo.getLongitude()));
		}
		planRoute(start, end);
		
	}
	
	/**
	 * Ranks points like updateNearest but with EntryValueComparator and no UI work: no label,
	 * markers, timer or route, only nearestInfo, nearestKey and highlightedInfo change.
	 */
	public final void findNearest() {
		currentLatLng = new LatLng(latitude, longitude);
		HashMap<String, Double> distances = new HashMap<String, Double>();
		for (Iterator it = positions.iterator(); it.hasNext(); ) {
			NetworkPositionInfo point = (NetworkPositionInfo)it.next();
			LatLng pointLatLng = new LatLng(Double.parseDouble(point.getLatitude()), 
					Double.parseDouble(point.getLongitude()));
			double distance = AMapUtils
					.calculateLineDistance(currentLatLng, pointLatLng);
			distances.put(point.getId(), distance);
		}
		
		List<Map.Entry<String, Double>> entries = new ArrayList<Map.Entry<String, Double>>(
				distances.entrySet());
		Collections.sort(entries, new EntryValueComparator(this));
		
		nearestInfo = null;
		
		for (Iterator it = positions.iterator(); it.hasNext(); ) {
			NetworkPositionInfo point = (NetworkPositionInfo)it.next();
			// a nearest key of "26" is shown as the point with key "11"
			if (entries.get(0).getKey().equals("26")) {
				if (point.getId().equals("11")) {
					nearestInfo = point;
				}
			} else if (entries.get(0).getKey().equals(point.getId())) {
				nearestInfo = point;
			}
		}
		
		nearestKey = entries.get(0).getKey();
		
		highlightedInfo = nearestInfo;
	}

	/**
	 * Requests "lbs" updates every 2000 ms or 10 m, but only when no manager exists, so repeated
	 * calls do not stack registrations.
	 */
	@Override
	public void activate(OnLocationChangedListener listener) {
		locationListener = listener;
		
		if (locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(this);
			locationManager.requestLocationData("lbs", 2000, 10, this);
		}
	}

	/**
	 * Called from onPause; the manager is destroyed and nulled so the next activate builds a fresh
	 * one.
	 */
	@Override
	public void deactivate() {
		locationListener = null;
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destory();
		}
		locationManager = null;
	}

	@Override
	public void onProviderDisabled(String provider) {
		
	}

	@Override
	public void onProviderEnabled(String provider) {
		
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}

	/**
	 * Each fix first goes to the map so its location dot moves. Only the first fix, while both
	 * coordinates are still 0, closes the dialog, zooms to level 17 on it and runs
	 * updateNearest(null); later fixes only update the coordinates, so the route is not recomputed
	 * as the user moves.
	 */
	@Override
	public void onLocationChanged(AMapLocation location) {
		if (locationListener == null || location == null) {
			return;
		}
		locationListener.onLocationChanged(location);
		
		if (latitude == 0 && longitude == 0) {
			DialogHelper.dismissLoading();
			latitude = location.getLatitude();
			longitude = location.getLongitude();
			currentLatLng = new LatLng(latitude, longitude);
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng,
					17));
			updateNearest(null);
		} else {
			latitude = location.getLatitude();
			longitude = location.getLongitude();
		}
		
		reverseGeocode();
	}

	/**
	 * Matches the marker by title, so points with the same name resolve to the last one in
	 * positions, and with no match nearestInfo keeps its old value. The old highlighted point is
	 * redrawn with the plain icon, highlightedInfo moves to the clicked point, a route is planned
	 * and the clicked marker is hidden. Returning false leaves the map's default click handling in
	 * place.
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		System.out.println("你点击的是" + marker.getTitle());
		for (Iterator it = positions.iterator(); it.hasNext(); ) {
			NetworkPositionInfo point = (NetworkPositionInfo) it.next();
			if (marker.getTitle().equals(point.getName())) {
				nearestInfo = point;
			}
		}
		nearestView.setText("已选择网点:" + nearestInfo.getName());
		currentLatLng = new LatLng(latitude, longitude);
		map.addMarker(new MarkerOptions()
			.anchor(0.5f, 0.5f)
			.position(new LatLng(Double.parseDouble(highlightedInfo.getLatitude()),
					Double.parseDouble(highlightedInfo.getLongitude())))
			.title(highlightedInfo.getName())
			.icon(BitmapDescriptorFactory.
     			fromResource(R.drawable.icon_gcoding))
			.draggable(true)
			.period(10));
		highlightedInfo = nearestInfo;
		
		if (addressView.getText().toString() != null && nearestInfo != null) {
			NaviLatLng start = new NaviLatLng(latitude, longitude);
			NaviLatLng end = new NaviLatLng(Double.parseDouble(nearestInfo.getLatitude()), 
				Double.parseDouble(nearestInfo.getLongitude()));
			planRoute(start, end);
		}
		
		marker.hideInfoWindow();
		marker.setAnchor(0.5f, 1.2f);
		marker.setVisible(false);
		return false;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
        mapView.onResume();
        
        enableMyLocation();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Request and result code 1 carry the picked NetworkPositionInfo in the "info" extra.
		if (requestCode == 1 && resultCode == 1) {
			enableMyLocation();
			reverseGeocode();
			NetworkPositionInfo selected = intent.getParcelableExtra("info");
			nearestView.setText("已选择网点:" + selected.getName());
			// Clears markers and the route before updateNearest redraws them; with no fix yet the
			// map stays empty and only the label changes.
			map.clear();
			if (latitude != 0 && longitude != 0) {
				updateNearest(selected);
			}
		}
	}
	
	@Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
	
	@Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Location updates stop while hidden; onResume restarts them through enableMyLocation.
        deactivate();
    }
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // AMapNavi comes from getInstance and outlives this activity, so this listener is removed
        // here.
        AMapNavi.getInstance(this).removeAMapNaviListener(this);
    }

	@Override
	public void onArriveDestination() {
		
	}

	@Override
	public void onArrivedWayPoint(int index) {
		
	}

	@Override
	public void onCalculateRouteFailure(int errorInfo) {
		Toast.makeText(this, "路径规划出错，" + errorInfo, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCalculateRouteSuccess() {
		// Draws the newly calculated path on the overlay; with no path nothing is drawn.
		AMapNaviPath naviPath = naviManager.getNaviPath();
		if (naviPath == null) {
			return;
		}
		
		routeOverLay.setRouteInfo(naviPath);
		routeOverLay.addToMap();
	}

	@Override
	public void onEndEmulatorNavi() {
		
	}

	@Override
	public void onGetNavigationText(int index, String text) {
		
	}

	@Override
	public void onGpsOpenStatus(boolean open) {
		
	}

	@Override
	public void onInitNaviFailure() {
		
	}

	@Override
	public void onInitNaviSuccess() {
		
	}

	@Override
	public void onLocationChange(AMapNaviLocation location) {
		
	}

	@Override
	public void onNaviInfoUpdated(AMapNaviInfo info) {
		
	}

	@Override
	public void onReCalculateRouteForTrafficJam() {
		
	}

	@Override
	public void onReCalculateRouteForYaw() {
		
	}

	@Override
	public void onStartNavi(int type) {
		
	}

	@Override
	public void onTrafficStatusUpdate() {
		
	}

	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		// Only rCode 0 counts as success; a failed or empty lookup leaves the previous address on
		// screen.
		if (rCode == 0) {
			if (result != null && result.getRegeocodeAddress() != null
					&& result.getRegeocodeAddress().getFormatAddress() != null) {
				formattedAddress = result.getRegeocodeAddress()
						.getFormatAddress();
				addressView.setText(formattedAddress);
			}
		}
	}
	
	@Override
	public void onLocationChanged(Location location) {
		
	}
    
}
