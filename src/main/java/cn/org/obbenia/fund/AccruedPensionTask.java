/*
 * Loads the retirement-pension estimate for the logged-in user and fills the fourteen text views
 * of an AccruedPensionActivity. fetchFields runs on the worker thread. With no network it posts
 * message 1501 to the activity's handler. Otherwise it sends regkey to the accrued-pension URL and
 * parses one AccruedPension, posting 1500 if the request or the parsing throws. onPostExecute then
 * runs on the UI thread with that result, or with null after either message.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.entity.AccruedPension;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.AccruedPensionParser;

import java.util.HashMap;

/**
 * 读取养老金预算的14项数据（emp1..emp14），填入AccruedPensionActivity
 */
final class AccruedPensionTask extends AsyncTask {
	private AccruedPensionActivity activity;

	AccruedPensionTask(AccruedPensionActivity activity) {
		this.activity = activity;
	}

	/**
	 * Returns null whenever a dialog message was sent, so the result alone does not tell the two
	 * failures apart.
	 */
	private ApiResult fetchFields() {
		ApiResult result = null;
		Message msg = new Message();
		if (!AppUtils.isNetworkAvailable(activity.activity)) {
			msg.what = 1501;
			activity.handler.sendMessage(msg);
		} else {
			String url = AppUtils.buildApiUrl(activity.activity, R.string.accrued_pension_url);
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("regkey", AppUtils.getRegKey());
			try {
				String json = HttpHelper.request(activity.activity, url, 1, params);
				result = new AccruedPensionParser().parseSingle(json);
			} catch (Exception e) {
				e.printStackTrace();
				msg.what = 1500;
				activity.handler.sendMessage(msg);
			}
		}
		return result;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchFields();
	}

	@Override
	protected void onPostExecute(Object obj) {
		ApiResult result = (ApiResult) obj;
		super.onPostExecute(result);
		// The loading layout is hidden on every outcome, while the content layout is shown only
		// when a bean arrived.
		activity.loadingLayout.setVisibility(View.GONE);
		if (result != null && result.getBean() != null) {
			AccruedPension pension = (AccruedPension) result.getBean();
			activity.nameView.setText(pension.getName());
			activity.idNumberView.setText(pension.getIdNumber());
			activity.birthDateView.setText(pension.getBirthDate());
			activity.sexView.setText(pension.getSex());
			activity.workStartDateView.setText(pension.getWorkStartDate());
			activity.paidMonthsView.setText(pension.getPaidMonths());
			activity.expectedRetireDateView.setText(pension.getExpectedRetireDate());
			activity.expectedPaidMonthsView.setText(pension.getExpectedPaidMonths());
			activity.averagePayIndexView.setText(pension.getAveragePayIndex());
			activity.accountBalanceAtRetirementView.setText(pension.getAccountBalanceAtRetirement());
			activity.payoutMonthsView.setText(pension.getPayoutMonths());
			activity.basicPensionView.setText(pension.getBasicPension());
			activity.accountPensionView.setText(pension.getAccountPension());
			activity.expectedMonthlyPensionView.setText(pension.getExpectedMonthlyPension());
			activity.contentLayout.setVisibility(View.VISIBLE);
		} else if (result != null && "请先登录".equals(result.getMessage())) {
			// The exact message 请先登录 marks an expired session, so after the toast the user is sent
			// back to login.
			Toast.makeText(activity.getApplicationContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
			AppUtils.returnToLogin(activity.activity);
		} else if (result != null && result.getMessage() != null && !result.getMessage().equals("")) {
			Toast.makeText(activity.getApplicationContext(), "出现错误：" + result.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			// A null result also lands here, so a network or request failure shows this toast on
			// top of the handler's dialog.
			Toast.makeText(activity.getApplicationContext(), "出现错误，请稍后再试！", Toast.LENGTH_SHORT).show();
		}
	}
}
