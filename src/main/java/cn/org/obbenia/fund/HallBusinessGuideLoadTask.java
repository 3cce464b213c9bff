/*
 * Loads the list of hall business guides in the background and binds it to the guide list screen.
 * onPreExecute shows the loading view, and loadGuideList posts to the same URL resource the detail
 * task uses, logs the JSON and parses it with ServiceWindowParser.parseList. onPostExecute
 * replaces activity.items and sets a fresh HallGuideAdapter on the list, so each run redraws the
 * whole list. HallBusinessGuideRefresher starts a new run every minute.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.adapter.HallGuideAdapter;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.ServiceWindowParser;

import java.util.HashMap;
import java.util.Map;

final class HallBusinessGuideLoadTask extends AsyncTask {
	private HallBusinessGuideActivity activity;

	HallBusinessGuideLoadTask(HallBusinessGuideActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected final void onPostExecute(Object result) {
		ApiResult response = (ApiResult) result;
		super.onPostExecute(response);
		// An empty item list counts as a failure: the previous adapter stays in place and an error
		// toast appears, carrying the server message when there is one.
		if (response != null && response.getItems() != null && response.getItems().size() > 0) {
			activity.items = response.getItems();
			activity.adapter = new HallGuideAdapter(activity, activity.items);
			activity.listView.setAdapter(activity.adapter);
			activity.loadingView.setVisibility(View.GONE);
		} else {
			activity.loadingView.setVisibility(View.GONE);
			if (response == null || response.getMessage() == null
					|| response.getMessage().equals("")) {
				Toast.makeText(activity.getApplicationContext(), "出现错误，请稍后再试！",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity.getApplicationContext(),
						"出现错误：" + response.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	private ApiResult loadGuideList() {
		ApiResult response = null;
		Message message = new Message();
		if (!AppUtils.isNetworkAvailable(activity.activity)) {
			message.what = 1501;
			activity.manager.sendMessage(message);
		} else {
			String url, json;
			url = AppUtils.buildApiUrl(activity.activity,
					R.string.hall_busin_guude);
			// The parameter map is sent empty; the detail task sends busid to this same URL.
			Map<String, String> params = new HashMap<String, String>();
			try {
				json = HttpHelper.request(activity.activity, url,
						1, params);
				System.out.println("大厅业务向导：" + json);
				response = new ServiceWindowParser().parseList(json);
			} catch (Exception e) {
				e.printStackTrace();
				// 请求失败，向主线程发送消息
				message.what = 1500;
				activity.manager.sendMessage(message);
			}
		}
		// Null here, from no network or a thrown request, reaches onPostExecute and gives the
		// generic toast.
		return response;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return loadGuideList();
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		activity.loadingView.setVisibility(View.VISIBLE);
	}
}
