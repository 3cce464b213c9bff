/*
 * Base for JSON reply parsers: turns a reply string with result, description and a bean or array
 * into an ApiResult. Subclasses supply only the per-object mapping. parseSingle fills the result's
 * bean, and parseList fills its list and row total.
 */
package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.ApiResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A "bean" object goes to parseBean, and each element of "array" goes to parseArrayObject. A null
 * return is stored as is.
 */
public abstract class BaseJsonParser {
	protected abstract Object parseBean(JSONObject beanObj);

	protected abstract Object parseArrayObject(JSONObject arrayObj);

	public final ApiResult parseSingle(String json) throws JSONException {
		ApiResult result = new ApiResult();

		// A null or empty reply returns an ApiResult with nothing set instead of throwing;
		// malformed text throws JSONException from the constructor.
		if (json == null || json.equals(""))
			return result;
		JSONObject rootObj = new JSONObject(json);

		result.setResult(rootObj.optString("result"));
		result.setDescription(rootObj.optString("description"));
		// When both keys exist, only "bean" is read. Here "array" must hold an object: a real JSON
		// array gives null from optJSONObject, and the bean stays unset.
		if (rootObj.has("bean")) {
			JSONObject childObj = rootObj.optJSONObject("bean");
			if (childObj != null)
				result.setBean(parseBean(childObj));
		} else if (rootObj.has("array")) {
			JSONObject childObj = rootObj.optJSONObject("array");
			if (childObj != null)
				result.setBean(parseArrayObject(childObj));
		}
		return result;
	}

	public final ApiResult parseList(String json) throws JSONException {
		ApiResult result = new ApiResult();

		if (json == null || json.equals(""))
			return result;

		JSONObject rootObj = new JSONObject(json);

		result.setResult(rootObj.optString("result"));
		result.setDescription(rootObj.optString("description"));
		// totalRows is 0 when absent or not numeric.
		result.setTotalRows(rootObj.optInt("totalRows"));

		if (rootObj.has("array")) {
			JSONArray array = rootObj.optJSONArray("array");
			if (array != null) {
				List<Object> arrayList = new ArrayList<Object>();
				// Elements that are not objects are skipped, so an array of two objects with a
				// number between them yields a list of two.
				for (int i = 0; i < array.length(); i++) {
					JSONObject arrayObj = array.optJSONObject(i);
					if (arrayObj != null) {
						arrayList.add(parseArrayObject(arrayObj));
					}
				}
				result.setList(arrayList);
			}

		}
		return result;
	}
}
