/*
 * Maps each list element to a BankAccount by copying nine uppercase keys; the bean path returns
 * null, so parseSingle on a bean reply stores a null bean.
 */
package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.BankAccount;

import org.json.JSONObject;

public final class BankAccountParser extends BaseJsonParser {
    @Override
    protected final Object parseBean(JSONObject beanObj) {
        return null;
    }

    @Override
    protected final Object parseArrayObject(JSONObject arrayObj) {
        BankAccount bankAccount = new BankAccount();

        bankAccount.pfBankAcc = arrayObj.optString("PFBANKACC");
        bankAccount.tradeBankAcc = arrayObj.optString("TRADEBANKACC");
        bankAccount.srodBank = arrayObj.optString("SRODBANK");
        bankAccount.memberId = arrayObj.optString("MEMBID");
        bankAccount.name = arrayObj.optString("NAME");
        bankAccount.newOptTime = arrayObj.optString("NEWOPTTIME");
        bankAccount.oldOptTime = arrayObj.optString("OLDOPTTIME");
        // ORDERNUM is the one numeric field: optInt gives 0 when it is missing or not a number,
        // and a numeric string such as "3" reads as 3.
        bankAccount.orderNum = arrayObj.optInt("ORDERNUM");
        bankAccount.proofId = arrayObj.optString("PROOFID");

        return bankAccount;
    }

}
