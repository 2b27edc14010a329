/*
 * Keeps an ordered list of ready-made page views for a ViewPager. instantiateItem attaches the
 * view at a position to the container and returns that view as the page key, destroyItem detaches
 * it again, and isViewFromObject matches a page to its key by identity.
 */
package com.os.soft.rad.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A PagerAdapter over a list of ready-made views, one page each.
 */
public class CommonPagerAdapter extends PagerAdapter {

	private final List<View> pages = new ArrayList<View>();

	public void addPage(View page) {
		pages.add(page);
		// Tells the pager to read the new count.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = pages.get(position);
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
