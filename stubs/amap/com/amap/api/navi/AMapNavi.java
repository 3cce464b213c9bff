// Plain stand-in for the AMap SDK (a map renderer, location device and remote routing/geocoding service) that lets the app's code run.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** Route planning. Without a road network the route is the straight line from start to end. */
public class AMapNavi {
	public static final int DrivingShortDistance = 2;
	private static final Map<Context, AMapNavi> instances = new WeakHashMap<Context, AMapNavi>();
	private final List<AMapNaviListener> listeners = new ArrayList<AMapNaviListener>();
	private final Handler handler;
	private AMapNaviPath naviPath;

	private AMapNavi(Context context) {
		handler = new Handler(context.getMainLooper());
	}

	public static synchronized AMapNavi getInstance(Context context) {
		AMapNavi navi = instances.get(context);
		if (navi == null) {
			navi = new AMapNavi(context);
			instances.put(context, navi);
		}
		return navi;
	}

	public void setAMapNaviListener(AMapNaviListener listener) {
		listeners.add(listener);
	}

	public void removeAMapNaviListener(AMapNaviListener listener) {
		listeners.remove(listener);
	}

	/** Uses the first start and end point; the result is reported later, on the main thread. */
	public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to,
			List<NaviLatLng> wayPoints, int strategy) {
		// wayPoints and strategy go unused in this stub, while AMapNavi routes through the
		// waypoints by the chosen strategy.
		NaviLatLng start = from.get(0);
		NaviLatLng end = to.get(0);
		float length = AMapUtils.calculateLineDistance(new LatLng(start.latitude, start.longitude),
				new LatLng(end.latitude, end.longitude));
		naviPath = new AMapNaviPath(start, end, Math.round(length));
		handler.post(() -> {
			for (AMapNaviListener listener : new ArrayList<AMapNaviListener>(listeners)) {
				listener.onCalculateRouteSuccess();
			}
		});
		return true;
	}

	public AMapNaviPath getNaviPath() {
		return naviPath;
	}
}
