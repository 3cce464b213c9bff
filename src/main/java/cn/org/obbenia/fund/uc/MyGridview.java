/*
 * A GridView sized to the height of all its rows, so it never scrolls by itself.
 */
package cn.org.obbenia.fund.uc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView不能滚动，显示全部
 */

public class MyGridview extends GridView {
	
	public MyGridview(Context context) {
		super(context);
	}

	public MyGridview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public MyGridview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// A MeasureSpec stores its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the
		// largest size it can carry with AT_MOST.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);

		super.onMeasure(widthMeasureSpec, expandSpec);
	}
	
}
