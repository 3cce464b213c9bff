/*
 * Second-level menu for loan calculations: the base class shows items built from the two resource
 * arrays and calls onItemSelected with the tapped position.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.os.AsyncTask;

import cn.org.obbenia.R;

/**
 * 贷款试算页面，继承自MenuSecondActivity类
 */
public class LoanCalculateActivity extends MenuSecondActivity {
	// 后台加载的AsyncTask
	private LoanInfoTask loanInfoTask;

	// 当点击列表项时，进入下一页面
	@Override
	protected final void onItemSelected(int position) {
		// Position 0 cancels any unfinished LoanInfoTask and starts a new one, so only one runs at
		// a time; position 1 opens LcHuandaiActivity; other positions do nothing.
		switch (position) {
		case 0:
			// 执行异步任务
			if (loanInfoTask != null
					&& loanInfoTask.getStatus() != AsyncTask.Status.FINISHED) {
				loanInfoTask.cancel(true);
			}
			loanInfoTask = new LoanInfoTask(this, (byte) 0);
			loanInfoTask.execute(new Void[0]);
			break;
		case 1:
			// 进入还贷试算页面
			startActivity(new Intent(activity, LcHuandaiActivity.class));
			break;
		default:
			break;
		}
	}

	// 返回当前页面的标题，如“贷款试算”
	@Override
	protected final String getPageTitle() {
		return "贷款试算";
	}

	// 返回列表项图片所在数组的资源ID
	@Override
	protected final int getIconArrayId() {
		return R.array.loan_calculate_items_image;
	}

	// 返回列表项文字所在数组的资源ID
	@Override
	protected final int getNameArrayId() {
		return R.array.loan_calculate_items_text;
	}
}
