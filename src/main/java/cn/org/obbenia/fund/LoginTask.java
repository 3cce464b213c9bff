/*
 * Logs in with a user name and password, then opens the user center that matches the member type.
 * doLogin keeps the user name in a field and posts it with the password, activity.membType and the
 * update checker's version code. It parses the reply with ResultInfoParser. On status "1",
 * onPostExecute saves or clears the remembered name and records the login name, regkey and member
 * type in AppUtils. It then opens the matching user center and finishes the login screen.
 * Otherwise it toasts and calls refreshCaptcha.
 */
package cn.org.obbenia.fund;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.ResultInfoParser;

import java.util.HashMap;
import java.util.Map;

final class LoginTask extends AsyncTask { 

	private Dialog dialog;
	/**
	 * Written in doInBackground and read in onPostExecute; AsyncTask makes writes made in
	 * doInBackground visible to onPostExecute.
	 */
	private String userName;
	private LoginActivity activity;

	private LoginTask(LoginActivity activity) {
		this.activity = activity;
	}

	LoginTask(LoginActivity activity, byte unused) {
		this(activity);
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return doLogin((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		ApiResult loginResult = (ApiResult) result;
		super.onPostExecute(loginResult);
		if (dialog != null) {
			dialog.dismiss();
		}
		// Success needs status exactly "1"; a null result from a network or request failure takes
		// the generic failure branch.
		if (loginResult != null && loginResult.getStatus() != null && loginResult.getStatus().equals("1")) {
			//判断是否记住登录名
			if (activity.rememberCheckBox.isChecked()) {
				// 记住登录名
				SharedPreferences.Editor editor = activity.getPrefs().edit();
				editor.putString("userName", userName);
				editor.commit();
			} else {
				// 清除所存储的登录名
				SharedPreferences.Editor editor = activity.getPrefs().edit();
				editor.putString("userName", "");
				editor.commit();
			}
			AppUtils.setLoginName(userName);
			// On success the message carries the regkey; the other tasks send AppUtils.getRegKey()
			// as their "regkey" parameter.
			AppUtils.setRegKey(loginResult.getMessage());
			AppUtils.setImsi(activity.membType);
			Intent intent = null;
			// A membType other than these two values starts no screen, yet the login screen is
			// still finished below.
			if (activity.membType.equals("big_android")) {
				// 跳转到社保用户中心
				intent = new Intent(activity.context, UserCenterSocialInsuranceActivity.class);
				activity.startActivity(intent);
			} else if (activity.membType.equals("small_android")) {
				// 跳转到单位用户中心
				intent = new Intent(activity.context, UserCenterOrgActivity.class);
				activity.startActivity(intent);
			}
			activity.finish();
		} else if (loginResult != null && (loginResult.getMessage() != null)
				&& !loginResult.getMessage().equals("")) {
			Toast.makeText(activity.getApplicationContext(),
					"登录失败，" + loginResult.getMessage(), Toast.LENGTH_SHORT).show();
			// Both failure paths refresh the captcha after the toast.
			activity.refreshCaptcha();
		} else {
			Toast.makeText(activity.getApplicationContext(), "登录失败，请稍后再试!",
					Toast.LENGTH_SHORT).show();
			activity.refreshCaptcha();
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		try {
			// The dialog is shown with the activity itself as context, while the other tasks pass
			// activity.context.
			dialog = ProgressDialog.show(activity, "请稍后", "登录中...");
			dialog.setCancelable(true);
		} catch (Exception e) {
		}
	}

	private ApiResult doLogin(String... params) { 

		ApiResult result = null;
		Message msg = new Message();
		if (!AppUtils.isNetworkAvailable(activity.context)) {
			// 网络不可用
			msg.what = 1501;
			activity.handler.sendMessage(msg);
		} else {
			// userName is captured only when the network is available; params[0] and params[1] are
			// read without a length check.
			userName = params[0];
			String pwd = params[1];
			String wsURL = AppUtils.buildApiUrl(activity.context,
					R.string.login_url);
			Map<String, String> param = new HashMap<String, String>();
			param.put("userName", userName);
			param.put("passWord", pwd);
			param.put("membType", activity.membType);
			param.put("version", String.valueOf(activity.updateChecker.getVersionCode()));
			try {
				String json = HttpHelper.request(activity.context,
						wsURL, 1, param);
				result = ResultInfoParser.parseResult(json);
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
