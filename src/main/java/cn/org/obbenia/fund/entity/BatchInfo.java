/*
 * Holds one batch record as strings. Several getters are named apart from their fields.
 */
package cn.org.obbenia.fund.entity;

/**
 * One social card batch record.
 */
public class BatchInfo {
	private String batch;
	private String membId;
	private String name;
	private String orgName;
	private String personId;
	private String state;
	private String time;

	public String getBatch() {
		return batch;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}

	/**
	 * getNum reads membId, getCorpName reads orgName, getIdNum reads personId and getStatus reads
	 * state.
	 */
	public String getNum() {
		return membId;
	}

	public void setMembId(String membId) {
		this.membId = membId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCorpName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getIdNum() {
		return personId;
	}

	public void setPersonId(String personId) {
		this.personId = personId;
	}

	public String getStatus() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
