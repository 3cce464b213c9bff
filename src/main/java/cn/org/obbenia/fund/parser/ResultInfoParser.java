/*
 * Reads only the result and description fields of a reply into an ApiResult, ignoring any bean or
 * array.
 */
package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.ApiResult;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultInfoParser {

    public static ApiResult parseResult(String json) throws JSONException {
        // Unlike BaseJsonParser, empty input is not special-cased: the constructor throws
        // JSONException.
        JSONObject root = new JSONObject(json);
        ApiResult result = new ApiResult();

        result.setResult(root.optString("result"));
        result.setDescription(root.optString("description"));

        return result;
    }

}
