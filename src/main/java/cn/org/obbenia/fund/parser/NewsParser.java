/*
 * Serves both news shapes. The bean path reads a full item with lowercase keys, and each list
 * element gives a summary from uppercase TID, TITLE and RELEASETIME with no content. accessednum
 * becomes 0 when it is absent.
 */
package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.NewsItem;

import org.json.JSONObject;

public final class NewsParser extends BaseJsonParser {
    @Override
    protected final Object parseBean(JSONObject beanObj) {
        NewsItem item = new NewsItem();
        item.setTitle(beanObj.optString("title"));
        item.setContent(beanObj.optString("content"));
        item.setReleaseTime(beanObj.optString("releasetime"));
        item.setAccessedNum(beanObj.optInt("accessednum"));
        return item;
    }

    @Override
    protected final Object parseArrayObject(JSONObject arrayObj) {
        NewsItem item = new NewsItem();
        item.setTid(arrayObj.optString("TID"));
        item.setTitle(arrayObj.optString("TITLE"));
        item.setReleaseTime(arrayObj.optString("RELEASETIME"));
        return item;
    }
}
