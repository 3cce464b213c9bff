/*
 * A GridView that measures itself tall enough to lay out every row, so its content is shown in
 * full rather than scrolled.
 */
package cn.org.obbenia.fund.uc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView不能滚动，显示全部
 */
public class GridViewNoScroll extends GridView {

    public GridViewNoScroll(Context context) {
        super(context);
    }

    public GridViewNoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewNoScroll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height limit is replaced with AT_MOST a huge size. Integer.MAX_VALUE >> 2
        // is the largest size that fits, because a MeasureSpec keeps its mode in the top two bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
