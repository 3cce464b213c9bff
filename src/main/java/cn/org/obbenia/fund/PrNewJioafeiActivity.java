/*
 * New-account payment list that fills three hooks of BaseDetailListActivity. createAdapter wraps
 * the items in a PaymentListAdapter. requestPage sends the given parameters to the
 * pr_new_jiaofei_url endpoint and parses the reply with the same RetirementMoneyParser as the
 * provident fund list. getTitleText supplies the heading.
 */
package cn.org.obbenia.fund;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.adapter.BaseListAdapter;
import cn.org.obbenia.fund.adapter.PaymentListAdapter;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.RetirementMoneyParser;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 新账户缴费
 *
 */
public class PrNewJioafeiActivity extends BaseDetailListActivity {

	@Override
	protected final BaseListAdapter createAdapter(List items) {
		return new PaymentListAdapter(activity, items);
	}

	@Override
	protected final ApiResult requestPage(HashMap params) throws JSONException, java.io.IOException {
		// 构建URL（获取基于web端的新账户缴费URL）
		String url = AppUtils.buildApiUrl(activity, R.string.pr_new_jiaofei_url);

		// 请求新账户缴费
		String json = HttpHelper.request(activity, url, 1, params);

		// 获取新账户缴费列表
		return new RetirementMoneyParser().parseList(json);
	}

	@Override
	protected final String getTitleText() {
		return "新账户缴费";
	}

}
