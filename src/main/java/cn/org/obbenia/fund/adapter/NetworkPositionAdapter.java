/*
 * Lists service points from NetworkPositionInfo items and adds a section title above the first two
 * rows. Name, labelled address and HTML-parsed service time are set for each row in range.
 */
package cn.org.obbenia.fund.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.NetworkPositionInfo;

import java.util.List;

public final class NetworkPositionAdapter extends BaseListAdapter {

	public NetworkPositionAdapter(Context context, List items) {
		super(context, R.layout.network_position_detail_item, items);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);

		TextView title = (TextView) v.findViewById(R.id.title);
		TextView name = (TextView) v.findViewById(R.id.name);
		TextView address = (TextView) v.findViewById(R.id.address);
		TextView time = (TextView) v.findViewById(R.id.time);

		NetworkPositionInfo item = null;

		if (items.size() > position) {
			item = (NetworkPositionInfo) items.get(position);
		}

		if (item != null) {
			// Row 0 gets a red heading and row 1 a black one. Each later row hides the title,
			// which also resets a view recycled from position 0 or 1.
			if(position == 0){
				title.setVisibility(View.VISIBLE);
				title.setText("最近网点");
				title.setTextColor(Color.RED);
			}else if(position == 1){
				title.setVisibility(View.VISIBLE);
				title.setText("其他网点");
				title.setTextColor(Color.BLACK);
			}else{
				title.setVisibility(View.GONE);
			}
			name.setText(item.name());

			// The address gets a fixed label prefix; string concatenation turns a null address
			// into the text "null" after it.
			address.setText("地址：" + item.address());

			// Html.fromHtml parses the joined text, so markup inside serviceTime is rendered as
			// styling rather than shown literally.
			time.setText(Html.fromHtml("服务时间：" + item.serviceTime()));

		}

		return v;
	}
}
