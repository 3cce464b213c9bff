/*
 * Uses one BusinessStatus type for both reply shapes. The bean fills only the notice (msg) and
 * system time (time), and each array element fills only the area, code, name and three count
 * fields. The counts are kept as strings, not numbers.
 */
package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.BusinessStatus;

import org.json.JSONObject;

public final class BusinessStatusParser extends BaseJsonParser {
    @Override
    protected final Object parseBean(JSONObject beanObj) {
        BusinessStatus status = new BusinessStatus();

        status.notice = beanObj.optString("msg");
        status.sysdate = beanObj.optString("time");

        return status;
    }

    @Override
    protected final Object parseArrayObject(JSONObject arrayObj) {
        BusinessStatus status = new BusinessStatus();

        status.area = arrayObj.optString("areaname");
        status.code = arrayObj.optString("businessid");
        status.handledCount = arrayObj.optString("yibanli");
        status.businessName = arrayObj.optString("businessname");
        status.waitingCount = arrayObj.optString("weibanli");
        status.windowCount = arrayObj.optString("chuangkou");
        return status;
    }
}
