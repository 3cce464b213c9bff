/*
 * Opens MessageDetailActivity for the tapped message in the message center, passing the
 * MessageInfo and the current tab type as intent extras.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.org.obbenia.fund.entity.MessageInfo;

final class MessageItemClickListener implements AdapterView.OnItemClickListener
{

    private MessageCenterActivity activity;

    /**
     * 构造方法
     */
    MessageItemClickListener(MessageCenterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // 获取被点击对象
        MessageInfo item = (MessageInfo) activity.messages.get(position);
        // 打开对应的消息详细页面
        Intent intent = new Intent(activity, MessageDetailActivity.class);
        // The position indexes activity.messages directly, so that list must stay in the same
        // order as the rows the adapter shows.
        Bundle bundle = new Bundle();
        bundle.putSerializable("MessageInfo", item);
        bundle.putInt("ContentType", activity.tabType);
        intent.putExtras(bundle);
        activity.startActivity(intent);

    }
}
