/*
 * Reports a tap on a banner page to the callback, using the page position bound when the view was
 * set up.
 */
package cn.org.obbenia.fund.uc;

import android.view.View;

final class PageClickListener implements View.OnClickListener {

    private ImagePagerAdapter adapter;
    private int position;

    PageClickListener(ImagePagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.listener.onItemClick(this.position);
    }

}
