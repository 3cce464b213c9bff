/*
 * Clinic search results built on SelectorlessListActivityBase. onCreate takes the Name and Address
 * extras, and prepareParams sends them as hname and address to the clinic API. OrgAddressParser
 * turns the reply into list items, which ClinicAdapter displays.
 */
package cn.org.obbenia.fund;

import android.os.Bundle;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.adapter.BaseListAdapter;
import cn.org.obbenia.fund.adapter.ClinicAdapter;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.OrgAddressParser;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 指定医疗合作单位列表
 */
public class ClinicListActivity extends SelectorlessListActivityBase {
	private String clinicName, clinicAddress;

	@Override
	protected final BaseListAdapter createAdapter(List<Object> list) {
		return new ClinicAdapter(activity, list);
	}

	@Override
	protected final void prepareParams(HashMap<String, String> params) {
		// Does not call super, so only these two keys are put here; a missing extra puts a null
		// value.
		params.put("hname", clinicName);
		params.put("address", clinicAddress);
	}

	@Override
	protected final ApiResult requestPage(HashMap<String, String> params)
			throws JSONException, java.io.IOException {
		String url = AppUtils.buildApiUrl(activity, R.string.clinic_url);
		String json = HttpHelper.request(activity, url, 1, params);
		return (new OrgAddressParser()).parseList(json);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clinic_list);

		// Read before loadPage(1) so that the fields hold the search values by the time
		// prepareParams uses them.
		clinicName = getIntent().getStringExtra("Name");
		clinicAddress = getIntent().getStringExtra("Address");

		loadPage(1);
	}
}
