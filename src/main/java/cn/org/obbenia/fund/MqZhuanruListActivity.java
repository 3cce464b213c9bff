/*
 * Lists transferred-in account records page by page on top of DetailListActivityBase. It provides
 * the title, a ZhuanruListAdapter, and a requestPage that posts the given params to the mq_zhuanru
 * endpoint. The response is parsed with TransferParser, so the adapter must accept the items that
 * parser returns.
 */
package cn.org.obbenia.fund;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.adapter.BaseListAdapter;
import cn.org.obbenia.fund.adapter.ZhuanruListAdapter;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.TransferParser;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class MqZhuanruListActivity extends DetailListActivityBase {
  @Override
  protected final String getTitleText() {
    return "转入账户";
  }

  @Override
  protected final BaseListAdapter createAdapter(List infoList) {
    return new ZhuanruListAdapter(activity, infoList);
  }

  @Override
  protected final ApiResult requestPage(HashMap params)
      throws JSONException, java.io.IOException {
    final String url = AppUtils.buildApiUrl(activity, R.string.mq_zhuanru_url);
    String responseBody = HttpHelper.request(activity, url, 1, params);
    return new TransferParser().parseList(responseBody);
  }
}
