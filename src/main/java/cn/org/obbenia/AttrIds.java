package cn.org.obbenia;

/**
 * Resource ID arrays of custom attributes.
 */
public final class AttrIds {

	/**
	 * These arrays are public and mutable, so any write is seen by every reader.
	 */
	public static final int[] attrsFirst = new int[] { 2130771976, 2130771977 };
	public static final int[] attrsSecond;

	static {
		int[] unusedAttrs = { 2130771973, 2130771974, 2130771975 };
		attrsSecond = new int[] { 2130771968, 2130771969, 2130771970, 2130771971, 2130771972 };
	}

}
