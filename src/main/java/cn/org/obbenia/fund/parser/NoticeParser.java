package cn.org.obbenia.fund.parser;

import org.json.JSONObject;

import cn.org.obbenia.fund.entity.MessageInfo;

public final class NoticeParser extends BaseJsonParser {

	@Override
	protected Object parseBean(JSONObject data) {
		return null;
	}

	/**
	 * Keys carry the "MM_" prefix. Status and time are kept as raw strings, and are empty when
	 * absent. parseBean always returns null.
	 */
	@Override
	protected Object parseArrayObject(JSONObject data) {
		MessageInfo messageInfo = new MessageInfo();
		messageInfo.setAddTime(data.optString("MM_ADD_TIME"));
		messageInfo.setContent(data.optString("MM_CONTENT"));
		messageInfo.setId(data.optString("MM_ID"));
		messageInfo.setStatus(data.optString("MM_STATUS"));
		return messageInfo;
	}
}
