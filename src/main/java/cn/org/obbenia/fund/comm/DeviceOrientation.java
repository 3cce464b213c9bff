/*
 * Picks a requested screen orientation from Build.MODEL. The default is portrait, the landscape
 * and portrait lists force those values, and models in the locked list get
 * SCREEN_ORIENTATION_UNSPECIFIED. Each comparison upper-cases both sides, so matching ignores
 * case.
 */
package cn.org.obbenia.fund.comm;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.DisplayMetrics;

public final class DeviceOrientation {

	private static final String[] landscapeOnlyModels = new String[] {
		};

	private static final String[] portraitOnlyModels = new String[] {
	
	};
	
	private static final String[] lockedOrientationModels = new String[] {
		"XT883",
		"XT800"
	};

	public static int computeOrientation(Activity activity) {
		int computedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

		for (String model : landscapeOnlyModels) {
			if (model.toUpperCase().equals(Build.MODEL.toUpperCase())) {
				computedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
				break;
			}
		}
		
		for (String model : portraitOnlyModels) {
			if (model.toUpperCase().equals(Build.MODEL.toUpperCase())) {
				computedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
				break;
			}
		}
		
		// Checked last, so this list wins over the others. Example: on model XT800 neither earlier
		// list matches, this loop does, and the result is UNSPECIFIED.
		for (String model : lockedOrientationModels) {
			if (model.toUpperCase().equals(Build.MODEL.toUpperCase())) {
				computedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
				break;
			}
		}
		
		return computedOrientation;
	}
}
