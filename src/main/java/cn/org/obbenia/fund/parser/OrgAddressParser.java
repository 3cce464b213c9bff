package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.ClinicInfo;

import org.json.JSONObject;

/**
 * List-only parser reading HNAME and ADDRESS into a ClinicInfo. Missing keys become "".
 */
public final class OrgAddressParser extends BaseJsonParser {
    @Override
    protected final Object parseItem(JSONObject msgObj) {
        return null;
    }

    @Override
    protected final Object parseObject(JSONObject arrayObj) {
        ClinicInfo orgAddress = new ClinicInfo();
        orgAddress.setName(arrayObj.optString("HNAME"));
        orgAddress.setAddress(arrayObj.optString("ADDRESS"));
        return orgAddress;
    }
}
