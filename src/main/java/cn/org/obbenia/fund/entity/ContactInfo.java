/*
 * Two strings read through contact() and org(). org() returns orgName.
 */
package cn.org.obbenia.fund.entity;

/**
 * A service contact and its organisation.
 */
public class ContactInfo {
	private String contact;
	private String orgName;

	public String contact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String org() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
}
