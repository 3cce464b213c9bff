package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.BatchInfo;

import org.json.JSONObject;

/**
 * List-only parser for batch rows. All seven fields stay as strings, and missing keys become "".
 */
public final class BatchInfoParser extends BaseJsonParser {

    @Override
    protected final Object parseItem(JSONObject msgObj) {
        return null;
    }

    @Override
    protected final Object parseObject(JSONObject arrayObj) {
        BatchInfo mInfo = new BatchInfo();

        mInfo.setTime(arrayObj.optString("TIME"));
        mInfo.setName(arrayObj.optString("NAME"));
        mInfo.setBatch(arrayObj.optString("BATCH"));
        mInfo.setOrgName(arrayObj.optString("ORGNAME"));
        mInfo.setPersonId(arrayObj.optString("PERSONID"));
        mInfo.setMembId(arrayObj.optString("MEMBID"));
        mInfo.setState(arrayObj.optString("STATE"));

        return mInfo;
    }

}
