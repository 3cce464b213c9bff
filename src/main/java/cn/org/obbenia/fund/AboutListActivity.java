/*
 * Paged list of articles from column 37, built on BasePolicyListActivity. The base parameters get
 * columnid added, page 1 loads in onCreate, and a chosen item opens AboutDetailActivity with its
 * id and title.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.os.Bundle;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ArticleEntity;

import java.util.HashMap;

/**
 * “关于”栏目文章列表
 */
public class AboutListActivity extends BasePolicyListActivity {
	@Override
	protected final void openPolicyDetail(ArticleEntity article) {
		Intent intent = new Intent(activity, AboutDetailActivity.class);
		intent.putExtra("ArticleId", article.getId());
		intent.putExtra("PageTitle", article.getTitle());
		startActivity(intent);
	}

	@Override
	protected final void showResult(Object item) {
		// The cast assumes every list item is an ArticleEntity; any other type throws
		// ClassCastException.
		openPolicyDetail((ArticleEntity) item);
	}

	@Override
	protected final void prepareParams(HashMap<String, String> params) {
		super.prepareParams(params);
		// Put after the base call, so it replaces any columnid the base class set.
		params.put("columnid", "37");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_list);

		loadPage(1);
	}
}
