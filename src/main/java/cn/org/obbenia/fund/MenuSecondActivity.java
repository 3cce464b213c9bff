/*
 * Base screen for second-level menus. A subclass supplies the title, an icon array resource and a
 * name array resource. onCreate builds one GridItem per name, shows the items in the grid and
 * sends clicks back through onItemSelected.
 */
package cn.org.obbenia.fund;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.GridView;

import cn.org.obbenia.R;
import cn.org.obbenia.fund.adapter.MainGridAdapter;
import cn.org.obbenia.fund.entity.GridItem;
import cn.org.obbenia.fund.uc.TitleControl;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单二级页面父类
 * @ClassName: MenuSecondActivity
 */
public abstract class MenuSecondActivity extends BaseActivity
{
    private GridView gridView;
    private TitleControl titleControl;
    private MainGridAdapter adapter;
    private List items;

    /**
     * Receives the index of the clicked cell, which is also its index in the name array.
     */
    protected abstract void onItemSelected(int position);

    protected abstract String getPageTitle();

    protected abstract int getIconArrayId();

    protected abstract int getNameArrayId();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_second);
        gridView = (GridView) findViewById(R.id.gv);
        titleControl = (TitleControl) findViewById(R.id.tc);
        TypedArray icons = this.getResources().obtainTypedArray(getIconArrayId());
        String[] names = this.getResources().getStringArray(getNameArrayId());
        items = new ArrayList();
        GridItem item;
        // The name array sets how many items are built, and each name is paired with the icon at
        // the same index.
        for (int i = 0; i < names.length; i++)
        {
            item = new GridItem();
            item.setIcon(icons.getResourceId(i, 0));
            item.setName(names[i]);
            items.add(item);
        }
        // Recycling returns the TypedArray for reuse, so it must not be read after this.
        icons.recycle();
        adapter = new MainGridAdapter(activity, items);
        gridView.setAdapter(adapter);
        titleControl.setTitle(getPageTitle());
        gridView.setOnItemClickListener(new MenuItemClickListener(this));
    }
}
