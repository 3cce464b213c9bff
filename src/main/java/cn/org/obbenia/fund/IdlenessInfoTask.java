/*
 * Fetches plan info on a background thread and shows it in IdlenessInfoActivity. doInBackground
 * runs loadInfo, which reports no network as message 1501 and a failed request as 1500 to the
 * activity's manager handler, returning null in both cases. onPostExecute then either loads the
 * returned HTML into the activity or hides the loading view and shows a toast, sending the user to
 * login when the server asks for it.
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

import java.util.HashMap;

final class IdlenessInfoTask
extends AsyncTask {
	
	private IdlenessInfoActivity activity;
	
	private IdlenessInfoTask(IdlenessInfoActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * The byte argument is not used; this constructor only delegates to the private one.
	 */
	IdlenessInfoTask(IdlenessInfoActivity activity, byte ignored) {
		this(activity);
	}
	
	/**
	 * The null it returns on failure is never seen alone: a handler message has already been sent,
	 * so onPostExecute only has to check for null.
	 */
	private ApiResult loadInfo() {
    	ApiResult result = null; 
    	final Message msg = new Message();
    	
    	if (!AppUtils.isNetworkAvailable(activity.activity)) {
    		msg.what = 1501;
    		activity.manager.sendMessage(msg);
    	} else {
	    	final String url = AppUtils.buildApiUrl(activity.activity,
					R.string.idleness_plan_info_url);
			final HashMap<String, String> params = new HashMap<String, String>();
			// The request carries the registration key and the activity's mobile number as form
			// parameters.
			params.put("regkey", AppUtils.getRegKey());
			params.put("mobile", activity.mobile);
			
			String response;
			try {
				response = HttpHelper.request(activity.activity, url, 
						1,
						params);
				// A parse error from parseResult lands in the same catch as a network error and is
				// reported with the same code 1500.
				result = activity.parseResult(response);
			} catch (Exception e) {
				e.printStackTrace();
				msg.what = 1500;
				activity.manager.sendMessage(msg);
			}
    		
    	}
    	
    	return result;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return loadInfo();
	}

	@Override
	protected final void onPostExecute(Object result) {
		final ApiResult apiResult = (ApiResult) result;
		super.onPostExecute(apiResult);
		
		// Success needs a non-null result, non-null data and code "1"; data is cast to String, so
		// the HTML must arrive as text.
		if (apiResult != null && apiResult.getData() != null && apiResult.getCode().equals("1")) {
			activity.loadHtml((String) apiResult.getData(), "text/html", 
					"UTF-8");
		} else {
			activity.loadingView.setVisibility(View.GONE);
			
			// A message equal to the login prompt text sends the user to the login screen; any
			// other non-empty message is shown with an error prefix, and an empty or missing one
			// gets a generic retry toast.
			if (apiResult != null && "请先登录".equals(apiResult.getMessage())) {
				Toast.makeText(activity.getApplicationContext(), 
						apiResult.getMessage(), 
						Toast.LENGTH_SHORT).show();
				AppUtils.returnToLogin(activity.activity);
			} else if (apiResult != null && apiResult.getMessage() != null && !apiResult.getMessage().equals("")) {
				Toast.makeText(activity.getApplicationContext(), 
						"出现错误：" + apiResult.getMessage(), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity.getApplicationContext(), 
						"出现错误，请稍后再试！", 
							Toast.LENGTH_SHORT).show();
			}
		}
	}

}
