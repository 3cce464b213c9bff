package cn.org.obbenia.fund.parser;

import org.json.JSONObject;

import cn.org.obbenia.fund.entity.BankBranch;

public final class BranchParser  extends BaseJsonParser {
	
	@Override
	protected Object parseItem(JSONObject data) {
		return null;
	}

	/**
	 * Keys are upper-case and must match exactly. Only this path builds a result; parseItem
	 * returns null.
	 */
	@Override
	protected Object parseObject(JSONObject data) {
		BankBranch bankBranch = new BankBranch();
		bankBranch.setName(data.optString("HNAME"));
		bankBranch.setAddress(data.optString("ADDRESS"));
		return bankBranch;
	}
}
