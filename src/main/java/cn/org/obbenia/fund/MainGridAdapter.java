/*
 * Adapts a list of GridItem objects to grid cells, each inflated from main_grid_item with an icon
 * and a name. getView reuses recycled cells through a MainGridViewHolder stored as the view's tag,
 * so findViewById runs only when a cell is first inflated.
 */
package cn.org.obbenia.fund;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.entity.GridItem;

import java.util.ArrayList;

/**
 * 主体下标适配器
 * @ClassName: MainGridAdapter
 */
final class MainGridAdapter extends BaseAdapter
{
    private LayoutInflater inflater;

    /**
     * 下标对象集合
     */
    private ArrayList items;

    /**
     * 构造方法
     * @param _items 下标对象集合
     */
    public MainGridAdapter(BaseActivity activity, Context context, ArrayList _items)
    {
        // The inflater comes from the context that is passed in, not from the activity
        // argument, which is not used.
        this.inflater = LayoutInflater.from(context);
        // The list is kept by reference, so later changes to it appear once the grid redraws.
        items = _items;
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        MainGridViewHolder viewHolder;
        if (view == null)
        {
            viewHolder = new MainGridViewHolder(this, (byte) 0);
            // Inflating with attachToRoot false lets the grid add the cell itself while the cell
            // still gets the parent's layout params.
            view = inflater.inflate(R.layout.main_grid_item, parent, false);
            viewHolder.icon = (ImageView) view.findViewById(R.id.imgPic);
            viewHolder.name = (TextView) view.findViewById(R.id.tvName);
            view.setTag(viewHolder);
        }
        else
        {
            viewHolder = (MainGridViewHolder) view.getTag();
        }
        // 获取下标对象
        GridItem item = (GridItem) items.get(position);
        // 设置显示文本
        if (item.getName() != null)
        {
            viewHolder.name.setText(item.getName());
        }
        // A zero icon id skips setImageResource, just as a null name skips setText; a recycled
        // cell then keeps what it showed before.
        if (item.getIcon() != 0)
        {
            // 设置图标
            viewHolder.icon.setImageResource(item.getIcon());
        }
        return view;
    }

}
