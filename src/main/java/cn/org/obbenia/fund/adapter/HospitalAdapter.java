/*
 * Fills rows of hospatial_list_item from BranchAddress items, one name and one address text view
 * per row, on top of the view that BaseListAdapter.getView inflates or reuses.
 */
package cn.org.obbenia.fund.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.BranchAddress;

import java.util.List;

public final class HospitalAdapter extends BaseListAdapter {
	public HospitalAdapter(Context context, List hospitals) {
		super(context, R.layout.hospatial_list_item, hospitals);
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);

		TextView tvName = (TextView) view.findViewById(R.id.tvName);
		TextView tvAddress = (TextView) view.findViewById(R.id.tvAddress);

		BranchAddress hospital = null;
		if (items.size() > position) {
			hospital = (BranchAddress) items.get(position);
		}

		// A null name or address becomes empty text, so a reused row does not show the last
		// hospital's data; a null item leaves the row as it was.
		if (hospital != null) {
			if (hospital.getName() != null)
				tvName.setText(hospital.getName());
			else
				tvName.setText("");

			if (hospital.getAddress() != null)
				tvAddress.setText(hospital.getAddress());
			else
				tvAddress.setText("");
		}

		return view;
	}
}
