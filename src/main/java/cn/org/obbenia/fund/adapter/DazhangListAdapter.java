/*
 * Binds one DazhangItem per list row. getView starts from the row the base adapter returns, looks
 * up five text views in mq_dazhang_list_item and copies type, money, year, date and memberId into
 * them. A missing field is shown as an empty string. Positions past the end of the inherited items
 * list leave the row exactly as the base class returned it.
 */
package cn.org.obbenia.fund.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.DazhangItem;

import java.util.List;

public final class DazhangListAdapter extends BaseListAdapter {

	public DazhangListAdapter(Context context, List items) {
		super(context, R.layout.mq_dazhang_list_item, items);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);

		TextView tvType = (TextView) v.findViewById(R.id.tvType);
		TextView tvMoney = (TextView) v.findViewById(R.id.tvMoney);
		TextView tvYear = (TextView) v.findViewById(R.id.tvYear);
		TextView tvDate = (TextView) v.findViewById(R.id.tvDate);
		TextView tvMemberId = (TextView) v.findViewById(R.id.tvMemberId);

		DazhangItem item = null;

		// A position at or past items.size() yields no item, so none of the five text views is
		// touched.
		if (items.size() > position) {
			item = (DazhangItem) items.get(position);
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

			if (item.year != null) {
				tvYear.setText(item.year);
			} else {
				tvYear.setText("");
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
