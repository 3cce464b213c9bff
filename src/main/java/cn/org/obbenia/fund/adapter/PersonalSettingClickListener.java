/*
 * Handles taps on a PersonalSettingAdapter checkbox. It copies the box's new state into
 * checkedStates and adds or removes the row's ColumnConfig in checkedItems under the same position
 * key.
 */
package cn.org.obbenia.fund.adapter;

import android.view.View;
import android.widget.CheckBox;

import cn.org.obbenia.fund.entity.ColumnConfig;

final class PersonalSettingClickListener implements View.OnClickListener {
	private PersonalSettingAdapter owner;
	private int position;
	private ColumnConfig item;

	PersonalSettingClickListener(PersonalSettingAdapter owner, int position,
			ColumnConfig item) {
		this.owner = owner;
		this.position = position;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// A CheckBox toggles itself before calling its click listener, so isChecked already gives
		// the new state.
		CheckBox checkBox = (CheckBox) view;
		owner.checkedStates.set(position, checkBox.isChecked());
		if (checkBox.isChecked()) {
			owner.checkedItems.put(position, item);
		} else {
			owner.checkedItems.remove(position);
		}
	}
};
