/*
 * Adds tinted background views behind translucent system bars on KitKat and later. The constructor
 * decides which bars are translucent from the theme attributes and the window flags. It asks
 * SystemBarConfig for the bar sizes and position, then adds a hidden view for each translucent bar
 * to the decor view. The setters restyle or reveal the status view; they check translucentStatus
 * first because that view exists only when the flag is set.
 */
package cn.org.obbenia.fund.ui;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import cn.org.obbenia.R;

/**
 * Class to manage status and navigation bar tint effects when using KitKat
 * translucent system UI modes.
 */
public class StatusBarTint {

	/**
	 * Supplies the bar heights, the navigation bar width and whether the navigation bar sits at
	 * the bottom, which are used to size and place the views.
	 */
	private final SystemBarConfig config;

	// status bar
	private boolean translucentStatus;
	private View statusBarView;

	// navigation bar
	private boolean translucentNavigation;
	private View navBarView;

	/**
	 * Adds the status and navigation bar views to the activity's decor view
	 * when the corresponding bars are translucent.
	 */
	public StatusBarTint(Activity activity) {
		Window win = activity.getWindow();
		ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();
		// check theme attrs
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        	int[] attrs = {android.R.attr.windowTranslucentStatus, android.R.attr.windowTranslucentNavigation};
        	TypedArray typedArray = activity.obtainStyledAttributes(attrs);
            try {
                // Theme values are read first; indexes 0 and 1 follow the order of attrs, with
                // false when an attribute is unset.
                translucentStatus = typedArray.getBoolean(0, false);
                translucentNavigation = typedArray.getBoolean(1, false);
            } finally {
                typedArray.recycle();
            }
            // check window flags
        	if ((win.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
            	translucentStatus = true;
            }
            if ((win.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) {
            	translucentNavigation = true;
            }
        }

		config = new SystemBarConfig(activity, translucentStatus,
				translucentNavigation, (byte) 0);
		// Without a navigation bar no navigation view is added, and the status view gets no right
		// margin.
		if (!config.hasNavigationBar()) {
			translucentNavigation = false;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// add status bar view
			if (translucentStatus) {
				statusBarView = new View(activity);
				LayoutParams params = new LayoutParams(
						LayoutParams.MATCH_PARENT, config.getStatusBarHeight());
				params.gravity = Gravity.TOP;
				// When the navigation bar is on the side, the status view stops short of it by the
				// bar's width.
				if (translucentNavigation && !config.isNavigationAtBottom()) {
					params.rightMargin = config.getNavigationBarWidth();
				}
				statusBarView.setLayoutParams(params);
				// 0x99000000 is ARGB black at alpha 0x99, about 60% opaque, until
				// setStatusBarColor changes it.
				statusBarView.setBackgroundColor(0x99000000);
				// Starts hidden; only setStatusBarVisible shows it.
				statusBarView.setVisibility(View.GONE);
				decorViewGroup.addView(statusBarView);
			}

			// add navigation bar view
			if (translucentNavigation) {
				navBarView = new View(activity);
				LayoutParams params = null;
				// A bottom bar gets a full-width strip of the bar's height; a side bar gets a
				// full-height strip of its width on the right.
				if (config.isNavigationAtBottom()) {
					params = new LayoutParams(LayoutParams.MATCH_PARENT,
							config.getNavigationBarHeight());
					params.gravity = Gravity.BOTTOM;
				} else {
					params = new LayoutParams(config.getNavigationBarWidth(),
							LayoutParams.MATCH_PARENT);
					params.gravity = Gravity.RIGHT;
				}
				navBarView.setLayoutParams(params);
				navBarView.setBackgroundColor(0x99000000);
				navBarView.setVisibility(View.GONE);
				decorViewGroup.addView(navBarView);
			}
		}
	}

	/**
	 * Sets the status bar view background to the app's status bar color
	 * resource; the color argument is not used.
	 */
	public final void setStatusBarColor(int color) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			if (translucentStatus)
				statusBarView
						.setBackgroundResource(R.color.statusbar_bg);
		}
	}

	/**
	 * Makes the status bar view visible when the status bar is translucent.
	 * The flag is not used.
	 */
	public final void setStatusBarVisible(boolean visible) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			if(translucentStatus) {
				statusBarView.setVisibility(View.VISIBLE);
			}
		}
	}
}
