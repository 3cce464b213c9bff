/*
 * Runs the app update flow and holds the state its helpers share. Construction starts a
 * VersionCheckTask that fills the static latestInfo. checkForUpdate then shows an update prompt
 * whose buttons lead either to UpdateConfirmListener, which starts ApkDownloadThread, or to
 * UpdateLaterListener. The download thread reports through handler, which updates progressBar and
 * launches installation.
 */
package cn.org.obbenia.fund.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.widget.ProgressBar;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;

import java.util.HashMap;

/**
 * Android Phone 版本更新
 */
public final class UpdateChecker {

    Handler handler;

    int progress;
    String downloadDir;
    Dialog progressDialog;
    /**
     * Volatile because the cancel button sets it on the UI thread while the download thread reads
     * it.
     */
    volatile boolean downloadCancelled;
    ProgressBar progressBar;
    boolean updateDeferred;
    HashMap apkInfo;
	/**
	 * Static, so a result fetched by one checker is seen by every later instance.
	 */
	static UpdateInfo latestInfo;
	Context context;

	public UpdateChecker(Context context) {
		this.downloadCancelled = false;
		this.updateDeferred = false;
		// The handler must exist before the task starts, because the task reports errors through
		// it.
		this.handler = new UpdateHandler(this);
        this.context = context;
        new VersionCheckTask(this, (byte)0).execute(new String[0]);
	    apkInfo = new HashMap();
        apkInfo.put("url", AppUtils.buildApiUrl(context, R.string.apk_url));
        apkInfo.put("name", context.getString(R.string.apk_name));
	}

	/**
	 * 检测新版本
	 */
	public final boolean checkForUpdate() {
		boolean updating = false;
		// With no result yet, another check is started and false is returned; a later call can
		// show the prompt.
		if (latestInfo == null) {
			new VersionCheckTask(this, (byte)0).execute(new String[0]);
			updating = false;
		} else if (latestInfo.getShouldUpdate()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(latestInfo.updateTitle);
			builder.setMessage(latestInfo.updateMessage);
			builder.setPositiveButton(R.string.soft_update_updatebtn, new UpdateConfirmListener(this));
			// A forced update gets no later button.
			if (!latestInfo.getMustUpdate())
				builder.setNegativeButton(R.string.soft_update_later, new UpdateLaterListener(this));
			AlertDialog dialog = builder.create();
			dialog.show();
			updating = true;
		}
		return updating;
	}

    /**
     * 返回当前程序版本号
     */
    public final int getVersionCode() {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

	/**
	 * 用户是否选择了暂不更新
	 */
	public final boolean isUpdateDeferred() {
		return updateDeferred;
	}
}
