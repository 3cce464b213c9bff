/*
 * Deletes the message shown in the detail activity by starting a MessageActionTask with action 1,
 * and does nothing while the activity's message is null.
 */
package cn.org.obbenia.fund;

import android.view.View;

final class MessageDetailClickListener implements View.OnClickListener
{
    private MessageDetailActivity activity;

    /**
     * 构造方法
     */
    MessageDetailClickListener(MessageDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        if (activity.message != null)
        {
            // 删除当前消息
            new MessageActionTask(activity, activity.message, 1).execute();
        }
    }

}
