/*
 * Holds employee details as strings. UserInfoLoadTask shows name, company, social id, ID number,
 * state, member number and plan from seven of the getters.
 */
package cn.org.obbenia.fund.entity;

/**
 * Employee information.
 */
public class EmployeeInfo {
	private String empPlan;
	private String empName;
	/**
	 * empId, corpId and membIdSocial have setters but no getters here.
	 */
	private String empId;
	private String corpName;
	private String persId;
	private String corpId;
	private String empState;
	/**
	 * getEmpMember fills the card number view in UserInfoLoadTask.
	 */
	private String empMember;
	private String membIdSocial;
	/**
	 * getEmpIdSocial reads this field, not membIdSocial. UserInfoLoadTask puts it in idSocialText.
	 */
	private String empIdSocial;

	public String getEmpPlan() {
		return empPlan;
	}

	public void setEmpPlan(String empPlan) {
		this.empPlan = empPlan;
	}

	public String getEmpName() {
		return empName;
	}

	public void setEmpName(String empName) {
		this.empName = empName;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public String getCorpName() {
		return corpName;
	}

	public void setCorpName(String corpName) {
		this.corpName = corpName;
	}

	public String getPersId() {
		return persId;
	}

	public void setPersId(String persId) {
		this.persId = persId;
	}

	public void setCorpId(String corpId) {
		this.corpId = corpId;
	}

	public String getEmpState() {
		return empState;
	}

	public void setEmpState(String empState) {
		this.empState = empState;
	}

	public String getEmpMember() {
		return empMember;
	}

	public void setEmpMember(String empMember) {
		this.empMember = empMember;
	}

	public void setMembIdSocial(String membIdSocial) {
		this.membIdSocial = membIdSocial;
	}

	public String getEmpIdSocial() {
		return empIdSocial;
	}

	public void setEmpIdSocial(String empIdSocial) {
		this.empIdSocial = empIdSocial;
	}
}
