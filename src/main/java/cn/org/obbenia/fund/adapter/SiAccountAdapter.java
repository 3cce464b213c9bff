/*
 * Fills rows of account_si_list_item from AccountBalance items with five values: balance, income,
 * expense, name and last balance. It reads more getters of AccountBalance than AccountOrgAdapter
 * and BalanceQueryAdapter, which show only balance and name; BaseListAdapter.getView inflates or
 * reuses the row.
 */
package cn.org.obbenia.fund.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.AccountBalance;

import java.util.List;

// ///////////////////////////////////////////////////////////////////////////////////////////////////////
//
// 个人账户余额 列表的适配器
//
// ///////////////////////////////////////////////////////////////////////////////////////////////////////

public final class SiAccountAdapter extends BaseListAdapter {
	public SiAccountAdapter(Context context, List balances) {
		super(context, R.layout.account_si_list_item, balances);
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);

		TextView tvBalance = (TextView) view.findViewById(R.id.tvBalance);
		TextView tvIncome = (TextView) view.findViewById(R.id.tvIncome);
		TextView tvExpense = (TextView) view.findViewById(R.id.tvExpense);
		TextView tvName = (TextView) view.findViewById(R.id.tvName);
		TextView tvLastBalance = (TextView) view.findViewById(R.id.tvLastBalance);

		AccountBalance balance = null;
		if (items.size() > position) {
			// Only positions inside the list yield a balance; otherwise the row goes back
			// unchanged.
			balance = (AccountBalance) items.get(position);
		}

		if (balance != null) {

			// 余额
			if (balance.getBalance() != null)
				tvBalance.setText(balance.getBalance());
			else
				tvBalance.setText("");

			// 收入
			if (balance.getIncome() != null)
				tvIncome.setText(balance.getIncome());
			else
				tvIncome.setText("");

			// 支出
			if (balance.getExpense() != null)
				tvExpense.setText(balance.getExpense());
			else
				tvExpense.setText("");

			// 名称
			if (balance.getName() != null)
				tvName.setText(balance.getName());
			else
				tvName.setText("");

			// Last balance follows the same rule as the other four fields: null becomes empty
			// text, so a reused row shows nothing stale.
			if (balance.getLastBalance() != null)
				tvLastBalance.setText(balance.getLastBalance());
			else
				tvLastBalance.setText("");

		}

		return view;
	}
}
