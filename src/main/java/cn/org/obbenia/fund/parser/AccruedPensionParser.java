/*
 * Fills an AccruedPension from fourteen numbered keys through BaseJsonParser's bean hook, while
 * the list hook yields null. Values stay text, and optString turns any non-string JSON value into
 * its string form.
 */
package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.AccruedPension;

import org.json.JSONObject;

/**
 * Bean-only parser copying "emp1" to "emp14" into the matching setters. Each key maps only to its
 * own setter, in field order. Missing keys become "".
 */
public final class AccruedPensionParser extends BaseJsonParser {

	@Override
	protected final Object parseBean(JSONObject beanObj) {
		// A new object is made on every call, so results never share state.
		AccruedPension pension = new AccruedPension();

		// Lookups are case-sensitive, so a key spelled EMP1 is not matched and leaves this value
		// empty.
		pension.setName(beanObj.optString("emp1"));
		pension.setIdNumber(beanObj.optString("emp2"));
		pension.setBirthDate(beanObj.optString("emp3"));
		pension.setSex(beanObj.optString("emp4"));
		pension.setWorkStartDate(beanObj.optString("emp5"));
		pension.setPaidMonths(beanObj.optString("emp6"));
		pension.setExpectedRetireDate(beanObj.optString("emp7"));
		pension.setExpectedPaidMonths(beanObj.optString("emp8"));
		pension.setAveragePayIndex(beanObj.optString("emp9"));
		pension.setAccountBalanceAtRetirement(beanObj.optString("emp10"));
		pension.setPayoutMonths(beanObj.optString("emp11"));
		pension.setBasicPension(beanObj.optString("emp12"));
		pension.setAccountPension(beanObj.optString("emp13"));
		pension.setExpectedMonthlyPension(beanObj.optString("emp14"));

		return pension;
	}

	@Override
	protected final Object parseArrayObject(JSONObject arrayObj) {
		// Every array element yields null.
		return null;
	}

}
