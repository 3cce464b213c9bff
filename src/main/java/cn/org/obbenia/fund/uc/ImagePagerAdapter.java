/*
 * Supplies the banner's ViewPager with one ImageView per URL and reuses the views that pages drop.
 * instantiateItem takes a recycled view or makes a new one, tags it with the URL, adds it to the
 * container and asks the callback to load the image into it. destroyItem removes the view and
 * keeps it for later reuse.
 */
package cn.org.obbenia.fund.uc;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

final class ImagePagerAdapter extends PagerAdapter {
    ImageCycleCallback listener;
    private List images = new ArrayList();
    /**
     * Holds views removed by destroyItem until instantiateItem takes them again, oldest first.
     */
    private ArrayList recycledViews;
    private Context context;

    public ImagePagerAdapter(ImageCycleView cycleView, Context context, List images, ImageCycleCallback listener) {
        this.context = context;
        this.images = images;
        this.listener = listener;
        recycledViews = new ArrayList();
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        ImageView view = (ImageView) object;
        container.removeView(view);
        this.recycledViews.add(view);
    }

    @Override
    public final int getCount() {
        return images.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        String imageUrl = (String) images.get(position);
        ImageView imageView;
        if (this.recycledViews.isEmpty()) {
            imageView = new ImageView(this.context);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            imageView = (ImageView) this.recycledViews.remove(0);
        }
        // A fresh listener binds this position, because a reused view may still carry an earlier
        // page's listener.
        imageView.setOnClickListener(new PageClickListener(this, position));
        imageView.setTag(imageUrl);
        container.addView(imageView);
        // Loading starts after the view is in the container, and the callback gets the same view
        // that is returned as the page key.
        this.listener.loadImage(imageUrl, imageView);
        return imageView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, so identity comparison matches them.
        return view == object;
    }

}
