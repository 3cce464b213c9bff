/*
 * A WebView measured tall enough for its whole content, so the page is shown in full instead of
 * scrolling inside the view.
 */
package cn.org.obbenia.fund.uc;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView不能滚动，高度显示全部内容
 */
public class WebViewNoScroll extends WebView {

    public WebViewNoScroll(Context context) {
        super(context);
    }

    public WebViewNoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewNoScroll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 with AT_MOST is the largest size a MeasureSpec can carry, because
        // its top two bits hold the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
