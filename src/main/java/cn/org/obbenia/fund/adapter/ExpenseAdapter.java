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
	/**
	 * Lists DefrayRecord entries through their public fields. Every element must be a
	 * DefrayRecord, or the cast fails.
	 */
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
		

		DefrayRecord dr = null;
		// For a position past the list end, the row is returned untouched.
		if (items.size() > position) {
			dr = (DefrayRecord) items.get(position);
		}

		// Each of the five fields gets its value or "", so a recycled row never mixes two records.
		if (dr != null) {
			// 支出类型
			if (dr.type != null)
				tvType.setText(dr.type);
			else
				tvType.setText("");

			// 支出金额
			if (dr.money != null)
				tvMoney.setText(dr.money);
			else
				tvMoney.setText("");

			//职工编号 
			if (dr.memberId != null)
				tvMemberId.setText(dr.memberId);
			else
				tvMemberId.setText("");
			
			
			// 公积金账户
			if (dr.account!= null)
				tvAccount.setText(dr.account);
			else
				tvAccount.setText("");
 
			
			// 操作时间
			if (dr.date != null)
				tvDate.setText(dr.date);
			else
				tvDate.setText("");
		}
		return view;
	}

}
