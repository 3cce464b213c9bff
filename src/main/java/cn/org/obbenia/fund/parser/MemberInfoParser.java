package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.MemberInfo;

import org.json.JSONObject;

/**
 * Bean-only parser. Keys carry an "mb" prefix with mixed casing (e.g. "mbPlantype" and
 * "mbCertType"), so they must match the reply exactly. Missing keys become "".
 */
public final class MemberInfoParser extends BaseJsonParser {

    @Override
    protected final Object parseItem(JSONObject msgObj) {
        MemberInfo memberInfo = new MemberInfo();

        memberInfo.setOrgId(msgObj.optString("mbOrgId"));
        memberInfo.setName(msgObj.optString("mbName"));
        memberInfo.setPlanType(msgObj.optString("mbPlantype"));
        memberInfo.setState(msgObj.optString("mbState"));
        memberInfo.setIllnessInsurance(msgObj.optString("mbIllnessInsurance"));
        memberInfo.setSex(msgObj.optString("mbSex"));
        memberInfo.setBirth(msgObj.optString("mbBirth"));
        memberInfo.setPersId(msgObj.optString("mbPersId"));
        memberInfo.setSocial(msgObj.optString("mbSocial"));
        memberInfo.setRenderOrder(msgObj.optString("mbRenderOrder"));
        memberInfo.setCreateTime(msgObj.optString("mbCreatetime"));
        memberInfo.setMembType(msgObj.optString("mbMembType"));
        memberInfo.setPers18(msgObj.optString("mbPers18"));
        memberInfo.setPackageId(msgObj.optString("mbPackageId"));
        memberInfo.setCertType(msgObj.optString("mbCertType"));
        memberInfo.setInsureType(msgObj.optString("mbInsuretype"));
        memberInfo.setMembId(msgObj.optString("mbMembId"));

        return memberInfo;
    }

    /**
     * Through parseList, every element is stored as null, so use parseSingle with this parser.
     */
    @Override
    protected final Object parseObject(JSONObject arrayObj) {

        return null;
    }

}
