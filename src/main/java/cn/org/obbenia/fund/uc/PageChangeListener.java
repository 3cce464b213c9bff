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
     *        <li>arg0 ==0 : 什么都没做</li>
     *        <li>arg0==1 :手指碰到了页卡，页卡正在滑动</li>
     *        <li>arg0==2:手指离开了屏幕，页卡开始调整对齐</li>
     *    </ul>
     *
     * @param arg0 scroll state
     */
    @Override
    public final void onPageScrollStateChanged(int arg0) {
        // State 0 is idle. Restarting here chains the auto-scroll, because each page that settles
        // schedules the next step.
        if (arg0 == 0) {
            cycleView.startCycle();
        }
    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public final void onPageSelected(int arg0) {
        // Highlights only the selected dot and shows its title; titles must cover every page
        // index.
        cycleView.currentIndex = arg0;
        cycleView.dots[arg0].setBackgroundResource(R.drawable.point_select);
        for (int i = 0; i < cycleView.dots.length; i++) {
            if (arg0 != i) {
                cycleView.dots[i].setBackgroundResource(R.drawable.point_normal1);
            }
        }
        cycleView.titleView.setText((CharSequence) cycleView.titles.get(arg0));
    }

}
