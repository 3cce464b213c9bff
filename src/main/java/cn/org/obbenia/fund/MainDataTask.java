/*
 * Loads the main menu columns from the server on a background thread and fills the main activity's
 * grid with them. doInBackground calls loadMainData, which checks the network and posts a message
 * to activity.manager when offline or when the request or parsing throws; otherwise it returns the
 * parsed ApiResult. On the UI thread, onPostExecute trims, filters and sorts the column list. It
 * then turns the columns before code 112 into GridItem entries and sets a new MainGridAdapter on
 * activity.gridView.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Message;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.entity.ColumnConfig;
import cn.org.obbenia.fund.entity.GridItem;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.ColumnConfigParser;

import java.util.Collections;
import java.util.HashMap;

/**
 * 加载主菜单栏目异步任务
 * @ClassName: MainDataTask
 */
final class MainDataTask extends AsyncTask
{

    /**
     * 主Activity
     */
    private MainActivity activity;

    /**
     * 构造方法
     */
    private MainDataTask(MainActivity activity)
    {
        this.activity = activity;
    }

    /**
     * The byte flag is ignored; this constructor only delegates to the private one.
     */
    MainDataTask(MainActivity activity, byte flag)
    {
        this(activity);
    }

    /**
     * 执行加载列表操作(该方法已经运行在线程中)
     */
    private ApiResult loadMainData()
    {
        ApiResult result = null;

        // One Message is made per call and sent at most once, with what set to 1501 when offline
        // or 1500 when the request throws.
        Message message = new Message();
        // 判断网络是否处于打开状态
        if (!AppUtils.isNetworkAvailable(activity.activity))
        {
            // 提示出现错误
            message.what = 1501;
            activity.manager.sendMessage(message);
        }
        else
        {
            // 读取栏目
            String url = AppUtils.buildApiUrl(activity.activity, R.string.get_main_setting);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("regkey", AppUtils.getRegKey());
            try
            {
                String response = HttpHelper.request(activity.activity, url, 1, params);
                
                // 数据解析
                result = new ColumnConfigParser().parseList(response);
                
                System.out.println(response);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                message.what = 1500;
                activity.manager.sendMessage(message);
            }
        }
        // Null on either failure path, which onPostExecute treats as having no data.
        return result;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return loadMainData();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void onPostExecute(Object obj)
    {
        ApiResult result = (ApiResult) obj;
        super.onPostExecute(result);
        if (result != null && result.getDataList() != null && result.getDataList().size() > 0)
        {
            // The parsed list becomes activity.columns and its last element is dropped before
            // filtering, so a response with a single column leaves the grid empty.
            activity.columns = result.getDataList();
            // 删除最后一项
            activity.columns.remove(activity.columns.size() - 1);
            activity.columns = MainActivity.removeHidden(activity.columns);
            // Sorts ascending by each column's sortOrder read as an int.
            Collections.sort(activity.columns, new MainSortComparator(this));
            ColumnConfig column;
            GridItem item;
            int size = activity.columns.size();
            for (int i = 0; i < size; i++)
            {
                column = (ColumnConfig) activity.columns.get(i);
                // 遇到编号为112的栏目时停止添加
                if(column.getCode().equals("112"))
                {
                    
                    // Ends the loop, so the column with code 112 and every column sorted after it
                    // get no grid entry.
                    break;
                }
                else
                {
                    item = new GridItem();
                    item.setIcon(MainActivity.iconForCategory(column.getCode()));
                    item.setName(column.getName());
                    item.setCode(column.getCode());
                    // Items are appended to activity.entries without clearing it first.
                    activity.entries.add(item);
                }
            }
            MainGridAdapter adapter = new MainGridAdapter(activity, activity.activity, activity.entries);
            activity.gridView.setAdapter(adapter);
        }
    }

    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
    }

}
