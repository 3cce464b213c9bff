/*
 * Runs the loan limit calculation for the 乙类 screen. onPreExecute shows a cancelable progress
 * dialog. calculate then posts the regkey, houseType and up to two optional figures, and parses a
 * single CalcResult. onPostExecute dismisses the dialog and fills the amount, term and time views,
 * or shows a toast. On no network or a failed request, the handler gets a message and the result
 * is null, which ends in the generic error toast.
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
import java.util.Map;

/**
 * 贷款额度计算
 */
final class LoanCalculateTask extends AsyncTask { 

	private Dialog dialog;
	private LcYileiActivity activity;

	private LoanCalculateTask(LcYileiActivity activity) {
		this.activity = activity;
	}

	LoanCalculateTask(LcYileiActivity activity, byte unused) {
		this(activity);
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// params must hold at least two strings, because calculate reads params[0] and params[1]
		// without a length check.
		return calculate((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		ApiResult apiResult = (ApiResult) result;
		super.onPostExecute(apiResult);
		if (dialog != null) {
			dialog.dismiss();
		}
		if (apiResult != null && apiResult.getData() != null) {
			CalcResult item = (CalcResult) apiResult.getData();
			// Each field falls back to an empty string, so a value from an earlier run is cleared
			// rather than left on screen.
			if (item.loanAmount != null) {
				activity.amountView.setText(item.loanAmount);
			} else {
				activity.amountView.setText("");
			}
			if (item.loanTerm != null) {
				activity.rangeView.setText(item.loanTerm);
			} else {
				activity.rangeView.setText("");
			}
			if (item.calcTime != null) {
				activity.dateView.setText(item.calcTime);
			} else {
				activity.dateView.setText("");
			}
		} else if (apiResult != null && (apiResult.getMessage() != null)
				&& !apiResult.getMessage().equals("")) {
			Toast.makeText(activity.getApplicationContext(),
					"出现错误：" + apiResult.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity.getApplicationContext(), "出现错误，请稍后再试！",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		try {
			// A failure to show the dialog is swallowed and the task still runs; dialog then stays
			// null, which is why onPostExecute null-checks it.
			dialog = ProgressDialog.show(activity.context, "请稍后", "计算中...");
			dialog.setCancelable(true);
		} catch (Exception e) {
		}
	}

	private ApiResult calculate(String... params) {
		
		ApiResult result = null;
		Message msg = new Message();
		if (!AppUtils.isNetworkAvailable(activity.context)) {
			// 网络不可用
			msg.what = 1501;
			activity.handler.sendMessage(msg);
		} else {
			String url = AppUtils.buildApiUrl(activity.context,
					R.string.lc_calc_url);
			Map<String, String> param = new HashMap<String, String>();
			param.put("regkey", AppUtils.getRegKey());
			// A blank figure is left out of the request rather than sent empty, while houseType
			// below is put in every request.
			if (!AppUtils.isBlank(params[0])) {
				param.put("baseRestSecond", params[0]);
			}

			if (!AppUtils.isBlank(params[1])) {
				param.put("baseMoneySecond", params[1]);
			}
			param.put("houseType", activity.houseType);
			try {
				String response = HttpHelper.request(activity.context, url,
						1, param);
				LoanLimitParser parser = new LoanLimitParser();
				result = parser.parseSingle(response);
			} catch (Exception e) {
				e.printStackTrace();
				// 请求失败
				msg.what = 1500;
				activity.handler.sendMessage(msg);
			}

		}
		return result;
	}

}
