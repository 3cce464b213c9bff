package cn.org.obbenia.fund.comm;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

/**
 * Finishes the helper's activity when a dialog is cancelled, as with the back key on the no-data
 * dialog.
 */
final class FinishOnCancelListener implements OnCancelListener {

	private ActivityHelper helper;

	FinishOnCancelListener(ActivityHelper helper) {
		super();
		this.helper = helper;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		helper.activity.finish();
	}
}
