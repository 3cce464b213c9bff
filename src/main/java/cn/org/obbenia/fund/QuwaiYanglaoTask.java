/*
 * Fetches an HTML page for the signed-in user in the background and passes it to the owning
 * activity's loadHtml. The request sends the registration key. Parsing is delegated to the
 * activity's parseResult, so the activity decides how the reply becomes an ApiResult. Offline and
 * failure cases post codes 1501 and 1500 to the activity's manager and return null. On the UI
 * thread the loading layout is hidden on both branches. Code "1" with data is treated as an HTML
 * string; anything else produces a toast, and the login-required message also returns the user to
 * login.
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

final class QuwaiYanglaoTask extends AsyncTask
{
  private QuwaiYanglaoActivity activity;
  
  private QuwaiYanglaoTask(QuwaiYanglaoActivity activity)
  {
    super();
    this.activity = activity;
  }
  
  QuwaiYanglaoTask(QuwaiYanglaoActivity activity, byte unused)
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
      String url = AppUtils.buildApiUrl(activity.activity, R.string.quwai_yanglao_url);
      HashMap<String, String> params = new HashMap<String, String>();
      params.put("regkey", AppUtils.getRegKey());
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
      activity.loadingLayout.setVisibility(View.GONE);
      // parseResult must store a String as the data for code "1"; any other type makes this cast
      // throw.
      String html = (String) result.getData();
      activity.loadHtml(html, "text/html", "UTF-8");
    }
    else
    {
      activity.loadingLayout.setVisibility(View.GONE);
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
