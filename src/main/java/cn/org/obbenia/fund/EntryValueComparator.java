/*
 * Orders Map entries ascending by their Double values; the activity passed to the constructor is
 * not kept, and a null value fails on unboxing.
 */
package cn.org.obbenia.fund;

import java.util.Comparator;
import java.util.Map;

final class EntryValueComparator implements Comparator
{
	EntryValueComparator(NetworkPositionActivity activity)
	{
	}

	@Override
	public int compare(Object obj1, Object obj2)
	{
		Map.Entry entry1 = (Map.Entry) obj1;
		Map.Entry entry2 = (Map.Entry) obj2;
		return Double.compare((Double) entry1.getValue(), (Double) entry2.getValue());
	}
}
