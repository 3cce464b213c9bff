/*
 * Fills rows of the balance_query_list_item layout from AccountBalance items, putting each item's
 * balance and name into two text views; BaseListAdapter.getView inflates or reuses the row itself.
 */
package cn.org.obbenia.fund.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.AccountBalance;

import java.util.List;

public final class BalanceQueryAdapter extends BaseListAdapter {
	public BalanceQueryAdapter(Context context, List balances) {
		super(context, R.layout.balance_query_list_item, balances);
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);

		TextView tvBalance = (TextView) view.findViewById(R.id.tvBalance);
		TextView tvName = (TextView) view.findViewById(R.id.tvName);

		AccountBalance balance = null;
		// With position at or beyond items.size(), balance stays null and the row is returned as
		// inflated or reused, its texts untouched.
		if (items.size() > position) {
			balance = (AccountBalance) items.get(position);
		}

		if (balance != null) {
			if (balance.getBalance() != null)
				tvBalance.setText(balance.getBalance());
			else
				tvBalance.setText("");

			if (balance.getName() != null)
				tvName.setText(balance.getName());
			else
				tvName.setText("");
		}

		return view;
	}
}
