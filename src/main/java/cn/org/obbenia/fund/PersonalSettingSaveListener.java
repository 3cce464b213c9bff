package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.view.View;

import cn.org.obbenia.fund.entity.ColumnConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class PersonalSettingSaveListener implements View.OnClickListener {
	
	private PersonalSettingActivity activity;

	PersonalSettingSaveListener(PersonalSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Until a load has listed the settings there is nothing to save.
		if (activity.dataSource == null) {
			return;
		}
		activity.checkedIds = new StringBuilder();
		List<ColumnConfig> items = new ArrayList<ColumnConfig>();
		HashMap<Integer, ColumnConfig> checkedItems = activity.dataSource.checkedItems;
		// Positions run from 0 to getCount()-1, so ids come out in list order rather than HashMap
		// order. Positions with no entry are unchecked and are skipped.
		for (int i = 0; i < activity.dataSource.getCount(); i++) {
			if (checkedItems.get(i) != null) {
				items.add(checkedItems.get(i));
			}
		}
		for (ColumnConfig config : items) {
			activity.checkedIds.append(config.getId() + ",");
		}
		// Only the trailing comma is removed, so ids 3 and 7 give "3,7". With nothing checked
		// checkedIds stays empty.
		int lastCommaIndex = activity.checkedIds.lastIndexOf(",");
		if (lastCommaIndex != -1) {
			activity.checkedIds.deleteCharAt(lastCommaIndex);
		}
		// A save that is still pending or running is cancelled before the new one starts.
		if (activity.saveTask != null && activity.saveTask.getStatus() != AsyncTask.Status.FINISHED) {
			activity.saveTask.cancel(true);
		}
		activity.saveTask = new PersonalSettingSaveTask(activity, (byte) 0);
		activity.saveTask.execute();
	}

}
