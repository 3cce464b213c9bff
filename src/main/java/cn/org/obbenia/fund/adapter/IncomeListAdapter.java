/*
 * Shows AccountSummary items in two row shapes. An item whose date is "-1" gets the one-line
 * extend_list_item with only its memo; any other item gets hq_shouru_list_item with memo, money
 * and date. getItemViewType picks the shape, and getView both inflates by it and chooses which
 * fields to fill, so the two must agree.
 */
package cn.org.obbenia.fund.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.AccountSummary;

import java.util.List;

// ///////////////////////////////////////////////////////////////////////////////////////////////////////
//
// 活期收入 的适配器
//
// ///////////////////////////////////////////////////////////////////////////////////////////////////////

public final class IncomeListAdapter extends BaseListAdapter {
	public IncomeListAdapter(Context context, List incomeAndExpenses) {
		// Layout id 0 is never inflated, because getView here inflates its own layouts and does
		// not call the base getView.
		super(context, 0, incomeAndExpenses);
	}

	@Override
	public final int getItemViewType(int position) {
		// For example, date "-1" gives type 0, while a null date gives type 1, since
		// "-1".equals(null) is false.
		AccountSummary summary = (AccountSummary) items.get(position);

		// "-1" 表示单行的扩展视图，其余为两行视图
		if ("-1".equals(summary.date)) {
			return 0;
		}
		return 1;
	}

	@Override
	public final int getViewTypeCount() {

		// With two view types, the list keeps separate recycle pools, so a convertView passed to
		// getView already has the layout of the requested type.
		return 2;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		View view = null;

		int viewType = getItemViewType(position);

		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			switch (viewType) {
				case 0:
					view = inflater.inflate(R.layout.extend_list_item, null);
					break;
				case 1:
					view = inflater.inflate(R.layout.hq_shouru_list_item, null);
					break;

			}

		} else {
			view = convertView;
		}

		AccountSummary summary = null;
		if (items.size() > position) {
			summary = (AccountSummary) items.get(position);
		}

		if (summary != null) {
			switch (viewType) {
				case 0:
					TextView tvText = (TextView) view.findViewById(R.id.tvText);

					if (summary.memo != null)
						tvText.setText(summary.memo);
					else
						tvText.setText("");
					break;
				case 1:
					TextView tvMemo = (TextView) view.findViewById(R.id.tvMemo);
					TextView tvMoney = (TextView) view.findViewById(R.id.tvMoney);
					TextView tvDate = (TextView) view.findViewById(R.id.tvDate);
					if (summary.memo != null)
						tvMemo.setText(summary.memo);
					else
						tvMemo.setText("");

					if (summary.money != null)
						tvMoney.setText(summary.money);
					else
						tvMoney.setText("");

					if (summary.date != null)
						tvDate.setText(summary.date);
					else
						tvDate.setText("");

					break;

			}
		}
		return view;
	}
}
