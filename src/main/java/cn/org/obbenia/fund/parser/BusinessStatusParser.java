package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.BusinessStatus;

import org.json.JSONObject;

/**
 * Both shapes are supported: "bean" gives message and time, while "array" rows give per-business
 * counts. Missing keys become "".
 */
public final class BusinessStatusParser extends BaseJsonParser {
    @Override
    protected final Object parseItem(JSONObject msgObj) {
        BusinessStatus bStatus = new BusinessStatus();

        bStatus.notice = msgObj.optString("msg");
        bStatus.sysdate = msgObj.optString("time");

        return bStatus;
    }

    @Override
    protected final Object parseObject(JSONObject arrayObj) {
        BusinessStatus bStatus = new BusinessStatus();

        bStatus.area = arrayObj.optString("areaname");
        bStatus.code = arrayObj.optString("businessid");
        // The counts are kept as strings exactly as sent.
        bStatus.handledCount = arrayObj.optString("yibanli");
        bStatus.businessName = arrayObj.optString("businessname");
        bStatus.waitingCount = arrayObj.optString("weibanli");
        bStatus.windowCount = arrayObj.optString("chuangkou");
        return bStatus;
    }
}
