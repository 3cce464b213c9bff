/*
 * Submits the application built from the confirm screen's selections. submitApply posts nine
 * fields, the regkey plus eight values read from the activity, prints the raw response and parses
 * it with QuWaiZhizhuConfirmActivity.parseResult. onPostExecute hides loadingLayout on every path.
 * On status "1" with data, it opens QuwaiZhizhuSubmitActivity with the data string as "msg" and
 * finishes the confirm screen. Otherwise it toasts, and for 请先登录 it also returns to login. No
 * network, or a request exception, notifies the handler and yields null, which ends in the generic
 * toast.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 提交申请
 */
final class QuWaiZhizhuApplyTask extends AsyncTask { 

	private QuWaiZhizhuConfirmActivity activity;

	private QuWaiZhizhuApplyTask(QuWaiZhizhuConfirmActivity activity) {
		this.activity = activity;
	}

	QuWaiZhizhuApplyTask(QuWaiZhizhuConfirmActivity activity, byte unused) {
		this(activity);
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected final Object doInBackground(Object[] params) {
		return submitApply();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected final void onPostExecute(Object result) {
		ApiResult apiResult = (ApiResult) result;
		super.onPostExecute(apiResult);
		if (apiResult != null && apiResult.getData() != null && apiResult.getStatus().equals("1")) {
			activity.loadingLayout.setVisibility(View.GONE);
			// The data is cast to String, so on success the parser must put the server's text in
			// data.
			String msg = (String) apiResult.getData();
			Intent intent = new Intent(activity,
					QuwaiZhizhuSubmitActivity.class);
			intent.putExtra("msg", msg);
			activity.startActivity(intent);
			activity.finish();
		} else {
			activity.loadingLayout.setVisibility(View.GONE);
			if (apiResult != null && "请先登录".equals(apiResult.getMessage())) {
				Toast.makeText(activity.context, apiResult.getMessage(), Toast.LENGTH_SHORT)
						.show();
				AppUtils.returnToLogin(activity.context);
			} else if(apiResult != null && (apiResult.getMessage() != null) && !apiResult.getMessage().equals("")){
				Toast.makeText(activity.context, "出现错误：" + apiResult.getMessage(), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity.context, "出现错误，请稍后再试！", Toast.LENGTH_SHORT).show();
			}
		}
	}

	private ApiResult submitApply() { 
		
		ApiResult result = null;
		Message msg = new Message();
		if (!AppUtils.isNetworkAvailable(activity.context)) {
			// 网络不可用
			msg.what = 1501;
			activity.handler.sendMessage(msg);
		} else {
			String wsURL = AppUtils.buildApiUrl(activity.context,
					R.string.quwai_zhizhu_apply_url);
			Map<String, String> params = new HashMap<String, String>();
			params.put("regkey", AppUtils.getRegKey());
			// Each value is read from the activity's fields when the background thread runs, not
			// when the task was created.
			params.put("zr_addr", activity.zrdType);
			params.put("getType", activity.slfsType);
			params.put("province", activity.selectedProvince);
			params.put("city", activity.selectedCity);
			params.put("town", activity.selectedCounty);
			params.put("mobile", activity.mobile);
			params.put("address", activity.address);
			params.put("zipcode", activity.zipCode);
			
			try {
				String response = HttpHelper.request(activity.context, wsURL,
						1, params);
				System.out.println(response);
				result = QuWaiZhizhuConfirmActivity.parseResult(response);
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
