/*
 * Reloads the hall guide list every minute: each run cancels a load task that is still running,
 * starts a new one and reposts itself on refreshHandler after 60,000 ms.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;

final class HallBusinessGuideRefresher implements Runnable {
	private HallBusinessGuideActivity activity;

	HallBusinessGuideRefresher(HallBusinessGuideActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		if (activity.loadTask != null
				&& activity.loadTask.getStatus() != AsyncTask.Status.FINISHED) {
			activity.loadTask.cancel(true);
		}
		activity.loadTask = new HallBusinessGuideLoadTask(activity);
		activity.loadTask.execute();
		activity.refreshHandler.postDelayed(this, 1000 * 60);
	}
}
