/*
 * Plain holder for two rate strings, both filled by LoanRatesParser.
 */
package cn.org.obbenia.fund.entity;

/**
 * The housing fund rate and the commercial loan rate.
 */
public class LoanRates {
	public String gjjRate;
	public String syRate;
}
