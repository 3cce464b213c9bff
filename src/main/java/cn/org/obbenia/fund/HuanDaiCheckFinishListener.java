/*
 * Dialog button listener that dismisses the dialog and then finishes the HuanDaiCheckActivity
 * behind it.
 */
package cn.org.obbenia.fund;

import android.content.DialogInterface;

final class HuanDaiCheckFinishListener implements DialogInterface.OnClickListener {
	private HuanDaiCheckActivity activity;

	HuanDaiCheckFinishListener(HuanDaiCheckActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
