/*
 * All fields are public strings, counts included, and nothing here converts them.
 */
package cn.org.obbenia.fund.entity;

/**
 * The hall queue. The bean holds the system time and the notice; each row holds one
 * business with its window count, handled count and waiting count.
 */
public class BusinessStatus {
	public String sysdate;
	public String notice;
	public String code;
	public String businessName;
	public String area;
	public String windowCount;
	public String handledCount;
	public String waitingCount;
}
