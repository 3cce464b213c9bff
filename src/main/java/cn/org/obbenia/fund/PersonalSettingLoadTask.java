/*
 * Fetches the user's column settings from the server in the background and shows them in
 * PersonalSettingActivity's list. doInBackground calls loadPersonalSettings, which checks the
 * network, posts the regkey and parses the reply with ColumnConfigParser.parseList; failures are
 * reported to the activity's manager handler and yield null. onPostExecute then either fills the
 * list through PersonalSettingAdapter or shows a toast.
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
import cn.org.obbenia.fund.adapter.PersonalSettingAdapter;

import java.util.HashMap;
import java.util.Map;

final class PersonalSettingLoadTask extends AsyncTask<Void, Void, ApiResult> {

	private PersonalSettingActivity activity;

	private PersonalSettingLoadTask(PersonalSettingActivity activity) {
		this.activity = activity;
	}

	PersonalSettingLoadTask(PersonalSettingActivity activity, byte marker) {
		this(activity);
	}

	private ApiResult loadPersonalSettings() {
		ApiResult result = null;
		Message message = new Message();
		// When offline, the handler receives what 1501 and no request is made, so the task returns
		// null.
		if (! AppUtils.isNetworkAvailable(activity.activity)) {
			message.what = 1501;
			activity.manager.sendMessage(message);
		} else {
			String url = AppUtils.buildApiUrl(activity.activity, R.string.get_person_setting);
			Map<String, String> params = new HashMap<String, String>();
			params.put("regkey", AppUtils.getRegKey());
			try {
				String json = HttpHelper.request(activity.activity, url, 1, params);
				result = new ColumnConfigParser().parseList(json);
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
		return loadPersonalSettings();
	}

	@Override
	protected final void onPostExecute(ApiResult result) {
		super.onPostExecute(result);
		System.out.println(result);
		if (result != null) {
			System.out.println(result.getList());
		}
		// The list is shown only if the result is non-null and its list has at least one entry; an
		// empty list falls through to the error toast.
		if (result != null && result.getList() != null && result.getList().size() > 0) {
			activity.items = result.getList();
			activity.items = PersonalSettingActivity.removeUnconfigurable(activity.items);
			// The adapter is built from the list after removeUnconfigurable, not from the raw server
			// list.
			activity.dataSource = new PersonalSettingAdapter(activity, activity.items);
			activity.listView.setAdapter(activity.dataSource);
			activity.loadingView.setVisibility(View.GONE);
		} else {
			activity.loadingView.setVisibility(View.GONE);
			// The server's own message is preferred; a null or empty one gives the generic retry
			// text.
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
		activity.loadingView.setVisibility(View.GONE);
	}

}
