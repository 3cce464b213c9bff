/*
 * Plain holder of repayment figures as text, filled field by field by LoanRepaymentParser.
 */
package cn.org.obbenia.fund.entity;

/**
 * The result of a loan repayment calculation.
 */
public class LoanRepayment {
	public String totalLoan;
	public String totalRepayment;
	public String totalInterest;
	public String monthlyPayment;
	public String firstMonthPayment;
	public String monthlyDecrease;
}
