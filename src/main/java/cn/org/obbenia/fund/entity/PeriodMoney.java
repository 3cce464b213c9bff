/*
 * Four public text fields with no checks, all null until assigned.
 */
package cn.org.obbenia.fund.entity;

/**
 * An unemployment payout: start month, end month, amount and date.
 */
public class PeriodMoney {
	public String start;
	public String end;
	public String money;
	public String month;
}
