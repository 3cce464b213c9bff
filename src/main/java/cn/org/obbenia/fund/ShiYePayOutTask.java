/*
 * Submits the payout request for ShiYePayOutActivity in the background and reports the outcome.
 * The registration key is posted to the payout URL, and the reply is parsed by ResultInfoParser.
 * No network or any exception sends code 1501 or 1500 to the activity's manager and returns null.
 * This task shows or hides no loading view and gives the login-required message no special
 * handling.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.ResultInfoParser;

import java.util.HashMap;

final class ShiYePayOutTask extends AsyncTask {
	private ShiYePayOutActivity activity;

	ShiYePayOutTask(ShiYePayOutActivity activity) {
		this.activity = activity;
	}	

	/**
	 * Runs on the background thread, so sendMessage is how a failure reaches the UI thread before
	 * onPostExecute receives null.
	 */
	private ApiResult fetchPayOut() {
		ApiResult response = null;
		Message msg = new Message();
		if (!AppUtils.isNetworkAvailable(activity.activity)) {
			msg.what = 1501;
			activity.manager.sendMessage(msg);
		} else {
			String url = AppUtils.buildApiUrl(activity.activity,
					R.string.shiye_pay_out_url);

			HashMap params = new HashMap();
			params.put("regkey", AppUtils.getRegKey());
			try {
				String json = HttpHelper.request(activity.activity, url,
						1, params);

				response = new ResultInfoParser().parseResult(json);
			} catch (Exception e) {
				e.printStackTrace();
				msg.what = 1500;
				activity.manager.sendMessage(msg);
			}
		}
		return response;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchPayOut();
	}

	@Override
	protected final void onPostExecute(Object result) {
		ApiResult apiResult = (ApiResult) result;
		// Any non-empty message goes to showTipDialog whatever the result code; a null result or an
		// empty message gets the generic toast.
		if (apiResult != null && apiResult.getMessage() != null && !apiResult.getMessage().equals(""))
			ShiYePayOutActivity.showTipDialog(activity, apiResult.getMessage());
		else
			Toast.makeText(activity.getApplicationContext(), "出现错误，请稍后再试！",
					Toast.LENGTH_SHORT).show();
		super.onPostExecute(apiResult);
	}

}
