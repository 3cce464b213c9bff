/*
 * Holds one account's figures as strings, with no parsing or checks.
 */
package cn.org.obbenia.fund.entity;

/**
 * The balance of one account: account name, balance, income, expense and the balance
 * brought forward.
 */
public class AccountBalance {
	private String accName;
	private String rest;
	private String income;
	private String defray;
	private String beRest;

	/**
	 * Getters are named for meaning, not for fields: getName reads accName, getBalance reads rest,
	 * getExpense reads defray and getLastBalance reads beRest.
	 */
	public String getName() {
		return accName;
	}

	public void setAccName(String accName) {
		this.accName = accName;
	}

	public String getBalance() {
		return rest;
	}

	public void setRest(String rest) {
		this.rest = rest;
	}

	public String getIncome() {
		return income;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public String getExpense() {
		return defray;
	}

	public void setDefray(String defray) {
		this.defray = defray;
	}

	public String getLastBalance() {
		return beRest;
	}

	public void setBeRest(String beRest) {
		this.beRest = beRest;
	}
}
