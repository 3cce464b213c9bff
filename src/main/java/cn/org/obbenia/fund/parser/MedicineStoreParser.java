/*
 * Maps each element object of a list reply to a new MedicineStore holding a name and an address.
 */
package cn.org.obbenia.fund.parser;

import org.json.JSONObject;

import cn.org.obbenia.fund.entity.MedicineStore;

public final class MedicineStoreParser  extends BaseJsonParser {
	
	@Override
	protected Object parseBean(JSONObject data) {
		return null;
	}

	/**
	 * Keys are upper-case and must match exactly. Only this path builds a result; parseBean
	 * returns null.
	 */
	@Override
	protected Object parseArrayObject(JSONObject data) {
		MedicineStore store = new MedicineStore();
		// optString stores a non-string value as its text and leaves an absent key as an empty
		// string.
		store.setName(data.optString("HNAME"));
		store.setAddress(data.optString("ADDRESS"));
		return store;
	}
}
