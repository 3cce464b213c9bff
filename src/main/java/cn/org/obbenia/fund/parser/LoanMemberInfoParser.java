/*
 * Parses one JSON object into a LoanMemberInfo through BaseJsonParser's bean hook, copying twelve
 * values as text into public fields.
 */
package cn.org.obbenia.fund.parser;

import org.json.JSONObject;

import cn.org.obbenia.fund.entity.LoanMemberInfo;

public final class LoanMemberInfoParser extends BaseJsonParser {

	/**
	 * Keys are matched case-sensitively. "membid" here differs from "membId" in PaymentParser.
	 * Each missing key leaves an empty string.
	 */
	@Override
	protected Object parseBean(JSONObject data) {
		LoanMemberInfo memberInfo = new LoanMemberInfo();
		memberInfo.age = data.optString("age");
		memberInfo.memberId = data.optString("membid");
		// money and rest take baseMoney and baseRest. The Second pair below fills its own fields,
		// so neither pair overwrites the other.
		memberInfo.money = data.optString("baseMoney");
		memberInfo.rest = data.optString("baseRest");
		memberInfo.name = data.optString("membName");
		memberInfo.houseNum = data.optString("houseNum");
		memberInfo.personId = data.optString("membPersId");
		memberInfo.plan = data.optString("membPlan");
		memberInfo.baseMoneySecond = data.optString("baseMoneySecond");
		memberInfo.baseRestSecond = data.optString("baseRestSecond");
		memberInfo.sex = data.optString("sex");
		memberInfo.houseType = data.optString("houseType");

		// A new LoanMemberInfo on every call; a number in the reply is kept as its text form.
		return memberInfo;
	}

	/**
	 * Only parseBean builds a result, so this always returns null.
	 */
	@Override
	protected Object parseArrayObject(JSONObject data) {
		return null;
	}
}
