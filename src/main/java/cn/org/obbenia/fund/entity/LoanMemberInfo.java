/*
 * Holds one member's loan-calculation data as public text fields, filled by LoanMemberInfoParser
 * and Serializable so an Intent can carry it.
 */
package cn.org.obbenia.fund.entity;

import java.io.Serializable;

/**
 * A member for the loan calculation, passed on as the "LcYileiItem" extra.
 */
public class LoanMemberInfo implements Serializable {
	public String age;
	public String memberId;
	public String money;
	public String rest;
	public String name;
	public String houseNum;
	public String personId;
	public String plan;
	public String baseMoneySecond;
	public String baseRestSecond;
	public String sex;
	public String houseType;
}
