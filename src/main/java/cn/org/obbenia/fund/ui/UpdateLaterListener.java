/*
 * Later button of the update prompt: closes the prompt and sets updateDeferred, which
 * isUpdateDeferred reports.
 */
package cn.org.obbenia.fund.ui;

import android.content.DialogInterface;

/**
 * 暂不更新按钮监听
 */
final class UpdateLaterListener implements DialogInterface.OnClickListener {

	private UpdateChecker updater;

	UpdateLaterListener(UpdateChecker updater) {
		this.updater = updater;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// 记录用户选择了暂不更新
		updater.updateDeferred = true;
	}
}
