/*
 * Static arrays of custom attribute resource IDs. titleControlAttrs is filled by the static
 * initializer when the class loads.
 */
package cn.org.obbenia;

/**
 * Resource ID arrays of custom attributes.
 */
public final class AttrIds {

	public static final int[] squareImageViewAttrs = new int[] { R.attr.radiusX, R.attr.radiusY };
	public static final int[] titleControlAttrs;

	static {
		titleControlAttrs = new int[] { R.attr.titleText, R.attr.leftImage, R.attr.leftVisibility, R.attr.rightImage, R.attr.rightVisibility };
	}

}
