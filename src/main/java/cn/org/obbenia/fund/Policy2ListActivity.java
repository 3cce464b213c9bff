/*
 * Second-level policy list. It reads the selected ArticleEntity from the "ItemData" extra, shows
 * its title, filters the list request by that entry's column id and loads page 1. Choosing a
 * result opens Policy3ListActivity for it.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.os.Bundle;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ArticleEntity;
import cn.org.obbenia.fund.uc.TitleControl;

import java.util.HashMap;

/**
 * 法律法规/政策法规二级菜单
 *
 */
public class Policy2ListActivity extends BasePolicyListActivity {
	
	private TitleControl titleControl;
	
	private ArticleEntity item;

	@Override
	protected final void openPolicyDetail(ArticleEntity item) {
		// 打开政策法规三级列表
		Intent intent = new Intent(activity, Policy3ListActivity.class);
		intent.putExtra("ItemData", item);
		// The "Source" extra received here is forwarded unchanged, so the third-level screen can
		// choose its detail page by origin.
		intent.putExtra("Source", getIntent().getStringExtra("Source"));
		startActivity(intent);
	}

	@Override
	protected final void showResult(Object result) {
		// 打开政策法规二级明细
		openPolicyDetail((ArticleEntity) result);
	}

	@Override
	protected final void prepareParams(HashMap params) {
		// item is dereferenced below without a null check, so an intent lacking "ItemData" makes
		// this method throw.
		super.prepareParams(params);

		// 设置栏目Id参数
		params.put("columnid", item.getColumnId());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 加载政策法规二级列表视图
		setContentView(R.layout.policy2_list);

		// 设置栏目名称
		item = (ArticleEntity) getIntent().getSerializableExtra("ItemData");
		
		// 设置标题
		this.titleControl = (TitleControl) this.findViewById(R.id.tc);
		if (item !=null && item.getTitle() != null) {
			this.titleControl.setTitle(item.getTitle());
		}
		
		// 从第1页开始，读取数据
		loadPage(1);
	}

}
