/*
 * Lists records from the ex_zhichu_url endpoint through the base detail-list screen's hooks.
 * requestPage posts the given params with mode 1 and turns the JSON into an ApiResult with
 * DefrayRecordParser. ExpenseAdapter draws each row, and the screen title is fixed.
 */
package cn.org.obbenia.fund;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.adapter.BaseListAdapter;
import cn.org.obbenia.fund.adapter.ExpenseAdapter;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.DefrayRecordParser;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ExZhichuActivity extends BaseDetailListActivity {

    @Override
    protected final BaseListAdapter createAdapter(List items) {
        return new ExpenseAdapter(context, items);
    }

    @Override
    protected final ApiResult requestPage(HashMap params) throws JSONException, java.io.IOException {
        // Apart from the URL resource, the request and parsing match ExTeshuActivity. Exceptions
        // from the request or the parser reach the caller.
        String zhichuUrl = AppUtils.buildApiUrl(context, R.string.ex_zhichu_url);
        String json = HttpHelper.request(context, zhichuUrl, 1, params);
        DefrayRecordParser parser = new DefrayRecordParser();
        return parser.parseList(json);
    }

    @Override
    protected final String getTitleText() {
        return "支出记录";
    }

}
