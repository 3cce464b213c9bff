package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.LinkGroup;
import cn.org.obbenia.fund.entity.GuideDetail;
import cn.org.obbenia.fund.entity.WindowInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * List-only parser for service items. Each item also carries nested link groups and windows, which
 * are parsed from their JSON text.
 */
public final class ServiceWindowParser extends BaseJsonParser {

	@Override
	protected final Object parseItem(JSONObject msgObj) {
		return null;
	}

	/**
	 * Null input gives null. Any error, including a missing key (getString throws) or a non-object
	 * element, is caught, and the groups read before it are returned.
	 */
	private static ArrayList parseLinks(String links) {
		ArrayList localArrayList = null;
		if (links != null) {
			localArrayList = new ArrayList();
			try {
				JSONArray localJSONArray = new JSONArray(links);
				for (int i = 0; i < localJSONArray.length(); i++) {
					LinkGroup localLinks = new LinkGroup();
					JSONObject localJSONOBject = (JSONObject) localJSONArray
							.opt(i);
					localLinks.setGroupNo(localJSONOBject.getString("groupno"));
					localLinks.setGroupName(localJSONOBject.getString("groupname"));
					localArrayList.add(localLinks);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return localArrayList;
	}

	/**
	 * Same rules as parseLinks. Each window needs all five keys, or reading stops at that window
	 * and the earlier ones are kept.
	 */
	private static ArrayList parseWindows(String windows) {
		ArrayList localArrayList = null;
		if (windows != null) {
			localArrayList = new ArrayList();
			try {
				JSONArray localJSONArray = new JSONArray(windows);
				for (int i = 0; i < localJSONArray.length(); i++) {
					WindowInfo windowInfo = new WindowInfo();
					JSONObject localJSONOBject = (JSONObject) localJSONArray
							.opt(i);
					windowInfo.setWindowId(localJSONOBject.getString("windowid"));
					windowInfo.setWindowName(localJSONOBject.getString("windowname"));
					windowInfo.setXInfo(localJSONOBject.getString("xinfo"));
					windowInfo.setYInfo(localJSONOBject.getString("yinfo"));
					windowInfo.setWindowPosition(localJSONOBject.getString("windowposition"));
					localArrayList.add(windowInfo);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return localArrayList;
	}

	@Override
	protected final Object parseObject(JSONObject arrayObj) {
		GuideDetail service = new GuideDetail();
		service.setId(arrayObj.optString("id"));
		service.setSort(arrayObj.optString("sort"));
		service.setCid(arrayObj.optString("cid"));
		service.setBusinessName(arrayObj.optString("ywname"));
		service.setArea(arrayObj.optString("area")); 
		service.setWinNum(arrayObj.optString("winNum")); 
		service.setDoneNum(arrayObj.optString("doneNum")); 
		service.setWaitNum(arrayObj.optString("waitNum")); 
		service.setLinkStr(arrayObj.optString("linkstr")); 

		// optString yields the JSON text whether the field holds an array or a string, so both
		// forms parse. A missing key gives "", which fails to parse and gives an empty list.
		service.setLinks(parseLinks(arrayObj.optString("links")));
		service.setWindows(parseWindows(arrayObj.optString("windows")));
		
		return service;
	}

}
