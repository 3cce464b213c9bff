/*
 * Fetches a member record in the background and fills the owning activity's form with it. The
 * request carries only the registration key from AppUtils, and MemberInfoParser parses the reply.
 * Offline and failure cases post codes 1501 and 1500 to the activity's manager and return null. On
 * the UI thread, code "1" with data fills the id, name and number fields and reveals the content
 * layout and submit button. Otherwise a toast is shown, and for the login-required message the
 * user is also sent back to login.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.entity.MemberInfo;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.MemberInfoParser;

import java.util.HashMap;

final class QuWaiZhizhuStatueTask extends AsyncTask
{
  private QuWaiZhizhuStatueActivity activity;
  
  private QuWaiZhizhuStatueTask(QuWaiZhizhuStatueActivity activity)
  {
    super();
    this.activity = activity;
  }
  
  QuWaiZhizhuStatueTask(QuWaiZhizhuStatueActivity activity, byte unused)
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
      String url = AppUtils.buildApiUrl(activity.activity, R.string.quwai_zhizhu_statue_url);
      HashMap<String, String> params = new HashMap<String, String>();
      params.put("regkey", AppUtils.getRegKey());
      try
      {
        String resp = HttpHelper.request(activity.activity, url, 1, params);
        MemberInfoParser parser = new MemberInfoParser();
        result = parser.parseSingle(resp);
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
    
    // A null result (offline or exception) falls through to the final generic toast, which follows
    // the code already posted to the manager.
    if(result != null && result.getData() != null && result.getCode().equals("1"))
    {
      MemberInfo member = (MemberInfo) result.getData();
      if(member != null)
      {
        activity.etId.setText(member.getId());
        activity.etName.setText(member.getName());
        activity.etNumber.setText(member.getNumber());
        activity.contentLayout.setVisibility(View.VISIBLE);
        activity.submitButton.setVisibility(View.VISIBLE);
      }
    }
    else if(result != null && "请先登录".equals(result.getMessage()))
    {
      // This is an exact text match on the server message; any other wording falls through to the
      // two error-toast branches.
      Toast.makeText(activity.activity, result.getMessage(), Toast.LENGTH_SHORT).show();
      AppUtils.returnToLogin(activity.activity);
    }
    else if(result != null && result.getMessage() != null && !result.getMessage().equals(""))
      Toast.makeText(activity.activity, "出现错误：" + result.getMessage(), Toast.LENGTH_SHORT).show();
    else
      Toast.makeText(activity.activity, "出现错误，请稍后再试！", Toast.LENGTH_SHORT).show();
      
  }
}
