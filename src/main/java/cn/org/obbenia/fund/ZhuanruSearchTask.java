/*
 * Runs a search for the owning activity in the background and shows the result as HTML. It sends
 * the activity's shebaoNumber as "membid" and idNumber as "cardno", and the activity's parseResult
 * parses the reply. Offline and failure cases post codes 1501 and 1500 to the activity's manager
 * and return null. On success the search form is swapped for the content scroll view and the HTML
 * is loaded. On failure the search form comes back, the loading view is hidden and a toast is
 * shown, with a return to login for the login-required message.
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

final class ZhuanruSearchTask extends AsyncTask
{
  private ZhuanruActivity activity;
  
  private ZhuanruSearchTask(ZhuanruActivity activity)
  {
    super();
    this.activity = activity;
  }
  
  ZhuanruSearchTask(ZhuanruActivity activity, byte unused)
  {
    this(activity);
  }
  
  private ApiResult queryInBackground()
  {
    Message msg = new Message();
    ApiResult result = null;
    
    if(!AppUtils.isNetworkAvailable(activity.activity))
    {
      msg.what = 1501;
      activity.manager.sendMessage(msg);
    }
    else
    {
      String url = AppUtils.buildApiUrl(activity.activity, R.string.zhuanru_search_url);
      HashMap<String, String> params = new HashMap<String, String>();
      // Both fields are read when doInBackground runs, so whatever values they hold at that moment
      // are the ones sent.
      params.put("membid", activity.shebaoNumber);
      params.put("cardno", activity.idNumber);
      try
      {
        String resp = HttpHelper.request(activity.activity, url, 1, params);
        result = activity.parseResult(resp);
      }
      catch(Exception e)
      {
        e.printStackTrace();
        msg.what = 1500;
        activity.manager.sendMessage(msg);
      }
    }
    
    return result;
  }

  @Override
  protected Object doInBackground(Object... objs)
  {
    return queryInBackground();
  }
  
  @Override
  protected void onPostExecute(Object obj)
  {
    ApiResult result = (ApiResult) obj;
    super.onPostExecute(result);
    
    if(result != null && result.getData() != null && result.getCode().equals("1"))
    {
      activity.contentScroll.setVisibility(View.VISIBLE);
      activity.searchLayout.setVisibility(View.GONE);
      // parseResult must store a String as the data for code "1", or this cast throws.
      String html = (String) result.getData();
      activity.loadHtml(html, "text/html", "UTF-8");
    }
    else
    {
      // Both the visibility resets and the toast run on every failure, including a null result
      // from the offline or exception paths.
      activity.contentScroll.setVisibility(View.GONE);
      activity.searchLayout.setVisibility(View.VISIBLE);
      activity.loadingView.setVisibility(View.GONE);
      if(result != null && "请先登录".equals(result.getMessage()))
      {
        Toast.makeText(activity.getApplicationContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
        AppUtils.returnToLogin(activity.activity);
      }
      else if(result != null && result.getMessage() != null && !result.getMessage().equals(""))
        Toast.makeText(activity.getApplicationContext(), "出现错误：" + result.getMessage(), Toast.LENGTH_SHORT).show();
      else
        Toast.makeText(activity.getApplicationContext(), "出现错误，请稍后再试！", Toast.LENGTH_SHORT).show();
        
    }
  }
}
