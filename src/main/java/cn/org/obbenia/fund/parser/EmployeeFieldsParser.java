package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.EmployeeFields;

import org.json.JSONObject;

/**
 * Bean-only parser copying "emp1" to "emp14" into the matching setters. Each key maps only to its
 * own setter of the same number. Missing keys become "".
 */
public final class EmployeeFieldsParser extends BaseJsonParser {

	@Override
	protected final Object parseItem(JSONObject msgObj) {
		EmployeeFields fields = new EmployeeFields();

		fields.setEmp1(msgObj.optString("emp1"));
		fields.setEmp2(msgObj.optString("emp2"));
		fields.setEmp3(msgObj.optString("emp3"));
		fields.setEmp4(msgObj.optString("emp4"));
		fields.setEmp5(msgObj.optString("emp5"));
		fields.setEmp6(msgObj.optString("emp6"));
		fields.setEmp7(msgObj.optString("emp7"));
		fields.setEmp8(msgObj.optString("emp8"));
		fields.setEmp9(msgObj.optString("emp9"));
		fields.setEmp10(msgObj.optString("emp10"));
		fields.setEmp11(msgObj.optString("emp11"));
		fields.setEmp12(msgObj.optString("emp12"));
		fields.setEmp13(msgObj.optString("emp13"));
		fields.setEmp14(msgObj.optString("emp14"));

		return fields;
	}

	@Override
	protected final Object parseObject(JSONObject arrayObj) {
		return null;
	}

}
