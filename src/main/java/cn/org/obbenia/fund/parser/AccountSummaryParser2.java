package cn.org.obbenia.fund.parser;

import org.json.JSONObject;

import cn.org.obbenia.fund.entity.AccountSummary2;

public final class AccountSummaryParser2 extends BaseJsonParser {

	/**
	 * Values stay strings with no numeric check. A missing key becomes an empty string rather than
	 * null.
	 */
	@Override
	protected Object parseItem(JSONObject data) {
		AccountSummary2 fundAccountSummary = new AccountSummary2();
		fundAccountSummary.accrual = data.optString("accrual");
		fundAccountSummary.amount = data.optString("amount");
		fundAccountSummary.total = data.optString("total");
		fundAccountSummary.monthPay = data.optString("monthPay");
		fundAccountSummary.firstMon = data.optString("firstMon");
		fundAccountSummary.lastMon = data.optString("lastMon");
		return fundAccountSummary;
	}

	/**
	 * Only the item path is used, so parseObject always returns null.
	 */
	@Override
	protected Object parseObject(JSONObject data) {
		return null;
	}
}
