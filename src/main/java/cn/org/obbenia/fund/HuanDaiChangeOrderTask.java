/*
 * Requests repayer authorisation for the accounts and passwords chosen on the check screen and
 * renders the resulting order page. loadRepayerAuth sends the registration key, activity.account
 * as membids and activity.password as passwds, then parses the reply with
 * BankAccountParser.parseList. No network or a failed request is reported to activity.manager as
 * 1501 or 1500 and returns null. onPostExecute hides the loading view first, loads the HTML from
 * buildOrderHtml on code "1", and otherwise toasts and finishes the activity.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.BankAccountParser;

import java.util.HashMap;
import java.util.Map;

final class HuanDaiChangeOrderTask extends AsyncTask {
	private HuanDaiChangeOrderActivity activity;

	HuanDaiChangeOrderTask(HuanDaiChangeOrderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected final void onPostExecute(Object result) {
		ApiResult response = (ApiResult) result;
		activity.loadingView.setVisibility(View.GONE);
		// Null means the background step produced no reply, so the screen closes because there is
		// nothing to render.
		if (response == null) {
			Toast.makeText(activity.getApplicationContext(), "系统错误，请稍后再试！",
					Toast.LENGTH_SHORT).show();
			activity.finish();
		} else if ("1".equals(response.getCode())) {
			activity.webView.getSettings().setDefaultTextEncodingName("UTF-8");
			activity.webView.loadDataWithBaseURL(null, HuanDaiChangeOrderActivity.buildOrderHtml(activity, response), "text/html", "utf-8", null);
		} else {
			Toast.makeText(activity.getApplicationContext(), response.getMessage(),
					Toast.LENGTH_SHORT).show();
			activity.finish();
		}
		super.onPostExecute(response);
	}

	private ApiResult loadRepayerAuth() {
		ApiResult response = null;
		Message message = new Message();
		if (!AppUtils.isNetworkAvailable(activity.activity)) {
			message.what = 1501;
			activity.manager.sendMessage(message);
		} else {
			String url, json;
			url = AppUtils.buildApiUrl(activity.activity,
					R.string.huandai_repayer_auth_url);
			Map<String, String> params = new HashMap<String, String>();
			params.put("regkey", AppUtils.getRegKey());
			params.put("membids", activity.account);
			params.put("passwds", activity.password);
			try {
				json = HttpHelper.request(activity.activity, url,
						1, params);
				BankAccountParser parser = new BankAccountParser();
				response = parser.parseList(json);
			} catch (Exception e) {
				e.printStackTrace();
				// 请求失败，向主线程发送消息
				message.what = 1500;
				activity.manager.sendMessage(message);
			}
		}
		return response;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return loadRepayerAuth();
	}
}
