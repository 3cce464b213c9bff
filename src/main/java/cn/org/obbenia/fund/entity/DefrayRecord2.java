package cn.org.obbenia.fund.entity;

/**
 * One expense record.
 */
public class DefrayRecord2 {
	public String date;
	public String money;
	public String type;
	public String memberId;
}
