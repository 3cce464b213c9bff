// Plain stand-in for the AMap SDK (a map renderer, location device and remote routing/geocoding service) that lets the app's code run.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/** The map's state: markers, drawn routes, camera, listeners and the "my location" layer. */
public class AMap {
	public final List<Marker> markers = new ArrayList<Marker>();
	/** Route overlays drawn on the map (RouteOverLay.addToMap adds itself). */
	public final List<Object> overlays = new ArrayList<Object>();
	public LatLng target;
	public float zoom = 10f;
	public OnMarkerClickListener markerClickListener;
	public LocationSource locationSource;
	public MyLocationStyle myLocationStyle;
	public boolean myLocationEnabled;
	public int myLocationType;
	public Location myLocation;
	private final UiSettings uiSettings = new UiSettings();

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		return marker;
	}

	/** Removes every marker and route. */
	public void clear() {
		markers.clear();
		overlays.clear();
	}

	public void moveCamera(CameraUpdate update) {
		if (update.target != null) {
			target = update.target;
		}
		zoom = update.zoom;
	}

	public void setMyLocationStyle(MyLocationStyle style) {
		myLocationStyle = style;
	}

	public void setLocationSource(LocationSource source) {
		locationSource = source;
	}

	/** Enabling starts the location source, which then reports into the "my location" layer. */
	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
		if (locationSource == null) {
			return;
		}
		if (enabled) {
			// This stub only stores each fix in myLocation, while AMap also draws the location
			// marker on the map.
			locationSource.activate(location -> myLocation = location);
		} else {
			locationSource.deactivate();
		}
	}

	/** 1 = locate once and centre the map on the fix. */
	public void setMyLocationType(int type) {
		// This stub only stores the type, while for type 1 AMap moves the camera to the first fix.
		myLocationType = type;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}
}
