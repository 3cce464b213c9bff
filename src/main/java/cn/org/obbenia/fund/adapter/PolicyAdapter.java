/*
 * Lists ArticleEntity items as rows of policy_list_item, setting only the title text on the view
 * that BaseListAdapter.getView inflates or reuses.
 */
package cn.org.obbenia.fund.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ArticleEntity;

import java.util.List;

public final class PolicyAdapter extends BaseListAdapter {
	public PolicyAdapter(Context context, List policies) {
		super(context, R.layout.policy_list_item, policies);
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);

		TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);

		ArticleEntity policy = null;
		if (items.size() > position) {
			// Outside the list bounds, policy stays null and a reused row keeps its old title.
			policy = (ArticleEntity) items.get(position);
		}

		if (policy != null) {
			// A recycled row is rebound whole: a null title shows as empty text.
			tvTitle.setText(policy.getTitle());
		}

		return view;
	}
}
