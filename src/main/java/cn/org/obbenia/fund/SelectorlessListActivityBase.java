package cn.org.obbenia.fund;

/**
 * 分页列表，列表项只用于显示：点击列表项不打开任何页面
 */
public abstract class SelectorlessListActivityBase extends PagedListActivity {

	@Override
	protected void showResult(Object object) {
		// Rows have no detail screen, so a tap selects nothing.
	}
}
