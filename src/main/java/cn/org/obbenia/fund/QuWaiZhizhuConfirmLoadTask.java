/*
 * Loads the province names for the confirm screen's spinner. fetchConfirmInfo posts the regkey and
 * parses the reply with parseBeanResult. On status "1" with data, onPostExecute hides
 * loadingLayout, keeps the data map as provinceMap and appends each key to activity.items. It then
 * binds the items to provinceSpinner and selects 江苏省. Otherwise it toasts, and for 请先登录 it also
 * returns to login. No network, or a request exception, notifies the handler and yields null.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 初始化确认信息（取得省份名称）
 */
final class QuWaiZhizhuConfirmLoadTask extends AsyncTask { 

	private QuWaiZhizhuConfirmActivity activity;

	private QuWaiZhizhuConfirmLoadTask(QuWaiZhizhuConfirmActivity activity) {
		this.activity = activity;
	}

	QuWaiZhizhuConfirmLoadTask(QuWaiZhizhuConfirmActivity activity, byte unused) {
		this(activity);
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchConfirmInfo();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected final void onPostExecute(Object obj) {
		ApiResult result = (ApiResult) obj;
		super.onPostExecute(result);
		if (result != null && result.getData() != null && result.getStatus().equals("1")) {
			activity.loadingLayout.setVisibility(View.GONE);
			activity.provinceMap = (Map) result.getData();
			// Spinner order is the map's iteration order, which depends on the Map implementation
			// the parser returns.
			Iterator iter = activity.provinceMap.entrySet().iterator();
			while (iter.hasNext()) {
				Entry<String, Object> entry = (Entry<String, Object>) iter
						.next();
				// Keys are appended after any entries items already holds; with an empty list and
				// keys 北京市, 江苏省, items becomes [北京市, 江苏省] and index 1 is selected below.
				activity.items.add(entry.getKey());
			}
			// The array is a snapshot, so later changes to items do not reach this adapter.
			String[] dropdownItems = activity.items
					.toArray(new String[activity.items.size()]);
			ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
					activity, R.layout.month_list_item, dropdownItems);
			activity.provinceSpinner.setAdapter(arrayAdapter);
			int index_jiangsu = activity.items.indexOf("江苏省");
			activity.provinceSpinner.setSelection(index_jiangsu);
		} else {
			activity.loadingLayout.setVisibility(View.GONE);
			if (result != null && "请先登录".equals(result.getMessage())) {
				Toast.makeText(activity.context, result.getMessage(), Toast.LENGTH_SHORT).show();
				AppUtils.returnToLogin(activity.context);
			} else if(result != null && (result.getMessage() != null) && !result.getMessage().equals("")){
				Toast.makeText(activity.context, "出现错误：" + result.getMessage(), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity.context, "出现错误，请稍后再试！", Toast.LENGTH_SHORT).show();
			}
		}
	}

	private ApiResult fetchConfirmInfo() {

		ApiResult result = null;
		Message msg = new Message();
		if (!AppUtils.isNetworkAvailable(activity.context)) {
			// 网络不可用
			msg.what = 1501;
			activity.handler.sendMessage(msg);
		} else {
			String wsURL = AppUtils.buildApiUrl(activity.context,
					R.string.quwai_zhizhu_confirm_url);
			Map<String, String> params = new HashMap<String, String>();
			// Only the regkey is sent; the province map comes entirely from the server reply.
			params.put("regkey", AppUtils.getRegKey());
			try {
				String response = HttpHelper.request(activity.context, wsURL,
						1, params);
				System.out.println(response);
				result = QuWaiZhizhuConfirmActivity.parseBeanResult(response);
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
