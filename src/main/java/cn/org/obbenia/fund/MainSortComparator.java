/*
 * Orders ColumnConfig objects ascending by their sortOrder strings read as integers, for the main
 * menu sort in MainDataTask.
 */
package cn.org.obbenia.fund;

import cn.org.obbenia.fund.entity.ColumnConfig;

import java.util.Comparator;

/**
 * 比较器
 * @ClassName: MainSortComparator
 */
final class MainSortComparator implements Comparator
{

    MainSortComparator(MainDataTask task)
    {
    }

    @Override
    public final int compare(Object _first, Object _second)
    {
        ColumnConfig first = (ColumnConfig) _first;
        ColumnConfig second = (ColumnConfig) _second;
        // A sortOrder that is not a decimal integer makes parseInt throw NumberFormatException.
        int firstOrder = Integer.parseInt(first.getSortOrder());
        int secondOrder = Integer.parseInt(second.getSortOrder());
        return firstOrder - secondOrder;
    }

}
