/*
 * Looks up retirement information for the logged-in user. When the server returns non-blank text,
 * it shows that text in a simple alert on UserCenterSocialInsuranceActivity. searchInBackground
 * sends regkey, posts 1501 or 1500 to the activity's handler on no network or on failure, and
 * parses the reply with the activity's parseResponse.
 */
package cn.org.obbenia.fund;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Message;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;

import java.util.HashMap;

/**
 * 登录后首次进入社保用户中心时查询退休信息，有内容时以对话框提示
 */
final class RetirementSearchTask extends AsyncTask {
	private UserCenterSocialInsuranceActivity activity;

	private RetirementSearchTask(UserCenterSocialInsuranceActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored; it only gives the package a constructor separate from the
	 * private one.
	 */
	RetirementSearchTask(UserCenterSocialInsuranceActivity activity, byte unused) {
		this(activity);
	}

	private ApiResult searchInBackground() {
		ApiResult result = null;
		Message msg = new Message();
		if (!AppUtils.isNetworkAvailable(activity.activity)) {
			msg.what = 1501;
			activity.handler.sendMessage(msg);
		} else {
			String url = AppUtils.buildApiUrl(activity.activity, R.string.retirement_search_url);
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("regkey", AppUtils.getRegKey());
			try {
				String json = HttpHelper.request(activity.activity, url, 1, params);
				// A parse error falls into the same catch as a network error and is reported as
				// 1500.
				result = UserCenterSocialInsuranceActivity.parseResponse(json);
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
		return searchInBackground();
	}

	@Override
	protected void onPostExecute(Object obj) {
		ApiResult result = (ApiResult) obj;
		super.onPostExecute(result);
		// Only code "1" with a non-blank bean text is shown; failures are left to the menu task.
		if (result != null && "1".equals(result.getCode()) && result.getData() != null
				&& !AppUtils.isBlank((String) result.getData())) {
			// The 确定 button has a null listener, so pressing it only closes the alert.
			new AlertDialog.Builder(activity.activity).setTitle("提示")
					.setMessage((String) result.getData())
					.setPositiveButton("确定", null)
					.show();
		}
	}
}
