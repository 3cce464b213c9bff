// Plain stand-in for the AMap SDK (a map renderer, location device and remote routing/geocoding service) that lets the app's code run.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;

import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

/**
 * Reverse geocoding without the remote address service: the address is the point's own
 * coordinates in words, e.g. "北纬31.29900, 东经120.58500".
 */
public class GeocodeSearch {
	private final Handler handler;
	private OnGeocodeSearchListener listener;

	public interface OnGeocodeSearchListener {
		void onRegeocodeSearched(RegeocodeResult result, int rCode);

		void onGeocodeSearched(GeocodeResult result, int rCode);
	}

	public GeocodeSearch(Context context) {
		handler = new Handler(context.getMainLooper());
	}

	public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
		this.listener = listener;
	}

	/** Answers later on the main thread with rCode 0 (success). */
	public void getFromLocationAsyn(RegeocodeQuery query) {
		LatLonPoint p = query.point;
		String text = String.format(Locale.ROOT, "%s%.5f, %s%.5f",
				p.getLatitude() < 0 ? "南纬" : "北纬", Math.abs(p.getLatitude()),
				p.getLongitude() < 0 ? "西经" : "东经", Math.abs(p.getLongitude()));
		RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(text));
		OnGeocodeSearchListener target = listener;
		handler.post(() -> target.onRegeocodeSearched(result, 0));
	}
}
