/*
 * Query page for personal land-acquisition subsidies that opens LandSubsidyListActivity to show
 * the detail records.
 */
package cn.org.obbenia.fund;

/**
 * 个人征地补贴查询页面，继承自QueryActivity类
 */
public class LandSubsidyActivity extends QueryActivity {
	
	// 返回页面标题
	@Override
	protected final String getPageTitle() {
		return "个人征地补贴查询";
	}

	// 获取点击查询按钮时，显示明细记录的活动
	@Override
	protected final Class getTargetClass() {
		return LandSubsidyListActivity.class;
	}

}
