/*
 * Shows a full-screen, title-less pager of guide images that the user swipes through, and tapping
 * the last image triggers HelpFinishClickListener. onCreate builds one ImageView per drawable in
 * guideImages, loads each one through Picasso and collects them in pageViews. Only after that does
 * it attach HelpPagerAdapter, which is built with this activity. The page-change callbacks are
 * registered but have empty bodies, as do the onPause and onResume overrides.
 */
package cn.org.obbenia.fund;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.org.obbenia.R;

import java.util.ArrayList;

public class HelpActivity extends Activity implements
        ViewPager.OnPageChangeListener
{
    private ViewPager viewPager;

    /**
     * Array order is page order, and the last entry is the page that gets the finishing click
     * listener.
     */
    private int[] guideImages = new int[] { R.drawable.guide04,
            R.drawable.guide02, R.drawable.guide03 };

    // 装载页卡数据
    ArrayList pageViews = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // features requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.view_help);

        viewPager = (ViewPager) findViewById(R.id.s_viewPage);
        // 设置viewPage监听器
        viewPager.setOnPageChangeListener(this);

        for (int i = 0; i < guideImages.length; i++) {
            ImageView imageView = new ImageView(HelpActivity.this);
            // RGB_565 stores two bytes per pixel instead of the four of ARGB_8888, which halves
            // the memory for these full-screen bitmaps but drops alpha.
            com.squareup.picasso.Picasso.with(this).load(guideImages[i]).config(Bitmap.Config.RGB_565)
                    .into(imageView);
            // The tag holds the page index, 0 to 2 for the three drawables.
            imageView.setTag(i);
            // 设置图片为全屏
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            pageViews.add(imageView);
            // Only the last page, i == 2 with three images, receives the click listener.
            if (i == guideImages.length - 1) {

                imageView.setOnClickListener(new HelpFinishClickListener(HelpActivity.this));
            }
        }

        // Created after the loop, so pageViews already holds every page when the adapter is
        // attached.
        HelpPagerAdapter pagerAdapter = new HelpPagerAdapter(this);

        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

}
