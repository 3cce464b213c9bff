/*
 * Mutable name and address pair, built once per list element by MedicineStoreParser; its readers
 * are named name() and address(), without a get prefix.
 */
package cn.org.obbenia.fund.entity;

/**
 * A medicine store: name and address.
 */
public class MedicineStore {
	private String name;
	private String address;

	public String name() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String address() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
