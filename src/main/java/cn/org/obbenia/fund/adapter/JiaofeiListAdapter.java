/*
 * Fills mq_jiaofei_list_item rows from the JiaofeiItem objects in the inherited items list.
 * getView obtains the row from the base adapter, finds five text views and sets type, money,
 * baseMoney, month and date. When the item exists, each null field is written as "", so a reused
 * row cannot keep text from the item it showed before.
 */
package cn.org.obbenia.fund.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.JiaofeiItem;

import java.util.List;

public final class JiaofeiListAdapter extends BaseListAdapter {

	public JiaofeiListAdapter(Context context, List items) {
		super(context, R.layout.mq_jiaofei_list_item, items);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);

		TextView tvType = (TextView) v.findViewById(R.id.tvType);
		TextView tvMoney = (TextView) v.findViewById(R.id.tvMoney);
		TextView tvBaseMoney = (TextView) v.findViewById(R.id.tvBaseMoney);
		TextView tvMonth = (TextView) v.findViewById(R.id.tvMonth);
		TextView tvDate = (TextView) v.findViewById(R.id.tvDate);

		JiaofeiItem item = null;

		// This guards against a position past the end of the list: item stays null and the row is
		// returned unchanged.
		if (items.size() > position) {
			item = (JiaofeiItem) items.get(position);
		}

		if (item != null) {
			if (item.type != null) {
				tvType.setText(item.type);
			} else {
				tvType.setText("");
			}

			if (item.money != null) {
				tvMoney.setText(item.money);
			} else {
				tvMoney.setText("");
			}

			if (item.baseMoney != null) {
				tvBaseMoney.setText(item.baseMoney);
			} else {
				tvBaseMoney.setText("");
			}

			if (item.month != null) {
				tvMonth.setText(item.month);
			} else {
				tvMonth.setText("");
			}

			if (item.date != null) {
				tvDate.setText(item.date);
			} else {
				tvDate.setText("");
			}
		}

		return v;
	}
}
