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
        MemberInfo mInfo = new MemberInfo();

        mInfo.setOrgId(msgObj.optString("mbOrgId"));
        mInfo.setName(msgObj.optString("mbName"));
        mInfo.setPlanType(msgObj.optString("mbPlantype"));
        mInfo.setState(msgObj.optString("mbState"));
        mInfo.setIllnessInsurance(msgObj.optString("mbIllnessInsurance"));
        mInfo.setSex(msgObj.optString("mbSex"));
        mInfo.setBirth(msgObj.optString("mbBirth"));
        mInfo.setPersId(msgObj.optString("mbPersId"));
        mInfo.setSocial(msgObj.optString("mbSocial"));
        mInfo.setRenderOrder(msgObj.optString("mbRenderOrder"));
        mInfo.setCreateTime(msgObj.optString("mbCreatetime"));
        mInfo.setMembType(msgObj.optString("mbMembType"));
        mInfo.setPers18(msgObj.optString("mbPers18"));
        mInfo.setPackageId(msgObj.optString("mbPackageId"));
        mInfo.setCertType(msgObj.optString("mbCertType"));
        mInfo.setInsureType(msgObj.optString("mbInsuretype"));
        mInfo.setMembId(msgObj.optString("mbMembId"));

        return mInfo;
    }

    /**
     * Through parseList, every element is stored as null, so use parseSingle with this parser.
     */
    @Override
    protected final Object parseObject(JSONObject arrayObj) {

        return null;
    }

}
