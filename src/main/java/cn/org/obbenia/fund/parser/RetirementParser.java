package cn.org.obbenia.fund.parser;

import org.json.JSONObject;

import cn.org.obbenia.fund.entity.JiaofeiItem;

public final class RetirementParser extends BaseJsonParser {

	@Override
	protected Object parseBean(JSONObject data) {
		return null;
	}


	/**
	 * Reads upper-case keys with no prefix, unlike the other record parsers. Missing keys give
	 * empty strings. parseBean always returns null.
	 */
	@Override
	protected Object parseArrayObject(JSONObject data) {
		JiaofeiItem jiaofeiItem = new JiaofeiItem();
		jiaofeiItem.baseMoney = data.optString("BASEMONEY");
		jiaofeiItem.date = data.optString("OPTTIME");
		jiaofeiItem.money = data.optString("RETIRED");
		jiaofeiItem.month = data.optString("PAYMONTH");
		jiaofeiItem.type = data.optString("PAYTYPE");
		return jiaofeiItem;
	}

}
