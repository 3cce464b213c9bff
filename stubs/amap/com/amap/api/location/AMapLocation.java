// Plain stand-in for the AMap SDK (a map renderer, location device and remote routing/geocoding service) that lets the app's code run.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
	public AMapLocation(Location location) {
		super(location);
	}
}
