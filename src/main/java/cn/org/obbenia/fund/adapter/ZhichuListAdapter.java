/*
 * Fills mq_zhichu_list_item rows from the inherited items list. getView takes the base adapter's
 * row, finds the four text views and writes each DefrayRecord field. For a present item, null is
 * replaced with "", so a reused row is fully overwritten.
 */
package cn.org.obbenia.fund.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.DefrayRecord;

import java.util.List;

/**
 * Row adapter for DefrayRecord entries: type, money, date and member id.
 */
public final class ZhichuListAdapter extends BaseListAdapter {

	public ZhichuListAdapter(Context context, List items) {
		super(context, R.layout.mq_zhichu_list_item, items);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);

		TextView tvType = (TextView) v.findViewById(R.id.tvType);
		TextView tvMoney = (TextView) v.findViewById(R.id.tvMoney);
		TextView tvDate = (TextView) v.findViewById(R.id.tvDate);
		TextView tvMemberId = (TextView) v.findViewById(R.id.tvMemberId);

		DefrayRecord item = null;

		// An out-of-range position leaves item null, and the row comes back without any setText
		// call.
		if (items.size() > position) {
			// Each element must be a DefrayRecord, because this cast throws ClassCastException for
			// any other type.
			item = (DefrayRecord) items.get(position);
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
