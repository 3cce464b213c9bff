/*
 * Applies a new loan-term choice on LcHuandaiActivity. It stores the index, updates the label,
 * blanks both rate fields and restarts the RateTask.
 */
package cn.org.obbenia.fund;

import android.content.DialogInterface;
import android.os.AsyncTask;

final class LoanRangeListener implements DialogInterface.OnClickListener {
	
	private LcHuandaiActivity activity;
	
	LoanRangeListener(LcHuandaiActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// which indexes rangeTexts, so the dialog items must be in the same order as that array.
		activity.rangeIndex = which;
		activity.rangeView.setText(activity.rangeTexts[activity.rangeIndex]);
		
		// reset rate values
		activity.fundRateView.setText("");
		activity.commercialRateView.setText("");
		
		// 重新加载利率
		if (activity.rateTask != null && activity.rateTask.getStatus() != AsyncTask.Status.FINISHED) {
			// cancel(true) keeps an older, unfinished rate load from delivering results for the
			// previous range.
			activity.rateTask.cancel(true);
		}
		
		// A new task is created each time, because an AsyncTask instance can execute only once.
		activity.rateTask = new RateTask(activity, (byte) 0);
		activity.rateTask.execute();

		// The dialog is closed only after the new rate load has started.
		dialog.dismiss();
	}

}
