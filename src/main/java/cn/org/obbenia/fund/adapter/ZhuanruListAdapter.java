/*
 * Shows TransferRecord entries in mq_zhuanru_list_item. getView gets the row from the base
 * adapter, locates six text views and sets type, money, subItem, account, date and memberId.
 * Fields that are null are written as empty strings, so each view is overwritten whenever an item
 * exists. Items come from the list held by the base class.
 */
package cn.org.obbenia.fund.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.TransferRecord;

import java.util.List;

public final class ZhuanruListAdapter extends BaseListAdapter {

	public ZhuanruListAdapter(Context context, List items) {
		super(context, R.layout.mq_zhuanru_list_item, items);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);

		TextView tvType = (TextView) v.findViewById(R.id.tvType);
		TextView tvMoney = (TextView) v.findViewById(R.id.tvMoney);
		TextView tvSubItem = (TextView) v.findViewById(R.id.tvSubItem);
		TextView tvAccount = (TextView) v.findViewById(R.id.tvAccount);
		TextView tvDate = (TextView) v.findViewById(R.id.tvDate);
		TextView tvMemberId = (TextView) v.findViewById(R.id.tvMemberId);

		TransferRecord item = null;

		// The size check turns a position beyond the list into a no-op instead of an
		// IndexOutOfBoundsException, and the unchanged row is returned.
		if (items.size() > position) {
			// The cast requires every element of items to be a TransferRecord.
			item = (TransferRecord) items.get(position);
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

			if (item.subItem != null) {
				tvSubItem.setText(item.subItem);
			} else {
				tvSubItem.setText("");
			}

			if (item.account != null) {
				tvAccount.setText(item.account);
			} else {
				tvAccount.setText("");
			}

			if (item.date != null) {
				tvDate.setText(item.date);
			} else {
				tvDate.setText("");
			}

			if (item.memberId != null) {
				tvMemberId.setText(item.memberId);
			} else {
				tvMemberId.setText("");
			}
		}

		return v;
	}
}
