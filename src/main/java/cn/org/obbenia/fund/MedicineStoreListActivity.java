/*
 * Lists medicine stores for the name passed in the "Name" extra, through the hooks of
 * SelectorlessListActivityBase. prepareParams adds that name as hname, requestPage posts the
 * params to the medicine store endpoint and parses one page, and createAdapter wraps the parsed
 * list in a MedicineStoreAdapter.
 */
package cn.org.obbenia.fund;

import android.os.Bundle;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.adapter.BaseListAdapter;
import cn.org.obbenia.fund.adapter.MedicineStoreAdapter;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.MedicineStoreParser;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class MedicineStoreListActivity extends SelectorlessListActivityBase {
  /**
   * Null when the intent has no "Name" extra. The value is then placed in the params as hname
   * unchanged.
   */
  private String storeName;

  @Override
  protected final BaseListAdapter createAdapter(List infoList) {
    return new MedicineStoreAdapter(activity, infoList);
  }

  @Override
  protected final void prepareParams(HashMap params) {
    params.put("hname", storeName);
  }

  @Override
  protected final ApiResult requestPage(HashMap params)
      throws JSONException, java.io.IOException {
    // The URL is rebuilt from the string resource on each page request, and the params built by
    // prepareParams are sent with it.
    final String url = AppUtils.buildApiUrl(activity, R.string.medicine_store_url);
    String responseBody = HttpHelper.request(activity, url, 1, params);
    // Responses for this endpoint are read with MedicineStoreParser.
    return new MedicineStoreParser().parseList(responseBody);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.medicine_store_list);

    // Set before loadPage(1) so that prepareParams sends the name the user entered.
    storeName = getIntent().getStringExtra("Name");
    loadPage(1);
  }
}
