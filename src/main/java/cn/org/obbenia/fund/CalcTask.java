/*
 * Requests a loan-limit calculation for LcJialeiActivity. Callers pass base money, an optional
 * second base money and age, while sex and houseType are read from the activity fields that
 * GenderDialogListener and HouseTypeDialogListener set. A progress dialog shown before the request
 * is dismissed afterwards. The amount and term views are then filled from the CalcResult, or a
 * toast shows the server description or a generic error; a failed request also reaches the toast
 * with a null result, after its handler message.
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
import cn.org.obbenia.fund.entity.CalcResult;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.LoanLimitParser;

import java.util.HashMap;

final class CalcTask extends AsyncTask {
	private LcJialeiActivity activity;
	private Dialog progressDialog;

	private CalcTask(LcJialeiActivity activity) {
		this.activity = activity;
	}

	CalcTask(LcJialeiActivity activity, byte unused) {
		this(activity);
	}

	private ApiResult requestCalc(String... params) {
		ApiResult apiResult = null;
		Message msg = new Message();
		if (!AppUtils.isNetworkAvailable(activity.context)) {
			msg.what = 1501;
			activity.handler.sendMessage(msg);
		} else {
			String url = AppUtils
					.buildApiUrl(activity.context, R.string.lc_calc_url);
			HashMap<String, String> entityParams = new HashMap<String, String>();
			entityParams.put("regkey", AppUtils.getRegKey());
			entityParams.put("baseMoney", params[0]);
			// The second base money is sent only when not blank, but params must still hold three
			// entries, with params[1] possibly empty.
			if (!AppUtils.isBlank(params[1]))
				entityParams.put("baseMoneySecond", params[1]);

			entityParams.put("age", params[2]);
			entityParams.put("sex", activity.sex);
			entityParams.put("houseType", activity.houseType);
			try {
				String json = HttpHelper.request(activity.context, url,
						1, entityParams);
				apiResult = new LoanLimitParser().parseSingle(json);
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
		// The cast needs an array whose runtime type is String[], so callers must pass a String[]
		// itself.
		return requestCalc((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		ApiResult apiResult = (ApiResult) result;
		super.onPostExecute(apiResult);
		if (progressDialog != null)
			progressDialog.dismiss();
		if (apiResult != null && apiResult.getBean() != null) {
			CalcResult calcResult = (CalcResult) apiResult.getBean();
			// A null field clears its view instead of keeping an earlier result.
			if (calcResult.loanAmount != null)
				activity.amountView.setText(calcResult.loanAmount);
			else
				activity.amountView.setText("");

			if (calcResult.loanTerm != null)
				activity.rangeView.setText(calcResult.loanTerm);
			else
				activity.rangeView.setText("");
		} else {
			// A missing or empty description falls back to the generic message; otherwise the
			// server text follows the error prefix.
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
		// If showing the dialog throws, the exception is dropped and progressDialog stays null,
		// which onPostExecute checks before dismissing.
		try {
			progressDialog = ProgressDialog.show(activity.context, "请稍后", "计算中...");
			progressDialog.setCancelable(true);
		} catch (Exception ex) {
		}
	}
}
