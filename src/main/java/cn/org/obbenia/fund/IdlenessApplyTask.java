/*
 * Sends the idleness apply request in the background and shows the outcome on the UI thread.
 * doInBackground calls doRequest, which checks the network, posts regkey to
 * idleness_plan_apply_url and parses the reply with the activity's parseResult. Failures send
 * message 1501 or 1500 to the activity's manager handler and yield null. onPostExecute loads the
 * returned bean as HTML on success. Otherwise it hides the loading view and shows a toast chosen
 * by the description.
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

final class IdlenessApplyTask extends AsyncTask {
    private IdlenessApplyActivity activity;
    
    private IdlenessApplyTask(IdlenessApplyActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs off the UI thread. Returns null when there is no network (sends message 1501) or when
     * the request or parseResult throws (sends message 1500). At most one message is sent per
     * call.
     */
    private ApiResult doRequest() {
        String response;
        ApiResult result = null;
        // One Message is created up front and is sent at most once, for whichever failure happens.
        Message msg = new Message();
        if (!AppUtils.isNetworkAvailable(activity.context)) {
            msg.what = 1501;
            activity.manager.sendMessage(msg);
        } else {
            String url = AppUtils.buildApiUrl(activity.context, R.string.idleness_plan_apply_url);
            HashMap<String, String> params = new HashMap<String, String>();
            // 获取regkey
            params.put("regkey", AppUtils.getRegKey());
            try {
                // Any exception from the request or from parsing is caught, not only IO errors. It
                // is reported as 1500 and leaves the result null.
                response = HttpHelper.request(activity.context, url, 1, params);
                System.out.println("quwai:" + response);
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
    protected final Object doInBackground(Object[] paramArgs) {
        return doRequest();
    }
    
    @Override
    protected final void onPostExecute(Object result) {
        ApiResult apiResult;
        apiResult = (ApiResult) result;
        super.onPostExecute(apiResult);
        // Success needs a non-null result, a non-null bean and result code "1". The bean is cast
        // to String and rendered as UTF-8 HTML. getResult must not be null whenever a bean is
        // present.
        if (apiResult != null && apiResult.getBean() != null && apiResult.getResult().equals("1")) {
            activity.loadHtml((String) apiResult.getBean(), "text/html", "UTF-8");
        } else {
            // A null result also reaches this branch, so after a 1500 or 1501 message the generic
            // error toast is shown as well.
            activity.loadingView.setVisibility(View.GONE);
            // An exact match of the description with "请先登录" shows it and returns the user to
            // login. Any other non-empty description is shown after a prefix.
            if (apiResult != null && "请先登录".equals(apiResult.getDescription())) {
                // 需要登录
                Toast.makeText(activity.getApplicationContext(), apiResult.getDescription(), Toast.LENGTH_SHORT).show();
                AppUtils.returnToLogin(activity.context);
            } else if (apiResult != null && apiResult.getDescription() != null && !apiResult.getDescription().equals("")) {
                // 有提示信息
                Toast.makeText(
                        activity.getApplicationContext(), "出现错误：" + apiResult.getDescription(), Toast.LENGTH_SHORT).show();
            } else {
                // 没有提示信息
                Toast.makeText(
                        activity.getApplicationContext(), "出现错误，请稍后再试！", Toast.LENGTH_SHORT).show();
            }
        }
        return;
    }

    /**
     * Package-visible constructor. The byte argument is not used, and the call forwards to the
     * private constructor.
     */
    IdlenessApplyTask(IdlenessApplyActivity activity, byte b) {
        this(activity);
    }

}
