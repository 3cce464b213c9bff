/*
 * Reads the gjj and sy values of one JSON object into a new LoanRates through the bean hook.
 */
package cn.org.obbenia.fund.parser;

import org.json.JSONObject;

import cn.org.obbenia.fund.entity.LoanRates;

public final class LoanRatesParser extends BaseJsonParser {

	/**
	 * Both values are kept as strings, and missing keys give empty strings. parseArrayObject always
	 * returns null.
	 */
	@Override
	protected Object parseBean(JSONObject data) {
		LoanRates rates = new LoanRates();
		// A numeric value such as 4.9 comes back as the text "4.9" through optString.
		rates.gjjRate = data.optString("gjj");
		rates.syRate = data.optString("sy");
		return rates;
	}

	@Override
	protected Object parseArrayObject(JSONObject data) {
		return null;
	}
}
