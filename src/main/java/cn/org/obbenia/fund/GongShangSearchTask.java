/*
 * Fetches a search page from the server off the main thread and shows it in the owning activity.
 * doInBackground calls loadSearchResult, which checks the network, posts the registration key and
 * hands the JSON to the activity's parseResult. When the network is missing or the request throws,
 * loadSearchResult sends what code 1501 or 1500 to activity.manager and returns null.
 * onPostExecute then runs on the main thread, hides the loading view and either loads the returned
 * HTML or shows a toast.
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

import java.util.HashMap;
import java.util.Map;

final class GongShangSearchTask extends AsyncTask {
	private GongShangSearchActivity activity;

	GongShangSearchTask(GongShangSearchActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected final void onPostExecute(Object result) {
		ApiResult response = (ApiResult) result;
		super.onPostExecute(response);
		// Success needs a non-null response, non-null data and code "1"; the data is then cast to
		// String and loaded as UTF-8 HTML.
		if (response != null && response.getData() != null && response.getCode().equals("1")) {
			activity.loadingView.setVisibility(View.GONE);
			activity.loadHtml((String) response.getData(), "text/html", "UTF-8");
		} else {
			activity.loadingView.setVisibility(View.GONE);
			// A server message equal to the login prompt sends the user back to login. A null
			// response or empty message gets the generic toast, and any other message is shown
			// after the error prefix.
			if (response != null && "请先登录".equals(response.getMessage())) {
				Toast.makeText(activity.getApplicationContext(),
						response.getMessage(), Toast.LENGTH_SHORT).show();
				AppUtils.returnToLogin(activity.activity);
			} else if (response == null || response.getMessage() == null
					|| response.getMessage().equals("")) {
				Toast.makeText(activity.getApplicationContext(), "出现错误，请稍后再试！",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity.getApplicationContext(),
						"出现错误：" + response.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * A null return reaches onPostExecute, so a failed or offline request also shows the generic
	 * toast on top of the handler message.
	 */
	private ApiResult loadSearchResult() {
		ApiResult response = null;
		Message message = new Message();
		if (!AppUtils.isNetworkAvailable(activity.activity)) {
			message.what = 1501;
			activity.manager.sendMessage(message);
		} else {
			String url, json;
			url = AppUtils.buildApiUrl(activity.activity,
					R.string.gongshang_search_url);
			Map<String, String> params = new HashMap<String, String>();
			params.put("regkey", AppUtils.getRegKey());
			try {
				json = HttpHelper.request(activity.activity, url,
						1, params);
				response = activity.parseResult(json);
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
		return loadSearchResult();
	}
}
