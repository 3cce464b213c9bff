/*
 * Screen for fourteen accumulated figures. onCreate binds views tvEm1 to tvEm14 to the fields in
 * declaration order, and also binds a loading layout and a content layout. It then starts an
 * AccruedPensionTask, cancelling any unfinished earlier one.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.org.obbenia.R;

/**
 * 加载并显示14项累计数据
 */
public class AccruedPensionActivity extends BaseActivity {
	/**
	 * Package-private rather than private, so these views are reachable from other classes in the
	 * same package.
	 */
	TextView nameView, idNumberView, birthDateView, sexView, workStartDateView, paidMonthsView,
			expectedRetireDateView, expectedPaidMonthsView, averagePayIndexView,
			accountBalanceAtRetirementView, payoutMonthsView, basicPensionView,
			accountPensionView, expectedMonthlyPensionView;
	/**
	 * Package-private like the text fields; the two layouts are separate from the fourteen value
	 * views.
	 */
	View loadingLayout, contentLayout;

	private AccruedPensionTask loadTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.accrued_pension);

		nameView = (TextView) findViewById(R.id.tvEm1);
		idNumberView = (TextView) findViewById(R.id.tvEm2);
		birthDateView = (TextView) findViewById(R.id.tvEm3);
		sexView = (TextView) findViewById(R.id.tvEm4);
		workStartDateView = (TextView) findViewById(R.id.tvEm5);
		paidMonthsView = (TextView) findViewById(R.id.tvEm6);
		expectedRetireDateView = (TextView) findViewById(R.id.tvEm7);
		expectedPaidMonthsView = (TextView) findViewById(R.id.tvEm8);
		averagePayIndexView = (TextView) findViewById(R.id.tvEm9);
		accountBalanceAtRetirementView = (TextView) findViewById(R.id.tvEm10);
		payoutMonthsView = (TextView) findViewById(R.id.tvEm11);
		basicPensionView = (TextView) findViewById(R.id.tvEm12);
		accountPensionView = (TextView) findViewById(R.id.tvEm13);
		expectedMonthlyPensionView = (TextView) findViewById(R.id.tvEm14);
		loadingLayout = findViewById(R.id.layoutLoading);
		contentLayout = findViewById(R.id.layoutContent);

		// Only one load task runs: an unfinished previous task is cancelled before the new one
		// starts.
		if (loadTask != null
				&& loadTask.getStatus() != AsyncTask.Status.FINISHED) {
			loadTask.cancel(true);
		}
		loadTask = new AccruedPensionTask(this);
		loadTask.execute();
	}
}
