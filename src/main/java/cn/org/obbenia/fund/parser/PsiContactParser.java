/*
 * List-item parser that reads PSI_CONTACT and PSI_ORG_NAME into a ContactInfo, copying the contact
 * string as sent; bean replies give null.
 */
package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.ContactInfo;

import org.json.JSONObject;

public final class PsiContactParser extends BaseJsonParser {
    @Override
    protected final Object parseBean(JSONObject beanObj) {
        return null;
    }

    @Override
    protected final Object parseArrayObject(JSONObject arrayObj) {
        ContactInfo contact = new ContactInfo();
        contact.setContact(arrayObj.optString("PSI_CONTACT"));
        contact.setOrgName(arrayObj.optString("PSI_ORG_NAME"));

        return contact;
    }
}
