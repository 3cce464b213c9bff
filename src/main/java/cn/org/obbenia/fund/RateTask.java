/*
 * Loads the fund and commercial loan rates for the term at rangeIndex and shows them in
 * LcHuandaiActivity. onPreExecute shows a loading dialog, requestRate posts regkey and repayNum to
 * the rate URL and parses a LoanRates bean, and onPostExecute closes the dialog before writing
 * gjjRate and syRate. Without a bean it shows an error toast. A network or request failure also
 * sends 1501 or 1500 to the handler, so the user sees that handler message and the generic toast.
 */
package cn.org.obbenia.fund;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.entity.LoanRates;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.LoanRatesParser;

import java.util.HashMap;

final class RateTask extends AsyncTask {
	private LcHuandaiActivity activity;
	private Dialog progressDialog;

	private RateTask(LcHuandaiActivity activity) {
		this.activity = activity;
	}

	RateTask(LcHuandaiActivity activity, byte unused) {
		this(activity);
	}

	private ApiResult requestRate() {
		ApiResult apiResult = null;
		Message msg = new Message();
		if (!AppUtils.isNetworkAvailable(activity.context)) {
			msg.what = 1501;
			activity.handler.sendMessage(msg);
		} else {
			String url = AppUtils
					.buildApiUrl(activity.context, R.string.lc_rate_url);
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("regkey", AppUtils.getRegKey());
			// rangeIndex must be a valid index into rangeIds, or this throws on the background
			// thread.
			params.put("repayNum", activity.rangeIds[activity.rangeIndex]);
			try {
				String json = HttpHelper.request(activity.context, url,
						1, params);
				apiResult = new LoanRatesParser().parseSingle(json);
			} catch (Exception e) {
				e.printStackTrace();
				msg.what = 1500;
				activity.handler.sendMessage(msg);
			}
		}
		return apiResult;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return requestRate();
	}

	@Override
	protected void onPostExecute(Object result) {
		ApiResult apiResult = (ApiResult) result;
		super.onPostExecute(apiResult);
		if (progressDialog != null)
			progressDialog.dismiss();
		if (apiResult != null && apiResult.getBean() != null) {
			LoanRates loanRates = (LoanRates) apiResult.getBean();
			// A null rate clears its view, so a rate from an earlier term does not stay on screen.
			if (loanRates.gjjRate != null)
				activity.fundRateView.setText(loanRates.gjjRate);
			else
				activity.fundRateView.setText("");

			if (loanRates.syRate != null)
				activity.commercialRateView.setText(loanRates.syRate);
			else
				activity.commercialRateView.setText("");
		} else {
			// A missing or empty description gives the generic message; otherwise the server text
			// follows the error prefix.
			if (apiResult == null || apiResult.getDescription() == null
					|| apiResult.getDescription().equals(""))
				Toast.makeText(activity.getApplicationContext(),
						"出现错误，请稍后再试！", Toast.LENGTH_SHORT).show();
			else
				Toast.makeText(activity.getApplicationContext(),
						"出现错误：" + apiResult.getDescription(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		try {
			// If the dialog cannot be shown the exception is dropped, and onPostExecute skips
			// dismiss because progressDialog is still null.
			progressDialog = ProgressDialog.show(activity.context, "请稍后", "加载中...");
			progressDialog.setCancelable(true);
		} catch (Exception ex) {
		}
	}
}
