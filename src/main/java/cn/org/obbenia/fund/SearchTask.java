/*
 * Runs a single search request in the background and shows the result in a SearchActivity.
 * doInBackground posts to the search URL with an empty parameter map and parses the reply with the
 * activity's parseResult. No network or any exception is reported to the activity's manager as
 * code 1501 or 1500 and yields null. onPostExecute loads returned HTML when the code is "1" and
 * sends the user to login on the login-required message. Otherwise it toasts the server message,
 * or a generic error.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;

import java.util.HashMap;

final class SearchTask extends AsyncTask {
	private SearchActivity activity;

	SearchTask(SearchActivity activity) {
		this.activity = activity;
	}

	private ApiResult fetchResults() {
		ApiResult result = null;
		Message msg = new Message();
		if (!AppUtils.isNetworkAvailable(activity.activity)) {
			msg.what = 1501;
			activity.manager.sendMessage(msg);
		} else {
			String url = (AppUtils.buildApiUrl(activity.activity,
					R.string.search_url));

			HashMap params = new HashMap();
			try {
				String json = HttpHelper.request(activity.activity, url,
						1, params);

				result = activity.parseResult(json);
			} catch (Exception e) {
				e.printStackTrace();
				msg.what = 1500;
				activity.manager.sendMessage(msg);
			}
		}
		return result;
	}

	protected final Object doInBackground(Object[] params) {
		return fetchResults();
	}

	protected final void onPostExecute(Object result) {
		ApiResult apiResult = (ApiResult) result;

		super.onPostExecute(apiResult);

		// Success needs both non-null data and code "1"; the data is cast to String and loaded as
		// UTF-8 HTML.
		if (apiResult != null && apiResult.getData() != null && apiResult.getCode().equals("1"))
			activity.loadHtml((String) apiResult.getData(), "text/html", "UTF-8");
		else if (apiResult != null && "请先登录".equals(apiResult.getMessage())) {
			Toast.makeText(activity.getApplicationContext(), apiResult.getMessage(),
					Toast.LENGTH_SHORT).show();
			AppUtils.returnToLogin(activity.activity);
		} else if (apiResult != null && apiResult.getMessage() != null && !apiResult.getMessage().equals(""))
			Toast.makeText(activity.getApplicationContext(),
					"出现错误：" + apiResult.getMessage(), Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(activity.getApplicationContext(), "出现错误，请稍后再试！",
					Toast.LENGTH_SHORT).show();
	}
}
