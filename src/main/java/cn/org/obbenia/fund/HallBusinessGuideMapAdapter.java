/*
 * Supplies the rows of the hall map's window list from two parallel lists held by the map
 * activity. getCount and getItem go by activity.labels, while getView also reads activity.icons at
 * the same position, so icons must hold at least as many entries as labels. Rows reuse convertView
 * with a HallGuideViewHolder stored as its tag, so inflation and findViewById run only for new
 * rows.
 */
package cn.org.obbenia.fund;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.org.obbenia.R;

final class HallBusinessGuideMapAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private HallBusinessGuideMapActivity activity;

	public HallBusinessGuideMapAdapter(HallBusinessGuideMapActivity activity,
			Context context) {
		super();
		this.activity = activity;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return activity.labels.size();
	}

	@Override
	public final Object getItem(int position) {
		return activity.labels.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are simply positions, so an id changes if labels is reordered.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		HallGuideViewHolder holder;
		if (convertView == null) {
			holder = new HallGuideViewHolder(activity, (byte) 0);
			convertView = inflater.inflate(
					R.layout.hall_businiess_guide_window_item, null);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.image);
			holder.textView = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (HallGuideViewHolder) convertView.getTag();
		}
		holder.imageView.setImageResource((Integer) activity.icons.get(position));
		holder.textView.setText((CharSequence) activity.labels.get(position));
		return convertView;
	}
}
