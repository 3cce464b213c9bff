/*
 * Binds ProvidentFundRecord items to rows of pr_gongjijin_list_item, showing only the base money,
 * belong month and house of each record. It uses the same record type as PaymentListAdapter with a
 * smaller layout; the row view itself comes from BaseListAdapter.getView.
 */
package cn.org.obbenia.fund.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ProvidentFundRecord;

import java.util.List;

// ///////////////////////////////////////////////////////////////////////////////////////////////////////////
//
// 我的住房缴费详细信息 列表
//
// ///////////////////////////////////////////////////////////////////////////////////////////////////////////

public final class ProvidentFundAdapter extends BaseListAdapter {
	public ProvidentFundAdapter(Context context, List records) {
		super(context, R.layout.pr_gongjijin_list_item, records);
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		View view = super.getView(position, convertView, parent);

		TextView tvBaseMoney = (TextView) view.findViewById(R.id.tvBaseMoney);
		TextView tvBelongMonth = (TextView) view.findViewById(R.id.tvBelongMonth);
		TextView tvHouse = (TextView) view.findViewById(R.id.tvHouse);


		ProvidentFundRecord record = null;
		if (items.size() > position) {
			// The size check guards the fetch and the cast; past the end, record stays null and
			// nothing is written.
			record = (ProvidentFundRecord) items.get(position);
		}

		if (record != null) {
			// 缴费基数
			if (record.getBaseMoney() != null)
				tvBaseMoney.setText(record.getBaseMoney());
			else
				tvBaseMoney.setText("");

			// 所属月份
			if (record.getBelongMonth() != null)
				tvBelongMonth.setText(record.getBelongMonth());
			else
				tvBelongMonth.setText("");

			// House is handled like the two fields above: its text, or empty text when null, so
			// recycled rows are fully rewritten.
			if (record.getHouse() != null)
				tvHouse.setText(record.getHouse());
			else
				tvHouse.setText("");
		}
		return view;
	}

}
