/*
 * Date-range step between the housing menu and HouseQueryDetailActivity. It keeps the "type" and
 * "title" extras it was started with. prepareIntent forwards the same pair, so the detail page
 * shows the same title and queries the same type.
 */
package cn.org.obbenia.fund;

import android.content.Intent;
import android.os.Bundle;

public class HqShouruActivity extends DateRangeQueryActivity
{
    private String title;

    private String type;

    @Override
    protected final void prepareIntent(Intent intent)
    {
        super.prepareIntent(intent);
        intent.putExtra("type", this.type);
        intent.putExtra("title", this.title);
    }

    @Override
    protected final String getTitleText()
    {
        return this.title;
    }

    @Override
    protected final Class getTargetClass()
    {
        return HouseQueryDetailActivity.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Both values are read before super.onCreate so that getTitleText has the title if the
        // base class asks for it during creation.
        this.type = this.getIntent().getStringExtra("type");
        this.title = this.getIntent().getStringExtra("title");

        super.onCreate(savedInstanceState);
    }

}
