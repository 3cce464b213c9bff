/*
 * A Serializable carrier whose getters use screen names: three names for area and two for the
 * waiting count.
 */
package cn.org.obbenia.fund.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A business of the hall guide: where it is handled (area, e.g. "1层"), its window count, how
 * many are waiting and done, and its windows (WindowInfo) and link groups (LinkGroup). Passed
 * between screens as the "info" extra, so the lists hold Serializable items.
 */
public class GuideDetail implements Serializable {
	private String id;
	private String sort;
	private String cid;
	private String businessName;
	private String area;
	/**
	 * winNum has a setter only here, as do sort, cid and linkStr.
	 */
	private String winNum;
	private String waitNum;
	private String doneNum;
	private String linkStr;
	/**
	 * A raw list, so the compiler checks nothing. Every item must be Serializable, or serializing
	 * the detail throws NotSerializableException. links has a setter only.
	 */
	private ArrayList links;
	private ArrayList windows;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getName() {
		return businessName;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	/**
	 * getAddress, getLocation and getFloor all return area.
	 */
	public String getAddress() {
		return area;
	}

	public String getLocation() {
		return area;
	}

	public String getFloor() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setWinNum(String winNum) {
		this.winNum = winNum;
	}

	public String getWaitNumber() {
		return waitNum;
	}

	public String getWaitCount() {
		return waitNum;
	}

	public void setWaitNum(String waitNum) {
		this.waitNum = waitNum;
	}

	/**
	 * getDealCount returns doneNum, the done count.
	 */
	public String getDealCount() {
		return doneNum;
	}

	public void setDoneNum(String doneNum) {
		this.doneNum = doneNum;
	}

	public void setLinkStr(String linkStr) {
		this.linkStr = linkStr;
	}

	public void setLinks(ArrayList links) {
		this.links = links;
	}

	/**
	 * Returns the list itself, so changes made by the caller show in this object.
	 */
	public ArrayList getWindows() {
		return windows;
	}

	public void setWindows(ArrayList windows) {
		this.windows = windows;
	}
}
