/*
 * Reports page changes in the trend chart pager. On each selection it posts a ChartTypeEvent for
 * the ChartType at that position to the default client. Scroll progress and scroll state are
 * ignored.
 */
package com.os.soft.osssq.activity;

import app.args.ClientHolder;

import com.os.soft.osssq.components.ViewPagerIndicator;

class TrendPagerChangeListener implements ViewPagerIndicator.OnPageScrollListener {
    final ContentTrendChartActivity activity;

    TrendPagerChangeListener(ContentTrendChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position indexes ChartType.values(), so pages must follow enum order. A position past
        // the enum's length throws ArrayIndexOutOfBoundsException.
        ClientHolder.getDefaultClient().post(new ContentTrendChartActivity.ChartTypeEvent(ContentTrendChartActivity.ChartType.values()[position]));
    }
}
