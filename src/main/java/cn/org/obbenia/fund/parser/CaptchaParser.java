/*
 * Bean-only parser: Key and VerifyImage, matched with their exact case, fill the key and imageData
 * of a Captcha as strings; array elements map to null.
 */
package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.Captcha;

import org.json.JSONObject;

public final class CaptchaParser extends BaseJsonParser {

    @Override
    protected final Object parseBean(JSONObject beanObj) {
        Captcha captcha = new Captcha();

        captcha.key = beanObj.optString("Key");
        captcha.imageData = beanObj.optString("VerifyImage");
        return captcha;
    }

    @Override
    protected final Object parseArrayObject(JSONObject arrayObj) {

        return null;
    }

}
