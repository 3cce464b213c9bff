/*
 * Plain public fields, set and read directly. money and date stay as text.
 */
package cn.org.obbenia.fund.entity;

/**
 * One row of the income list. A date of "-1" marks a row that shows only its memo
 * (the header and total rows of HouseQueryDetailActivity).
 */
public class AccountSummary {
	public String date;
	public String money;
	public String memo;
}
