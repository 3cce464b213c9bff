/*
 * Supplies the article-specific parts of a paged list: NewsAdapter rows, a page request parsed by
 * NewsParser, and a tap that opens ArticleDetailActivity for the chosen item.
 */
package cn.org.obbenia.fund;

import android.content.Intent;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.adapter.BaseListAdapter;
import cn.org.obbenia.fund.adapter.NewsAdapter;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.entity.NewsItem;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.NewsParser;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 文章列表父类：按栏目（columnid）分页读取文章，点击打开文章详细页面
 */
public abstract class ArticleListActivityBase extends PagedListActivity {

	@Override
	protected BaseListAdapter createAdapter(List list) {
		return new NewsAdapter(activity, list);
	}

	@Override
	protected ApiResult requestPage(HashMap params) throws JSONException, java.io.IOException {
		String url = AppUtils.buildApiUrl(activity, R.string.news_list_url);
		String json = HttpHelper.request(activity, url, 1, params);
		return new NewsParser().parseList(json);
	}

	/**
	 * Hook for subclasses. It runs after "ArticleId" and "PageTitle" are put, so it can add extras or
	 * replace those.
	 */
	protected void prepareIntent(Intent intent) {
	}

	protected void openArticle(NewsItem news) {
		Intent intent = new Intent(activity, ArticleDetailActivity.class);
		intent.putExtra("ArticleId", news.getId());
		intent.putExtra("PageTitle", news.getTitle());
		prepareIntent(intent);
		startActivity(intent);
	}

	@Override
	protected void showResult(Object object) {
		// Every list item must be a NewsItem, because any other type makes this cast throw
		// ClassCastException.
		openArticle((NewsItem) object);
	}
}
