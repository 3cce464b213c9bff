/*
 * List-item parser: each array element becomes an AccountSummary with TIME, TOTAL and MEMO copied
 * as strings; bean replies give a null bean.
 */
package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.AccountSummary;

import org.json.JSONObject;

public final class AccountSummaryParser extends BaseJsonParser {
    @Override
    protected final Object parseBean(JSONObject beanObj) {
        return null;
    }

    @Override
    protected final Object parseArrayObject(JSONObject arrayObj) {
        AccountSummary summary = new AccountSummary();
        // optString turns a missing key into an empty string.
        summary.date = arrayObj.optString("TIME");
        summary.money = arrayObj.optString("TOTAL");
        summary.memo = arrayObj.optString("MEMO");
        return summary;
    }
}
