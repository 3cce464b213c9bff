package cn.org.obbenia.fund.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;

final class UpdateHandler extends Handler {

	private UpdateChecker updater;

	UpdateHandler(UpdateChecker paramCheckUpdateTask) {
		updater = paramCheckUpdateTask;
	}

	@Override
	public final void handleMessage(Message message) {
	    switch (message.what) {
			case 1:
				updater.progressBar.setProgress(updater.progress);
				break;
			case 2:
				// 下载完毕后调用安装
				File localFile = new File(updater.downloadDir, (String)updater.apkInfo.get("name"));
				if (!localFile.exists())
					break;
				Intent localIntent = new Intent(Intent.ACTION_VIEW);
				localIntent.setDataAndType(Uri.parse("file://" + localFile.toString()),
						"application/vnd.android.package-archive");
				updater.context.startActivity(localIntent);
				break;
			default:
			    break;
		}
	}
}
