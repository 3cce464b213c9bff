/*
 * Maps each list element to a DivertRecord from ACC_NAME, MD_DIVERTDATE, MD_MONEY, ITEM_NAME and
 * TYPE_NAME. Every value stays a string with no date or number parsing, and a missing key becomes
 * "". Bean replies give null.
 */
package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.DivertRecord;

import org.json.JSONObject;

public final class DivertRecordParser extends BaseJsonParser {
    @Override
    protected final Object parseBean(JSONObject beanObj) {
        return null;
    }

    @Override
    protected final Object parseArrayObject(JSONObject arrayObj) {
        DivertRecord divertRecord = new DivertRecord();
        divertRecord.account = arrayObj.optString("ACC_NAME");
        divertRecord.date = arrayObj.optString("MD_DIVERTDATE");
        divertRecord.money = arrayObj.optString("MD_MONEY");
        divertRecord.subItem = arrayObj.optString("ITEM_NAME");
        divertRecord.type = arrayObj.optString("TYPE_NAME");

        return divertRecord;
    }
}
