package cn.org.obbenia.fund.ui;

import android.content.DialogInterface;

final class UpdateCancelListener implements DialogInterface.OnClickListener {

	private UpdateChecker updater;

	UpdateCancelListener(UpdateChecker paramCheckUpdateTask) {
		updater = paramCheckUpdateTask;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
		// 这里处理取消下载
		updater.downloadCancelled = true;
	}
}
