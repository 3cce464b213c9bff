/*
 * Turns each record object into a LandSubsidyItem. Every field is copied with optString, so a
 * missing key becomes an empty string rather than an error.
 */
package cn.org.obbenia.fund.parser;

import org.json.JSONObject;

import cn.org.obbenia.fund.entity.LandSubsidyItem;

public final class PaymentParser extends BaseJsonParser {


	/**
	 * This parser only builds whole objects, so parseBean always returns null.
	 */
	@Override
	protected Object parseBean(JSONObject data) {
		return null;
	}
	@Override
	protected Object parseArrayObject(JSONObject data) {
		LandSubsidyItem landSubsidyItem = new LandSubsidyItem();
		// These keys are camelCase with no prefix, unlike the other record parsers, and each must
		// match the server's name exactly.
		landSubsidyItem.date = data.optString("sendDate");
		landSubsidyItem.money = data.optString("money");
		landSubsidyItem.type = data.optString("type");
		landSubsidyItem.memberId = data.optString("membId");
		landSubsidyItem.name = data.optString("name");
		landSubsidyItem.bank = data.optString("bank");
		landSubsidyItem.account = data.optString("account");
		// belongYM is stored raw, not split into year and month.
		landSubsidyItem.yearMonth = data.optString("belongYM");
		landSubsidyItem.plan = data.optString("plan");
		landSubsidyItem.orgId = data.optString("orgId");
		landSubsidyItem.orgName = data.optString("orgName");
		landSubsidyItem.personId = data.optString("personId");
		
		
		return landSubsidyItem;
	}
}
