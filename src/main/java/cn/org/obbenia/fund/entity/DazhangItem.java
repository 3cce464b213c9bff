/*
 * One record held as public string fields, money included.
 */
package cn.org.obbenia.fund.entity;

/**
 * One refund record.
 */
public class DazhangItem {
	public String year;
	public String date;
	public String money;
	public String type;
	public String memberId;
}
