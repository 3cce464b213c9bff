package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.ListItem;

import org.json.JSONObject;

/**
 * Bean-only parser giving a ListItem with time and msg. Missing keys become "".
 */
public final class MessageInfoParser extends BaseJsonParser {
    @Override
    protected final Object parseItem(JSONObject msgObj) {
        ListItem listItem = new ListItem();
        listItem.setTime(msgObj.optString("time"));
        listItem.setMsg(msgObj.optString("msg"));
        return listItem;

    }

    /**
     * Through parseList, every element is stored as null.
     */
    @Override
    protected final Object parseObject(JSONObject arrayObj) {
        return null;
    }
}
