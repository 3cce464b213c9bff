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

/**
 * Submits the pay-out for the current regkey and reports the server's reply.
 */
final class ShiYePayOutTask extends AsyncTask {
	private ShiYePayOutActivity activity;

	ShiYePayOutTask(ShiYePayOutActivity activity) {
		this.activity = activity;
	}	

	private ApiResult fetchPayOut() {
		ApiResult response = null;
		Message msg = new Message();
		if (!AppUtils.isNetworkAvailable(activity.activity)) {
			msg.what = 1501;
			activity.manager.sendMessage(msg);
		} else {
			String url = AppUtils.buildApiUrl(activity.activity,
					R.string.shiye_pay_out_url);

			HashMap paramaters = new HashMap();
			paramaters.put("regkey", AppUtils.getRegKey());
			try {
				String r = HttpHelper.request(activity.activity, url,
						1, paramaters);

				response = new ResultInfoParser().parseResult(r);
			} catch (Exception e) {
				e.printStackTrace();
				msg.what = 1500;
				activity.manager.sendMessage(msg);
			}
		}
		return response;
	}

	@Override
	protected final Object doInBackground(Object[] arg0) {
		return fetchPayOut();
	}

	@Override
	protected final void onPostExecute(Object result) {
		ApiResult ar = (ApiResult) result;
		// Any non-empty message goes to showTipDialog whatever the result code; a null result or an
		// empty message gets the generic toast.
		if (ar != null && ar.getMessage() != null && !ar.getMessage().equals(""))
			ShiYePayOutActivity.showTipDialog(activity, ar.getMessage());
		else
			Toast.makeText(activity.getApplicationContext(), "出现错误，请稍后再试！",
					Toast.LENGTH_SHORT).show();
		super.onPostExecute(ar);
	}

}
