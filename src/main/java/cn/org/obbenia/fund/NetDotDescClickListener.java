/*
 * Opens ArticleDetailActivity on the net_dot_desc article with a fixed page title when the
 * attached view is clicked, passing ArticleId and PageTitle as intent extras.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.view.View;

/**
 * @ClassName: NetDotDescClickListener
 */
final class NetDotDescClickListener implements View.OnClickListener
{

    private NetworkPositionActivity activity;
    
    NetDotDescClickListener(NetworkPositionActivity activity)
    {
        this.activity = activity;
    }
    /**
     * 显示网点经办范围
     */
    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(activity.activity, ArticleDetailActivity.class);
        intent.putExtra("ArticleId", "net_dot_desc");
        intent.putExtra("PageTitle", "网点经办范围");
        activity.startActivity(intent);
    }

}
