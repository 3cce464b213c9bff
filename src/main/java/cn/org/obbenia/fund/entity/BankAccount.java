/*
 * Public fields with a natural order by orderNum.
 */
package cn.org.obbenia.fund.entity;

/**
 * One repayment account row. Rows sort by orderNum, the deduction order.
 */
public class BankAccount implements Comparable<BankAccount> {
	public String pfBankAcc;
	public String tradeBankAcc;
	public String srodBank;
	public String memberId;
	public String name;
	public String newOptTime;
	public String oldOptTime;
	public int orderNum;
	public String proofId;

	/**
	 * The subtraction sorts in ascending order. orderNum 1 against 3 gives -2, so 1 comes first;
	 * equal numbers give 0.
	 */
	public int compareTo(BankAccount another) {
		return orderNum - another.orderNum;
	}
}
