// Plain stand-in for the AMap SDK (a map renderer, location device and remote routing/geocoding service) that lets the app's code run.
package com.amap.api.maps.model;

/** A marker placed on the map, built from its MarkerOptions. */
public class Marker {
	public final String title;
	public final LatLng position;
	public final BitmapDescriptor icon;
	public final boolean draggable;
	public final int period;
	public float anchorU;
	public float anchorV;
	public boolean visible = true;
	public boolean infoWindowShown;

	public Marker(MarkerOptions options) {
		title = options.title;
		position = options.position;
		icon = options.icon;
		draggable = options.draggable;
		period = options.period;
		anchorU = options.anchorU;
		anchorV = options.anchorV;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * This stub only sets a flag, while AMap draws the info window above the marker.
	 */
	public void showInfoWindow() {
		infoWindowShown = true;
	}

	public void hideInfoWindow() {
		infoWindowShown = false;
	}

	public void setAnchor(float u, float v) {
		anchorU = u;
		anchorV = v;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
