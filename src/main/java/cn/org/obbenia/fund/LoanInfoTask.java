/*
 * Fetches the member's loan info and routes the user by the server's message text. onPreExecute
 * shows a progress dialog. fetchLoanInfo then posts only the regkey and parses the reply with
 * LoanMemberInfoParser. onPostExecute dismisses the dialog and does one of four things: opens
 * LcJialeiActivity, opens LcYileiActivity with the data as the "LcYileiItem" extra, shows the
 * message in an alert, or sends the user to login. No network, or a request exception, notifies
 * the handler and yields null.
 */
package cn.org.obbenia.fund;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.LoanMemberInfoParser;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

final class LoanInfoTask extends AsyncTask { 

	private Dialog dialog;
	private LoanCalculateActivity activity;

	private LoanInfoTask(LoanCalculateActivity activity) {
		this.activity = activity;
	}

	LoanInfoTask(LoanCalculateActivity activity, byte unused) {
		this(activity);
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchLoanInfo(); 
	}

	@Override
	protected final void onPostExecute(Object result) {
		ApiResult apiResult = (ApiResult) result;
		super.onPostExecute(apiResult);
		if (dialog != null) {
			dialog.dismiss();
		}
		// Routing goes by message text. A message containing "甲类" opens the 甲类 screen. "乙类" with
		// data opens the 乙类 screen. Any other non-null message but "请先登录" is shown in a dialog.
		if (apiResult != null && apiResult.getMessage() != null && !"请先登录".equals(apiResult.getMessage())) {
			if (apiResult.getMessage().contains("甲类")) {
				// 甲类界面
				Intent intent = new Intent(activity.context, LcJialeiActivity.class);
				activity.startActivity(intent);
			} else if (apiResult.getMessage().contains("乙类") && apiResult.getData() != null) {
				Intent intent = new Intent(activity.context, LcYileiActivity.class);
				// The data object must implement Serializable; otherwise this cast throws
				// ClassCastException on the UI thread.
				intent.putExtra("LcYileiItem",
						(Serializable) apiResult.getData());
				activity.startActivity(intent);
			} else {
				new AlertDialog.Builder(activity.context).setTitle("提示")
						.setMessage(apiResult.getMessage()).setPositiveButton("确定", null)
						.show();
			}
		} else if (apiResult != null && "请先登录".equals(apiResult.getMessage())) {
			Toast.makeText(activity.getApplicationContext(), apiResult.getMessage(),
					Toast.LENGTH_SHORT).show();
			AppUtils.returnToLogin(activity.context);
		} else if (apiResult != null && (apiResult.getMessage() != null)
				&& !apiResult.getMessage().equals("")) {
			Toast.makeText(activity.getApplicationContext(),
					"出现错误：" + apiResult.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			// A null result, as after a network or request failure, or a null message ends here
			// with the generic toast.
			Toast.makeText(activity.getApplicationContext(), "出现错误，请稍后再试！",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		try {
			dialog = ProgressDialog.show(activity.context, "请稍后", "加载中...");
			dialog.setCancelable(true);
		} catch (Exception e) {
		}
	}

	private ApiResult fetchLoanInfo() { 
		
		ApiResult result = null;
		Message msg = new Message();
		if (!AppUtils.isNetworkAvailable(activity.context)) {
			// 网络不可用
			msg.what = 1501;
			activity.handler.sendMessage(msg);
		} else {
			String wsURL = AppUtils.buildApiUrl(activity.context,
					R.string.lc_info_url);
			Map<String, String> params = new HashMap<String, String>();
			params.put("regkey", AppUtils.getRegKey());
			try {
				String response = HttpHelper.request(activity.context, wsURL,
						1, params);
				LoanMemberInfoParser parser = new LoanMemberInfoParser();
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
