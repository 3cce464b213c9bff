/*
 * Sends one action on a single message to the server in the background, then reacts on the UI
 * thread. An action of 0 marks the message read and any other value deletes it. fetchResult checks
 * the network, posts 1501 or 1500 to the activity's manager on failure, and otherwise parses the
 * reply with NoticeParser. onPostExecute sets MessageCenterActivity.refreshNeeded when the status
 * is 1 and closes the detail screen after a delete; otherwise it shows a toast.
 */
package cn.org.obbenia.fund;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import cn.org.obbenia.AppUtils;
import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.ApiResult;
import cn.org.obbenia.fund.entity.MessageInfo;
import cn.org.obbenia.fund.http.HttpHelper;
import cn.org.obbenia.fund.parser.NoticeParser;

import java.util.HashMap;

final class MessageActionTask extends AsyncTask
{
    private MessageDetailActivity activity;
    private MessageInfo info;
    private int action;

    public MessageActionTask(MessageDetailActivity _activity, MessageInfo _info, int _action)
    {
        activity = _activity;
        info = _info;
        action = _action;
    }

    /**
     * 提交消息操作(该方法已经运行在线程中)
     */
    private ApiResult fetchResult()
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
            String url = null;
            if (action == 0)
            {
                // 标记消息为已读
                url = AppUtils.buildApiUrl(activity.activity, R.string.message_set_readed);
            }
            else
            {
                // 删除指定消息
                url = AppUtils.buildApiUrl(activity.activity, R.string.message_delete);
            }
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("regkey", AppUtils.getRegKey());
            // Both actions send the same regkey and msgid parameters, so only the URL differs.
            params.put("msgid", info.getId());
            try
            {
                String response = HttpHelper.request(activity.activity, url, 1, params);
                System.out.println("获取消息信息：" + response);
                // 数据解析
                result = new NoticeParser().parseSingle(response);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                message.what = 1500;
                activity.manager.sendMessage(message);

            }
        }
        // Null when offline or when the request or parsing throws.
        return result;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return fetchResult();
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        ApiResult result = (ApiResult) obj;
        super.onPostExecute(result);
        // Success means a non-null result whose status equals the string 1.
        if (result != null && result.getStatus().equals("1"))
        {
            // 如果是标志已读操作，则刷新
            if (action == 0)
            {
                // Sets the static MessageCenterActivity.refreshNeeded flag, and the mark-read
                // action leaves the detail screen open.
                MessageCenterActivity.refreshNeeded = true;
            }
            else // 删除操作返回
            {
                MessageCenterActivity.refreshNeeded = true;
                // A successful delete also closes the detail screen.
                activity.finish();
            }
        }
        else
        {
            // 显示服务器返回的错误信息
            if (result != null && result.getMessage() != null && !result.getMessage().equals(""))
            {
                // The server's text is shown when it is non-empty; a null result from an offline
                // or failed request falls through to the generic toast.
                Toast.makeText(activity.getApplicationContext(), "出现错误：" + result.getMessage(), Toast.LENGTH_SHORT).show();
            }
            else
            {
                Toast.makeText(activity.getApplicationContext(), "出现错误，请稍后再试！", Toast.LENGTH_SHORT)
                        .show();

            }
        }
    }
}
