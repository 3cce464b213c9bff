/*
 * Receives download messages on the thread that created it: 1 copies progress to the bar and 2
 * opens the downloaded package for installation. Other codes, such as the 1500 and 1501 sent by
 * the version check, are ignored.
 */
package cn.org.obbenia.fund.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;

final class UpdateHandler extends Handler {

	private UpdateChecker updater;

	UpdateHandler(UpdateChecker updater) {
		this.updater = updater;
	}

	@Override
	public final void handleMessage(Message message) {
	    switch (message.what) {
			case 1:
				updater.progressBar.setProgress(updater.progress);
				break;
			case 2:
				// 下载完毕后调用安装
				File apkFile = new File(updater.downloadDir, (String)updater.apkInfo.get("name"));
				// If the file is missing, nothing is launched.
				if (!apkFile.exists())
					break;
				Intent installIntent = new Intent(Intent.ACTION_VIEW);
				installIntent.setDataAndType(Uri.parse("file://" + apkFile.toString()),
						"application/vnd.android.package-archive");
				updater.context.startActivity(installIntent);
				break;
			default:
			    break;
		}
	}
}
