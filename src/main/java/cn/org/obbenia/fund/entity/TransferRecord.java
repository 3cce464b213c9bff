/*
 * Six public text fields, all null until assigned, with no checks.
 */
package cn.org.obbenia.fund.entity;

/**
 * One transfer-in record.
 */
public class TransferRecord {
	public String account;
	public String date;
	public String money;
	public String subItem;
	public String type;
	public String memberId;
}
