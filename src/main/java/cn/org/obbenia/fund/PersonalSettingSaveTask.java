/*
 * Sends the checked setting ids to the server in the background and reports the outcome with a
 * toast. PersonalSettingSaveListener builds checkedIds and starts this task; onPreExecute shows
 * the loading view, doInBackground runs savePersonalSettings, and onPostExecute hides the loading
 * view again before judging the parsed reply.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.ColumnConfigParser;

import java.util.HashMap;
import java.util.Map;

final class PersonalSettingSaveTask extends AsyncTask<Void, Void, ApiResult> {

	private PersonalSettingActivity activity;

	private PersonalSettingSaveTask(PersonalSettingActivity activity) {
		this.activity = activity;
	}

	PersonalSettingSaveTask(PersonalSettingActivity activity, byte marker) {
		this(activity);
	}

	/**
	 * checkedIds must already hold the ids joined by PersonalSettingSaveListener. Returns null when
	 * offline (handler gets 1501) or when the request or parsing throws (handler gets 1500).
	 */
	private ApiResult savePersonalSettings() {
		ApiResult result = null;
		Message message = new Message();
		if (! AppUtils.isNetworkAvailable(activity.activity)) {
			message.what = 1501;
			activity.manager.sendMessage(message);
		} else {
			String url = AppUtils.buildApiUrl(activity.activity, R.string.save_person_setting);
			Map<String, String> params = new HashMap<String, String>();
			params.put("regkey", AppUtils.getRegKey());
			// fids carries the comma-joined ids, for example "3,7", or an empty string when
			// nothing is checked.
			params.put("fids", activity.checkedIds.toString());
			try {
				String json = HttpHelper.request(activity.activity, url, 1, params);
				System.out.println("获取个人配置信息：" + json);
				// The reply is parsed as a single object with ColumnConfigParser.parseSingle,
				// unlike the list parse used when loading.
				result = new ColumnConfigParser().parseSingle(json);
			} catch (Exception e) {
				e.printStackTrace();
				message.what = 1500;
				activity.manager.sendMessage(message);
			}
		}
		return result;
	}

	@Override
	protected final ApiResult doInBackground(Void... params) {
		return savePersonalSettings();
	}

	@Override
	protected final void onPostExecute(ApiResult result) {
		super.onPostExecute(result);
		activity.loadingView.setVisibility(View.GONE);
		// Success requires a non-null result whose code equals "1"; any other code, or the null
		// left by a failure, takes the error branch.
		if (result != null && result.getCode().equals("1")) {
			Toast.makeText(activity.getApplicationContext(), "个人配置设置成功！", Toast.LENGTH_SHORT).show();
		} else {
			// The error text is the server message when it is present and non-empty, otherwise the
			// generic retry message.
			if (result != null && result.getMessage() != null && ! result.getMessage().equals("")) {
				Toast.makeText(activity.getApplicationContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity.getApplicationContext(), "出现错误，请稍后再试！", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		activity.loadingView.setVisibility(View.VISIBLE);
	}

}
