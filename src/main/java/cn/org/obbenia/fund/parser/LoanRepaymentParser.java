/*
 * Fills a new LoanRepayment from one JSON object through the bean hook. It maps the reply keys
 * accrual, amount, total, monthPay, firstMon and lastMon onto totalInterest, totalLoan,
 * totalRepayment, monthlyPayment, firstMonthPayment and monthlyDecrease.
 */
package cn.org.obbenia.fund.parser;

import org.json.JSONObject;

import cn.org.obbenia.fund.entity.LoanRepayment;

public final class LoanRepaymentParser extends BaseJsonParser {

	/**
	 * Values stay strings with no numeric check. A missing key becomes an empty string rather than
	 * null.
	 */
	@Override
	protected Object parseBean(JSONObject data) {
		LoanRepayment repayment = new LoanRepayment();
		repayment.totalInterest = data.optString("accrual");
		repayment.totalLoan = data.optString("amount");
		repayment.totalRepayment = data.optString("total");
		repayment.monthlyPayment = data.optString("monthPay");
		repayment.firstMonthPayment = data.optString("firstMon");
		repayment.monthlyDecrease = data.optString("lastMon");
		return repayment;
	}

	/**
	 * Only the bean path is used, so parseArrayObject always returns null.
	 */
	@Override
	protected Object parseArrayObject(JSONObject data) {
		return null;
	}
}
