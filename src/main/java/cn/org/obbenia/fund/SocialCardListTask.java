/*
 * Queries social-card issuance for the three numbers held by a SocialCardListActivity and always
 * ends by loading HTML into that activity. On no network or on failure, queryInBackground posts
 * 1501 or 1500 to the activity's handler and returns null. onPostExecute shows the server's HTML
 * on success and otherwise formats a message into the activity's htmlTemplate.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Message;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;

import java.util.HashMap;

/**
 * 社保卡发卡情况查询：成功时显示返回的网页，否则把提示信息套进htmlTemplate显示
 */
final class SocialCardListTask extends AsyncTask {
	private SocialCardListActivity activity;

	private SocialCardListTask(SocialCardListActivity activity) {
		this.activity = activity;
	}

	SocialCardListTask(SocialCardListActivity activity, byte unused) {
		this(activity);
	}

	private ApiResult queryInBackground() {
		ApiResult result = null;
		Message msg = new Message();
		if (!AppUtils.isNetworkAvailable(activity.activity)) {
			msg.what = 1501;
			activity.handler.sendMessage(msg);
		} else {
			String url = AppUtils.buildApiUrl(activity.activity, R.string.social_card_list_url);
			HashMap<String, String> params = new HashMap<String, String>();
			// The three numbers are sent as the activity holds them, and this task does not check
			// them.
			params.put("social_number", activity.socialNumber);
			params.put("person_number", activity.personNumber);
			params.put("suzhou_number", activity.suzhouNumber);
			try {
				String json = HttpHelper.request(activity.activity, url, 1, params);
				// Same {result, description, bean:"<html>"} reply as the transfer-in query.
				result = ZhuanruActivity.parseResult(json);
			} catch (Exception e) {
				e.printStackTrace();
				msg.what = 1500;
				activity.handler.sendMessage(msg);
			}
		}
		return result;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return queryInBackground();
	}

	@Override
	protected void onPostExecute(Object obj) {
		ApiResult result = (ApiResult) obj;
		super.onPostExecute(result);
		String html;
		if (result != null && result.getData() != null && "1".equals(result.getCode())) {
			html = (String) result.getData();
		} else if (result != null && result.getMessage() != null && !result.getMessage().equals("")) {
			// htmlTemplate is a format string. Its placeholder receives the server message, or the
			// generic text below when the message is null or empty.
			html = String.format(activity.htmlTemplate, result.getMessage());
		} else {
			html = String.format(activity.htmlTemplate, "出现错误，请稍后再试！");
		}
		// Every path reaches this call, so the task always replaces the page.
		activity.loadHtml(html, "text/html", "UTF-8");
	}
}
