/*
 * Fetches the tip page for QuWaiTipActivity in the background and shows it as HTML. fetchQuWaiTip
 * checks the network, posts the regkey and parses the reply with the activity's parseResult;
 * onPostExecute then loads the page or reports the failure.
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
import java.util.Map;

final class QuWaiTipLoadTask extends AsyncTask<Void, Void, ApiResult> {
	
	private QuWaiTipActivity activity;

	private QuWaiTipLoadTask(QuWaiTipActivity activity) {
		this.activity = activity;
	}

	QuWaiTipLoadTask(QuWaiTipActivity activity, byte marker) {
		this(activity);
	}

	private ApiResult fetchQuWaiTip() {
		ApiResult result = null;
		Message message = new Message();
		// Offline yields handler message 1501 and an exception yields 1500; both leave the result
		// null, which onPostExecute treats as an error.
		if (! AppUtils.isNetworkAvailable(activity.activity)) {
			message.what = 1501;
			activity.manager.sendMessage(message);
		} else {
			String url = AppUtils.buildApiUrl(activity.activity, R.string.quwai_calc_tip_url);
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
		return fetchQuWaiTip();
	}

	@Override
	protected final void onPostExecute(ApiResult result) {
		super.onPostExecute(result);
		// Success needs non-null data and code "1"; the data is cast to String and loaded as UTF-8
		// HTML.
		if (result != null && result.getData() != null && result.getCode().equals("1")) {
			activity.loadHtml((String) result.getData(), "text/html", "UTF-8");
		} else {
			// On failure no view is changed; the login text returns the user to login, a non-empty
			// message is shown with an error prefix, and anything else gets the generic text.
			if (result != null && "请先登录".equals(result.getMessage())) {
				Toast.makeText(activity.getApplicationContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
				AppUtils.returnToLogin(activity.activity);
			} else if (result != null && result.getMessage() != null && ! result.getMessage().equals("")) {
				Toast.makeText(activity.getApplicationContext(), "出现错误：" + result.getMessage(), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity.getApplicationContext(), "出现错误，请稍后再试！", Toast.LENGTH_SHORT).show();
			}
		}
	}

}
