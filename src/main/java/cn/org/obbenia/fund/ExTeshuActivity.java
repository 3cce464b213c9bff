/*
 * Lists records from the ex_teshu_url endpoint through the base detail-list screen's hooks.
 * requestPage sends the base class's params with request mode 1 and parses the reply with
 * DefrayRecordParser. createAdapter renders the rows with ExpenseAdapter, and getTitleText
 * supplies a fixed title.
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

public class ExTeshuActivity extends BaseDetailListActivity {

    @Override
    protected final BaseListAdapter createAdapter(List items) {
        return new ExpenseAdapter(context, items);
    }
    
    @Override
    protected final ApiResult requestPage(HashMap params) throws JSONException, java.io.IOException {
        // Only the URL resource differs from ExZhichuActivity. JSON and IO failures are not caught
        // here; they propagate to the caller.
        String url = AppUtils.buildApiUrl(context, R.string.ex_teshu_url);
        String json = HttpHelper.request(context, url, 1, params);
        DefrayRecordParser parser = new DefrayRecordParser();
        return parser.parseList(json);
    }

    @Override
    protected final String getTitleText() {
        return "特殊补充账户还贷借用";
    }
}
