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

		NewsItem newsItem = null;
		if (items.size() > position) {
			newsItem = (NewsItem) items.get(position);
		}

		if (newsItem != null) {
			// A recycled row is rebound whole: a null title shows as empty text.
			tvTitle.setText(newsItem.getTitle());

			// A missing time removes tvTime from the layout with GONE instead of showing empty
			// text; a row recycled from such an item shows its time again.
			if (newsItem.getTime() != null) {
				tvTime.setText(newsItem.getTime());
				tvTime.setVisibility(View.VISIBLE);
			} else {
				tvTime.setVisibility(View.GONE);
			}
		}

		return view;
	}
}
