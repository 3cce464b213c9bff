/*
 * Fetches version information from the server off the UI thread and turns it into the checker's
 * latestInfo. doInBackground posts the current version code and parses the reply as JSON. It sends
 * code 1501 when no network is available and 1500 when the request or parsing fails, returning a
 * null result in both cases. onPostExecute then runs on the UI thread and maps the result field to
 * an UpdateInfo.
 */
package cn.org.obbenia.fund.ui;

import android.os.AsyncTask;
import android.os.Message;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.http.HttpHelper;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 检查版本号异步任务
 */
final class VersionCheckTask extends AsyncTask {

	private UpdateChecker updater;

	private VersionCheckTask(UpdateChecker updater) {
		super();
		this.updater = updater;
	}

	VersionCheckTask(UpdateChecker updater, byte unused) {
		this(updater);
	}

	private JSONObject fetchVersionInfo() {
		JSONObject result = null;
		Message message = new Message();
		if (!AppUtils.isNetworkAvailable(updater.context)) {
			message.what = 1501;
			updater.handler.sendMessage(message);
		} else {
			String url = AppUtils.buildApiUrl(updater.context, R.string.check_version_url);
			HashMap<String, String> map = new HashMap();
			// Sends the installed versionCode, or 0 when the package info cannot be read.
			map.put("version", String.valueOf(updater.getVersionCode()));
			try {
				String response = HttpHelper.request(updater.context, url, 1, map);
				System.out.println("版本校验结果：" + response);
				result = new JSONObject(response);
			} catch (Exception e) {
				e.printStackTrace();
				message.what = 1500;
				updater.handler.sendMessage(message);
			}
		}
		return result;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchVersionInfo();
	}

	/**
	 * 根据服务器返回的 result 字段生成更新信息
	 */
	@Override
	protected final void onPostExecute(Object result) {
		JSONObject data = (JSONObject) result;
		super.onPostExecute(data);
		// Null data or result "1" means no update, "0" means a forced update and "2" an optional
		// one; any other value leaves latestInfo unchanged.
		if (data == null || data.optString("result") == null || "1".equals(data.optString("result"))) {//没有更新
			updater.latestInfo = new UpdateInfo(this.updater, false, false, "最新版本", "不需要更新");
		} else if ("0".equals(data.optString("result"))) {// 强制更新
			updater.latestInfo = new UpdateInfo(updater, true, true, data.optString("description"),
					data.optJSONObject("bean").optString("version_desc"));
		} else if ("2".equals(data.optString("result"))) { // 可以不强制更新
			updater.latestInfo = new UpdateInfo(updater, true, false, data.optString("description"),
					data.optJSONObject("bean").optString("version_desc"));
		}
		System.out.println("result = " + data);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}
}
