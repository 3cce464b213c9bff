/*
 * Lists the articles of one column. The column id and title come from the launching intent's "Id"
 * and "Title" extras, and the id is sent as "columnid" with each page request. Tapping an item
 * opens ArticleDetailActivity with the item's id and title.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.os.Bundle;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.NewsItem;
import cn.org.obbenia.fund.uc.TitleControl;

import java.util.HashMap;

public class VipListActivity extends ArticleListActivityBase {

	private TitleControl titleControl;
	private String columnId;
	private String title;

	@Override
	protected void openArticle(NewsItem news) {

		Intent intent = new Intent(context, ArticleDetailActivity.class);
		intent.putExtra("ArticleId", news.getId());
		intent.putExtra("PageTitle", news.getTitle());
		prepareIntent(intent);
		startActivity(intent);
	}

	@Override
	protected void showResult(Object item) {
		// Each item is cast to NewsItem, so the list must hold only NewsItem entries.
		openArticle((NewsItem) item);
	}

	@Override
	protected void prepareParams(HashMap entityParams) {
		entityParams.put("columnid", columnId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vip_list);

		// A missing "Id" extra leaves columnId null, and that null is still put into every request
		// map.
		columnId = getIntent().getStringExtra("Id");
		title = getIntent().getStringExtra("Title");

		titleControl = (TitleControl) findViewById(R.id.tc);
		titleControl.setTitle(title);

		loadPage(1);
	}
}
