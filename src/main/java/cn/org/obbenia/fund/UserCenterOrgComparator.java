/*
 * Sorts ColumnConfig entries for the user center menu ascending by sortOrder parsed as an int, so
 * a non-numeric sortOrder throws NumberFormatException during the sort.
 */
package cn.org.obbenia.fund;

import cn.org.obbenia.fund.entity.ColumnConfig;

import java.util.Comparator;

/**
 * @ClassName: UserCenterOrgComparator
 */
final class UserCenterOrgComparator implements Comparator
{

    UserCenterOrgComparator(UserCenterOrgTask task)
    {
    }

    @Override
    public final int compare(Object lhs, Object rhs)
    {
       ColumnConfig first = (ColumnConfig) lhs;
       ColumnConfig second = (ColumnConfig) rhs;
       int firstOrder = Integer.parseInt(first.getSortOrder());
       int secondOrder = Integer.parseInt(second.getSortOrder());
       return firstOrder - secondOrder;
    }

}
