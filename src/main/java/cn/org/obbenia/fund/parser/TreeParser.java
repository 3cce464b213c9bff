/*
 * Parses a JSON array of tree nodes into an ApiResult. Its list holds one ArticleEntity per object
 * element, with id, name, pId and url copied as strings. No tree is built: parent links stay as
 * pId values.
 */
package cn.org.obbenia.fund.parser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.entity.ArticleEntity;

public final class TreeParser {

	/**
	 * 解析树的节点
	 * 
	 * @param jsonStr
	 *            返回的json字符串
	 * @return ApiResult的实例，List中为树节点的实例
	 * @throws JSONException
	 */
	public final ApiResult parseTree(String jsonStr)
			throws JSONException {
		ApiResult apiResult = new ApiResult();
		// Null or empty input returns an ApiResult whose list was never set. Text that is not a
		// JSON array throws JSONException.
		if (jsonStr == null || jsonStr.equals("")) {
			return apiResult;
		}
		JSONArray jsonArray = new JSONArray(jsonStr);
		List<ArticleEntity> items = new ArrayList<ArticleEntity>();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject object = jsonArray.optJSONObject(i);
			// Elements that are not objects are skipped, so the list can be shorter than the
			// array. Example: [{"id":"1"},5] yields one node.
			if (object == null) {
				continue;
			}
			ArticleEntity node = new ArticleEntity();

			node.setId(object.optString("id"));
			node.setName(object.optString("name"));
			node.setPId(object.optString("pId"));

			node.setUrl(object.optString("url"));

			items.add(node);
		}
		apiResult.setList(items);
		return apiResult;
	}

}
