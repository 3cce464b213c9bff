package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.EmployeeInfo;

import org.json.JSONObject;

/**
 * Bean-only parser. Keys are uppercase with underscores and must match the reply exactly. Missing
 * keys become "". parseObject gives null list entries.
 */
public final class EmployeeInfoParser extends BaseJsonParser {

	@Override
	protected final Object parseItem(JSONObject msgObj) {
		EmployeeInfo info = new EmployeeInfo();
		info.setEmpPlan(msgObj.optString("EMP_PLAN"));
		info.setEmpName(msgObj.optString("EMP_NAME"));
		info.setEmpId(msgObj.optString("EMP_ID"));
		info.setCorpName(msgObj.optString("CORP_NAME"));
		info.setPersId(msgObj.optString("PERS_ID"));
		info.setCorpId(msgObj.optString("CORP_ID"));
		info.setEmpState(msgObj.optString("EMP_STATE"));
		info.setEmpMember(msgObj.optString("EMP_MEMBER"));
		info.setMembIdSocial(msgObj.optString("MEMB_ID_SOCIAL"));
		info.setEmpIdSocial(msgObj.optString("EMP_ID_SOCIAL"));
		return info;
	}

	@Override
	protected final Object parseObject(JSONObject arrayObj) {
		return null;
	}

}
