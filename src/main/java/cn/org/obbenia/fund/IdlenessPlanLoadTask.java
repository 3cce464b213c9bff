/*
 * Fetches an HTML plan from the server on a background thread and shows it in the owning
 * IdlenessPlanActivity. doInBackground runs fetchPlan, which checks the network, sends a request
 * carrying the registration key and passes the reply to IdlenessPlanActivity.parseResult. Failures
 * are reported to activity.manager as message codes and produce null. onPostExecute then either
 * passes the bean to loadHtml, or hides the loading view and shows a toast.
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
 * 读取闲置方案异步任务类
 */
final class IdlenessPlanLoadTask extends AsyncTask {

	/**
	 * 闲置方案请求页
	 */
	private IdlenessPlanActivity activity;

	/**
	 * 构造方法
	 * @param activity 闲置方案请求页
	 */
	IdlenessPlanLoadTask(IdlenessPlanActivity activity) {
		this.activity = activity;
	}

	/**
	 * 读取闲置方案
	 * @return 处理结果，失败时为null
	 */
	private ApiResult fetchPlan() {
		// Stays null on both failure paths, so onPostExecute also shows its generic error toast
		// after the handler message is sent.
		ApiResult result = null;

		// 消息
		Message message = new Message();

		// 是否有网络
		if (!AppUtils.isNetworkAvailable(activity.activity)) {
			// 发送无网络消息
			message.what = 1501;
			activity.manager.sendMessage(message);
			return result;
		}

		// 设置参数
		String urlString = AppUtils.buildApiUrl(activity.activity,
				R.string.idleness_plan_url);
		HashMap params = new HashMap();
		params.put("regkey", AppUtils.getRegKey());

		// Any exception raised while requesting or parsing is reported with code 1500, and the
		// method returns null instead of throwing.
		try {
			// 读取方案
			String json = HttpHelper.request(activity.activity, urlString,
					1, params);
			System.out.println(json);
			// 返回处理结果
			result = IdlenessPlanActivity.parseResult(json);
		} catch (Exception e) {
			e.printStackTrace();

			// 发送网络连接错误消息
			message.what = 1500;
			activity.manager.sendMessage(message);
		}

		return result;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// 读取闲置方案
		return fetchPlan();
	}

	@Override
	protected void onPostExecute(Object result) {
		ApiResult apiResult = (ApiResult) result;
		super.onPostExecute(apiResult);

		// Success needs a non-null result, a non-null bean and the result code "1". Anything else
		// takes this error branch.
		if (apiResult == null || apiResult.getBean() == null || !apiResult.getResult().equals("1")) {
			activity.loadingView.setVisibility(View.GONE);

			// A description of exactly "请先登录" sends the user to the login page after the toast.
			// Other non-empty descriptions are shown after an error prefix, and a null result or
			// an empty description gets the generic message.
			if (apiResult != null && "请先登录".equals(apiResult.getDescription())) {

				Toast.makeText(activity.getApplicationContext(),
						apiResult.getDescription(), Toast.LENGTH_SHORT).show();

				// 到登录页
				AppUtils.returnToLogin(activity.activity);

			} else if (apiResult != null && apiResult.getDescription() != null && !apiResult.getDescription().equals("")) {
				Toast.makeText(activity.getApplicationContext(),
						"出现错误：" + apiResult.getDescription(), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity.getApplicationContext(), "出现错误，请稍后再试！", Toast.LENGTH_SHORT).show();
			}

			return;
		}

		// 显示方案
		activity.loadHtml((String) apiResult.getBean(), "text/html", "UTF-8");
	}
}
