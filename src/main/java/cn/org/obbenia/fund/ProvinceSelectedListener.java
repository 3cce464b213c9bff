/*
 * Refills the city spinner on QuWaiZhizhuConfirmActivity when a province is picked: the province
 * name keys provinceMap to get that province's city map, whose keys become cityList and the
 * spinner items.
 */
package cn.org.obbenia.fund;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import cn.org.obbenia.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;

final class ProvinceSelectedListener implements AdapterView.OnItemSelectedListener {
	
	private QuWaiZhizhuConfirmActivity activity;

	ProvinceSelectedListener(QuWaiZhizhuConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		String province = activity.items.get(position);
		// cityMap is replaced here, and CitySelectedListener later looks up county lists in it by
		// city name.
		activity.cityMap = activity.provinceMap.get(province);
		activity.cityList = new ArrayList<String>();
		// cityList here holds city names in cityMap's iteration order. CitySelectedListener
		// reads it by spinner position.
		Iterator<Entry<String, List<String>>> iterator = activity.cityMap.entrySet().iterator();
		while (iterator.hasNext()) {
			Entry<String, List<String>> entry = iterator.next();
			activity.cityList.add(entry.getKey());
		}
		String[] cities = activity.cityList.toArray(new String[activity.cityList.size()]);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.month_list_item, cities);
		activity.citySpinner.setAdapter(adapter);
		// 设置默认城市
		int selected = activity.cityList.indexOf("苏州市");
		activity.citySpinner.setSelection(selected);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {}

}
