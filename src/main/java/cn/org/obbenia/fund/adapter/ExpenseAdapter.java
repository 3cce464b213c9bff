/*
 * Turns each DefrayRecord into a row of ex_zhichu_list_item, showing its type, money, member id,
 * account and date fields. BaseListAdapter.getView provides the inflated or reused row; this class
 * looks up the five text views and copies the record's public fields into them as text.
 */
package cn.org.obbenia.fund.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.DefrayRecord;

import java.util.List;

// ///////////////////////////////////////////////////////////////////////////////////////////////////////
//
// 公积金中 账户支出记录 列表的适配器
//
// ///////////////////////////////////////////////////////////////////////////////////////////////////////

public final class ExpenseAdapter extends BaseListAdapter {
	public ExpenseAdapter(Context context, List expenseRecords) {
		super(context, R.layout.ex_zhichu_list_item, expenseRecords);
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		View view = super.getView(position, convertView, parent);

		TextView tvType = (TextView) view.findViewById(R.id.tvType);
		TextView tvMoney = (TextView) view.findViewById(R.id.tvMoney);
		TextView tvMemberId = (TextView) view.findViewById(R.id.tvMemberId);
		TextView tvAccount = (TextView) view.findViewById(R.id.tvAccount);
		TextView tvDate = (TextView) view.findViewById(R.id.tvDate);
		

		DefrayRecord record = null;
		// The bounds check leaves record null for a position past the end of the list, and then no
		// text is written.
		if (items.size() > position) {
			record = (DefrayRecord) items.get(position);
		}

		// Every view is set, empty when its field is null, so a recycled row cannot carry over
		// another record's values.
		if (record != null) {
			// 支出类型
			if (record.type != null)
				tvType.setText(record.type);
			else
				tvType.setText("");

			// 支出金额
			if (record.money != null)
				tvMoney.setText(record.money);
			else
				tvMoney.setText("");

			//职工编号 
			if (record.memberId != null)
				tvMemberId.setText(record.memberId);
			else
				tvMemberId.setText("");
			
			
			// 公积金账户
			if (record.account!= null)
				tvAccount.setText(record.account);
			else
				tvAccount.setText("");
 
			
			// 操作时间
			if (record.date != null)
				tvDate.setText(record.date);
			else
				tvDate.setText("");
		}
		return view;
	}

}
