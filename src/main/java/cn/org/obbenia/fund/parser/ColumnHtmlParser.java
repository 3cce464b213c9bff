/*
 * Bean-only parser that reads columnname and columnhtml into an AboutInfo, keeping the HTML as the
 * raw string; any array element maps to null.
 */
package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.AboutInfo;

import org.json.JSONObject;

public final class ColumnHtmlParser extends BaseJsonParser {
    @Override
    protected final Object parseBean(JSONObject beanObj) {
        AboutInfo aboutInfo = new AboutInfo();
        aboutInfo.setColumnName(beanObj.optString("columnname"));
        aboutInfo.setColumnHtml(beanObj.optString("columnhtml"));
        return aboutInfo;
    }

    @Override
    protected final Object parseArrayObject(JSONObject arrayObj) {
        return null;
    }

}
