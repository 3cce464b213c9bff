/*
 * Loads one article's content in the background and shows it in the owning activity's page view.
 * queryInBackground checks connectivity first. It posts code 1501 to the activity's manager when
 * offline, or 1500 when the request or parse throws. Otherwise it sends the activity's articleId
 * as "columnid" and parses the reply with ColumnHtmlParser. onPostExecute runs on the UI thread,
 * wraps the content in a fixed-colour style and hands it to the activity's loadHtml.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Message;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.AboutInfo;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.ColumnHtmlParser;

import java.util.HashMap;

final class AboutDetailTask extends AsyncTask
{
  private AboutDetailActivity activity;
  
  private AboutDetailTask(AboutDetailActivity activity)
  {
    super();
    this.activity = activity;
  }
  
  AboutDetailTask(AboutDetailActivity activity, byte unused)
  {
    this(activity);
  }
  
  private ApiResult queryInBackground()
  {
    Message msg = new Message();
    // Stays null when offline or when the request fails, so onPostExecute then leaves the page
    // unchanged.
    ApiResult result = null;
    
    if(!AppUtils.isNetworkAvailable(activity.activity))
    {
      msg.what = 1501;
      activity.manager.sendMessage(msg);
    }
    else
    {
      String url = AppUtils.buildApiUrl(activity.activity, R.string.about_detail_url);
      HashMap<String, String> params = new HashMap<String, String>();
      params.put("columnid", activity.articleId);
      try
      {
        String resp = HttpHelper.request(activity.activity, url, 1, params);
        ColumnHtmlParser parser = new ColumnHtmlParser();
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
  protected Object doInBackground(Object... params)
  {
    return queryInBackground();
  }
  
  @Override
  protected void onPostExecute(Object obj)
  {
    ApiResult result = (ApiResult) obj;
    super.onPostExecute(result);
    
    if(result != null && result.getData() != null)
    {
      AboutInfo info = (AboutInfo) result.getData();
      // The style rule and the div both set the same grey text colour, so the colour holds for
      // every element inside the content.
      String html = "<style>* {color: #2a2a2a;}</style><div style='color:#2a2a2a'>" + info.getContent() + "</div>";
      activity.loadHtml(html, "text/html", "UTF-8");
    }
  }
}
