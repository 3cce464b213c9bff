/*
 * Keeps the task it was built with and reads task.activity only inside run, so returnToLogin gets
 * whatever activity the task holds at that moment.
 */
package cn.org.obbenia.fund;

import cn.org.obbenia.AppUtils;

/**
 * 会话失效提示之后回到登录页（只保留MainActivity）
 */
final class ReturnToLoginRunnable implements Runnable {
	private UserCenterOrgTask task;

	ReturnToLoginRunnable(UserCenterOrgTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		AppUtils.returnToLogin(task.activity);
	}
}
