package cn.org.obbenia.fund.comm;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import cn.org.obbenia.AppUtils;

/**
 * Handles OK on the exit dialog. It passes the helper's activity and null to
 * AppUtils.finishOtherActivities, then kills the current process by its own pid, so nothing after
 * that call runs.
 */
final class KillProcessListener implements OnClickListener {

	private ActivityHelper helper;

	KillProcessListener(ActivityHelper helper) {
		super();
		this.helper = helper;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppUtils.finishOtherActivities(helper.activity, null);
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
