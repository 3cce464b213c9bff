/*
 * A banner that shows images in a ViewPager with a row of dots and a title, and turns its pages on
 * its own. setData builds one dot per image, shows the first title, sets the adapter and starts
 * the timer. Auto-advance is a chain: a 3000 ms post of AutoScrollTask moves the pager,
 * PageChangeListener then updates the dots, index and title, and when scrolling settles to idle it
 * posts the task again. Touching the pager cancels the pending post until the finger lifts.
 */
package cn.org.obbenia.fund.uc;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.org.obbenia.R;

import java.util.List;

/**
 * 图片轮播广告条
 */
public class ImageCycleView extends LinearLayout {
    /**
     * pager, dots, currentIndex, titleView and titles are package-visible because the listener and
     * task classes read and change them.
     */
    ViewPager pager = null;
    private ViewGroup dotContainer;
    private ImageView currentDot = null;
    /**
     * This stays null until setData runs, and AutoScrollTask does nothing while it is null.
     */
    ImageView[] dots = null;
    int currentIndex = 0;
    private float density;

    private ImagePagerAdapter adapter;
    private Handler handler;
    private Runnable cycleTask;
    private Context context;

    TextView titleView;
    List titles;

    public ImageCycleView(Context context) {
        // Built in code the banner inflates its layout just as from XML.
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler();
        cycleTask = new AutoScrollTask(this);
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
        LayoutInflater.from(context).inflate(R.layout.view_ad_cycle, this);

        pager = (ViewPager) findViewById(R.id.adv_pager);
        pager.setOnPageChangeListener(new PageChangeListener(this));
        pager.setOnTouchListener(new CycleTouchListener(this));
        dotContainer = (ViewGroup) findViewById(R.id.viewGroup);
        titleView = (TextView) findViewById(R.id.titleTextView);

    }

    /**
     * Removing any pending post first keeps at most one AutoScrollTask queued, so repeated calls
     * restart the 3000 ms delay instead of stacking it.
     */
    final void startCycle() {
        stopCycle();
        handler.postDelayed(cycleTask, 3000);
    }

    final void stopCycle() {
        handler.removeCallbacks(cycleTask);
    }

    public final void start() {
        startCycle();
    }

    /**
     * Titles are read by page index, so titles needs an entry for every image index and at least
     * one entry for titles.get(0).
     */
    public final void setData(List imageUrls, ImageCycleCallback callback, List titles) {
        this.titles = titles;

        dotContainer.removeAllViews();
        int count = imageUrls.size();
        dots = new ImageView[count];
        for (int i = 0; i < count; i++) {
            // 根据信息数量动态创建底部圆点
            currentDot = new ImageView(context);
            // This converts 15 dp to pixels with rounding. At density 2.0, 15*2+0.5 = 30.5, which
            // truncates to 30.
            int size = (int) (density * 15 + 0.5f);
            LayoutParams params = new LayoutParams(size, size);
            // These margins are raw pixels, not dp.
            params.setMargins(5, 5, 5, 5);
            currentDot.setLayoutParams(params);
            dots[i] = currentDot;
            // The first dot starts selected to match page 0 of the new adapter.
            if (i == 0) {
                dots[i].setBackgroundResource(R.drawable.point_select);
            } else {
                dots[i].setBackgroundResource(R.drawable.point_normal1);
            }
            dotContainer.addView(dots[i]);
        }
        titleView.setText((CharSequence) this.titles.get(0));
        adapter = new ImagePagerAdapter(this, context, imageUrls, callback);
        pager.setAdapter(adapter);
        startCycle();
    }

    public final void stop() {
        stopCycle();
    }
}
