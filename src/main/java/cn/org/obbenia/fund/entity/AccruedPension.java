/*
 * Carries one pension estimate as fourteen strings, each with a plain getter and setter and no
 * parsing, checking or computation.
 */
package cn.org.obbenia.fund.entity;

/**
 * An employee's accrued pension estimate: fourteen fields, from name to expectedMonthlyPension,
 * read from the keys "emp1" to "emp14" in that order.
 */
public class AccruedPension {
	/**
	 * Following the key order in the class comment, name comes from emp1 and idNumber from emp2.
	 */
	private String name;
	private String idNumber;
	/**
	 * birthDate is emp3 and sex is emp4.
	 */
	private String birthDate;
	private String sex;
	/**
	 * workStartDate is emp5, and the next field, paidMonths, is emp6.
	 */
	private String workStartDate;
	private String paidMonths;
	/**
	 * expectedRetireDate is emp7 and expectedPaidMonths is emp8.
	 */
	private String expectedRetireDate;
	private String expectedPaidMonths;
	/**
	 * averagePayIndex is emp9 and accountBalanceAtRetirement is emp10.
	 */
	private String averagePayIndex;
	private String accountBalanceAtRetirement;
	/**
	 * payoutMonths is emp11 and basicPension is emp12.
	 */
	private String payoutMonths;
	private String basicPension;
	/**
	 * accountPension is emp13. Nothing here combines it with basicPension.
	 */
	private String accountPension;
	/**
	 * This is the last field, emp14, stored as given rather than computed here.
	 */
	private String expectedMonthlyPension;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getWorkStartDate() {
		return workStartDate;
	}

	public void setWorkStartDate(String workStartDate) {
		this.workStartDate = workStartDate;
	}

	public String getPaidMonths() {
		return paidMonths;
	}

	public void setPaidMonths(String paidMonths) {
		this.paidMonths = paidMonths;
	}

	public String getExpectedRetireDate() {
		return expectedRetireDate;
	}

	public void setExpectedRetireDate(String expectedRetireDate) {
		this.expectedRetireDate = expectedRetireDate;
	}

	public String getExpectedPaidMonths() {
		return expectedPaidMonths;
	}

	public void setExpectedPaidMonths(String expectedPaidMonths) {
		this.expectedPaidMonths = expectedPaidMonths;
	}

	public String getAveragePayIndex() {
		return averagePayIndex;
	}

	public void setAveragePayIndex(String averagePayIndex) {
		this.averagePayIndex = averagePayIndex;
	}

	public String getAccountBalanceAtRetirement() {
		return accountBalanceAtRetirement;
	}

	public void setAccountBalanceAtRetirement(String accountBalanceAtRetirement) {
		this.accountBalanceAtRetirement = accountBalanceAtRetirement;
	}

	public String getPayoutMonths() {
		return payoutMonths;
	}

	public void setPayoutMonths(String payoutMonths) {
		this.payoutMonths = payoutMonths;
	}

	public String getBasicPension() {
		return basicPension;
	}

	public void setBasicPension(String basicPension) {
		this.basicPension = basicPension;
	}

	public String getAccountPension() {
		return accountPension;
	}

	public void setAccountPension(String accountPension) {
		this.accountPension = accountPension;
	}

	public String getExpectedMonthlyPension() {
		return expectedMonthlyPension;
	}

	public void setExpectedMonthlyPension(String expectedMonthlyPension) {
		this.expectedMonthlyPension = expectedMonthlyPension;
	}
}
