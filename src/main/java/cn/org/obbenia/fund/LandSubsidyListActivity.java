/*
 * Detail list of personal land-acquisition subsidies. The base class calls requestPage on a
 * background thread for each page and shows the parsed records through the SubsidyListAdapter from
 * createAdapter.
 */
package cn.org.obbenia.fund;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.adapter.BaseListAdapter;
import cn.org.obbenia.fund.adapter.SubsidyListAdapter;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.PaymentParser;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 个人征地补贴明细列表，继承自DetailListActivityBase类
 */
public class LandSubsidyListActivity extends DetailListActivityBase {
	// 创建列表项的适配器对象
	@Override
	protected final BaseListAdapter createAdapter(List data) {
		return new SubsidyListAdapter(activity, data);
	}

	// 请求一页记录，执行真正的HTTP网络请求，在后台线程中执行
	@Override
	protected final ApiResult requestPage(HashMap params)
			throws JSONException, java.io.IOException {
		// 设置API的URL
        String url = AppUtils.buildApiUrl(activity, R.string.land_subsidy_url);
        // 请求API的URL，并获得返回结果的字符串
		String json = HttpHelper.request(activity, url,
				1, params);
		// 将JSON字符串解析为ApiResult对象
		PaymentParser parser = new PaymentParser();
		// PaymentParser turns the JSON reply into an ApiResult list; a malformed reply surfaces as
		// JSONException and a network failure as IOException, both passed up to the caller.
		return parser.parseList(json);
	}

	// 返回页面标题
	@Override
	protected final String getTitleText() {
		return "个人征地补贴查询";
	}
}
