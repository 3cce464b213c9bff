/*
 * Same key mapping as BranchAddressParser, kept as a separate class; parseSingle on a bean reply
 * stores null.
 */
package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.BranchAddress;

import org.json.JSONObject;

/**
 * List-only parser reading HNAME and ADDRESS into a BranchAddress. Missing keys become "".
 */
public final class OrgAddressParser extends BaseJsonParser {
    @Override
    protected final Object parseBean(JSONObject beanObj) {
        return null;
    }

    @Override
    protected final Object parseArrayObject(JSONObject arrayObj) {
        BranchAddress orgAddress = new BranchAddress();
        orgAddress.setName(arrayObj.optString("HNAME"));
        orgAddress.setAddress(arrayObj.optString("ADDRESS"));
        return orgAddress;
    }
}
