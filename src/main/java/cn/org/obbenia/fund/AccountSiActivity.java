/*
 * Account list built on AccountActivityBase, using SiAccountAdapter and parsing the account API
 * reply with MaturityAccountParser. createAdapter is left non-final so that subclasses can swap
 * the adapter.
 */
package cn.org.obbenia.fund;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.adapter.BaseListAdapter;
import cn.org.obbenia.fund.adapter.SiAccountAdapter;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.MaturityAccountParser;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 账户信息列表
 */
public class AccountSiActivity extends AccountActivityBase {
	@Override
	protected BaseListAdapter createAdapter(List<Object> list) {
		return new SiAccountAdapter(activity, list);
	}

	@Override
	protected final ApiResult requestPage(HashMap<String, String> params)
			throws JSONException, java.io.IOException {
		String url = AppUtils.buildApiUrl(activity, R.string.account_url);
		// Uses the same URL and request mode as AccountOrgActivity; only the parser differs.
		String json = HttpHelper.request(activity, url, 1, params);
		return (new MaturityAccountParser()).parseList(json);
	}
}
