/*
 * ViewPager that never intercepts its children's touch events and shows no over-scroll effect.
 * Gestures reach the child views instead of being taken by the pager for paging.
 */
package com.os.soft.osssq.trendchart.widghts;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class TrendViewPager extends ViewPager {

	public TrendViewPager(Context context) {
		this(context, null);
	}

	public TrendViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupOverScroll();
	}

	private void setupOverScroll() {
		this.setOverScrollMode(ViewPager.OVER_SCROLL_NEVER);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return false;
	}
}
