/*
 * Account list built on AccountActivityBase. createAdapter supplies an AccountOrgAdapter, and
 * requestPage sends the paging parameters to the account API through HttpHelper and parses the
 * JSON reply with RestAccountParser.
 */
package cn.org.obbenia.fund;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.adapter.AccountOrgAdapter;
import cn.org.obbenia.fund.adapter.BaseListAdapter;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.RestAccountParser;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 账户信息列表（机构）
 */
public class AccountOrgActivity extends AccountActivityBase {
	@Override
	protected final BaseListAdapter createAdapter(List<Object> list) {
		return new AccountOrgAdapter(activity, list);
	}

	@Override
	protected final ApiResult requestPage(HashMap<String, String> params)
			throws JSONException, java.io.IOException {
		String url = AppUtils.buildApiUrl(activity, R.string.account_url);
		String json = HttpHelper.request(activity, url, 1, params);
		// JSON and IO failures are not caught here and go to whoever called requestPage.
		return (new RestAccountParser()).parseList(json);
	}
}
