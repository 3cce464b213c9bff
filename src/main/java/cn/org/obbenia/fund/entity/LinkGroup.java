/*
 * Both fields have setters and no getters here. The class is Serializable, so it can sit in
 * GuideDetail's links list.
 */
package cn.org.obbenia.fund.entity;

import java.io.Serializable;

/**
 * A link group of a hall guide business.
 */
public class LinkGroup implements Serializable {
	private String groupNo;
	private String groupName;

	public void setGroupNo(String groupNo) {
		this.groupNo = groupNo;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
