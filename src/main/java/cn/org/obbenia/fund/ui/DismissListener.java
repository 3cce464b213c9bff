/*
 * Dialog button listener that only closes the dialog it belongs to; the UpdateChecker argument is
 * not stored.
 */
package cn.org.obbenia.fund.ui;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {

	DismissListener(UpdateChecker updater) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 关闭提示框
		dialog.dismiss();
	}
}
