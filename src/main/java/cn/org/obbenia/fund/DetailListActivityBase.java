/*
 * Adds the date range from the launching intent to every list request.
 */
package cn.org.obbenia.fund;

import java.util.HashMap;

/**
 * 按日期区间查询的明细列表：请求带regkey以及查询页面传来的beginDate、endDate
 */
public abstract class DetailListActivityBase extends BaseDetailListActivity {

	@Override
	protected void prepareParams(HashMap params) {
		// The parent's parameters go in first, and a missing date extra is put in as null.
		super.prepareParams(params);
		// Extras put by DateRangeQueryActivity (yyyy-MM-dd) or QueryActivity (yyyyMM).
		params.put("beginDate", getIntent().getStringExtra("beginDate"));
		params.put("endDate", getIntent().getStringExtra("endDate"));
	}
}
