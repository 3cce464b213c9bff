/*
 * Maps each list element to a ColumnConfig from FID, SORT, FNAME, SHOW and CONFIGABLE. SORT, SHOW
 * and CONFIGABLE stay strings, so any ordering or flag test is left to the caller. Bean replies
 * give null.
 */
package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.ColumnConfig;

import org.json.JSONObject;

public final class ColumnConfigParser extends BaseJsonParser {

    @Override
    protected final Object parseBean(JSONObject beanObj) {
        return null;
    }

    @Override
    protected final Object parseArrayObject(JSONObject arrayObj) {
        ColumnConfig columnConfig = new ColumnConfig();
        columnConfig.setFid(arrayObj.optString("FID"));
        columnConfig.setSort(arrayObj.optString("SORT"));
        columnConfig.setName(arrayObj.optString("FNAME"));
        columnConfig.setShow(arrayObj.optString("SHOW"));
        columnConfig.setConfigable(arrayObj.optString("CONFIGABLE"));
        return columnConfig;
    }

}
