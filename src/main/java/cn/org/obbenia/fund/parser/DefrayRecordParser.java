/*
 * Maps each list element to a DefrayRecord from ACC_NAME plus four FD_-prefixed keys. Date and
 * money stay as the server's strings with no parsing, so a missing value becomes "" rather than
 * failing. Bean replies give null.
 */
package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.DefrayRecord;

import org.json.JSONObject;

public final class DefrayRecordParser extends BaseJsonParser {
    @Override
    protected final Object parseBean(JSONObject beanObj) {
        return null;
    }

    @Override
    protected final Object parseArrayObject(JSONObject arrayObj) {
        DefrayRecord defrayRecord = new DefrayRecord();
        defrayRecord.account = arrayObj.optString("ACC_NAME");
        defrayRecord.date = arrayObj.optString("FD_DEFRAYDATE");
        defrayRecord.money = arrayObj.optString("FD_MONEY");
        defrayRecord.memberId = arrayObj.optString("FD_MEMB_ID");
        defrayRecord.type = arrayObj.optString("FD_DEFRAY_TYPE");

        return defrayRecord;
    }
}
