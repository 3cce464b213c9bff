/*
 * Renders MessageInfo rows. The message type decides which of two text views in message_list_item
 * holds the content. The date view shows the date string up to its first space.
 */
package cn.org.obbenia.fund.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.MessageInfo;

import java.util.List;

public final class MessageListAdapter extends BaseListAdapter {

	public MessageListAdapter(Context context, List items) {
		super(context, R.layout.message_list_item, items);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);

		TextView contentText = (TextView) v.findViewById(R.id.content);
		TextView contentBordText = (TextView)v.findViewById(R.id.content_bord);
		TextView dateText = (TextView) v.findViewById(R.id.date);

		// No size check comes before this lookup, so position must lie within items.
		MessageInfo item = (MessageInfo) items.get(position);
		if (item != null) {
			// Type "0" puts the content in content_bord and hides content; any other type does the
			// reverse.
			if(item.type().equals("0")){
				contentBordText.setVisibility(View.VISIBLE);
				contentText.setVisibility(View.GONE);
				contentBordText.setText(item.content());
			} else {
				contentBordText.setVisibility(View.GONE);
				contentText.setVisibility(View.VISIBLE);
				contentText.setText(item.content());
			}
			// split(" ")[0] keeps the text before the first space, so "a b" shows "a"; a value
			// with no space is shown whole.
			dateText.setText(item.date().split(" ")[0]);
		}

		return v;
	}
}
