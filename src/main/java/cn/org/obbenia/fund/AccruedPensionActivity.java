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
	 * These fields are package-visible and are bound one-to-one to tvEm1 through tvEm14.
	 */
	TextView em1, em2, em3, em4, em5, em6, em7, em8, em9, em10, em11, em12,
			em13, em14;
	View loadingLayout, contentLayout;

	private AccruedPensionTask loadTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.accrued_pension);

		// All views are found before the task starts, so no field is still null when the task uses
		// the activity.
		em1 = (TextView) findViewById(R.id.tvEm1);
		em2 = (TextView) findViewById(R.id.tvEm2);
		em3 = (TextView) findViewById(R.id.tvEm3);
		em4 = (TextView) findViewById(R.id.tvEm4);
		em5 = (TextView) findViewById(R.id.tvEm5);
		em6 = (TextView) findViewById(R.id.tvEm6);
		em7 = (TextView) findViewById(R.id.tvEm7);
		em8 = (TextView) findViewById(R.id.tvEm8);
		em9 = (TextView) findViewById(R.id.tvEm9);
		em10 = (TextView) findViewById(R.id.tvEm10);
		em11 = (TextView) findViewById(R.id.tvEm11);
		em12 = (TextView) findViewById(R.id.tvEm12);
		em13 = (TextView) findViewById(R.id.tvEm13);
		em14 = (TextView) findViewById(R.id.tvEm14);
		// Both layouts are kept so the loading view and the content view can be switched.
		loadingLayout = findViewById(R.id.layoutLoading);
		contentLayout = findViewById(R.id.layoutContent);

		if (loadTask != null
				&& loadTask.getStatus() != AsyncTask.Status.FINISHED) {
			loadTask.cancel(true);
		}
		loadTask = new AccruedPensionTask(this);
		// The task starts last in onCreate, after every view is bound.
		loadTask.execute();
	}
}
