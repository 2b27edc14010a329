/*
 * Feeds a ViewPager from a caller-supplied list of fragments. The page count is the list size, and
 * each page is the element at that index, cast to Fragment.
 */
package com.os.soft.osssq.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

class TrendFragmentPagerAdapter extends FragmentStatePagerAdapter {

    final ContentTrendChartActivity activity;
    final List fragments;

    TrendFragmentPagerAdapter(ContentTrendChartActivity activity, FragmentManager fm, List fragments) {
        super(fm);
        this.activity = activity;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A non-Fragment element in the raw list throws ClassCastException when its page is built.
        // The list is held by reference, so the caller must call notifyDataSetChanged after
        // changing it.
        return (Fragment) fragments.get(position);
    }
}
