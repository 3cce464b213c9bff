/*
 * Binds each AccountBalance in the list to a row of the account_org_list_item layout, filling its
 * balance and name text views. The row view comes from BaseListAdapter.getView, which inflates or
 * reuses it; this class only fills in the texts.
 */
package cn.org.obbenia.fund.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.AccountBalance;

import java.util.List;

/*
 *  单位账户余额
 */
public final class AccountOrgAdapter extends BaseListAdapter {
	public AccountOrgAdapter(Context context, List balances) {
		super(context, R.layout.account_org_list_item, balances);
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);

		TextView tvBalance = (TextView) view.findViewById(R.id.tvBalance);
		TextView tvName = (TextView) view.findViewById(R.id.tvName);

		AccountBalance balance = null;
		// A position at or past items.size() leaves balance null, and the row is returned without
		// new text.
		if (items.size() > position) {
			balance = (AccountBalance) items.get(position);
		}

		// A null field is set to empty text rather than skipped, so a reused row never keeps the
		// previous item's values.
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
