/*
 * Holds a member's record as private strings, each written through its own setter. Only three
 * values have readers: getId returns membId, getName returns name and getNumber returns persId.
 * Code reading a member must use these three names, since no reader carries the field name.
 */
package cn.org.obbenia.fund.entity;

/**
 * A member. The id is the member id and the number is the personal id number.
 */
public class MemberInfo {
	private String birth;
	private String certType;
	private String createTime;
	private String illnessInsurance;
	private String insureType;
	private String membId;
	private String membType;
	private String name;
	private String orgId;
	private String packageId;
	private String pers18;
	private String persId;
	private String planType;
	private String renderOrder;
	private String sex;
	private String social;
	private String state;

	public void setBirth(String birth) {
		this.birth = birth;
	}

	public void setCertType(String certType) {
		this.certType = certType;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setIllnessInsurance(String illnessInsurance) {
		this.illnessInsurance = illnessInsurance;
	}

	public void setInsureType(String insureType) {
		this.insureType = insureType;
	}

	/**
	 * Returns membId exactly as last set, or null before setMembId is called.
	 */
	public String getId() {
		return membId;
	}

	public void setMembId(String membId) {
		this.membId = membId;
	}

	public void setMembType(String membType) {
		this.membType = membType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public void setPackageId(String packageId) {
		this.packageId = packageId;
	}

	public void setPers18(String pers18) {
		this.pers18 = pers18;
	}

	/**
	 * Reads persId, whose only writer is setPersId.
	 */
	public String getNumber() {
		return persId;
	}

	public void setPersId(String persId) {
		this.persId = persId;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
	}

	public void setRenderOrder(String renderOrder) {
		this.renderOrder = renderOrder;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setSocial(String social) {
		this.social = social;
	}

	public void setState(String state) {
		this.state = state;
	}
}
