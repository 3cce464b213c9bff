/*
 * Shows ColumnConfig entries as text plus a checkbox, and tracks the selection in two public
 * structures. checkedStates holds a Boolean per position; checkedItems maps a position to its
 * ColumnConfig for checked rows. The constructor seeds both from checkedFlag "1".
 * PersonalSettingClickListener updates them on each tap, and getView reads checkedStates back.
 */
package cn.org.obbenia.fund.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ColumnConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PersonalSettingAdapter extends BaseListAdapter {

	public HashMap checkedItems = new HashMap();
	public List checkedStates = new ArrayList();

	public PersonalSettingAdapter(Context context, List items) {
		super(context, R.layout.personal_setting_item, items);

		// checkedStates is built only here, with one entry per item in order. Later getView
		// indices therefore assume items has not grown since construction.
		for (int i = 0; i < items.size(); i++) {
			if (((ColumnConfig) items.get(i)).checkedFlag().equals("1")) {
				checkedItems.put(i, items.get(i));
				checkedStates.add(true);
			} else {
				checkedItems.remove(i);
				checkedStates.add(false);
			}
		}
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);

		TextView tvText = (TextView) v.findViewById(R.id.text);
		CheckBox cbCheck = (CheckBox) v.findViewById(R.id.checkbox);

		ColumnConfig item = (ColumnConfig) items.get(position);

		if (item != null) {
			if (item.name() != null) {
				tvText.setText(item.name());
			} else
				tvText.setText("");

			// An enabledFlag of "0" locks the box; any other value enables it.
			if (item.enabledFlag().equals("0")) {
				cbCheck.setEnabled(false);
			} else {
				cbCheck.setEnabled(true);
			}
			// A fresh listener is attached on each bind so a reused checkbox reports this row's
			// position. The stored state is then applied, so a recycled box drops its old tick.
			cbCheck.setOnClickListener(new PersonalSettingClickListener(this,
					position, item));
			cbCheck.setChecked((Boolean) checkedStates.get(position));
		}

		return v;
	}

}
