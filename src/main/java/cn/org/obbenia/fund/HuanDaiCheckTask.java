/*
 * Loads the accounts awaiting a check and builds one input row per account on the check screen.
 * onPreExecute shows the loading view and hides the data view. loadCheckList posts the
 * registration key and parses the reply with BankAccountParser.parseList. On no network or a
 * failed request it sends 1501 or 1500 to activity.manager and returns null. onPostExecute hides
 * the loading view and, on code "1", fills listLayout with checkitem rows that
 * HuanDaiCheckSubmitListener later reads back by index.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.entity.BankAccount;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.BankAccountParser;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class HuanDaiCheckTask extends AsyncTask {
	private HuanDaiCheckActivity activity;

	HuanDaiCheckTask(HuanDaiCheckActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected final void onPostExecute(Object result) {
		ApiResult response = (ApiResult) result;
		activity.loadingView.setVisibility(View.GONE);
		// Null means the request produced no reply, so the screen closes instead of showing an
		// empty list.
		if (response == null) {
			Toast.makeText(activity.getApplicationContext(), "系统错误，请稍后再试！",
					Toast.LENGTH_SHORT).show();
			activity.finish();
		} else if ("1".equals(response.getCode())) {
			activity.dataView.setVisibility(View.VISIBLE);
			activity.listLayout.setVisibility(View.VISIBLE);
			activity.itemList = response.getItems();
			// Items are sorted by BankAccount's own ordering before any row is built, so the rows
			// appear in that order.
			Collections.sort(response.getItems());
			for (BankAccount item : (List<BankAccount>) response.getItems()) {
				activity.addItems(item.orderNum + "", item.memberId, item.name);
				LinearLayout row = (LinearLayout) LayoutInflater.from(
						activity).inflate(R.layout.checkitem, null);
				EditText accountEdit = (EditText) row
						.findViewById(R.id.et_account);
				EditText passwordEdit = (EditText) row
						.findViewById(R.id.et_password);
				// The member id goes both into the visible account field and into the password
				// field's tag; the submit listener reads the id from that tag, not from the
				// account field.
				passwordEdit.setTag(item.memberId);
				accountEdit.setText(item.memberId);
				activity.listLayout.addView(row);
			}
		} else {
			// A login prompt from the server sends the user to login and returns early, skipping
			// super.onPostExecute. Any other failure shows the server message in a dialog and
			// leaves the screen open.
			if (response != null && "请先登录".equals(response.getMessage())) {
				Toast.makeText(activity.getApplicationContext(),
						response.getMessage(), Toast.LENGTH_SHORT).show();
				AppUtils.returnToLogin(activity.activity);
				return;
			}
			HuanDaiCheckActivity.showMessageDialog(activity, response.getMessage());
		}
		super.onPostExecute(response);
	}

	private ApiResult loadCheckList() {
		ApiResult response = null;
		Message message = new Message();
		if (!AppUtils.isNetworkAvailable(activity.activity)) {
			message.what = 1501;
			activity.manager.sendMessage(message);
		} else {
			String url, json;
			url = AppUtils.buildApiUrl(activity.activity,
					R.string.huandai_check_url);
			Map<String, String> params = new HashMap<String, String>();
			params.put("regkey", AppUtils.getRegKey());
			try {
				json = HttpHelper.request(activity.activity, url,
						1, params);
				BankAccountParser parser = new BankAccountParser();
				response = parser.parseList(json);
			} catch (Exception e) {
				e.printStackTrace();
				// 请求失败，向主线程发送消息
				message.what = 1500;
				activity.manager.sendMessage(message);
			}
		}
		return response;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return loadCheckList();
	}

	@Override
	protected final void onPreExecute() {
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.dataView.setVisibility(View.GONE);
		super.onPreExecute();
	}
}
