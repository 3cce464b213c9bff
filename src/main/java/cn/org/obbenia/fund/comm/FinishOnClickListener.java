package cn.org.obbenia.fund.comm;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * Finishes the helper's activity on click. It serves as the OK action of ActivityHelper's no-data
 * dialog.
 */
final class FinishOnClickListener implements OnClickListener {

	private ActivityHelper helper;

	FinishOnClickListener(ActivityHelper helper) {
		super();
		this.helper = helper;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		helper.activity.finish();
	}
}
