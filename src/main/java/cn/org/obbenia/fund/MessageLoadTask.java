/*
 * Runs one message center request in the background, chosen by activity.tabType: 0 loads unread
 * messages, 1 loads read ones and 2 deletes the message in pendingDeleteId. loadMessages posts
 * 1501 or 1500 to the activity's manager when offline or when the request fails. onPostExecute
 * appends any returned list to activity.messages. With no list, it removes the pending item after
 * a successful delete or shows a toast, and after a delete it sets tabType back to 0 or 1.
 * onPreExecute shows loadingView, and both paths of onPostExecute hide it.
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
import cn.org.obbenia.fund.parser.NoticeParser;

import java.util.HashMap;

/**
 * 消息加载异步任务
 * @ClassName: MessageLoadTask
 */
final class MessageLoadTask extends AsyncTask
{

    /**
     * 消息中心Activity
     */
    private MessageCenterActivity activity;

    /**
     * 构造方法
     */
    private MessageLoadTask(MessageCenterActivity activity)
    {
        this.activity = activity;
    }

    MessageLoadTask(MessageCenterActivity activity, byte flag)
    {
        this(activity);
    }

    /**
     * 执行加载列表操作(该方法已经运行在线程中)
     */
    private ApiResult loadMessages()
    {
        ApiResult result = null;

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
            // Stays null when tabType is not 0, 1 or 2.
            String url = null;
            if (activity.tabType == 0)
            {
                // 读取未读消息
                url = AppUtils.buildApiUrl(activity.activity, R.string.message_center_unread);
            }
            else if (activity.tabType == 1)
            {
                // 读取已读消息
                url = AppUtils.buildApiUrl(activity.activity, R.string.message_center_readed);
            }
            else if (activity.tabType == 2)
            {
                // 删除消息
                url = AppUtils.buildApiUrl(activity.activity, R.string.message_delete);
            }

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("regkey", AppUtils.getRegKey());
            // Only the delete request carries the msgid taken from activity.pendingDeleteId.
            if (activity.tabType == 2)
            {
                params.put("msgid", activity.pendingDeleteId);
            }
            try
            {
                // Delete replies go through the same list parser, and a reply with no data list
                // falls to the status branch in onPostExecute.
                String response = HttpHelper.request(activity.activity, url, 1, params);
                // 数据解析
                result = new NoticeParser().parseList(response);
                
                System.out.println(response);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                message.what = 1500;
                activity.manager.sendMessage(message);
            }
        }

        return result;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return loadMessages();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void onPostExecute(Object obj)
    {
        ApiResult result = (ApiResult) obj;
        super.onPostExecute(result);
        // Any non-empty data list is appended to activity.messages without clearing it, and that
        // includes a list returned for a delete.
        if (result != null && result.getDataList() != null && result.getDataList().size() > 0)
        {
            // 将加载完成的数据合并到原始集合中
            activity.messages.addAll(result.getDataList());
            // 通知数据适配器
            activity.adapter.notifyDataSetChanged();
            activity.loadingView.setVisibility(View.GONE);
        }
        else
        {
            activity.loadingView.setVisibility(View.GONE);
            // 判断是否返回了提示信息
            if (result != null && result.getMessage() != null && !result.getMessage().equals(""))
            {
                // On status 1 with tabType 2, the item at the static pendingDeletePosition is
                // removed, pendingDeleteId becomes null and the position resets to -1, so a later
                // delete needs both set again; other tabs do nothing on status 1.
                if (result.getStatus().equals("1")) // 操作成功
                {
                    // 删除操作成功时移除对应项
                    if (activity.tabType == 2)
                    {
                        // 移除被删除的消息
                        activity.messages.remove(MessageCenterActivity.pendingDeletePosition);
                        // 通知数据适配器
                        activity.adapter.notifyDataSetChanged();
                        // 还原pendingDeleteId
                        activity.pendingDeleteId = null;
                        // 重置被删除项
                        MessageCenterActivity.pendingDeletePosition = -1;
                    }
                }
                else
                {
                    // A status other than 1 shows the server's own message.
                    Toast.makeText(activity.getApplicationContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                // A null result or an empty message gives the generic error toast.
                Toast.makeText(activity.getApplicationContext(), "出现错误，请稍后再试！", Toast.LENGTH_SHORT)
                        .show();
            }
            // 删除请求之后回到当前显示的标签
            if (activity.tabType == 2)
            {
                // After a delete, tabType returns to 0 when the lineNews view is visible and to 1
                // otherwise, so the next load reads the tab on screen.
                activity.tabType = activity.findViewById(R.id.lineNews).getVisibility() == View.VISIBLE ? 0 : 1;
            }
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
        // The loading view is shown before the request starts.
        activity.loadingView.setVisibility(View.VISIBLE);
    }
}
