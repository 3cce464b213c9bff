// Plain stand-in for the AMap SDK (a map renderer, location device and remote routing/geocoding service) that lets the app's code run.
package com.amap.api.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** Hands location requests on to Android's LocationManager and wraps each fix into an AMapLocation. */
public class LocationManagerProxy {
	private static LocationManagerProxy instance;
	private final LocationManager manager;
	private final Map<AMapLocationListener, LocationListener> requests = new HashMap<AMapLocationListener, LocationListener>();

	private LocationManagerProxy(Context context) {
		manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
	}

	public static synchronized LocationManagerProxy getInstance(Context context) {
		if (instance == null) {
			instance = new LocationManagerProxy(context);
		}
		return instance;
	}

	/** "lbs" (AMap's mixed positioning) uses GPS when it is enabled, else the network provider. */
	public void requestLocationData(String provider, long minTime, float minDistance,
			AMapLocationListener listener) {
		if ("lbs".equals(provider)) {
			provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
					? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
		}
		LocationListener wrapper = location -> listener.onLocationChanged(new AMapLocation(location));
		requests.put(listener, wrapper);
		manager.requestLocationUpdates(provider, minTime, minDistance, wrapper, Looper.getMainLooper());
	}

	public void removeUpdates(AMapLocationListener listener) {
		LocationListener wrapper = requests.remove(listener);
		if (wrapper != null) {
			manager.removeUpdates(wrapper);
		}
	}

	/** Stops every request and releases the shared instance (the SDK spells it "destory"). */
	public void destory() {
		for (LocationListener wrapper : requests.values()) {
			manager.removeUpdates(wrapper);
		}
		requests.clear();
		synchronized (LocationManagerProxy.class) {
			if (instance == this) {
				instance = null;
			}
		}
	}
}
