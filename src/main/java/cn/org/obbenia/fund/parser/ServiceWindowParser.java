/*
 * Turns each list element into a GuideDetail with nine plain string fields plus two nested lists,
 * link groups and windows. The nested values are read with optString and parsed again as JSON
 * arrays by the two private helpers. This works whether the server sends a real array or an array
 * encoded as a string. Bean replies give null.
 */
package cn.org.obbenia.fund.parser;

import cn.org.obbenia.fund.entity.LinkGroup;
import cn.org.obbenia.fund.entity.GuideDetail;
import cn.org.obbenia.fund.entity.WindowInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ServiceWindowParser extends BaseJsonParser {

	@Override
	protected final Object parseBean(JSONObject beanObj) {
		return null;
	}

	/**
	 * Builds one LinkGroup per element from groupno and groupname. getString throws on a missing
	 * key and the catch swallows it, so a bad element ends the loop and the groups read before it
	 * are returned. Text that does not parse, such as the "" optString gives for a missing key,
	 * returns an empty list.
	 */
	private static ArrayList parseLinks(String links) {
		ArrayList groups = null;
		if (links != null) {
			groups = new ArrayList();
			try {
				JSONArray array = new JSONArray(links);
				for (int i = 0; i < array.length(); i++) {
					LinkGroup group = new LinkGroup();
					// The cast fails for an element that is not an object, and the catch below
					// then stops the loop in the same way.
					JSONObject object = (JSONObject) array
							.opt(i);
					group.setGroupNo(object.getString("groupno"));
					group.setGroupName(object.getString("groupname"));
					groups.add(group);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return groups;
	}

	/**
	 * Same pattern as parseLinks for windowid, windowname, xinfo, yinfo and windowposition; one
	 * missing key in an element drops that element and every later one.
	 */
	private static ArrayList parseWindows(String windows) {
		ArrayList windowList = null;
		if (windows != null) {
			windowList = new ArrayList();
			try {
				JSONArray array = new JSONArray(windows);
				for (int i = 0; i < array.length(); i++) {
					WindowInfo windowInfo = new WindowInfo();
					JSONObject object = (JSONObject) array
							.opt(i);
					windowInfo.setWindowId(object.getString("windowid"));
					windowInfo.setWindowName(object.getString("windowname"));
					windowInfo.setXInfo(object.getString("xinfo"));
					windowInfo.setYInfo(object.getString("yinfo"));
					windowInfo.setWindowPosition(object.getString("windowposition"));
					windowList.add(windowInfo);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return windowList;
	}

	@Override
	protected final Object parseArrayObject(JSONObject arrayObj) {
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

		// For a real JSON array, optString returns its text form, which the helpers parse back; a
		// missing key gives an empty list, never null.
		service.setLinks(parseLinks(arrayObj.optString("links")));
		service.setWindows(parseWindows(arrayObj.optString("windows")));
		
		return service;
	}

}
