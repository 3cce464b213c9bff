/*
 * Maps each list element to an AccountBalance with only REST and ACC_NAME set; the income, defray
 * and be-rest fields stay unset. Bean replies give null.
 */
package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.AccountBalance;

import org.json.JSONObject;

public final class RestAccountParser extends BaseJsonParser {
    @Override
    protected final Object parseBean(JSONObject beanObj) {
        return null;
    }

    @Override
    protected final Object parseArrayObject(JSONObject arrayObj) {
        AccountBalance accountBalance = new AccountBalance();

        accountBalance.setRest(arrayObj.optString("REST"));
        accountBalance.setAccName(arrayObj.optString("ACC_NAME"));
        return accountBalance;
    }
}
