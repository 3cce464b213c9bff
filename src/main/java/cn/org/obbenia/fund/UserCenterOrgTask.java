/*
 * Loads the user center menu columns from the server in the background and shows them as a grid in
 * UserCenterOrgActivity. fetchMenuSettings checks the network, posts 1501 or 1500 to the
 * activity's manager on failure, and otherwise parses the reply with ColumnConfigParser. For a
 * non-empty list, onPostExecute filters and sorts it, adds one GridItem per column to menuItems
 * and sets a new MainGridAdapter. When the server answers 请先登录, it shows that text and runs
 * ReturnToLoginRunnable two seconds later.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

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
 * 用户中心机构信息加载异步任务
 * @ClassName: UserCenterOrgTask
 */
final class UserCenterOrgTask extends AsyncTask
{

    /**
     * 用户中心Activity
     */
    final UserCenterOrgActivity activity;

    /**
     * 构造方法
     */
    private UserCenterOrgTask(UserCenterOrgActivity activity)
    {
        this.activity = activity;
    }

    UserCenterOrgTask(UserCenterOrgActivity activity, byte unused)
    {
        this(activity);
    }

    /**
     * 执行加载列表操作(该方法已经运行在线程中)
     */
    private ApiResult fetchMenuSettings()
    {
        ApiResult result = null;
        // One Message is made per call and sent at most once.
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
            String url = AppUtils.buildApiUrl(activity.activity, R.string.get_person_setting);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("regkey", AppUtils.getRegKey());
            try
            {
                String response = HttpHelper.request(activity.activity, url, 1, params);
                System.out.println(response);
                // 数据解析
                result = new ColumnConfigParser().parseList(response);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                message.what = 1500;
                activity.manager.sendMessage(message);
            }
        }
        // Null when offline or when the request fails, which onPostExecute handles as having no
        // data.
        return result;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return fetchMenuSettings();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void onPostExecute(Object obj)
    {
        ApiResult result = (ApiResult) obj;
        super.onPostExecute(result);
        // 成功
        if (result != null && result.getDataList() != null && result.getDataList().size() > 0)
        {
            // The parsed list replaces activity.allItems and is filtered by removeUnavailable
            // before it is sorted.
            activity.allItems = result.getDataList();
            activity.allItems = UserCenterOrgActivity.removeUnavailable(activity.allItems);
            Collections.sort(activity.allItems, new UserCenterOrgComparator(this));
            ColumnConfig config;
            GridItem item;
            // Every remaining column gets an entry, with no stop code and no dropped last item as
            // in the main menu task.
            for (int i = 0; i < activity.allItems.size(); i++)
            {
                config = (ColumnConfig) activity.allItems.get(i);
                item = new GridItem();
                item.setIcon(UserCenterOrgActivity.iconForMenuCode(config.getCode()));
                item.setName(config.getName());
                item.setCode(config.getCode());
                // menuItems is appended to without being cleared.
                activity.menuItems.add(item);
            }
            MainGridAdapter adapter = new MainGridAdapter(activity, activity.activity, activity.menuItems);
            activity.gridView.setAdapter(adapter);
        }
        else
        {
            // 未登录时提示
            if (result != null && "请先登录".equals(result.getMessage()))
            {
                // Only this exact message leads back to login; any other failure, including a null
                // result, shows nothing here.
                Toast.makeText(activity.getApplicationContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
                // onPostExecute runs on the UI thread, so this Handler posts to that thread's
                // looper.
                Handler handler = new Handler();
                // The 2000 ms delay lets the toast show before ReturnToLoginRunnable runs.
                handler.postDelayed(new ReturnToLoginRunnable(this), 2000L);
            }
        }
    }

    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
    }
}
