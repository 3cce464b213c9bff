/*
 * Result list for the subsidy query. requestPage posts the base class's params to the
 * flexible_employment_subsidy_url endpoint with mode 1 and parses the reply with PaymentParser.
 * createAdapter shows the rows with SubsidyListAdapter, and the title is a fixed string.
 */
package cn.org.obbenia.fund;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.adapter.BaseListAdapter;
import cn.org.obbenia.fund.adapter.SubsidyListAdapter;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.PaymentParser;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 灵活就业人员补贴查询列表
 */
public class FlexibleEmploymentSubsidyListActivity extends DetailListActivityBase {

    @Override
    protected final BaseListAdapter createAdapter(List items) {
        return new SubsidyListAdapter(context, items);
    }

    @Override
    protected final ApiResult requestPage(HashMap params) throws JSONException, java.io.IOException {
        // JSONException and IOException from the request or the parser are declared rather than
        // caught, so the base screen must deal with them.
        String requestUrl = AppUtils.buildApiUrl(context, R.string.flexible_employment_subsidy_url);
        String json = HttpHelper.request(context, requestUrl, 1, params);
        PaymentParser parser = new PaymentParser();
        return parser.parseList(json);
    }

    @Override
    protected final String getTitleText() {
        return "灵活就业人员补贴查询";
    }
}
