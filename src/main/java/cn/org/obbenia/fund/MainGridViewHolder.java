/*
 * Keeps one grid cell's icon and name views, stored as the cell's tag by MainGridAdapter so it can
 * skip repeated lookups.
 */
package cn.org.obbenia.fund;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 主体表格项ViewHolder
 * @ClassName: MainGridViewHolder
 */
final class MainGridViewHolder
{
    ImageView icon;
    TextView name;

    private MainGridViewHolder(MainGridAdapter adapter)
    {
    }

    MainGridViewHolder(MainGridAdapter adapter, byte flag)
    {
        this(adapter);
    }
}
