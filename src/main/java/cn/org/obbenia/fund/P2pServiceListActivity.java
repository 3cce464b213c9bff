/*
 * Lists the services of one organisation using SelectorlessListActivityBase's paging. onCreate
 * reads the "Name" extra into orgName and loads page 1, prepareParams sends it as "orgName",
 * requestPage calls the p2p service URL and parses the reply with PsiContactParser, and
 * createAdapter wraps the items in P2pServiceAdapter.
 */
package cn.org.obbenia.fund;

import android.os.Bundle;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.adapter.BaseListAdapter;
import cn.org.obbenia.fund.adapter.P2pServiceAdapter;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.PsiContactParser;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class P2pServiceListActivity
extends SelectorlessListActivityBase {
	
	private String orgName;

	@Override
	protected final BaseListAdapter createAdapter(List items) {
		return new P2pServiceAdapter(activity, items);
	}

	@Override
	protected final void prepareParams(HashMap params) {
		params.put("orgName", orgName);
	}

	@Override
	protected final ApiResult requestPage(HashMap params) throws JSONException, java.io.IOException {
		final String url = AppUtils.buildApiUrl(activity, R.string.p2p_service_url);
		final String resp = HttpHelper.request(activity,
				url,
				1,
				params);
		return new PsiContactParser().parseList(resp);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p2p_service_list);
		
    	// Must be set before loadPage, since prepareParams reads it; a missing extra leaves it
    	// null.
    	orgName = getIntent().getStringExtra("Name");
    	
        loadPage(1);
	}
	
}
