/*
 * Carries one parsed reply. Each getter returns its field directly, so unset fields read as null
 * and totalRows reads as 0.
 */
package cn.org.obbenia.fund.entity;

import java.util.List;

/**
 * An interface reply: result ("1" means success), description, bean, the rows of "array"
 * and totalRows. Callers read the same value under several names: getResult/getCode/getStatus,
 * getDescription/getMessage, getBean/getData and getList/getDataList/getItems.
 * The list is kept as it was set, so callers may change it (HouseQueryDetailActivity adds rows).
 */
public class ApiResult {
	private String result;
	private String description;
	private Object bean;
	/**
	 * May be null; SocialUnreadTask checks for null before calling size on it.
	 */
	private List list;
	private int totalRows;

	public String getResult() {
		return result;
	}

	/**
	 * getCode and getStatus are aliases of getResult, so a change to result is seen through all
	 * three.
	 */
	public String getCode() {
		return result;
	}

	public String getStatus() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getDescription() {
		return description;
	}

	public String getMessage() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Object getBean() {
		return bean;
	}

	public Object getData() {
		return bean;
	}

	public void setBean(Object bean) {
		this.bean = bean;
	}

	public List getList() {
		return list;
	}

	public List getDataList() {
		return list;
	}

	public List getItems() {
		return list;
	}

	public void setList(List list) {
		this.list = list;
	}

	/**
	 * Returns totalRows, which stays 0 until setTotalRows is called.
	 */
	public int getTotal() {
		return totalRows;
	}

	public void setTotalRows(int totalRows) {
		this.totalRows = totalRows;
	}
}
