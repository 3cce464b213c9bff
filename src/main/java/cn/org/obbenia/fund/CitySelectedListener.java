package cn.org.obbenia.fund;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import cn.org.obbenia.R;

import java.util.List;

final class CitySelectedListener implements AdapterView.OnItemSelectedListener {
	
	private QuWaiZhizhuConfirmActivity activity;

	CitySelectedListener(QuWaiZhizhuConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// cityList holds the city names set by ProvinceSelectedListener. The chosen city must be
		// a key of cityMap, or countyList below is null.
		String city = activity.cityList.get(position);
		List<String> countyList = activity.cityMap.get(city);
		String[] counties = countyList.toArray(new String[countyList.size()]);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.month_list_item, counties);
		activity.countySpinner.setAdapter(adapter);
		// 设置默认区
		int selected = countyList.indexOf("工业园区");
		// If "工业园区" is absent, -1 is passed to setSelection.
		activity.countySpinner.setSelection(selected);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {}

}
