/*
 * Pauses an ImageCycleView's auto-scroll while the pager is touched, and restarts the 3000 ms
 * countdown when the last finger lifts.
 */
package cn.org.obbenia.fund.uc;

import android.view.MotionEvent;
import android.view.View;

final class CycleTouchListener implements View.OnTouchListener {
    private ImageCycleView cycleView;

    CycleTouchListener(ImageCycleView cycleView) {
        this.cycleView = cycleView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP://最后一根手指离开屏幕
                cycleView.startCycle();
                break;
            default:
                cycleView.stopCycle();
                break;
        }
        // Returning false leaves the event to the ViewPager, so manual swiping still works.
        return false;
    }

}
