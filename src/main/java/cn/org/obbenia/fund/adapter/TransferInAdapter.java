/*
 * Maps each DivertRecord to a row of pr_zhuanru_list_item, copying its type, money, sub item,
 * account and date fields into five text views. The row view comes inflated or reused from
 * BaseListAdapter.getView, and the fields are read directly as public members of the record.
 */
package cn.org.obbenia.fund.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.DivertRecord;

import java.util.List;

public final class TransferInAdapter extends BaseListAdapter {
	public TransferInAdapter(Context context, List divertRecords) {
		super(context, R.layout.pr_zhuanru_list_item, divertRecords);
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		View view = super.getView(position, convertView, parent);

		TextView tvType = (TextView) view.findViewById(R.id.tvType);
		TextView tvMoney = (TextView) view.findViewById(R.id.tvMoney);
		TextView tvSubItem = (TextView) view.findViewById(R.id.tvSubItem);
		TextView tvAccount = (TextView) view.findViewById(R.id.tvAccount);
		TextView tvDate = (TextView) view.findViewById(R.id.tvDate);

		DivertRecord record = null;
		if (items.size() > position) {
			// A position past the end of the list leaves record null, and the row is returned as
			// received.
			record = (DivertRecord) items.get(position);
		}

		// Each of the five views is reset on every bind, empty for a null field, because recycled
		// rows keep their earlier text.
		if (record != null) {
			// 调入类型
			if (record.type != null)
				tvType.setText(record.type);
			else
				tvType.setText("");

			// 调入金额
			if (record.money != null)
				tvMoney.setText(record.money);
			else
				tvMoney.setText("");

			//分项 
			if (record.subItem != null)
				tvSubItem.setText(record.subItem	);
			else
				tvSubItem.setText("");
			
			
			// 调入账户
			if (record.account != null)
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
