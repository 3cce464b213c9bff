/*
 * Lets the banner's owner load each page's image and react to taps on a page.
 */
package cn.org.obbenia.fund.uc;

import android.widget.ImageView;

/**
 * 回调接口
 */
public interface ImageCycleCallback {
    void loadImage(String url, ImageView imageView);

    void onItemClick(int position);
}
