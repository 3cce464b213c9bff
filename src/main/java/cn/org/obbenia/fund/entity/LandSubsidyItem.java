/*
 * Twelve public string fields with no accessors; callers set and read them directly.
 */
package cn.org.obbenia.fund.entity;

/**
 * One subsidy payment record.
 */
public class LandSubsidyItem {
	public String date;
	public String money;
	public String type;
	public String memberId;
	public String name;
	public String bank;
	public String account;
	public String yearMonth;
	public String plan;
	public String orgId;
	public String orgName;
	public String personId;
}
