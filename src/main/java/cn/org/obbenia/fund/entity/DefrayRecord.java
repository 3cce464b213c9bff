/*
 * Public string fields only; date and money stay unparsed.
 */
package cn.org.obbenia.fund.entity;

/**
 * One expense record of an account.
 */
public class DefrayRecord {
	public String account;
	public String date;
	public String money;
	public String memberId;
	public String type;
}
