/*
 * List-item parser that reads TID, TITLE and TITLEPICURL into an ArticleItem, copying the picture
 * URL as a plain string; bean replies give null.
 */
package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.ArticleItem;

import org.json.JSONObject;

public final class TitlePicParser extends BaseJsonParser {
    @Override
    protected final Object parseBean(JSONObject beanObj) {
        return null;
    }

    @Override
    protected final Object parseArrayObject(JSONObject arrayObj) {
        ArticleItem articleItem = new ArticleItem();
        articleItem.setTid(arrayObj.optString("TID"));
        articleItem.setTitle(arrayObj.optString("TITLE"));
        articleItem.setTitlePicUrl(arrayObj.optString("TITLEPICURL"));
        return articleItem;
    }

}
