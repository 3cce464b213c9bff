/*
 * Lists hospitals that match a name and address given by the launching intent, through the shared
 * list base class. onCreate reads the "Name" and "Address" extras and only then calls loadPage(1).
 * prepareParams copies them into the request as "hname" and "address", and requestPage sends them
 * to the hospital URL and parses the reply with BranchAddressParser. createAdapter wraps the
 * resulting rows in a HospitalAdapter.
 */
package cn.org.obbenia.fund;

import android.os.Bundle;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.adapter.BaseListAdapter;
import cn.org.obbenia.fund.adapter.HospitalAdapter;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.BranchAddressParser;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class HospatialListActivity extends SelectorlessListActivityBase {

    private String hospitalName;

    private String address;

    @Override
    protected final BaseListAdapter createAdapter(List list) {
        return new HospitalAdapter(activity,
                list);
    }

    @Override
    protected final void prepareParams(HashMap params) {
        params.put("hname", this.hospitalName);
        params.put("address", this.address);
    }

    @Override
    protected final ApiResult requestPage(
            HashMap params) throws JSONException, java.io.IOException {
        String url = AppUtils.buildApiUrl(activity,
                R.string.hospital_url);
        String json = HttpHelper.request(
                activity, url, 1, params);
        return new BranchAddressParser()
                .parseList(json);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.hospital_list);

        // The extras can be null if the intent lacks them, and they are put into params unchanged.
        this.hospitalName = this.getIntent().getStringExtra("Name");
        this.address = this.getIntent().getStringExtra("Address");

        // Runs after both fields are set, because prepareParams reads them for this first request.
        loadPage(1);
    }

}
