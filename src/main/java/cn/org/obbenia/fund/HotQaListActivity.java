/*
 * Lists hot questions page by page through ArticleListActivityBase. requestPage fetches
 * hot_qa_list_url and parses the reply with NewsParser. prepareIntent keeps the base intent setup
 * and adds the page title "热点问题详情" (hot question details).
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.os.Bundle;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.NewsParser;

import java.util.HashMap;

import org.json.JSONException;

public class HotQaListActivity extends ArticleListActivityBase {

	/**
	 * The body is empty and does not call super, so this list adds no query parameters of its own.
	 */
	@Override
	protected final void prepareParams(HashMap params) {

	}

	@Override
	protected final ApiResult requestPage(HashMap params)
			throws JSONException, java.io.IOException {
		String url = AppUtils.buildApiUrl(activity, R.string.hot_qa_list_url);
		String json = HttpHelper.request(activity, url, 1,
				params);
		return new NewsParser().parseList(json);
	}

	@Override
	protected final void prepareIntent(Intent intent) {
		super.prepareIntent(intent);
		intent.putExtra("PageTitle", "热点问题详情");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hot_qa_list);

		// The first page is requested only after the layout is in place.
		loadPage(1);
	}

}
