/*
 * Shows a paged list of card-issuing records by filling in the hooks of
 * SelectorlessListActivityBase. createAdapter supplies an IssueCardAdapter, prepareParams adds the
 * reg key and login name, and requestPage posts them to the issue-card URL and parses the reply
 * with BatchInfoParser. onCreate sets the layout and asks for page 1.
 */
package cn.org.obbenia.fund;

import android.os.Bundle;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.adapter.BaseListAdapter;
import cn.org.obbenia.fund.adapter.IssueCardAdapter;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.BatchInfoParser;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class IssueCardActivity extends SelectorlessListActivityBase {

	@Override
	protected final BaseListAdapter createAdapter(List dataList) {
		return new IssueCardAdapter(context, dataList);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set before the first load is requested.
		setContentView(R.layout.issue_card);
		loadPage(1);
	}

	@Override
	protected final void prepareParams(HashMap<String, String> params) {
		params.put("regkey", AppUtils.getRegKey());
		// The login name is sent as the "membid" parameter.
		params.put("membid", AppUtils.getLoginName());
	}

	@Override
	protected final ApiResult requestPage(HashMap<String, String> params)
			throws JSONException, java.io.IOException {
		String url = AppUtils.buildApiUrl(context, R.string.issue_card_url);
		// IOException and JSONException are not caught here; they pass to the caller, as the
		// method declares.
		String json = HttpHelper.request(context, url, 1, params);
		BatchInfoParser parser = new BatchInfoParser();
		return parser.parseList(json);
	}

}
