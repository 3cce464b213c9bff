/*
 * Paged list of articles from column 3, built on BasePolicyListActivity. It adds columnid to the
 * request and a Source extra to the base intent, then loads page 1 in onCreate.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.os.Bundle;

import cn.org.obbenia.R;

import java.util.HashMap;

/**
 * 业务指南文章列表
 */
public class BusinessGuideListActivity extends BasePolicyListActivity {
	@Override
	protected final void prepareIntent(Intent intent) {
		super.prepareIntent(intent);
		// Added after the base extras, so it overrides any Source the base class set.
		intent.putExtra("Source",
				"BusinessGuideListActivity");
	}

	@Override
	protected final void prepareParams(HashMap<String, String> params) {
		super.prepareParams(params);
		params.put("columnid", "3");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.business_guide_list);

		loadPage(1);
	}
}
