// Plain stand-in for the AMap SDK (a map renderer, location device and remote routing/geocoding service) that lets the app's code run.
package com.amap.api.navi.view;

import com.amap.api.maps.AMap;
import com.amap.api.navi.model.AMapNaviPath;

/** Draws one route on a map; AMap.clear() takes it off again. */
public class RouteOverLay {
	private final AMap map;
	public AMapNaviPath path;

	public RouteOverLay(AMap map, AMapNaviPath path) {
		this.map = map;
		this.path = path;
	}

	public void setRouteInfo(AMapNaviPath path) {
		this.path = path;
	}

	/**
	 * This stub only adds itself to map.overlays, while AMap draws the route line.
	 */
	public void addToMap() {
		if (!map.overlays.contains(this)) {
			map.overlays.add(this);
		}
	}
}
