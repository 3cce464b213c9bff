/*
 * Requests a repayment schedule for LcHuandaiActivity and shows it. requestLoan sends the fund and
 * commercial amounts according to loanType, plus the term code at rangeIndex and the repayment
 * type. The progress dialog from onPreExecute is closed when the result arrives. onPostExecute
 * fills the totals, then shows either one monthly payment or the first-month payment and monthly
 * decrease, depending on repayType. A failure whose description is exactly the login prompt sends
 * the user back to login; any other failure, including a null result, shows a toast.
 */
package cn.org.obbenia.fund;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.LoanRepayment;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.LoanRepaymentParser;

import java.util.HashMap;

final class LoanTask extends AsyncTask {
	private LcHuandaiActivity activity;
	private Dialog progressDialog;

	private LoanTask(LcHuandaiActivity activity) {
		this.activity = activity;
	}

	LoanTask(LcHuandaiActivity activity, byte unused) {
		this(activity);
	}

	private ApiResult requestLoan(String... params) {
		ApiResult apiResult = null;
		Message msg = new Message();
		if (!AppUtils.isNetworkAvailable(activity.context)) {
			msg.what = 1501;
			activity.handler.sendMessage(msg);
		} else {
			String url = AppUtils
					.buildApiUrl(activity.context, R.string.lc_huandai_url);
			HashMap<String, String> entityParams = new HashMap<String, String>();
			entityParams.put("regkey", AppUtils.getRegKey());
			// loanType "2" omits the fund amount and "1" omits the commercial amount; any other
			// value sends both. For example, "1" sends only params[0] as loanAmountGjj, but params
			// must still have two entries whenever params[1] is read.
			if (!activity.loanType.equals("2")) {
				entityParams.put("loanAmountGjj", params[0]);
			}
			if (!activity.loanType.equals("1")) {
				entityParams.put("loanAmountSy", params[1]);
			}
			// This lookup sits outside the try block, so an out-of-range rangeIndex is not turned
			// into a 1500 message.
			entityParams.put("repayNum", activity.rangeIds[activity.rangeIndex]);
			entityParams.put("loanType", activity.loanType);
			entityParams.put("repayType", activity.repayType);
			try {
				String json = HttpHelper.request(activity.context, url,
						1, entityParams);
				apiResult = new LoanRepaymentParser()
						.parseSingle(json);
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
		return requestLoan((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		ApiResult apiResult = (ApiResult) result;
		super.onPostExecute(apiResult);
		if (progressDialog != null)
			progressDialog.dismiss();
		if (apiResult != null && apiResult.getBean() != null) {
			LoanRepayment loan = (LoanRepayment) apiResult.getBean();
			// isBlank is used here instead of a null check, so an empty string also clears the
			// view.
			if (!AppUtils.isBlank(loan.totalLoan))
				activity.loanAmountView.setText(loan.totalLoan);
			else
				activity.loanAmountView.setText("");

			if (!AppUtils.isBlank(loan.totalInterest))
				activity.accrualView.setText(loan.totalInterest);
			else
				activity.accrualView.setText("");

			if (!AppUtils.isBlank(loan.totalRepayment))
				activity.repayAmountView.setText(loan.totalRepayment);
			else
				activity.repayAmountView.setText("");

			// repayType "1" shows a single monthly amount; any other type shows first-month and
			// decrease rows, and each branch hides the other layout so only one set is visible.
			if (activity.repayType.equals("1")) {
				activity.monthFirstLayout.setVisibility(View.GONE);
				activity.monthLastLayout.setVisibility(View.GONE);
				activity.monthPayLayout.setVisibility(View.VISIBLE);
				if (!AppUtils.isBlank(loan.monthlyPayment))
					activity.monthPayView.setText(loan.monthlyPayment);
				else
					activity.monthPayView.setText("");
			} else {
				activity.monthFirstLayout.setVisibility(View.VISIBLE);
				activity.monthLastLayout.setVisibility(View.VISIBLE);
				activity.monthPayLayout.setVisibility(View.GONE);
				if (!AppUtils.isBlank(loan.firstMonthPayment))
					activity.monthFirstView.setText(loan.firstMonthPayment);
				else
					activity.monthFirstView.setText("");

				if (!AppUtils.isBlank(loan.monthlyDecrease))
					activity.monthLastView.setText(loan.monthlyDecrease);
				else
					activity.monthLastView.setText("");
			}
		} else if (apiResult == null || !"请先登录".equals(apiResult.getDescription())) {
			if (apiResult == null || apiResult.getDescription() == null
					|| apiResult.getDescription().equals(""))
				Toast.makeText(activity.getApplicationContext(),
						"出现错误，请稍后再试！", Toast.LENGTH_SHORT).show();
			else
				Toast.makeText(activity.getApplicationContext(),
						"出现错误：" + apiResult.getDescription(), Toast.LENGTH_SHORT).show();
		} else {
			// 未登录
			Toast.makeText(activity.getApplicationContext(), apiResult.getDescription(),
					Toast.LENGTH_SHORT).show();
			AppUtils.returnToLogin(activity.context);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// A failure to show the dialog is ignored and leaves progressDialog null, which
		// onPostExecute checks.
		try {
			progressDialog = ProgressDialog.show(activity.context, "请稍后", "计算中...");
			progressDialog.setCancelable(true);
		} catch (Exception ex) {
		}
	}
}
