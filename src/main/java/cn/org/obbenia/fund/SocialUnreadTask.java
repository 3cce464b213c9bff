/*
 * Fetches the user's unread message count in the background and shows it in a toast. fetchUnread
 * does the network check, request and parsing on the worker thread, reports any failure through
 * the activity's handler and returns null. onPostExecute acts only when the parsed list has rows.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.NoticeParser;

import java.util.HashMap;

/**
 * 读取未读消息条数，有未读消息时提示。OrgUnreadTask是机构用户中心的同一任务
 */
class SocialUnreadTask extends AsyncTask {
	private BaseActivity activity;

	SocialUnreadTask(BaseActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored; this overload only delegates to the constructor above.
	 */
	SocialUnreadTask(UserCenterSocialInsuranceActivity activity, byte unused) {
		this(activity);
	}

	private ApiResult fetchUnread() {
		ApiResult result = null;
		Message msg = new Message();
		if (!AppUtils.isNetworkAvailable(activity.activity)) {
			msg.what = 1501;
			activity.handler.sendMessage(msg);
		} else {
			String url = AppUtils.buildApiUrl(activity.activity, R.string.message_center_unread);
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("regkey", AppUtils.getRegKey());
			try {
				String json = HttpHelper.request(activity.activity, url, 1, params);
				result = new NoticeParser().parseList(json);
			} catch (Exception e) {
				e.printStackTrace();
				// Request and parser exceptions both end here, so a malformed reply is reported
				// the same way as a network failure.
				msg.what = 1500;
				activity.handler.sendMessage(msg);
			}
		}
		return result;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return fetchUnread();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		ApiResult result = (ApiResult) obj;
		super.onPostExecute(result);
		// Failures are left to the menu task of the same screen.
		if (result != null && result.getDataList() != null && result.getDataList().size() > 0) {
			// With three rows the toast reads 您有3条未读消息.
			Toast.makeText(activity.getApplicationContext(),
					"您有" + result.getDataList().size() + "条未读消息", Toast.LENGTH_SHORT).show();
		}
	}
}
