/*
 * Pages the help screen through the views held in activity.pageViews. Each page object is the view
 * itself, added to the ViewPager when instantiated and removed when destroyed.
 */
package cn.org.obbenia.fund;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class HelpPagerAdapter extends PagerAdapter {
	private HelpActivity activity;

	HelpPagerAdapter(HelpActivity activity) {
		super();
		this.activity = activity;
	}

	public final void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) activity.pageViews.get(position));
	}

	public final int getCount() {
		return activity.pageViews.size();
	}

	public final Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) activity.pageViews.get(position));
		return activity.pageViews.get(position);
	}

	/**
	 * A page matches a view only by identity, which holds because instantiateItem returns the very
	 * view it added.
	 */
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
