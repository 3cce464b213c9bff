/*
 * Shows one article of the about column. onCreate reads the PageTitle and ArticleId extras, puts
 * the title on the title bar only when one was passed, and starts an AboutDetailTask to load the
 * content.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.uc.TitleControl;

/**
 * “关于”文章详细
 */
public class AboutDetailActivity extends WebPageActivity {
	private TitleControl titleControl;
	private AboutDetailTask detailTask;
	private String pageTitle;
	String articleId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_detail);

		Intent intent = getIntent();
		pageTitle = intent.getStringExtra("PageTitle");
		articleId = intent.getStringExtra("ArticleId");

		titleControl = (TitleControl) findViewById(R.id.tc);

		if (pageTitle != null) {
			titleControl.setTitle(pageTitle);
		}

		// Cancels an unfinished earlier task before creating a new one, so that only one load is
		// in flight.
		if (detailTask != null
				&& detailTask.getStatus() != AsyncTask.Status.FINISHED) {
			detailTask.cancel(true);
		}
		detailTask = new AboutDetailTask(this, (byte) 0);
		detailTask.execute();
	}
}
