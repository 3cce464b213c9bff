/*
 * Maps each list element to an AccountBalance from four MAT_-prefixed amount keys plus ACC_NAME.
 * RestAccountParser fills the same type with only REST and ACC_NAME, so the income, defray and
 * be-rest fields set here stay empty there.
 */
package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.AccountBalance;

import org.json.JSONObject;

public final class MaturityAccountParser extends BaseJsonParser {
    @Override
    protected final Object parseBean(JSONObject beanObj) {
        return null;
    }

    @Override
    protected final Object parseArrayObject(JSONObject arrayObj) {
        AccountBalance accountBalance = new AccountBalance();

        accountBalance.setRest(arrayObj.optString("MAT_REST"));
        accountBalance.setAccName(arrayObj.optString("ACC_NAME"));
        accountBalance.setIncome(arrayObj.optString("MAT_INCOME"));
        accountBalance.setDefray(arrayObj.optString("MAT_DEFRAY"));
        accountBalance.setBeRest(arrayObj.optString("MAT_BE_REST"));

        return accountBalance;
    }

}
