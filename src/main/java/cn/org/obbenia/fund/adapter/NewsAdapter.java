package cn.org.obbenia.fund.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.NewsItem;

import java.util.List;

public final class NewsAdapter extends BaseListAdapter {
	public NewsAdapter(Context context, List newsList) {
		super(context, R.layout.news_list_item, newsList);
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);

		TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
		TextView tvTime = (TextView) view.findViewById(R.id.tvTime);

		NewsItem ni = null;
		if (items.size() > position) {
			ni = (NewsItem) items.get(position);
		}

		if (ni != null) {
			// The title is written only when it is non-null. There is no else branch.
			if (ni.getTitle() != null)
				tvTitle.setText(ni.getTitle());

			// A missing time removes tvTime from the layout with GONE instead of showing empty
			// text.
			if (ni.getTime() != null)
				tvTime.setText(ni.getTime());
			else
				tvTime.setVisibility(View.GONE);
		}

		return view;
	}
}
