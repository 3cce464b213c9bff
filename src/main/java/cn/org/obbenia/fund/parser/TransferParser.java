package cn.org.obbenia.fund.parser;

import org.json.JSONObject;

import cn.org.obbenia.fund.entity.TransferRecord;

public final class TransferParser extends BaseJsonParser {

	@Override
	protected Object parseBean(JSONObject data) {
		return null;
	}

	/**
	 * Keys mix several prefixes plus a bare "MEMBID", and each must match the server exactly.
	 * parseBean always returns null.
	 */
	@Override
	protected Object parseArrayObject(JSONObject data) {
		TransferRecord transferRecord = new TransferRecord();
		transferRecord.account = data.optString("ACC_NAME");
		transferRecord.date = data.optString("MD_DIVERTDATE");
		transferRecord.money = data.optString("MD_MONEY");
		transferRecord.subItem = data.optString("ITEM_NAME");
		transferRecord.type = data.optString("TYPE_NAME");
		transferRecord.memberId = data.optString("MEMBID");
		return transferRecord;
	}
}
