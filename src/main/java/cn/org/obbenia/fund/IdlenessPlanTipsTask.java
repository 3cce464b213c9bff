/*
 * Loads plan tips as HTML for an IdlenessActivity. On no network or on any failure, fetchPlan
 * posts a message to the activity's manager and returns null. Otherwise it returns what
 * IdlenessActivity.parseResult builds from the response. onPostExecute either loads that HTML or
 * hides the loading view and shows a toast.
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

/**
 * This is a raw AsyncTask. doInBackground returns an ApiResult or null, and onPostExecute casts it
 * back.
 */
final class IdlenessPlanTipsTask extends AsyncTask {
	private IdlenessActivity activity;

	IdlenessPlanTipsTask(IdlenessActivity activity) {
		this.activity = activity;
	}

	private ApiResult fetchPlan() {
		Message msg = new Message();
		// The network is checked first. With no network, message 1501 is sent and no request is
		// made.
		if (!AppUtils.isNetworkAvailable(activity.activity)) {
			msg.what = 1501;
			activity.manager.sendMessage(msg);
			return null;
		}

		String url = AppUtils.buildApiUrl(activity.activity,
				R.string.idleness_plan_tips_url);
		HashMap<String, String> params = new HashMap<String, String>();
		// regKey is null when the user is not logged in, and it is still sent.
		params.put("regkey", AppUtils.getRegKey());

		String response;
		try {
			response = HttpHelper.request(activity.activity, url, 1, params);
			System.out.println("zhangsan:" + response);

			// Parsing is left to the activity, so any exception it throws is caught by the block
			// below.
			return IdlenessActivity.parseResult(response);
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a parse error, sends message 1500 and returns null.
			msg.what = 1500;
			activity.manager.sendMessage(msg);
			return null;
		}

	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchPlan();
	}

	@Override
	protected final void onPostExecute(Object result) {
		ApiResult apiResult = (ApiResult) result;
		super.onPostExecute(apiResult);
		// This counts as success only when the status is "1" and data is present.
		if (apiResult != null && apiResult.getData() != null
				&& apiResult.getStatus().equals("1")) {
			// data must be a String, because it is cast and loaded as UTF-8 HTML. On this path the
			// loading view is left as it is.
			activity.loadHtml((String) apiResult.getData(), "text/html", "UTF-8");
		} else {
			// Every failure path hides the loading view before any toast, and that includes a null
			// result that follows message 1500 or 1501.
			activity.loadingView.setVisibility(View.GONE);
			// This exact server message sends the user back to the login screen.
			if (apiResult != null && "请先登录".equals(apiResult.getMessage())) {
				Toast.makeText(activity.activity, apiResult.getMessage(), Toast.LENGTH_SHORT).show();
				AppUtils.returnToLogin(activity.activity);
			} else if (apiResult != null && apiResult.getMessage() != null && !apiResult.getMessage().equals("")) {
				// Any other non-empty server message is shown after the 出现错误： prefix.
				Toast.makeText(activity.activity, "出现错误：" + apiResult.getMessage(), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity.activity, "出现错误，请稍后再试！", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
