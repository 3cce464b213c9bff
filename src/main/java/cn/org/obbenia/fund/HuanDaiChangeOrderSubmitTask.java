/*
 * Sends the changed deduction order for the logged-in user and closes HuanDaiChangeOrderActivity
 * when the server accepts it. submitOrder runs off the UI thread with regkey, membids and orders.
 * It posts 1501 through the activity's manager when offline and 1500 when the request or parsing
 * throws. onPostExecute turns the ApiResult, or null, into a toast, and on code "1" it also
 * finishes the activity.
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
 * 提交变更后的扣款顺序（HuanDaiChangeOrderActivity.make），以toast提示结果
 */
final class HuanDaiChangeOrderSubmitTask extends AsyncTask {
	private HuanDaiChangeOrderActivity activity;

	private HuanDaiChangeOrderSubmitTask(HuanDaiChangeOrderActivity activity) {
		this.activity = activity;
	}

	/**
	 * This is the package entry point. The byte argument is ignored and only keeps this signature
	 * apart from the private one.
	 */
	HuanDaiChangeOrderSubmitTask(HuanDaiChangeOrderActivity activity, byte unused) {
		this(activity);
	}

	/**
	 * params holds the comma-joined member ids, then the comma-joined new orders in the same order.
	 */
	private ApiResult submitOrder(String... params) {
		ApiResult response = null;
		Message msg = new Message();
		if (!AppUtils.isNetworkAvailable(activity.activity)) {
			msg.what = 1501;
			activity.manager.sendMessage(msg);
		} else {
			String url = AppUtils.buildApiUrl(activity.activity, R.string.huandai_change_order_url);
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("regkey", AppUtils.getRegKey());
			map.put("membids", params[0]);
			map.put("orders", params[1]);
			try {
				String resp = HttpHelper.request(activity.activity, url, 1, map);
				response = ResultInfoParser.parseResult(resp);
			} catch (Exception e) {
				e.printStackTrace();
				msg.what = 1500;
				activity.manager.sendMessage(msg);
			}
		}
		return response;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return submitOrder((String[]) params);
	}

	@Override
	protected void onPostExecute(Object obj) {
		ApiResult result = (ApiResult) obj;
		super.onPostExecute(result);
		if (result != null && "1".equals(result.getCode())) {
			// On success the toast shows the server's own message rather than a fixed text, and
			// then the screen closes.
			Toast.makeText(activity.getApplicationContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
			activity.finish();
		} else if (result != null && "请先登录".equals(result.getMessage())) {
			Toast.makeText(activity.getApplicationContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
			AppUtils.returnToLogin(activity.activity);
		} else if (result != null && result.getMessage() != null && !result.getMessage().equals("")) {
			Toast.makeText(activity.getApplicationContext(), "出现错误：" + result.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			// A null result also ends here, so an offline or failed request gets this toast next
			// to the handler's dialog.
			Toast.makeText(activity.getApplicationContext(), "出现错误，请稍后再试！", Toast.LENGTH_SHORT).show();
		}
	}
}
