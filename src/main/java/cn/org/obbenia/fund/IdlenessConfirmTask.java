/*
 * Fetches the unemployment benefit confirmation page on a background thread and shows it in the
 * owning IdlenessConfirmActivity. doInBackground delegates to fetchConfirmInfo, which checks
 * connectivity, posts the reg key to the configured URL and parses the reply with
 * IdlenessConfirmActivity.parseResult. Failures are reported both as a message to activity.manager
 * and as a null result. onPostExecute then runs on the UI thread and either loads the returned
 * HTML and message or hides the loading view and shows a toast.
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

/**
 * 获取失业待遇确认信息的异步任务类
 */
final class IdlenessConfirmTask extends AsyncTask {
	private IdlenessConfirmActivity activity;
	
	private IdlenessConfirmTask(IdlenessConfirmActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is unused; it only lets this package-visible overload be chosen instead of
	 * the private constructor.
	 */
	IdlenessConfirmTask(IdlenessConfirmActivity activity, byte ignored) {
		this(activity);
	}
	
    // 执行网络请求，在后台线程执行
	private ApiResult fetchConfirmInfo() {
		ApiResult result = null;
		// One Message carries whichever status is sent: what is 1501 when no network is available
		// and 1500 when the request or parsing throws, and in both cases result stays null.
		Message msg = new Message();
		// 判断是否有网络连接
		if(!AppUtils.isNetworkAvailable(activity.activity)) {
			msg.what = 1501;
			activity.manager.sendMessage(msg);
		} 
		else {
			// 请求查询失业待遇确认信息的API地址
	        String url = AppUtils.buildApiUrl(activity.activity,
	        		R.string.idleness_plan_confirm_url);
	        // 设置请求参数
	        HashMap<String, String> params = new HashMap<String, String>();
	        params.put("regkey", AppUtils.getRegKey());
	        try {
		        // 请求URL，传递参数，获取字符串形式的返回结果response
		        String response = HttpHelper.request(activity.activity, url, 1, params);
		        System.out.println("失业待遇申请：" + response);
		        
		        // 将JSON格式的数据转换为ApiResult对象
		        result = IdlenessConfirmActivity.parseResult(response);
	        } catch (Exception ex) {
		        ex.printStackTrace();
		        // 发送请求出错的消息
		        msg.what = 1500;
		        activity.manager.sendMessage(msg);
	        }
		}
		return result;
	}
	
	// 后台执行，该方法不应该在线程中仍改变视图组件
	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchConfirmInfo();
	}

	// 后台任务执行完之后的操作，在UI线程中执行。注意：该方法必须是在UI线程中被调用。
	@Override
	protected final void onPostExecute(Object result) {
		ApiResult apiResult = (ApiResult) result;
		super.onPostExecute(apiResult);
		
		// Success needs a non-null result, non-null data and status exactly "1"; anything else
		// goes to the error branch, including the null returned after a network or request
		// failure.
		if (apiResult != null && apiResult.getData() != null && apiResult.getStatus().equals("1")) {
			// API返回的数据不为空
            activity.loadHtml((String) apiResult.getData(), "text/html", "UTF-8");
            // 显示返回信息
            activity.descriptionView.setText(apiResult.getMessage());
            activity.contentView.setVisibility(View.VISIBLE);
            activity.loadingView.setVisibility(View.GONE);
		} 
		else {
			// API返回的数据为空
			activity.loadingView.setVisibility(View.GONE);
			// A "please log in first" message shows a toast and returns to login; a null result or
			// empty message falls through to the generic retry toast.
			if(apiResult != null && "请先登录".equals(apiResult.getMessage())) {
				Toast.makeText(activity.activity, apiResult.getMessage(), Toast.LENGTH_SHORT).show();
				// 重新登录
				AppUtils.returnToLogin(activity.activity);
			}
			else {
				// 显示API返回的错误原因
				if (apiResult != null && apiResult.getMessage() != null
					&& !apiResult.getMessage().equals("") ) {
				Toast.makeText(activity.activity,
						"出现错误：" + apiResult.getMessage(), Toast.LENGTH_SHORT).show();
				} else {
				Toast.makeText(activity.activity,
						"出现错误，请稍后再试！", Toast.LENGTH_SHORT)
								.show();
				}
			}
		}
	}
}
