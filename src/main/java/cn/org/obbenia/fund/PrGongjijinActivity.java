/*
 * Provident fund deposit list that fills three hooks of BaseDetailListActivity. createAdapter
 * wraps the items in a ProvidentFundAdapter. requestPage sends the given parameters to the
 * pr_gongjijin_url endpoint and parses the reply with RetirementMoneyParser. getTitleText supplies
 * the heading.
 */
package cn.org.obbenia.fund;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.adapter.BaseListAdapter;
import cn.org.obbenia.fund.adapter.ProvidentFundAdapter;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.RetirementMoneyParser;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 住房公积金入账
 *
 */
public class PrGongjijinActivity extends BaseDetailListActivity {
	
	@Override
	protected final BaseListAdapter createAdapter(List items) {
		return new ProvidentFundAdapter(activity, items);
	}

	/**
	 * Request and parse failures are thrown to the caller as IOException or JSONException.
	 */
	@Override
	protected final ApiResult requestPage(HashMap params) throws JSONException, java.io.IOException {
		// 构建URL（获取基于web端的公积金缴存入账URL）
		String url = AppUtils.buildApiUrl(activity, R.string.pr_gongjijin_url);

		// 请求公积金缴存入账
		String json = HttpHelper.request(activity, url, 1, params);

		// 获取公积金缴存入账列表
		return new RetirementMoneyParser().parseList(json);
	}

	@Override
	protected final String getTitleText() {
		return "住房公积金账户缴费";
	}

}
