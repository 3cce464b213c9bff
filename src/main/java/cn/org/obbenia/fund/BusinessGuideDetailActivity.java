/*
 * Opens a business guide page in the web view. The URL is base_url, a fixed JSP path, and the
 * ArticleId extra as the gbgid parameter.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.os.Bundle;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.uc.TitleControl;

/**
 * 业务指南详细
 */
public class BusinessGuideDetailActivity extends WebPageActivity {
	private TitleControl titleControl;
	private String pageTitle;
	private String articleId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);

		Intent intent = getIntent();
		pageTitle = intent.getStringExtra("PageTitle");
		articleId = intent.getStringExtra("ArticleId");

		titleControl = (TitleControl) findViewById(R.id.tc);

		if (pageTitle != null) {
			titleControl.setTitle(pageTitle);
		}
		
		// Prints the same URL that is loaded below to standard output.
		System.out.println("-----"
				+ getString(R.string.base_url)
				+ "GJJ_WEB/application/gjj/bzguide/bzgFirstDetail.jsp?gbgid="
				+ articleId);
		// articleId is appended unencoded, and a missing extra becomes the text "null" in the URL.
		loadUrl(getString(R.string.base_url)
				+ "GJJ_WEB/application/gjj/bzguide/bzgFirstDetail.jsp?gbgid="
				+ articleId);
	}
}
