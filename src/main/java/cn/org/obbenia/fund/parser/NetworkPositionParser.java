package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.NetworkPositionInfo;

import org.json.JSONObject;

public final class NetworkPositionParser extends BaseJsonParser {

	@Override
	protected Object parseBean(JSONObject data) {
		return null;
	}

	/**
	 * Latitude and longitude are stored as strings and may be empty. Callers must parse them
	 * before any numeric use. parseBean always returns null.
	 */
	@Override
	protected Object parseArrayObject(JSONObject data) {
		NetworkPositionInfo networkPositionInfo = new NetworkPositionInfo();
		networkPositionInfo.setAddress(data.optString("ADP_ADDRESS"));
		networkPositionInfo.setLatitude(data.optString("ADP_LATITUDE"));
		networkPositionInfo.setLongitude(data.optString("ADP_LONGITUDE"));
		networkPositionInfo.setName(data.optString("ADP_NAME"));
		networkPositionInfo.setServiceTime(data.optString("ADP_SERVICE_TIME"));
		networkPositionInfo.setId(data.optString("ID"));
		return networkPositionInfo;
	}
}
