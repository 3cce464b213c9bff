/*
 * Lists paid-in account records page by page on top of DetailListActivityBase. This class provides
 * the title, a JiaofeiListAdapter, and a requestPage that posts the given params to the mq_jiaofei
 * endpoint. The body is parsed with RetirementParser, so the adapter has to handle the item type
 * that parser returns.
 */
package cn.org.obbenia.fund;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.adapter.BaseListAdapter;
import cn.org.obbenia.fund.adapter.JiaofeiListAdapter;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.RetirementParser;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class MqJiaofeiListActivity extends DetailListActivityBase {
  @Override
  protected final String getTitleText() {
    return "账户缴费";
  }

  @Override
  protected final BaseListAdapter createAdapter(List infoList) {
    return new JiaofeiListAdapter(activity, infoList);
  }

  @Override
  protected final ApiResult requestPage(HashMap params)
      throws JSONException, java.io.IOException {
    final String url = AppUtils.buildApiUrl(activity, R.string.mq_jiaofei_url);
    String responseBody = HttpHelper.request(activity, url, 1, params);
    return new RetirementParser().parseList(responseBody);
  }
}
