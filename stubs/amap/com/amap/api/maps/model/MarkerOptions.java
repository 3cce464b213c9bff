// Plain stand-in for the AMap SDK (a map renderer, location device and remote routing/geocoding service) that lets the app's code run.
package com.amap.api.maps.model;

public class MarkerOptions {
	float anchorU;
	float anchorV;
	String title;
	LatLng position;
	BitmapDescriptor icon;
	boolean draggable;
	int period;

	public MarkerOptions anchor(float u, float v) {
		anchorU = u;
		anchorV = v;
		return this;
	}

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	public MarkerOptions draggable(boolean draggable) {
		this.draggable = draggable;
		return this;
	}

	/** Frames between icon changes of an animated marker. */
	public MarkerOptions period(int period) {
		this.period = period;
		return this;
	}
}
