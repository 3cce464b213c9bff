/*
 * Third-level article list for a chosen policy or business guide entry. onCreate reads the
 * ArticleEntity and the origin tag from the intent, sets the title and loads page 1. requestPage
 * fetches each page from the entry's own URL and parses it with NewsParser, and showResult opens
 * the picked NewsItem. The "Source" value decides both the detail title and the detail screen.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.os.Bundle;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.entity.ArticleEntity;
import cn.org.obbenia.fund.entity.NewsItem;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.NewsParser;
import cn.org.obbenia.fund.uc.TitleControl;

import java.util.HashMap;

import org.json.JSONException;

/**
 * 法律法规/政策法规三级菜单
 *
 */
public class Policy3ListActivity extends ArticleListActivityBase {
	
	private TitleControl titleControl;
	
	private ArticleEntity item;
	
	private String source;

	@Override
	protected final void prepareIntent(Intent intent) {
		super.prepareIntent(intent);

		// 按来源设置详情页标题
		if (source != null && source.equals("BusinessGuideListActivity")) {
			// Only the exact source "BusinessGuideListActivity" gets the business guide title; a
			// null or any other source gets the policy title.
			intent.putExtra("PageTitle", "业务指南详情");
		} else {
			intent.putExtra("PageTitle", "政策法规详情");
		}
	}

	@Override
	protected final void openArticle(NewsItem item) {
		// Business guide articles go to BusinessGuideDetailActivity by article id; every other
		// source, null included, uses the base class behaviour.
		if (source != null && source.equals("BusinessGuideListActivity")) {
			// 打开业务指南三级明细
			Intent intent = new Intent(activity, BusinessGuideDetailActivity.class);
			intent.putExtra("ArticleId", item.getArticleId());
			intent.putExtra("PageTitle", item.getTitle());
			prepareIntent(intent);
			startActivity(intent);
		} else {
			super.openArticle(item);
		}
	}

	@Override
	protected final void showResult(Object result) {
		// 打开政策法规三级详情
		openArticle((NewsItem) result);
	}

	/**
	 * Adds nothing and does not call super, so the request carries only the parameters its caller
	 * supplies.
	 */
	@Override
	protected final void prepareParams(HashMap params) {
	}

	@Override
	protected final ApiResult requestPage(HashMap params) throws JSONException, java.io.IOException {
		// 请求政策法规三级
		String json = HttpHelper.request(activity, item.getUrl(), 1,
				params);

		// 读取政策法规三级
		return new NewsParser().parseList(json);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 加载政策法规三级列表视图
		setContentView(R.layout.policy2_list);

		// 设置栏目名称
		Intent intent = getIntent();
		item = (ArticleEntity) intent.getSerializableExtra("ItemData");
		source = intent.getStringExtra("Source");
		
		// 设置标题
		this.titleControl = (TitleControl) this.findViewById(R.id.tc);
		if (item !=null && item.getTitle() != null) {
			this.titleControl.setTitle(item.getTitle());
		}

		// 从第1页开始，读取数据
		loadPage(1);
	}
}
