package cn.org.obbenia.fund.parser;

import org.json.JSONObject;

import cn.org.obbenia.fund.entity.FundBalance;

public final class FundBalanceParser extends BaseJsonParser {

	/**
	 * Both values are kept as strings, and missing keys give empty strings. parseObject always
	 * returns null.
	 */
	@Override
	protected Object parseItem(JSONObject data) {
		FundBalance fundBalance = new FundBalance();
		fundBalance.gjjRate = data.optString("gjj");
		fundBalance.syRate = data.optString("sy");
		return fundBalance;
	}

	@Override
	protected Object parseObject(JSONObject data) {
		return null;
	}
}
