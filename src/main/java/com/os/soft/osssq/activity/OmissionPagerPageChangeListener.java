/*
 * Pager listener that restyles the activity header when a page is selected; the two scroll
 * callbacks do nothing.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.components.ViewPagerIndicator;

import app.config2.LotteryEnums;

class OmissionPagerPageChangeListener implements ViewPagerIndicator.OnPageScrollListener {
    final ContentOmissionHotCoolActivity activity;

    OmissionPagerPageChangeListener(ContentOmissionHotCoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The page index is used directly as a ColorType index, so page 0 uses the first constant;
        // a position at or past the constant count throws ArrayIndexOutOfBoundsException.
        LotteryEnums.ColorType[] colorTypes = LotteryEnums.ColorType.values();
        activity.applyHeaderStyle(colorTypes[position]);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
