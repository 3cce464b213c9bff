/*
 * Drives a grid of cells that each show a name and an icon. Each GridItem in the items list
 * supplies the label and an image resource id for main_grid_item.
 */
package cn.org.obbenia.fund.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.GridItem;

import java.util.List;

public final class MainGridAdapter extends BaseListAdapter {

	public MainGridAdapter(Context context, List items) {
		super(context, R.layout.main_grid_item, items);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);
		ImageView picView = (ImageView) v.findViewById(R.id.imgPic);
		TextView tvName = (TextView) v.findViewById(R.id.tvName);
		if (items.size() > position) {
			GridItem item = (GridItem) items.get(position);
			// There is no else branch here. A null name or an image id of 0 leaves whatever text
			// or image the reused cell already held.
			if (item.name() != null) {
				tvName.setText(item.name());
			}
			if (item.imageResId() != 0) {
				picView.setImageResource(item.imageResId());
			}
		}

		return v;
	}
}
