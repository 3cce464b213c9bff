// Plain stand-in for the AMap SDK (a map renderer, location device and remote routing/geocoding service) that lets the app's code run.
package com.amap.api.navi.model;

/** A calculated route: start, end and its length in metres (the stand-in routes in a straight line). */
public class AMapNaviPath {
	public final NaviLatLng start;
	public final NaviLatLng end;
	public final int allLength;

	public AMapNaviPath(NaviLatLng start, NaviLatLng end, int allLength) {
		this.start = start;
		this.end = end;
		this.allLength = allLength;
	}
}
