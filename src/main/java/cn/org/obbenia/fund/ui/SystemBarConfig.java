/*
 * All five values are final and set in the constructor. The getters only return them, so a
 * rotation needs a new instance. hasNavigationBar and isNavigationAtBottom derive their answers
 * from the stored height, smallest width and orientation.
 */
package cn.org.obbenia.fund.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Sizes of the system bars as the platform declares them (system dimens), read once for the
 * activity's current orientation. Used by StatusBarTint.
 */
class SystemBarConfig {

	private final int statusBarHeight;
	private final int navigationBarHeight;
	private final int navigationBarWidth;
	private final boolean inPortrait;
	private final float smallestWidthDp;

	/** The translucency flags change no size; the byte is the private-ctor marker the caller passes. */
	SystemBarConfig(Activity activity, boolean translucentStatus, boolean translucentNavigation, byte unused) {
		Resources res = activity.getResources();
		Configuration config = res.getConfiguration();
		inPortrait = config.orientation == Configuration.ORIENTATION_PORTRAIT;
		smallestWidthDp = config.smallestScreenWidthDp;
		// Pixel sizes, already converted from dp by getDimensionPixelSize.
		statusBarHeight = dimen(res, "status_bar_height");
		navigationBarHeight = dimen(res, "navigation_bar_height");
		navigationBarWidth = dimen(res, "navigation_bar_width");
	}

	/** A system dimen in pixels, 0 where the platform does not declare it. */
	private static int dimen(Resources res, String name) {
		int id = res.getIdentifier(name, "dimen", "android");
		// getIdentifier returns 0 for an unknown name, so the id > 0 test gives 0 instead of a
		// failed resource lookup.
		return id > 0 ? res.getDimensionPixelSize(id) : 0;
	}

	boolean hasNavigationBar() {
		return navigationBarHeight > 0;
	}

	int getStatusBarHeight() {
		return statusBarHeight;
	}

	/** Phones put the bar at the right in landscape; tablets (smallest width 600dp+) keep it at the bottom. */
	boolean isNavigationAtBottom() {
		// Example: a phone with smallest width 360 in landscape gives false; a 600dp tablet gives
		// true in either orientation.
		return smallestWidthDp >= 600 || inPortrait;
	}

	int getNavigationBarWidth() {
		return navigationBarWidth;
	}

	int getNavigationBarHeight() {
		return navigationBarHeight;
	}
}
