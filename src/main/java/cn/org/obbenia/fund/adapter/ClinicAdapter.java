/*
 * Supplies rows of clinic_list_item, one per BranchAddress, taking the row view from
 * BaseListAdapter.getView and writing the name and address into its two text views.
 */
package cn.org.obbenia.fund.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.BranchAddress;

import java.util.List;

/**
 * One BranchAddress per row, showing its name and address.
 */
public final class ClinicAdapter extends BaseListAdapter {
	public ClinicAdapter(Context context, List clinics) {
		super(context, R.layout.clinic_list_item, clinics);
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);

		TextView tvName = (TextView) view.findViewById(R.id.tvName);
		TextView tvAddress = (TextView) view.findViewById(R.id.tvAddress);

		BranchAddress clinic = null;
		if (items.size() > position) {
			clinic = (BranchAddress) items.get(position);
		}

		// Each field is rewritten on every call, with empty text for null, because the row may be
		// a reused view still showing another clinic.
		if (clinic != null) {
			if (clinic.getName() != null)
				tvName.setText(clinic.getName());
			else
				tvName.setText("");

			if (clinic.getAddress() != null)
				tvAddress.setText(clinic.getAddress());
			else
				tvAddress.setText("");
		}

		return view;
	}
}
