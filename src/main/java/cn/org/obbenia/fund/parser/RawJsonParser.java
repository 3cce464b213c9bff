/*
 * Keeps a bean reply as text: parseBean writes the bean object back out into RawJson, so
 * whitespace may differ from the reply. Array elements give null.
 */
package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.RawJson;

import org.json.JSONObject;

public final class RawJsonParser extends BaseJsonParser {

    @Override
    protected final Object parseBean(JSONObject beanObj) {
        RawJson rawJson = new RawJson();
        rawJson.setJson(beanObj.toString());

        return rawJson;
    }

    @Override
    protected final Object parseArrayObject(JSONObject arrayObj) {

        return null;
    }

}
