package cn.org.obbenia.fund.parser;

import org.json.JSONObject;

import cn.org.obbenia.fund.entity.DefrayRecord;

public final class DefrayParser extends BaseJsonParser {

	@Override
	protected Object parseBean(JSONObject data) {
		return null;
	}


	/**
	 * Maps "FD_"-prefixed keys. Money and date stay strings, empty when absent. parseBean always
	 * returns null.
	 */
	@Override
	protected Object parseArrayObject(JSONObject data) {
		DefrayRecord defrayRecord = new DefrayRecord();
		defrayRecord.date = data.optString("FD_DEFRAYDATE");
		defrayRecord.money = data.optString("FD_MONEY");
		defrayRecord.type = data.optString("FD_DEFRAY_TYPE");
		defrayRecord.memberId = data.optString("FD_MEMB_ID");
		return defrayRecord;
	}
}
