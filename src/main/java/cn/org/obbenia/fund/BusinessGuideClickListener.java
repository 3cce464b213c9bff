/*
 * Opens HallBusinessGuideActivity when the attached view is clicked, using the network position
 * activity's activity field as the intent context.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.view.View;

/**
 * @ClassName: BusinessGuideClickListener
 */
final class BusinessGuideClickListener implements View.OnClickListener
{

    private NetworkPositionActivity activity;
    
    BusinessGuideClickListener(NetworkPositionActivity activity)
    {
        this.activity = activity;
    }
    /**
     * 营业厅业务指南
     */
    @Override
    public final void onClick(View view)
    {
        activity.startActivity(new Intent(activity.activity, HallBusinessGuideActivity.class));
    }

}
