/*
 * List-item parser that reads HNAME as the name and ADDRESS as the address of a BranchAddress;
 * bean replies give a null bean. Missing keys become empty strings.
 */
package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.BranchAddress;

import org.json.JSONObject;

public final class BranchAddressParser extends BaseJsonParser {
    @Override
    protected final Object parseBean(JSONObject beanObj) {
        return null;
    }

    @Override
    protected final Object parseArrayObject(JSONObject arrayObj) {
        BranchAddress branchAddress = new BranchAddress();
        branchAddress.setName(arrayObj.optString("HNAME"));
        branchAddress.setAddress(arrayObj.optString("ADDRESS"));
        return branchAddress;
    }

}
