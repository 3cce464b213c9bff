/*
 * Keeps the banner in step with its ViewPager. A newly selected page updates the stored index,
 * highlights its dot and shows its title, and each return to idle queues the next auto-advance.
 */
package cn.org.obbenia.fund.uc;

import android.support.v4.view.ViewPager;

import cn.org.obbenia.R;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
    private ImageCycleView cycleView;

    PageChangeListener(ImageCycleView cycleView) {
        this.cycleView = cycleView;
    }

    /**
     *    <ul>
     *        <li>state ==0 : 什么都没做</li>
     *        <li>state==1 :手指碰到了页卡，页卡正在滑动</li>
     *        <li>state==2:手指离开了屏幕，页卡开始调整对齐</li>
     *    </ul>
     *
     * @param state scroll state
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
        // Idle follows both a finished auto-scroll and a manual swipe, so this restarts the 3000
        // ms countdown after either one.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            cycleView.startCycle();
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Storing the index makes the next AutoScrollTask step from the page the user chose.
        cycleView.currentIndex = position;
        cycleView.dots[position].setBackgroundResource(R.drawable.point_select);
        for (int i = 0; i < cycleView.dots.length; i++) {
            if (position != i) {
                cycleView.dots[i].setBackgroundResource(R.drawable.point_normal1);
            }
        }
        // titles must have an entry at every page position.
        cycleView.titleView.setText((CharSequence) cycleView.titles.get(position));
    }

}
