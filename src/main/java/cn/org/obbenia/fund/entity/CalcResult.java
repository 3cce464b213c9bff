/*
 * Public string fields; amount, term and date are not parsed here.
 */
package cn.org.obbenia.fund.entity;

/**
 * The result of a loan limit calculation: loan amount, loan term and calculation date.
 */
public class CalcResult {
	public String loanAmount;
	public String loanTerm;
	public String calcTime;
}
