/*
 * Button listener that just calls reload on the HallBusinessGuideDetailActivity it was built with.
 */
package cn.org.obbenia.fund;

import android.view.View;

final class HallBusinessGuideDetailRefreshListener implements View.OnClickListener {
	private HallBusinessGuideDetailActivity activity;

	HallBusinessGuideDetailRefreshListener(HallBusinessGuideDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.reload();
	}
}
