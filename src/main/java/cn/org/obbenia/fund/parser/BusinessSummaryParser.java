package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.BusinessSummary;

import org.json.JSONObject;

/**
 * List-only parser for business counts, using the same keys as the BusinessStatusParser rows.
 * Missing keys become "".
 */
public final class BusinessSummaryParser extends BaseJsonParser {
    @Override
    protected final Object parseItem(JSONObject msgObj) {
        return null;
    }

    @Override
    protected final Object parseObject(JSONObject arrayObj) {
        BusinessSummary bSummary = new BusinessSummary();

        bSummary.setBusinessName(arrayObj.optString("businessname"));
        bSummary.setBusinessId(arrayObj.optString("businessid"));
        bSummary.setUndoneNum(arrayObj.optString("weibanli"));
        bSummary.setDoneNum(arrayObj.optString("yibanli"));
        bSummary.setWindowNum(arrayObj.optString("chuangkou"));
        bSummary.setAreaName(arrayObj.optString("areaname"));
        return bSummary;
    }
}
