package cn.org.obbenia.fund.parser;

import org.json.JSONObject;

import cn.org.obbenia.fund.entity.CalcResult;

public final class LoanLimitParser extends BaseJsonParser {

	/**
	 * maxLoan and yearRange stay unparsed strings, empty when absent. parseArrayObject always returns
	 * null.
	 */
	@Override
	protected Object parseBean(JSONObject data) {
		CalcResult calcResult = new CalcResult();
		calcResult.loanAmount = data.optString("maxLoan");
		calcResult.calcTime = data.optString("calcTime");
		calcResult.loanTerm = data.optString("yearRange");
		return calcResult;
	}

	@Override
	protected Object parseArrayObject(JSONObject data) {
		return null;
	}
}
