/*
 * Maps each element of a list reply to a BatchInfo through its setters, reading seven uppercase
 * keys as strings; the bean path returns null.
 */
package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.BatchInfo;

import org.json.JSONObject;

public final class BatchInfoParser extends BaseJsonParser {

    @Override
    protected final Object parseBean(JSONObject beanObj) {
        return null;
    }

    @Override
    protected final Object parseArrayObject(JSONObject arrayObj) {
        BatchInfo batchInfo = new BatchInfo();

        // A missing key is stored as "", so an absent field looks the same as an empty one.
        batchInfo.setTime(arrayObj.optString("TIME"));
        batchInfo.setName(arrayObj.optString("NAME"));
        batchInfo.setBatch(arrayObj.optString("BATCH"));
        batchInfo.setOrgName(arrayObj.optString("ORGNAME"));
        batchInfo.setPersonId(arrayObj.optString("PERSONID"));
        batchInfo.setMembId(arrayObj.optString("MEMBID"));
        batchInfo.setState(arrayObj.optString("STATE"));

        return batchInfo;
    }

}
