/*
 * Submits a password change for the logged-in user and reports the outcome with toasts on a
 * ChangePwdActivity. The task is run with the old and new password strings. changePassword sends
 * them with regkey, posts message 1501 to the activity's handler when offline or 1500 when the
 * request or parsing throws, and returns the parsed result or null.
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

/**
 * 修改密码：提交旧密码和新密码，以toast提示结果
 */
final class ChangePwdTask extends AsyncTask {
	private ChangePwdActivity activity;

	ChangePwdTask(ChangePwdActivity activity) {
		this.activity = activity;
	}

	/**
	 * params holds the old password, then the new one.
	 */
	private ApiResult changePassword(String... params) {
		ApiResult response = null;
		Message msg = new Message();
		if (!AppUtils.isNetworkAvailable(activity.activity)) {
			msg.what = 1501;
			activity.handler.sendMessage(msg);
		} else {
			String url = AppUtils.buildApiUrl(activity.activity, R.string.change_pwd_url);
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("regkey", AppUtils.getRegKey());
			map.put("oldPassWord", params[0]);
			map.put("newPassWord", params[1]);
			try {
				String resp = HttpHelper.request(activity.activity, url, 1, map);
				response = ResultInfoParser.parseResult(resp);
			} catch (Exception e) {
				e.printStackTrace();
				msg.what = 1500;
				activity.handler.sendMessage(msg);
			}
		}
		return response;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return changePassword((String[]) params);
	}

	@Override
	protected void onPostExecute(Object obj) {
		ApiResult result = (ApiResult) obj;
		super.onPostExecute(result);
		// Success is decided by code "1" alone, and the screen stays open after the success toast.
		if (result != null && "1".equals(result.getCode())) {
			Toast.makeText(activity.getApplicationContext(), "密码修改成功！", Toast.LENGTH_SHORT).show();
		} else if (result != null && "请先登录".equals(result.getMessage())) {
			// This case is checked before the general message case, so an expired session leads to
			// login rather than to an error toast.
			Toast.makeText(activity.getApplicationContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
			AppUtils.returnToLogin(activity.activity);
		} else if (result != null && result.getMessage() != null && !result.getMessage().equals("")) {
			Toast.makeText(activity.getApplicationContext(), "出现错误：" + result.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			// Both a null result, which follows a handler dialog, and an empty message end up at
			// this generic toast.
			Toast.makeText(activity.getApplicationContext(), "出现错误，请稍后再试！", Toast.LENGTH_SHORT).show();
		}
	}
}
