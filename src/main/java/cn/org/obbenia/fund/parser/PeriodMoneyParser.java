/*
 * Bean-only parser that copies start, end, money and month into a PeriodMoney as strings, with no
 * date or number parsing; a missing key becomes "". Array elements map to null.
 */
package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.PeriodMoney;

import org.json.JSONObject;

public final class PeriodMoneyParser extends BaseJsonParser {
    @Override
    protected final Object parseBean(JSONObject beanObj) {
        PeriodMoney periodMoney = new PeriodMoney();

        periodMoney.start = beanObj.optString("start");
        periodMoney.end = beanObj.optString("end");
        periodMoney.money = beanObj.optString("money");
        periodMoney.month = beanObj.optString("month");

        return periodMoney;
    }

    @Override
    protected final Object parseArrayObject(JSONObject arrayObj) {
        return null;
    }
}
