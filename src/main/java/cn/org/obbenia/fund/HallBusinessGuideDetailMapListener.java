/*
 * Opens the hall map screen for the guide shown in the detail activity, passing the activity's
 * guide object as a serializable extra under the key "info".
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class HallBusinessGuideDetailMapListener implements View.OnClickListener {
	private HallBusinessGuideDetailActivity activity;

	HallBusinessGuideDetailMapListener(
			HallBusinessGuideDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(activity, HallBusinessGuideMapActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("info", activity.guide);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
