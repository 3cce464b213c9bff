/*
 * Transfer-in record list that fills three hooks of BaseDetailListActivity. createAdapter wraps
 * the items in a TransferInAdapter. requestPage sends the given parameters to the pr_zhuanru_url
 * endpoint and parses the reply with DivertRecordParser, and errors from either step are thrown.
 * getTitleText supplies the heading.
 */
package cn.org.obbenia.fund;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.adapter.BaseListAdapter;
import cn.org.obbenia.fund.adapter.TransferInAdapter;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.DivertRecordParser;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 转入记录
 *
 */
public class PrZhuanruActivity extends BaseDetailListActivity {

	@Override
	protected final BaseListAdapter createAdapter(List items) {
		return new TransferInAdapter(activity, items);
	}

	@Override
	protected final ApiResult requestPage(HashMap params) throws JSONException, java.io.IOException {
		// 构建URL（获取基于web端的转入记录URL）
		String url = AppUtils.buildApiUrl(activity, R.string.pr_zhuanru_url);

		// 请求转入记录
		String json = HttpHelper.request(activity, url, 1, params);

		// 获取转入记录列表
		return new DivertRecordParser().parseList(json);
	}

	@Override
	protected final String getTitleText() {
		return "转入记录";
	}

}
