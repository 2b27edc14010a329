/*
 * Serves the forecast pages directly from activity.pageViews. instantiateItem adds the view at a
 * position and returns that same view as the page key, which is why isViewFromObject can compare
 * by identity, and destroyItem removes that view again.
 */
package com.os.soft.osssq.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class ForecastPagerAdapter extends PagerAdapter {

	final ContentPostForecastActivity activity;

	ForecastPagerAdapter(ContentPostForecastActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public int getCount() {
		return activity.pageViews.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(activity.pageViews.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(activity.pageViews.get(position));
		return activity.pageViews.get(position);
	}

}
