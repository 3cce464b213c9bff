/*
 * Result list for the policy search. onCreate copies keyword, year, month and type from the intent
 * and loads page 1. prepareParams turns them into request parameters, and requestPage sends them
 * to the policy query URL and parses the reply with NewsParser.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.os.Bundle;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.NewsParser;

import java.util.HashMap;

import org.json.JSONException;

/**
 * 政策检索列表
 *
 */
public class PolicyQueryListActivity extends ArticleListActivityBase {
	
	private String year;
	private String month;
	private String type;
	private String keyword;

	@Override
	protected final void prepareIntent(Intent intent) {
		super.prepareIntent(intent);

		// 设置详情页标题
		intent.putExtra("PageTitle", "政策检索详情");
	}

	@Override
	protected final void prepareParams(HashMap params) {
		// columnid is always "26" and super.prepareParams is not called. Each filter is added only
		// when it is non-blank: for example, keyword "loan" with everything else blank sends
		// columnid, check "0" and key "loan".
		params.put("columnid", "26");
		
		if (!AppUtils.isBlank(keyword)) {
			params.put("check", "0");
			params.put("key", keyword);
		}
		
		if (!AppUtils.isBlank(year)) {
			params.put("year", year);
		}
		
		if (!AppUtils.isBlank(month)) {
			params.put("month", month);
		}
		
		if (!AppUtils.isBlank(type)) {
			// The type goes out under the key "bussiness", spelled as here.
			params.put("bussiness", type);
		}
	}

	@Override
	protected final ApiResult requestPage(HashMap params) throws JSONException, java.io.IOException {
		// 构建URL（获取政策检索URL）
		String url = AppUtils.buildApiUrl(activity, R.string.policy_query_url);

		// 请求政策检索
		String json = HttpHelper.request(activity, url, 1, params);

		// 获取政策检索列表
		return new NewsParser().parseList(json);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 加载政策检索列表视图
		setContentView(R.layout.policy_query_list);

		// 获取参数年度、月份、业务类型、关键字
		Intent intent = getIntent();
		keyword = intent.getStringExtra("keyword");
		year = intent.getStringExtra("year");
		month = intent.getStringExtra("month");
		type = intent.getStringExtra("type");

		// 从第1页开始，读取数据
		loadPage(1);
	}
}
