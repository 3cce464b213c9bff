/*
 * Runs one network call off the UI thread for IdlenessFinishActivity and applies the outcome to
 * that activity's views. In the background it posts code 1501 to the activity's manager handler
 * when there is no network, and 1500 when the request or parsing throws; both cases return null.
 * onPostExecute treats a null result, missing data or a code other than "1" as failure: it hides
 * the loading view and submit button and shows a toast. On success it loads the returned HTML.
 * Then, depending on submittingReason, it either clears that flag and hides the reason controls,
 * or fills in today's date and the result spinner from the activity's items.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Background request that either confirms the idleness finish or, when the activity's
 * submittingReason flag is set, submits a reason. It then updates the activity's views from the result.
 */
final class IdlenessFinishTask extends AsyncTask {
  /**
   * The activity whose fields this task reads in the background and writes in onPostExecute; it is
   * held for the task's whole run.
   */
  private IdlenessFinishActivity activity;

  private IdlenessFinishTask(IdlenessFinishActivity activity) {
    this.activity = activity;
  }

  IdlenessFinishTask(IdlenessFinishActivity activity, byte marker) {
    this(activity);
  }

  /**
   * Returns the parsed result, or null when offline or when the request fails. In those cases the
   * handler message is the extra signal, and onPostExecute still shows its generic retry toast.
   */
  private ApiResult requestIdlenessFinish() {
    ApiResult result = null;
    // A single Message is built per call, and each branch below sends it at most once.
    Message message = new Message();

    if (!AppUtils.isNetworkAvailable(activity.activity)) {
      message.what = 1501;
      activity.manager.sendMessage(message);
    } else {
      String url = null;
      HashMap<String, String> params = new HashMap<String, String>();

      // submittingReason chooses both the endpoint and whether "reason" is sent, so the two checks
      // must stay in step.
      if (activity.submittingReason) {
        url = AppUtils.buildApiUrl(activity.activity, R.string.idleness_finish_confirm_reason_url);
      } else {
        url = AppUtils.buildApiUrl(activity.activity, R.string.idleness_finish_confirm_url);
      }
      params.put("regkey", AppUtils.getRegKey());
      if (activity.submittingReason) {
        params.put("reason", activity.statusCode);
      }

      try {
        String responseBody = HttpHelper.request(activity.activity, url, 1, params);
        System.out.println(responseBody);
        result = activity.parseResult(responseBody);
      } catch (Exception e) {
        e.printStackTrace();
        message.what = 1500;
        activity.manager.sendMessage(message);
      }
    }

    return result;
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    return requestIdlenessFinish();
  }

  @Override
  protected final void onPostExecute(Object obj) {
    final ApiResult result = (ApiResult) obj;
    super.onPostExecute(result);

    // Any of the three failure conditions leads to the error branch; success needs non-null data
    // and code "1" together.
    if (result == null || result.getData() == null || !result.getCode().equals("1")) {
      activity.loadingView.setVisibility(View.GONE);
      activity.submitButton.setVisibility(View.GONE);

      // A message equal to the login prompt shows that prompt and returns the user to login. Any
      // other non-empty message is shown after the error prefix, and otherwise a fixed retry text
      // is shown.
      if (result != null && "请先登录".equals(result.getMessage())) {
        Toast.makeText(activity.getApplicationContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
        AppUtils.returnToLogin(activity.activity);
      } else if (result != null && result.getMessage() != null && !result.getMessage().equals("")) {
        Toast.makeText(activity.getApplicationContext(), "出现错误：" + result.getMessage(), Toast.LENGTH_SHORT)
            .show();
      } else {
        Toast.makeText(activity.getApplicationContext(), "出现错误，请稍后再试！",
            Toast.LENGTH_SHORT).show();
      }
    } else {
      activity.loadHtml((String) result.getData(), "text/html", "UTF-8");

      // After a reason submission the flag is reset, so the next run confirms again instead of
      // resubmitting, and the submit, result and time controls are hidden.
      if (activity.submittingReason) {
        activity.submittingReason = false;
        activity.submitButton.setVisibility(View.GONE);
        activity.resultLayout.setVisibility(View.GONE);
        activity.timeLayout.setVisibility(View.GONE);
      } else {
        // Pre-fills the time field with today's device date in zero-padded year-month-day form.
        activity.timeInput.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        // Titles are copied in item order, so spinner position n matches activity.items index n.
        // With no items, the spinner's adapter is left as it was.
        if (activity.items != null && activity.items.size() > 0) {
          List<String> titles = new ArrayList<String>();

          for (int n = 0; n < activity.items.size(); n++) {
            titles.add(((IdlenessItem) activity.items.get(n)).getTitle());
          }

          activity.adapter = new ArrayAdapter<String>(activity, R.layout.month_list_item, titles);
          activity.adapter.setDropDownViewResource(R.layout.month_list_item);
          activity.resultSpinner.setAdapter(activity.adapter);
        }
      }
    }
  }
}
