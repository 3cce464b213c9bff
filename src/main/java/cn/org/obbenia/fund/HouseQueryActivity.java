/*
 * Menu for the personal housing account ("个人住房账户"). getIconArrayId and getNameArrayId name the
 * resources for the entries. onItemSelected opens HqShouruActivity for positions 0 to 2 with the
 * title and type pairs income "in", spending "out" and transfer-in "tran".
 */
package cn.org.obbenia.fund;

import android.content.Intent;

import cn.org.obbenia.R;

public class HouseQueryActivity extends MenuSecondActivity
{
    @Override
    protected final void onItemSelected(int position)
    {
        Intent intent = new Intent(this.activity,
                HqShouruActivity.class);

        // Any other position still starts the activity, but with neither extra, so title and type
        // arrive as null.
        switch (position)
        {
            case 0:
                intent.putExtra("title", "收入查询");
                intent.putExtra("type", "in");
                break;
            case 1:
                intent.putExtra("title", "支出查询");
                intent.putExtra("type", "out");
                break;
            case 2:
                intent.putExtra("title", "转入情况查询");
                intent.putExtra("type", "tran");
                break;
        }

        this.startActivity(intent);
    }

    @Override
    protected final String getPageTitle()
    {
        return "个人住房账户";
    }

    @Override
    protected final int getIconArrayId()
    {
        return R.array.house_query_items_image;
    }

    @Override
    protected final int getNameArrayId()
    {
        return R.array.house_query_items_text;
    }
}
