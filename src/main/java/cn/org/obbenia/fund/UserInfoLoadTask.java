/*
 * Loads the logged-in user's personal details in the background and writes them into the text
 * views of UserInfoActivity. fetchUserInfo checks the network, posts the regkey and parses a
 * single EmployeeInfo into the result's bean; on failure it sends a handler message and returns
 * null. onPostExecute hides the loading view, then fills and shows the content, sends the user to
 * login, or shows an error toast.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.entity.EmployeeInfo;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.EmployeeInfoParser;

import java.util.HashMap;

/**
 * 读取个人信息，填入UserInfoActivity
 */
final class UserInfoLoadTask extends AsyncTask {
	private UserInfoActivity activity;

	private UserInfoLoadTask(UserInfoActivity activity) {
		this.activity = activity;
	}

	/**
	 * This byte-tagged constructor is the only one callable from outside this class; its argument
	 * is ignored.
	 */
	UserInfoLoadTask(UserInfoActivity activity, byte unused) {
		this(activity);
	}

	private ApiResult fetchUserInfo() {
		ApiResult result = null;
		Message msg = new Message();
		if (!AppUtils.isNetworkAvailable(activity.activity)) {
			msg.what = 1501;
			activity.handler.sendMessage(msg);
		} else {
			String url = AppUtils.buildApiUrl(activity.activity, R.string.user_info_url);
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("regkey", AppUtils.getRegKey());
			try {
				String json = HttpHelper.request(activity.activity, url, 1, params);
				result = new EmployeeInfoParser().parseSingle(json);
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
		return fetchUserInfo();
	}

	@Override
	protected void onPostExecute(Object obj) {
		ApiResult result = (ApiResult) obj;
		super.onPostExecute(result);
		// Hidden first, so it goes away on every outcome, including a null result.
		activity.loadingView.setVisibility(View.GONE);
		if (result != null && result.getBean() != null) {
			EmployeeInfo info = (EmployeeInfo) result.getBean();
			activity.nameText.setText(info.getEmpName());
			activity.corpNameText.setText(info.getCorpName());
			activity.idSocialText.setText(info.getEmpIdSocial());
			activity.idNumText.setText(info.getPersId());
			activity.statusText.setText(info.getEmpState());
			activity.cardNumText.setText(info.getEmpMember());
			activity.planText.setText(info.getEmpPlan());
			activity.contentView.setVisibility(View.VISIBLE);
		} else if (result != null && "请先登录".equals(result.getMessage())) {
			Toast.makeText(activity.getApplicationContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
			AppUtils.returnToLogin(activity.activity);
		} else if (result != null && result.getMessage() != null && !result.getMessage().equals("")) {
			Toast.makeText(activity.getApplicationContext(), "出现错误：" + result.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity.getApplicationContext(), "出现错误，请稍后再试！", Toast.LENGTH_SHORT).show();
		}
	}
}
