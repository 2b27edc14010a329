/*
 * Pager adapter for the trend chart's no-data state. It has one page per ChartType value, and each
 * page is a new NoDataFragment.
 */
package com.os.soft.osssq.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class TrendNoDataPagerAdapter extends FragmentStatePagerAdapter {

    final ContentTrendChartActivity activity;

    TrendNoDataPagerAdapter(ContentTrendChartActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return ContentTrendChartActivity.ChartType.values().length;
    }

    @Override
    public Fragment getItem(int position) {
        // Position is ignored; every page is an identical, freshly built NoDataFragment.
        return new ContentTrendChartActivity.NoDataFragment();
    }
}
