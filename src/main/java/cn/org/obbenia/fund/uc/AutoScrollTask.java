/*
 * Advances an ImageCycleView banner by one page each time it runs. ImageCycleView posts it on its
 * Handler with a 3000 ms delay.
 */
package cn.org.obbenia.fund.uc;

final class AutoScrollTask implements Runnable {

    private ImageCycleView cycleView;

    AutoScrollTask(ImageCycleView cycleView) {
        this.cycleView = cycleView;
    }

    @Override
    public final void run() {
        if (cycleView.dots != null) {
            cycleView.currentIndex++;
            // With three dots, index 2 becomes 3 and wraps back to 0.
            if (cycleView.currentIndex == cycleView.dots.length) {
                cycleView.currentIndex = 0;
            }
            cycleView.pager.setCurrentItem(cycleView.currentIndex);
        }
    }

}
