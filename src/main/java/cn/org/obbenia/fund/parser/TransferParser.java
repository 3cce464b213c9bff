package cn.org.obbenia.fund.parser;

import org.json.JSONObject;

import cn.org.obbenia.fund.entity.TransferRecord;

public final class TransferParser extends BaseJsonParser {

	@Override
	protected Object parseItem(JSONObject data) {
		return null;
	}

	/**
	 * Keys mix several prefixes plus a bare "MEMBID", and each must match the server exactly.
	 * parseItem always returns null.
	 */
	@Override
	protected Object parseObject(JSONObject data) {
		TransferRecord transferInfo = new TransferRecord();
		transferInfo.account = data.optString("ACC_NAME");
		transferInfo.date = data.optString("MD_DIVERTDATE");
		transferInfo.money = data.optString("MD_MONEY");
		transferInfo.subItem = data.optString("ITEM_NAME");
		transferInfo.type = data.optString("TYPE_NAME");
		transferInfo.memberId = data.optString("MEMBID");
		return transferInfo;
	}
}
