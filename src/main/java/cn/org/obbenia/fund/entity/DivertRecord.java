/*
 * Public string fields only; subItem and type are kept as given.
 */
package cn.org.obbenia.fund.entity;

/**
 * One transfer-in record of an account.
 */
public class DivertRecord {
	public String account;
	public String date;
	public String money;
	public String subItem;
	public String type;
}
