/*
 * Fetches content for ShengYuJinTieActivity in the background and displays it. The request carries
 * the key from AppUtils.getRegKey, and the reply is parsed by the activity's parseResult. No
 * network or any exception posts code 1501 or 1500 to the activity's manager and returns null. On
 * code "1" with data the HTML is loaded. Any other outcome hides the loading layout, then either
 * sends the user to login or toasts an error.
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

final class ShengYuJinTieTask extends AsyncTask {
	private ShengYuJinTieActivity activity;

	ShengYuJinTieTask(ShengYuJinTieActivity activity) {
		this.activity = activity;
	}

	private ApiResult fetchData() {
		ApiResult result = null;
		Message msg = new Message();
		if (!AppUtils.isNetworkAvailable(activity.activity)) {
			msg.what = 1501;
			activity.manager.sendMessage(msg);
		} else {
			String url = (AppUtils.buildApiUrl(activity.activity,
					R.string.shengyujintie_url));

			HashMap params = new HashMap();
			params.put("regkey", AppUtils.getRegKey());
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

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchData();
	}

	@Override
	protected final void onPostExecute(Object result) {
		ApiResult apiResult = (ApiResult) result;
		super.onPostExecute(apiResult);
		if (apiResult != null && apiResult.getData() != null && apiResult.getCode().equals("1"))
			activity.loadHtml((String) apiResult.getData(), "text/html", "UTF-8");
		else {

			// On success this task leaves loadingLayout untouched; only the failure paths hide it.
			activity.loadingLayout.setVisibility(View.GONE);
			// A null result skips both message checks and falls through to the generic error
			// toast.
			if (apiResult != null && "请先登录".equals(apiResult.getMessage())) {
				Toast.makeText(activity.getApplicationContext(), apiResult.getMessage(),
						Toast.LENGTH_SHORT).show();
				AppUtils.returnToLogin(activity.activity);
			} else if (apiResult != null && apiResult.getMessage() != null && !apiResult.getMessage().equals(""))
				Toast.makeText(activity.getApplicationContext(),
						"出现错误：" + apiResult.getMessage(), Toast.LENGTH_SHORT).show();
			else
				Toast.makeText(activity.getApplicationContext(),
						"出现错误，请稍后再试！", Toast.LENGTH_SHORT).show();
		}
	}
}
