/*
 * On each page switch of the record pager, starts a header refresh for each of the charge,
 * withdraw and forecast lists that has no empty view yet.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.components.ViewPagerIndicator;

class CashRecordPageChangeListener implements ViewPagerIndicator.OnPageScrollListener {
    final ContentCashRecordActivity activity;

    CashRecordPageChangeListener(ContentCashRecordActivity contentCashRecordActivity) {
        this.activity = contentCashRecordActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The refresh reply and failure listeners attach an empty view, so a list without one has
        // not finished a refresh and gets one started here.
        if (activity.chargeListView.getEmptyView() == null) {
            activity.chargeRefreshView.startHeaderRefresh();
        }
        if (activity.withdrawListView.getEmptyView() == null) {
            activity.withdrawRefreshView.startHeaderRefresh();
        }
        if (activity.forecastListView.getEmptyView() == null) {
            activity.forecastRefreshView.startHeaderRefresh();
        }
    }
}
