package cn.org.obbenia.fund.entity;

/**
 * The housing fund rate and the commercial loan rate.
 */
public class FundBalance {
	public String gjjRate;
	public String syRate;
}
