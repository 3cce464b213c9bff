package cn.org.obbenia.fund.comm;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

/**
 * On cancel, calls the helper's defaultListener with a null dialog and 0, so that listener must
 * not rely on either argument. Does nothing when none is set.
 */
final class CancelCallbackDialogListener implements OnCancelListener {

	private ActivityHelper helper;

	/** 构造. */
	CancelCallbackDialogListener(ActivityHelper helper) {
		super();
		this.helper = helper;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (helper.defaultListener != null) {
			helper.defaultListener.onClick(null, 0);
		}
	}
}
