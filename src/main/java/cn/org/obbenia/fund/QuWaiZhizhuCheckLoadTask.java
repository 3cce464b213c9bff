/*
 * Drives QuWaiZhizhuCheckActivity's page load: doInBackground runs fetchQuWaiZhizhuCheck, which
 * checks the network, posts the regkey and parses the reply with the activity's parseResult, and
 * onPostExecute updates the views on the UI thread. Both outcomes hide loadingLayout, and the
 * submit button revealed on success is the one QuWaiZhizhuCheckClickListener responds to.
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

/**
 * Loads the check page as HTML, then reveals the web view and the submit button.
 */
final class QuWaiZhizhuCheckLoadTask extends AsyncTask<Void, Void, ApiResult> {
	
	private QuWaiZhizhuCheckActivity activity;

	private QuWaiZhizhuCheckLoadTask(QuWaiZhizhuCheckActivity activity) {
		this.activity = activity;
	}

	QuWaiZhizhuCheckLoadTask(QuWaiZhizhuCheckActivity activity, byte marker) {
		this(activity);
	}

	private ApiResult fetchQuWaiZhizhuCheck() {
		ApiResult result = null;
		Message message = new Message();
		// With no network the handler gets 1501; if the request or the parse throws it gets 1500.
		// Either way null is returned.
		if (! AppUtils.isNetworkAvailable(activity.activity)) {
			message.what = 1501;
			activity.manager.sendMessage(message);
		} else {
			String url = AppUtils.buildApiUrl(activity.activity, R.string.quwai_zhizhu_check_url);
			Map<String, String> params = new HashMap<String, String>();
			params.put("regkey", AppUtils.getRegKey());
			try {
				String json = HttpHelper.request(activity.activity, url, 1, params);
				result = activity.parseResult(json);
			} catch (Exception e) {
				e.printStackTrace();
				message.what = 1500;
				activity.manager.sendMessage(message);
			}
		}
		return result;
	}

	@Override
	protected final ApiResult doInBackground(Void... params) {
		return fetchQuWaiZhizhuCheck();
	}

	@Override
	protected final void onPostExecute(ApiResult result) {
		super.onPostExecute(result);
		// Success requires non-null data and a code of "1"; the data is cast to String as the page
		// markup.
		if (result != null && result.getData() != null && result.getCode().equals("1")) {
			activity.loadingLayout.setVisibility(View.GONE);
			activity.loadHtml((String) result.getData(), "text/html", "UTF-8");
			// webView and submitButton are made visible only on success. A failure leaves them as
			// they were.
			activity.webView.setVisibility(View.VISIBLE);
			activity.submitButton.setVisibility(View.VISIBLE);
		} else {
			activity.loadingLayout.setVisibility(View.GONE);
			// Toasts here use activity.activity as the context; the login text sends the user back
			// to login, and other non-empty messages get an error prefix.
			if (result != null && "请先登录".equals(result.getMessage())) {
				Toast.makeText(activity.activity, result.getMessage(), Toast.LENGTH_SHORT).show();
				AppUtils.returnToLogin(activity.activity);
			} else if (result != null && result.getMessage() != null && ! result.getMessage().equals("")) {
				Toast.makeText(activity.activity, "出现错误：" + result.getMessage(), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity.activity, "出现错误，请稍后再试！", Toast.LENGTH_SHORT).show();
			}
		}
	}

}
