/*
 * Runs one confirm-or-pay request off the main thread for IdlenessCheckOutConfirmActivity and
 * applies the reply to that activity's views. fetchResult picks the endpoint from the activity's
 * paying flag and posts the reg key, plus the selected month when paying. It parses the reply with
 * the activity's parseResult, which also fills the activity's months list. onPostExecute then
 * loads the returned HTML and either hides the month controls after a payment or fills the month
 * spinner after a confirm. On failure it shows a toast or sends the user to login, and network or
 * request failures are also sent to the activity's handler as codes 1501 and 1500.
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

final class CheckOutConfirmTask extends AsyncTask {
	private IdlenessCheckOutConfirmActivity activity;
	private CheckOutConfirmTask(IdlenessCheckOutConfirmActivity activity){
		this.activity=activity;
	}

	/**
	 * The byte argument is ignored; this is the constructor the activity calls, and it only
	 * delegates to the private one.
	 */
	CheckOutConfirmTask(IdlenessCheckOutConfirmActivity activity, byte unused){
		this(activity);
	}
	
	private ApiResult fetchResult() {
		ApiResult result = null;
		Message message = new Message();
		// With no network, what=1501 goes to the handler and null is returned, so onPostExecute
		// shows the generic error toast.
		if (!AppUtils.isNetworkAvailable(activity.context)) {
			// no network connection
			message.what = 1501; activity.handler.sendMessage(message);
		} else {
			String url;
			if(activity.paying){
				url=AppUtils.buildApiUrl(activity.context, R.string.idleness_checkout_pay_url);
			}else{
				url=AppUtils.buildApiUrl(activity.context, R.string.idleness_checkout_confirm_url);
			}
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("regkey", AppUtils.getRegKey());
			// Precondition when paying: the spinner needs a selected item, because
			// getSelectedItem() is null on an empty spinner and this call sits outside the try
			// block.
			if(activity.paying){
				params.put("month", activity.monthSpinner.getSelectedItem().toString());
			}
			try {
				// Any exception from the request or from parsing sends what=1500 and leaves result
				// null.
				String json = HttpHelper.request(activity.context, url, 1, params);
				System.out.println("quwai:"+json);
				result = activity.parseResult(json);
			} catch (Exception e) {
				e.printStackTrace();
				// request failed
				message.what = 1500; activity.handler.sendMessage(message);
			}
		}
		return result;
	}

	protected final Object doInBackground(Object[] params) {
		return fetchResult();
	}
	
	protected final void onPostExecute(Object result) {
		// The result is null after a network or request failure, and the checks below guard every
		// use of it.
		ApiResult apiResult = (ApiResult) result;
		super.onPostExecute(apiResult);
		// Success needs both a bean and a result of exactly "1"; any other reply, including a
		// missing bean, takes the error branch.
		if (apiResult != null && apiResult.getBean() != null && apiResult.getResult().equals("1")) {
			activity.loadHtml((String) apiResult.getBean(), "text/html", "UTF-8");
            // Resetting paying means the activity's next startRequest goes to the confirm URL
            // again.
            if(activity.paying){
            	activity.paying=false;
            	activity.monthPromptView.setVisibility(View.GONE);
            	activity.monthHintView.setVisibility(View.GONE);
            	activity.monthLayout.setVisibility(View.GONE);
            }else{
            	// months is replaced only when the reply carried a non-empty "array", so without
            	// one the spinner keeps its earlier adapter.
            	if(activity.months!=null&&activity.months.size()>0){
                	String[] array = (String[]) activity.months.toArray(new String[activity.months.size()]);
                	ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.month_list_item,array);
        			activity.monthSpinner.setAdapter(adapter);
            	}
            }
		} else {
			activity.loadingView.setVisibility(View.GONE);
			// Only this exact description text triggers the login redirect; any other non-empty
			// description is shown after an error prefix.
			if(apiResult!=null&&"请先登录".equals(apiResult.getDescription())){
				Toast.makeText(activity.getApplicationContext(), apiResult.getDescription(), Toast.LENGTH_SHORT).show();
				AppUtils.returnToLogin(activity.context);
			}else{
				if(apiResult!=null&&apiResult.getDescription()!=null&&!apiResult.getDescription().equals(""))
					Toast.makeText(activity.getApplicationContext(), "出现错误："+apiResult.getDescription(), Toast.LENGTH_SHORT).show();
				else
					Toast.makeText(activity.getApplicationContext(), "出现错误，请稍后再试！", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
