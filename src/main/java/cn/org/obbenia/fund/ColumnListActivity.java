/*
 * Hands each tapped column-tree node to the subclass's onItemSelected, using an unchecked cast to
 * T.
 */
package cn.org.obbenia.fund;

/**
 * 栏目列表：栏目树的节点（ArticleEntity）由子类按节点分别处理
 */
public abstract class ColumnListActivity<T> extends BasePolicyListActivity {

	protected abstract void onItemSelected(T item);

	@Override
	protected void showResult(Object object) {
		onItemSelected((T) object);
	}
}
