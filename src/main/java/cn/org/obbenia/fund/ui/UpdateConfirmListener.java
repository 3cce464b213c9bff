/*
 * Update button handler: clears any earlier cancel, shows a progress dialog inflated from the
 * progress layout with a cancel button, and starts ApkDownloadThread. progressBar and
 * progressDialog are stored on the checker before the thread starts, because the handler and the
 * thread use them.
 */
package cn.org.obbenia.fund.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import cn.org.obbenia.R;

/**
 * OK按钮监听
 */
final class UpdateConfirmListener implements DialogInterface.OnClickListener {

	private UpdateChecker updater;

	UpdateConfirmListener(UpdateChecker updater) {
		this.updater = updater;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Reset so that an earlier cancelled download does not stop the new one at once.
		updater.downloadCancelled = false;
		AlertDialog.Builder builder = new AlertDialog.Builder(updater.context);
        builder.setTitle(R.string.soft_updating);
        LayoutInflater inflater = LayoutInflater.from(updater.context);
		View progressView = inflater.inflate(R.layout.softupdate_progress, null);
		updater.progressBar = ((ProgressBar) progressView.findViewById(R.id.update_progress));
		builder.setView(progressView);
		builder.setNegativeButton(R.string.soft_update_cancel, new UpdateCancelListener(updater));
		updater.progressDialog = builder.create();
		updater.progressDialog.show();
		// 启动下载线程
		new ApkDownloadThread(updater, (byte)0).start();
	}
}
