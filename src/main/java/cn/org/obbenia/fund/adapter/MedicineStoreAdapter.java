package cn.org.obbenia.fund.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.MedicineStore;

import java.util.List;

/**
 * Row adapter showing the name and address of each MedicineStore in the list.
 */
public final class MedicineStoreAdapter extends BaseListAdapter {

	public MedicineStoreAdapter(Context context, List items) {
		super(context, R.layout.medicine_store_list_item, items);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);

		TextView tvName = (TextView) v.findViewById(R.id.tvName);
		TextView tvAddress = (TextView) v.findViewById(R.id.tvAddress);
		
		MedicineStore item = null;

		// Positions past the end of the list leave the row unbound.
		if (items.size() > position) {
			item = (MedicineStore) items.get(position);
		}

		if (item != null) {
			// Null values become empty strings so a recycled row does not show the previous
			// store.
			if (item.name() != null) {
				tvName.setText(item.name());
			} else {
				tvName.setText("");
			}

			if (item.address() != null) {
				tvAddress.setText(item.address());
			} else {
				tvAddress.setText("");
			}
		}

		return v;
	}
}
