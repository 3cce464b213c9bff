/*
 * Leaves the help screen by starting MainActivity and then finishing the help activity, so Back
 * does not return to help.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.view.View;

final class HelpFinishClickListener implements View.OnClickListener {
	private HelpActivity activity;

	HelpFinishClickListener(HelpActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
