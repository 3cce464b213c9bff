package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.EmployeeInfo;

import org.json.JSONObject;

/**
 * Bean-only parser. Keys are uppercase with underscores and must match the reply exactly. Missing
 * keys become "". parseArrayObject gives null list entries.
 */
public final class EmployeeInfoParser extends BaseJsonParser {

	@Override
	protected final Object parseBean(JSONObject beanObj) {
		EmployeeInfo info = new EmployeeInfo();
		info.setEmpPlan(beanObj.optString("EMP_PLAN"));
		info.setEmpName(beanObj.optString("EMP_NAME"));
		info.setEmpId(beanObj.optString("EMP_ID"));
		info.setCorpName(beanObj.optString("CORP_NAME"));
		info.setPersId(beanObj.optString("PERS_ID"));
		info.setCorpId(beanObj.optString("CORP_ID"));
		info.setEmpState(beanObj.optString("EMP_STATE"));
		info.setEmpMember(beanObj.optString("EMP_MEMBER"));
		info.setMembIdSocial(beanObj.optString("MEMB_ID_SOCIAL"));
		info.setEmpIdSocial(beanObj.optString("EMP_ID_SOCIAL"));
		return info;
	}

	@Override
	protected final Object parseArrayObject(JSONObject arrayObj) {
		return null;
	}

}
