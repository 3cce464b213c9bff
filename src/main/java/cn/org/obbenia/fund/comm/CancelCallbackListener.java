package cn.org.obbenia.fund.comm;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

/**
 * Forwards a dialog cancel to the helper's defaultListener, if one is set, passing a null dialog
 * and 0 as which.
 */
final class CancelCallbackListener implements OnCancelListener {

	private ActivityHelper helper;

	/** 构造. */
	CancelCallbackListener(ActivityHelper helper) {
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
