/*
 * Maps each list element to a ProvidentFundRecord from eight MRT_-prefixed keys. The sum is read
 * from MRT_MONEY_SUM rather than computed from the four MRT_MONEY_ amounts, and every amount stays
 * a string. Bean replies give null.
 */
package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.ProvidentFundRecord;

import org.json.JSONObject;

public final class RetirementMoneyParser extends BaseJsonParser {
    @Override
    protected final Object parseBean(JSONObject beanObj) {
        return null;
    }

    @Override
    protected final Object parseArrayObject(JSONObject arrayObj) {
        ProvidentFundRecord record = new ProvidentFundRecord();
        record.setBaseMoney(arrayObj.optString("MRT_BASEMONEY"));
        record.setBelongMonth(arrayObj.optString("MRT_BELONG_MONTH"));
        record.setCommonRetiredMoney(arrayObj.optString("MRT_MONEY_COMMON_RETIRED"));
        // The key is matched exactly as written here, not derived from the setter name.
        record.setMedicalHousingMoney(arrayObj.optString("MRT_MONEY_MEDICAL_HOSING"));
        record.setRetiredMedicalMoney(arrayObj.optString("MRT_MONEY_RETIRED_MEDICAL"));
        record.setSpecialRetiredMoney(arrayObj.optString("MRT_MONEY_SPECIAL_RETIRED"));
        record.setMoneySum(arrayObj.optString("MRT_MONEY_SUM"));
        record.setRenderType(arrayObj.optString("MRT_RENDER_TYPE"));
        return record;
    }
}
