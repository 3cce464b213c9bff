/*
 * Passes a grid item click, with the clicked position, to the second-level menu activity's
 * onItemSelected, which each subclass implements.
 */
package cn.org.obbenia.fund;

import android.view.View;
import android.widget.AdapterView;

final class MenuItemClickListener implements AdapterView.OnItemClickListener
{

    private MenuSecondActivity activity;

    /**
     * 构造方法
     */
    MenuItemClickListener(MenuSecondActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        activity.onItemSelected(position);
    }
}
