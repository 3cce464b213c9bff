/*
 * Orders map entries by their Double values, smallest first, for use as a sort comparator.
 */
package cn.org.obbenia.fund;

import java.util.Comparator;
import java.util.Map;

/**
 * Same ordering as EntryValueComparator: ascending by Double value, constructor argument ignored.
 */
final class DistanceEntryComparator implements Comparator
{
	DistanceEntryComparator(NetworkPositionActivity activity)
	{
	}

	@Override
	public int compare(Object obj1, Object obj2)
	{
		// Values must be Doubles: any other type fails the cast, and a null value fails the
		// unboxing.
		Map.Entry entry1 = (Map.Entry) obj1;
		Map.Entry entry2 = (Map.Entry) obj2;
		// Double.compare places NaN after every other value and -0.0 before 0.0.
		return Double.compare((Double) entry1.getValue(), (Double) entry2.getValue());
	}
}
