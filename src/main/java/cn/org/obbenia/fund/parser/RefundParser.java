package cn.org.obbenia.fund.parser;

import org.json.JSONObject;

import cn.org.obbenia.fund.entity.DazhangItem;

public final class RefundParser extends BaseJsonParser {


	@Override
	protected Object parseBean(JSONObject data) {
		return null;
	}

	/**
	 * Maps "MRM_"-prefixed keys, and missing ones become empty strings. parseBean always returns
	 * null, so only whole objects are produced.
	 */
	@Override
	protected Object parseArrayObject(JSONObject data) {
		DazhangItem dazhangItem = new DazhangItem();
		dazhangItem.year = data.optString("MRM_YEAR");
		dazhangItem.date = data.optString("MRM_OPTTIME");
		dazhangItem.money = data.optString("MRM_MONEY");
		dazhangItem.type = data.optString("MRM_TYPE");
		dazhangItem.memberId = data.optString("MRM_MEMB_ID");
		return dazhangItem;
	}
}
