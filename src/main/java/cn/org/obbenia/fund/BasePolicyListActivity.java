/*
 * Paged list of policy articles. Each page is fetched from the policy search API and parsed as a
 * tree, rows are drawn by a policy adapter, and a chosen row opens a detail list screen.
 * Subclasses adjust the request parameters and the outgoing intent through hooks.
 */
package cn.org.obbenia.fund;

import android.content.Intent;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.fund.adapter.BaseListAdapter;
import cn.org.obbenia.fund.adapter.PolicyAdapter;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.entity.ArticleEntity;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.TreeParser;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public abstract class BasePolicyListActivity extends PagedListActivity {

	@Override
	protected final BaseListAdapter createAdapter(List list) {
		return new PolicyAdapter(activity, list);
	}

	/**
	 * Hook called after the item extra is set and before the activity starts, so subclasses can
	 * add more extras. It does nothing by default.
	 */
	protected void prepareIntent(Intent intent) {
	}

	protected void openPolicyDetail(ArticleEntity item) {
		Intent intent = new Intent(activity, Policy2ListActivity.class);
		intent.putExtra("ItemData", item);
		this.prepareIntent(intent);
		startActivity(intent);
	}

	@Override
	protected void showResult(Object object) {
		openPolicyDetail((ArticleEntity) object);
	}

	@Override
	protected void prepareParams(HashMap<String, String> params) {
		params.put("all", "false");
	}

	@Override
	protected final ApiResult requestPage(HashMap params) throws JSONException, java.io.IOException {
		String url = AppUtils.buildApiUrl(activity, cn.org.obbenia.R.string.api_policy_searchNewsBrief);

		String responseBody = HttpHelper.request(activity, url, 1, params);

		TreeParser parser = new TreeParser();

		return parser.parseTree(responseBody);
	}
}
