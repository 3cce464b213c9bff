/*
 * Starts a transfer-in status search on click, after saving both inputs on the activity and
 * stopping any search still running.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.view.View;

/**
 * 区外转入状态查询：取输入的社保编号和证件号，启动ZhuanruSearchTask
 */
final class TransferSubmitListener implements View.OnClickListener {
	private ZhuanruActivity activity;

	TransferSubmitListener(ZhuanruActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.shebaoNumber = activity.shebaoEdit.getText().toString();
		activity.idNumber = activity.idEdit.getText().toString();
		// Only a pending or running task is cancelled. cancel(true) may interrupt its thread
		// before the field is replaced.
		if (activity.searchTask != null && activity.searchTask.getStatus() != AsyncTask.Status.FINISHED) {
			activity.searchTask.cancel(true);
		}
		// The task's failure path hides the loading view again.
		activity.loadingView.setVisibility(View.VISIBLE);
		// A fresh task is built on each click because an AsyncTask instance can execute only once.
		activity.searchTask = new ZhuanruSearchTask(activity, (byte) 0);
		activity.searchTask.execute();
	}
}
