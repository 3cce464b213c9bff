/*
 * Reads the same six list keys as the array path of BusinessStatusParser, but into a
 * BusinessSummary through setters; bean replies give null. Counts stay strings, so a missing count
 * is "" rather than 0.
 */
package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.BusinessSummary;

import org.json.JSONObject;

public final class BusinessSummaryParser extends BaseJsonParser {
    @Override
    protected final Object parseBean(JSONObject beanObj) {
        return null;
    }

    @Override
    protected final Object parseArrayObject(JSONObject arrayObj) {
        BusinessSummary summary = new BusinessSummary();

        summary.setBusinessName(arrayObj.optString("businessname"));
        summary.setBusinessId(arrayObj.optString("businessid"));
        summary.setUndoneNum(arrayObj.optString("weibanli"));
        summary.setDoneNum(arrayObj.optString("yibanli"));
        summary.setWindowNum(arrayObj.optString("chuangkou"));
        summary.setAreaName(arrayObj.optString("areaname"));
        return summary;
    }
}
