/*
 * Downloads the update package on a background thread into the download folder of external
 * storage, reporting progress and completion to the UpdateChecker's handler. It reads the URL and
 * file name from the checker's apkInfo, and it sets the downloadDir that the handler later uses to
 * find the file. It stops early when downloadCancelled is set from the UI thread. On any exception
 * it dismisses the progress dialog and posts an error alert to the handler's thread.
 */
package cn.org.obbenia.fund.ui;

import android.app.AlertDialog;
import android.os.Environment;

import cn.org.obbenia.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本,更新新版本
 *
 */
final class ApkDownloadThread extends Thread {

	private UpdateChecker updater;

	private ApkDownloadThread(UpdateChecker updater) {
		super();
		this.updater = updater;
	}

	/**
	 * Package-level entry point; the byte argument is ignored and only selects this overload.
	 */
	ApkDownloadThread(UpdateChecker updater, byte unused) {
		this(updater);
	}

	@Override
	public final void run() {
		try {
			// 判断SD卡是否存在，并且是否具有读写权限
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

				// 获得存储卡的路径
				String sdpath = Environment.getExternalStorageDirectory() + "/";

				updater.downloadDir = sdpath + "download";
				URL url = new URL((String) updater.apkInfo.get("url"));
				// 创建连接
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.connect();
				// 获取文件大小
				int length = conn.getContentLength();
				// 创建输入流
				InputStream is = conn.getInputStream();

				File file = new File(updater.downloadDir);
				// 不存在的话就新建一个
				if (!file.exists())
					file.mkdir();
				// 获得文件对象
				File apkFile = new File(updater.downloadDir, (String) updater.apkInfo.get("name"));
				// 文件输出流
				FileOutputStream fos = new FileOutputStream(apkFile);
				// 记录下载文件大小
				int count = 0;
				byte[] buffer = new byte[1024];
				do {
					int numread = is.read(buffer);
					count += numread;
					// The percentage comes from the bytes read so far: 512000 of 1024000 gives 50,
					// and message 1 then copies it to the progress bar.
					updater.progress = (int) (((float) count / length) * 100);
					// 更新进度条
					updater.handler.sendEmptyMessage(1);
					// A read of zero or less ends the loop, and message 2 asks the handler to
					// start installing.
					if (numread <= 0) {
						// 下载完成通知安装
						updater.handler.sendEmptyMessage(2);
						break;
					}
					// 写入文件
					fos.write(buffer, 0, numread);
				} while (!updater.downloadCancelled);// 点击取消就停止下载.
				fos.close();
				is.close();
			}
			// 取消下载对话框显示
			updater.progressDialog.dismiss();
		} catch (Exception ex) {
			ex.printStackTrace();
			// 取消下载对话框显示
			updater.progressDialog.dismiss();
			// 对话框需在主线程创建
			updater.handler.post(new Runnable() {
				@Override
				public void run() {
					// 创建builder对象.
					AlertDialog.Builder builder = new AlertDialog.Builder(updater.context);
					// 设置标题
					builder.setTitle("错误");
					// 设置正文
					builder.setMessage("下载安装包错误, 请稍候重试");
					// 设置按钮显示以及事件监听
					builder.setPositiveButton(R.string.confirm, new DismissListener(updater));
					// 创建对话框
					AlertDialog dialog = builder.create();
					// 显示对话框
					dialog.show();
				}
			});
		}
	}
}
