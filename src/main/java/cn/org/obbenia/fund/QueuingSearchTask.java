/*
 * Loads queue information in the background and renders it into the owning activity. One request
 * with no parameters returns a reply that is parsed twice. It is parsed as a list for the rows,
 * and as a single QueueMessage stored in activity.lastResult for the description and time.
 * onPreExecute shows the loading layout, and both branches of onPostExecute hide it. On success
 * the list view is resized to fit every row. Otherwise the server message replaces the
 * description, or a toast appears.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.adapter.QueueSearchAdapter;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.entity.QueueMessage;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.BusinessSummaryParser;
import cn.org.obbenia.fund.parser.QueueMessageParser;

import java.util.HashMap;

final class QueuingSearchTask extends AsyncTask
{
  private QueuingSearchActivity activity;
  
  private QueuingSearchTask(QueuingSearchActivity activity)
  {
    super();
    this.activity = activity;
  }
  
  QueuingSearchTask(QueuingSearchActivity activity, byte unused)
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
      String url = AppUtils.buildApiUrl(activity.activity, R.string.paidui_url);
      HashMap<String, String> params = new HashMap<String, String>();
      try
      {
        String resp = HttpHelper.request(activity.activity, url, 1, params);
        BusinessSummaryParser parser = new BusinessSummaryParser();
        result = parser.parseList(resp);
        
        QueueMessageParser infoParser = new QueueMessageParser();
        // Written on the background thread and read in onPostExecute, which AsyncTask runs after
        // doInBackground returns. If the list parse throws, this keeps its previous value.
        activity.lastResult = infoParser.parseSingle(resp);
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
    
    activity.loadingLayout.setVisibility(View.VISIBLE);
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
    
    if(result != null && result.getList() != null && result.getList().size() > 0)
    {
      // When lastResult is null, item keeps whatever it held before, so the earlier description
      // and time are shown again.
      if(activity.lastResult != null)
        activity.item = (QueueMessage) activity.lastResult.getData();
      if(activity.item != null)
      {
        activity.descrView.setText(Html.fromHtml(activity.item.getDescr()));
        activity.timeView.setText(activity.item.getTime());
      }
      
      activity.rows = result.getList();
      activity.listAdapter = new QueueSearchAdapter(activity, activity.rows);
      activity.listView.setAdapter(activity.listAdapter);
      
      // Expand the list view to the total height of its rows
      ListView listView = activity.listView;
      // Setting the ListView's height to the sum of its rows makes it lay out every row at full
      // size instead of scrolling internally.
      ListAdapter adapter = listView.getAdapter();
      if(adapter != null)
      {
        int count = adapter.getCount();
        int totalHeight = 0;
        for(int i = 0; i < count; i++)
        {
          View child = adapter.getView(i, null, listView);
          // Passing 0 for both specs means MeasureSpec.UNSPECIFIED, so each row reports its
          // natural height.
          child.measure(0, 0);
          totalHeight += child.getMeasuredHeight();
        }
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        // n rows have n - 1 dividers between them. For example, three rows of 40 px with a 2 px
        // divider give 2 * 2 + 120 = 124 px.
        layoutParams.height = listView.getDividerHeight() * (adapter.getCount() - 1) + totalHeight;
        listView.setLayoutParams(layoutParams);
      }

      activity.loadingLayout.setVisibility(View.GONE);
    }
    else
    {
      activity.loadingLayout.setVisibility(View.GONE);
      
      if(result != null && result.getMessage() != null && !result.getMessage().equals(""))
      {
        // The message takes the description's place, and the line and time views are hidden
        // because there is no queue detail to show with it.
        activity.descrView.setText(result.getMessage());
        activity.lineView.setVisibility(View.GONE);
        activity.timeView.setVisibility(View.GONE);
      }
      else
        Toast.makeText(activity.getApplicationContext(), "出现错误，请稍后再试！", Toast.LENGTH_SHORT).show();
    }
  }
}
