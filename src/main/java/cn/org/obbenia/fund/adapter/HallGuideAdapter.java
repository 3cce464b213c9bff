/*
 * Builds a row of hall_businiess_guide_item for each GuideDetail: its name, an address text
 * listing every window, and a waiting count coloured by size. The content area and the location
 * area each get a new listener holding this adapter and the row position; a click on one later
 * opens a detail screen, and a click on the other a map screen, for that item.
 */
package cn.org.obbenia.fund.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.GuideDetail;
import cn.org.obbenia.fund.entity.WindowInfo;

import java.util.ArrayList;
import java.util.List;

public final class HallGuideAdapter extends BaseListAdapter {
	public HallGuideAdapter(Context context, List guides) {
		super(context, R.layout.hall_businiess_guide_item, guides);
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);

		TextView tvName = (TextView) view.findViewById(R.id.name);
		TextView tvAddress = (TextView) view.findViewById(R.id.address);
		TextView tvNumber = (TextView) view.findViewById(R.id.number);
		// Drawable alpha runs from 0 to 255, so 100 leaves these backgrounds partly transparent;
		// it is set again on every bind, reused rows included.
		tvNumber.getBackground().setAlpha(100);
		LinearLayout locationLayout = (LinearLayout) view
				.findViewById(R.id.location);
		locationLayout.getBackground().setAlpha(100);

		LinearLayout contentLayout = (LinearLayout) view
				.findViewById(R.id.ll_content);

		TextView tvWait = (TextView) view.findViewById(R.id.t_wait);
		tvWait.getBackground().setAlpha(100);

		GuideDetail guide = null;
		if (items.size() > position) {
			guide = (GuideDetail) items.get(position);
		}

		if (guide != null) {
			tvName.setText(guide.getName());

			if (guide.getWindows() != null && guide.getWindows().size() > 0) {
				StringBuilder sb = new StringBuilder();

				// The window list is cast to ArrayList, so getWindows must return one. Each window
				// adds one line: the address, then the window number and the 窗口 suffix. With two
				// windows, the text has two such lines.
				ArrayList<WindowInfo> windows = (ArrayList<WindowInfo>) guide.getWindows();

				for (WindowInfo window : windows)
					sb.append(guide.getAddress() + window.getWindowNumber() + "窗口\n");

				tvAddress.setText(sb.toString());
			} else {

				tvAddress.setText(guide.getAddress());
			}
			tvNumber.setText(guide.getWaitNumber());

			// The wait number is parsed as a whole number: six or fewer picks the first colour,
			// seven or more the second.
			if (Integer.parseInt(guide.getWaitNumber()) <= 6)// 设置数字的颜色
				tvNumber.setTextColor(Color.rgb(0x4, 0x7e, 0x4));
			else
				tvNumber.setTextColor(Color.rgb(0xee, 0x48, 0x4a));
		}
		// 详细信息
		contentLayout
				.setOnClickListener(new HallGuideDetailClickListener(this,
						position));

		// 地图
		locationLayout
				.setOnClickListener(new HallGuideMapClickListener(this,
						position));

		return view;
	}
}
