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

/**
 * Paged hospital list. Its filters come from the "Name" and "Address" extras set by
 * HospitalQueryActivity.
 */
public class HospatialListActivity extends SelectorlessListActivityBase {

    private String hospitalName;

    private String address;

    @Override
    protected final BaseListAdapter createAdapter(List newsList) {
        BaseListAdapter adapter = new HospitalAdapter(activity,
                newsList);
        return adapter;
    }

    @Override
    protected final void prepareParams(HashMap hashMap) {
        // Both filters are always put, even when empty. A missing extra puts null, which HashMap
        // accepts.
        hashMap.put("hname", this.hospitalName);
        hashMap.put("address", this.address);
    }

    @Override
    protected final ApiResult requestPage(
            HashMap hashMap) throws JSONException, java.io.IOException {
        String url = AppUtils.buildApiUrl(activity,
                R.string.hospital_url);
        String result = HttpHelper.request(
                activity, url, 1, hashMap);
        return new BranchAddressParser()
                .parseList(result);
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        this.setContentView(R.layout.hospital_list);

        // Read before loadPage(1) so prepareParams already sees the filters.
        this.hospitalName = this.getIntent().getStringExtra("Name");
        this.address = this.getIntent().getStringExtra("Address");

        // Page numbering starts at 1.
        loadPage(1);
    }

}
