/*
 * Reuses AccountSiActivity's request and parsing unchanged and only swaps in BalanceQueryAdapter.
 */
package cn.org.obbenia.fund;

import cn.org.obbenia.fund.adapter.BalanceQueryAdapter;
import cn.org.obbenia.fund.adapter.BaseListAdapter;

import java.util.List;

public class BalanceQueryActivity extends AccountSiActivity {
	@Override
	protected final BaseListAdapter createAdapter(List<Object> list) {
		return new BalanceQueryAdapter(activity, list);
	}
}
