/*
 * Shows one article. onCreate reads PageTitle and ArticleId, sets the title bar when a title
 * exists, binds the article title and creation time views, and starts an ArticleDetailTask.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.uc.TitleControl;

/**
 * 文章详细
 */
public class ArticleDetailActivity extends WebPageActivity {
	private TitleControl titleControl;
	/**
	 * Package-private, as is articleId, so classes in the same package can reach them directly.
	 */
	TextView titleView, timeView;
	private ArticleDetailTask detailTask;
	private String pageTitle;
	String articleId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article_detail);

		Intent intent = getIntent();
		pageTitle = intent.getStringExtra("PageTitle");
		articleId = intent.getStringExtra("ArticleId");

		titleControl = (TitleControl) findViewById(R.id.tc);
		titleView = (TextView) findViewById(R.id.tvArticleTitle);
		timeView = (TextView) findViewById(R.id.tvCreateTime);

		if (pageTitle != null) {
			titleControl.setTitle(pageTitle);
		}

		// Cancels an unfinished earlier task so that two loads never run together.
		if (detailTask != null
				&& detailTask.getStatus() != AsyncTask.Status.FINISHED) {
			detailTask.cancel(true);
		}
		detailTask = new ArticleDetailTask(this);
		detailTask.execute();
	}
}
