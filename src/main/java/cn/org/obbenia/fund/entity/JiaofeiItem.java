/*
 * Public string fields; baseMoney and money are kept as text.
 */
package cn.org.obbenia.fund.entity;

/**
 * One payment record.
 */
public class JiaofeiItem {
	public String baseMoney;
	public String date;
	public String money;
	public String month;
	public String type;
}
