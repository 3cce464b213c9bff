/*
 * Keeps a raw list of activities that ActivityHelper adds to and removes from. getActivities
 * returns the field itself, not a copy. remove drops only the first equal entry.
 */
package cn.org.obbenia.fund.comm;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

	@SuppressWarnings("unchecked")
	private List activities = new ArrayList();
	
	public final List getActivities() {
		return activities;
	}
	
	public final void addActivity(Activity activity) {
		activities.add(activity);
	}

	public final void removeActivity(Activity activity) {
		activities.remove(activity);
	}
}
