/*
 * Turns a row's delete action on MessageCenterActivity into a delete request. It records the row
 * position in a static field shared by all instances and the message id on the activity, then sets
 * tabType to 2 and starts a MessageLoadTask. When the message id is null, the position is still
 * recorded but nothing is sent.
 */
package cn.org.obbenia.fund;

import cn.org.obbenia.fund.entity.MessageInfo;
import cn.org.obbenia.fund.uc.OnDeleteListener;

/**
 * 消息删除监听器
 * @ClassName: MessageDeleteListener
 */
final class MessageDeleteListener implements OnDeleteListener
{
    private MessageCenterActivity activity;

    /**
     * 构造方法
     */
    MessageDeleteListener(MessageCenterActivity activity)
    {
       this.activity = activity;
    }

    /**
     * position is the list position of the item, not the message id.
     */
    @Override
    public final void onDelete(int position)
    {
        // 保存被删除项的位置
        MessageCenterActivity.pendingDeletePosition = position;
        // 获取被删除项的ID
        activity.pendingDeleteId = ((MessageInfo) activity.messages.get(position)).getId();
        // A message without an id sends no request.
        if(activity.pendingDeleteId != null)
        {
            // 标志当前显示为刪除结果
            activity.tabType = 2;
            // 提交删除操作
            new MessageLoadTask(activity, (byte) 0).execute();
        }
    }
}
