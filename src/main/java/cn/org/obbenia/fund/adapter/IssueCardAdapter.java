/*
 * Renders each BatchInfo as a row of issue_card_list_item with seven text views: number, id
 * number, batch, name, corporate name, time and status. BaseListAdapter.getView supplies the
 * inflated or reused row, the item is fetched only when position is inside the list, and each
 * field is copied over as text.
 */
package cn.org.obbenia.fund.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.BatchInfo;

import java.util.List;

public final class IssueCardAdapter extends BaseListAdapter {
	public IssueCardAdapter(Context context, List cards) {
		super(context, R.layout.issue_card_list_item, cards);
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);

		TextView tvNum = (TextView) view.findViewById(R.id.tvNum);

		TextView tvIDNum = (TextView) view.findViewById(R.id.tvIDNum);
		TextView tvBatch = (TextView) view.findViewById(R.id.tvBatch);
		TextView tvName = (TextView) view.findViewById(R.id.tvName);
		TextView tvCorpName = (TextView) view.findViewById(R.id.tvCorpName);
		TextView tvTime = (TextView) view.findViewById(R.id.tvTime);
		TextView tvStatus = (TextView) view.findViewById(R.id.tvStatus);

		BatchInfo card = null;
		// A position at or past items.size() leaves card null; the row is then returned without
		// any text being set.
		if (items.size() > position) {
			card = (BatchInfo) items.get(position);
		}

		// All seven views are written on each call, empty for a null field, because a reused row
		// still holds the previous card's values.
		if (card != null) {
			if (card.getNum() != null)
				tvNum.setText(card.getNum());
			else
				tvNum.setText("");

			if (card.getIdNum() != null)
				tvIDNum.setText(card.getIdNum());
			else
				tvIDNum.setText("");

			if (card.getBatch() != null)
				tvBatch.setText(card.getBatch());
			else
				tvBatch.setText("");

			if (card.getName() != null)
				tvName.setText(card.getName());
			else
				tvName.setText("");

			if (card.getCorpName() != null)
				tvCorpName.setText(card.getCorpName());
			else
				tvCorpName.setText("");

			if (card.getTime() != null)
				tvTime.setText(card.getTime());
			else
				tvTime.setText("");

			if (card.getStatus() != null)
				tvStatus.setText(card.getStatus());
			else
				tvStatus.setText("");
		}

		return view;
	}
}
