/*
 * Sends a house, floor and room to the server in the background and shows the server's reply
 * message in a dialog. execute must be given these three values in that order, and they become
 * request parameters of the same names. ResultInfoParser parses the reply. A cancelable progress
 * dialog stays up while the task runs. Offline and failure cases post codes 1501 and 1500 to the
 * activity's manager. On code "1" the message appears in an alert; otherwise a fixed toast is
 * shown.
 */
package cn.org.obbenia.fund;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.ResultInfoParser;

import java.util.HashMap;

final class RoomRentQueryTask extends AsyncTask
{
  private RoomRentQueryActivity activity;
  private Dialog progressDialog;
  
  private RoomRentQueryTask(RoomRentQueryActivity activity)
  {
    super();
    this.activity = activity;
  }
  
  RoomRentQueryTask(RoomRentQueryActivity activity, byte unused)
  {
    this(activity);
  }
  
  private ApiResult queryInBackground(String... params)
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
      String url = AppUtils.buildApiUrl(activity.activity, R.string.room_rent_url);
      HashMap<String, String> map = new HashMap<String, String>();
      
      // Needs at least three elements. With fewer, ArrayIndexOutOfBoundsException is thrown here,
      // outside the try, so no failure code is posted.
      map.put("house", params[0]);
      map.put("floor", params[1]);
      map.put("room", params[2]);
      try
      {
        String resp = HttpHelper.request(activity.activity, url, 1, map);
        result = ResultInfoParser.parseResult(resp);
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
  protected void onPreExecute()
  {
    super.onPreExecute();
    
    try
    {
      // If the dialog cannot be shown, the exception is swallowed and progressDialog stays null,
      // which onPostExecute checks before dismissing.
      progressDialog = ProgressDialog.show(activity.activity, "请稍后", "加载中...");
      progressDialog.setCancelable(true);
    }
    catch(Exception e)
    {}
  }

  @Override
  protected Object doInBackground(Object... params)
  {
    return queryInBackground((String[])params);
  }
  
  @Override
  protected void onPostExecute(Object obj)
  {
    ApiResult result = (ApiResult) obj;
    super.onPostExecute(result);
    
    if(progressDialog != null)
      progressDialog.dismiss();
    
    if(result != null && result.getCode() != null && result.getCode().equals("1"))
    {
      new AlertDialog.Builder(activity.activity).setTitle("提示")
        .setMessage(result.getMessage())
        .setPositiveButton("确定", null)
        .show();
    }
    else
    {
      // Every non-success case, including a null result, shows this toast no matter what message
      // the server returned.
      Toast.makeText(activity.getApplicationContext(), "查询失败，请稍后再试!", Toast.LENGTH_SHORT).show();
    }
  }
}
