/*
 * Cancel button of the download progress dialog: closes the dialog and sets downloadCancelled,
 * which the download thread checks after each written chunk so it can stop.
 */
package cn.org.obbenia.fund.ui;

import android.content.DialogInterface;

final class UpdateCancelListener implements DialogInterface.OnClickListener {

	private UpdateChecker updater;

	UpdateCancelListener(UpdateChecker updater) {
		this.updater = updater;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// 这里处理取消下载
		updater.downloadCancelled = true;
	}
}
