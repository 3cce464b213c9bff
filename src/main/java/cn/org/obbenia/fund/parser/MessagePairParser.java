/*
 * Bean-only parser that copies msg1 and msg2 into a MessagePair as strings; array elements give
 * null. A missing message becomes an empty string.
 */
package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.MessagePair;

import org.json.JSONObject;

public final class MessagePairParser extends BaseJsonParser {
    @Override
    protected final Object parseBean(JSONObject beanObj) {
        MessagePair pair = new MessagePair();

        pair.msg1 = beanObj.optString("msg1");
        pair.msg2 = beanObj.optString("msg2");
        return pair;
    }

    @Override
    protected final Object parseArrayObject(JSONObject arrayObj) {
        return null;
    }
}
