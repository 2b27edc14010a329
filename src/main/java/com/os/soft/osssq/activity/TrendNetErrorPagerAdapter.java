/*
 * Pager adapter for the trend chart's network-error state. It has one page per ChartType value,
 * and each page is a new NetErrorFragment.
 */
package com.os.soft.osssq.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class TrendNetErrorPagerAdapter extends FragmentStatePagerAdapter {

    final ContentTrendChartActivity activity;

    TrendNetErrorPagerAdapter(ContentTrendChartActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return ContentTrendChartActivity.ChartType.values().length;
    }

    @Override
    public Fragment getItem(int position) {
        // Position is ignored; every page is an identical, freshly built NetErrorFragment.
        return new ContentTrendChartActivity.NetErrorFragment();
    }
}
