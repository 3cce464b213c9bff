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
		fundAccountSummary.totalInterest = data.optString("accrual");
		fundAccountSummary.totalLoan = data.optString("amount");
		fundAccountSummary.totalRepayment = data.optString("total");
		fundAccountSummary.monthlyPayment = data.optString("monthPay");
		fundAccountSummary.firstMonthPayment = data.optString("firstMon");
		fundAccountSummary.monthlyDecrease = data.optString("lastMon");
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
