package com.os.soft.osssq.components;

import android.content.Context;
import android.util.AttributeSet;

import com.os.soft.osssq.trendchart.widghts.TrendViewPager;

/**
 * ViewPager whose pages are turned only in code: a TrendViewPager, which never takes a swipe.
 */
public class FixedViewPager extends TrendViewPager {

	public FixedViewPager(Context context) {
		super(context);
	}

	public FixedViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
