/*
 * Each parseBean call creates a separate QueueMessage, so results never share state.
 */
package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.QueueMessage;

import org.json.JSONObject;

/**
 * Bean-only parser giving a QueueMessage with time and msg. Missing keys become "".
 */
public final class QueueMessageParser extends BaseJsonParser {
    @Override
    protected final Object parseBean(JSONObject beanObj) {
        QueueMessage message = new QueueMessage();
        message.setTime(beanObj.optString("time"));
        // msg is stored as received; nothing here escapes or strips its markup.
        message.setMsg(beanObj.optString("msg"));
        return message;

    }

    /**
     * Through parseList, every element is stored as null.
     */
    @Override
    protected final Object parseArrayObject(JSONObject arrayObj) {
        return null;
    }
}
