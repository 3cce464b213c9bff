/*
 * Holds one column setting as strings, exposed through several alias getters.
 */
package cn.org.obbenia.fund.entity;

/**
 * A menu column setting. The show flag ("0"/"1") says whether the column is shown (main menu,
 * user centre) and starts its setting box checked; the configable flag says whether the user may
 * change it (only those are listed in the personal settings, with the box enabled).
 */
public class ColumnConfig {
	private String fid;
	private String sort;
	private String name;
	private String show;
	private String configable;

	/**
	 * getCode and getId both return fid.
	 */
	public String getCode() {
		return fid;
	}

	public String getId() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	/**
	 * sort is kept as a string; nothing here compares it.
	 */
	public String getSortOrder() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getName() {
		return name;
	}

	public String name() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * getShowFlag, getStatus and checkedFlag all return show, the same "0"/"1" flag.
	 */
	public String getShowFlag() {
		return show;
	}

	public String getStatus() {
		return show;
	}

	public String checkedFlag() {
		return show;
	}

	public void setShow(String show) {
		this.show = show;
	}

	/**
	 * getConfigable and enabledFlag both return configable.
	 */
	public String getConfigable() {
		return configable;
	}

	public String enabledFlag() {
		return configable;
	}

	public void setConfigable(String configable) {
		this.configable = configable;
	}
}
