/*
 * Lists one kind of medical account record page by page on top of DetailListActivityBase. This
 * class supplies the title, a DazhangListAdapter, and a requestPage that posts the given params to
 * the mq_dazhang endpoint. The response is parsed with RefundParser, so the adapter must accept
 * the items that parser produces.
 */
package cn.org.obbenia.fund;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.adapter.BaseListAdapter;
import cn.org.obbenia.fund.adapter.DazhangListAdapter;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.RefundParser;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class MqDazhangListActivity extends DetailListActivityBase {
  @Override
  protected final String getTitleText() {
    return "打账记录";
  }

  @Override
  protected final BaseListAdapter createAdapter(List infoList) {
    return new DazhangListAdapter(activity, infoList);
  }

  @Override
  protected final ApiResult requestPage(HashMap params)
      throws JSONException, java.io.IOException {
    final String url = AppUtils.buildApiUrl(activity, R.string.mq_dazhang_url);
    String responseBody = HttpHelper.request(activity, url, 1, params);
    return new RefundParser().parseList(responseBody);
  }
}
