package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.AccruedPension;

import org.json.JSONObject;

/**
 * Bean-only parser copying "emp1" to "emp14" into the matching setters. Each key maps only to its
 * own setter, in field order. Missing keys become "".
 */
public final class AccruedPensionParser extends BaseJsonParser {

	@Override
	protected final Object parseItem(JSONObject msgObj) {
		AccruedPension pension = new AccruedPension();

		pension.setName(msgObj.optString("emp1"));
		pension.setIdNumber(msgObj.optString("emp2"));
		pension.setBirthDate(msgObj.optString("emp3"));
		pension.setSex(msgObj.optString("emp4"));
		pension.setWorkStartDate(msgObj.optString("emp5"));
		pension.setPaidMonths(msgObj.optString("emp6"));
		pension.setExpectedRetireDate(msgObj.optString("emp7"));
		pension.setExpectedPaidMonths(msgObj.optString("emp8"));
		pension.setAveragePayIndex(msgObj.optString("emp9"));
		pension.setAccountBalanceAtRetirement(msgObj.optString("emp10"));
		pension.setPayoutMonths(msgObj.optString("emp11"));
		pension.setBasicPension(msgObj.optString("emp12"));
		pension.setAccountPension(msgObj.optString("emp13"));
		pension.setExpectedMonthlyPension(msgObj.optString("emp14"));

		return pension;
	}

	@Override
	protected final Object parseObject(JSONObject arrayObj) {
		return null;
	}

}
