package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.PeriodMoney;

import org.json.JSONObject;

/**
 * Bean-only parser for one period. Start, end, money and month stay as strings, and missing keys
 * become "".
 */
public final class PeriodMoneyParser extends BaseJsonParser {
    @Override
    protected final Object parseItem(JSONObject msgObj) {
        PeriodMoney pMoney = new PeriodMoney();

        pMoney.start = msgObj.optString("start");
        pMoney.end = msgObj.optString("end");
        pMoney.money = msgObj.optString("money");
        pMoney.month = msgObj.optString("month");

        return pMoney;
    }

    @Override
    protected final Object parseObject(JSONObject arrayObj) {
        return null;
    }
}
