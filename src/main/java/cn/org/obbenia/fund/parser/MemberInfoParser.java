/*
 * Bean-only parser that fills a MemberInfo from seventeen mb-prefixed keys; array elements map to
 * null. The keys are case-sensitive and mixed: mbPlantype, mbCreatetime and mbInsuretype have a
 * lowercase second word, while mbMembType and mbCertType do not. A key spelled differently by the
 * server quietly yields an empty field rather than an error.
 */
package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.MemberInfo;

import org.json.JSONObject;

public final class MemberInfoParser extends BaseJsonParser {

    @Override
    protected final Object parseBean(JSONObject beanObj) {
        MemberInfo memberInfo = new MemberInfo();

        memberInfo.setOrgId(beanObj.optString("mbOrgId"));
        memberInfo.setName(beanObj.optString("mbName"));
        memberInfo.setPlanType(beanObj.optString("mbPlantype"));
        memberInfo.setState(beanObj.optString("mbState"));
        memberInfo.setIllnessInsurance(beanObj.optString("mbIllnessInsurance"));
        memberInfo.setSex(beanObj.optString("mbSex"));
        // Birth and creation time are stored as the server's strings with no date parsing; a
        // missing one is "".
        memberInfo.setBirth(beanObj.optString("mbBirth"));
        memberInfo.setPersId(beanObj.optString("mbPersId"));
        memberInfo.setSocial(beanObj.optString("mbSocial"));
        memberInfo.setRenderOrder(beanObj.optString("mbRenderOrder"));
        memberInfo.setCreateTime(beanObj.optString("mbCreatetime"));
        memberInfo.setMembType(beanObj.optString("mbMembType"));
        memberInfo.setPers18(beanObj.optString("mbPers18"));
        memberInfo.setPackageId(beanObj.optString("mbPackageId"));
        memberInfo.setCertType(beanObj.optString("mbCertType"));
        memberInfo.setInsureType(beanObj.optString("mbInsuretype"));
        memberInfo.setMembId(beanObj.optString("mbMembId"));

        return memberInfo;
    }

    @Override
    protected final Object parseArrayObject(JSONObject arrayObj) {

        return null;
    }

}
