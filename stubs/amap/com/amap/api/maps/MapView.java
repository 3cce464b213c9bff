// Plain stand-in for the AMap SDK (a map renderer, location device and remote routing/geocoding service) that lets the app's code run.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;

/** The map view of a layout; it holds one AMap and keeps its camera across a state save. */
public class MapView extends FrameLayout {
	private static final String KEY_CAMERA = "com.amap.api.maps.camera";
	private final AMap map = new AMap();
	public boolean resumed;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void onCreate(Bundle savedState) {
		double[] camera = savedState == null ? null : savedState.getDoubleArray(KEY_CAMERA);
		if (camera != null) {
			map.target = new LatLng(camera[0], camera[1]);
			map.zoom = (float) camera[2];
		}
	}

	public void onSaveInstanceState(Bundle outState) {
		if (map.target != null) {
			outState.putDoubleArray(KEY_CAMERA,
					new double[] {map.target.latitude, map.target.longitude, map.zoom});
		}
	}

	/**
	 * This plain FrameLayout draws no map and only redraws itself here, while AMap's MapView
	 * resumes rendering map tiles at this call.
	 */
	public void onResume() {
		resumed = true;
		invalidate();
	}

	public void onPause() {
		resumed = false;
	}

	public void onDestroy() {
		map.clear();
	}

	public AMap getMap() {
		return map;
	}
}
