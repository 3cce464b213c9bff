/*
 * Each field has two getters: getIcon and imageResId return icon, getName and name() return name,
 * and getCode and getKey return code.
 */
package cn.org.obbenia.fund.entity;

/**
 * A menu cell: icon resource id, name and menu code.
 */
public class GridItem {
	/**
	 * Defaults to 0 until setIcon is called.
	 */
	private int icon;
	private String name;
	private String code;

	public int getIcon() {
		return icon;
	}

	public int imageResId() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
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

	public String getCode() {
		return code;
	}

	public String getKey() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
