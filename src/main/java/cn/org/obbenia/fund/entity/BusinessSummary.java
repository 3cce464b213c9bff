/*
 * Holds one queue business as strings. The getters are named for the screen, not for the fields.
 */
package cn.org.obbenia.fund.entity;

/**
 * One business of the queue search.
 */
public class BusinessSummary {
	private String areaName;
	private String businessId;
	private String businessName;
	private String doneNum;
	private String undoneNum;
	private String windowNum;

	/**
	 * getArea reads areaName, getNumber reads businessId, getYiban reads doneNum, getWeiban reads
	 * undoneNum and getWindow reads windowNum. QueueSearchAdapter fills its row from these.
	 */
	public String getArea() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getNumber() {
		return businessId;
	}

	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}

	public String getName() {
		return businessName;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	public String getYiban() {
		return doneNum;
	}

	public void setDoneNum(String doneNum) {
		this.doneNum = doneNum;
	}

	public String getWeiban() {
		return undoneNum;
	}

	public void setUndoneNum(String undoneNum) {
		this.undoneNum = undoneNum;
	}

	public String getWindow() {
		return windowNum;
	}

	public void setWindowNum(String windowNum) {
		this.windowNum = windowNum;
	}
}
