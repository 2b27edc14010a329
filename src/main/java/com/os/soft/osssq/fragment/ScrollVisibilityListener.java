package com.os.soft.osssq.fragment;

import android.graphics.Rect;

import com.os.soft.osssq.components.CommonScrollView;

class ScrollVisibilityListener implements CommonScrollView.OnScrollChangedListener {

    final ContentForecastFragment fragment;

    ScrollVisibilityListener(ContentForecastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        Rect rect = new Rect();

        // Plays once each time the view comes back into sight below the header; firstRun resets
        // when it leaves.
        if (fragment.forecastAnimation.getGlobalVisibleRect(rect)) {
            if (!fragment.firstRun && rect.top > fragment.headerHeight) {
                fragment.firstRun = true;
                fragment.forecastAnimation.startAnimation(true);
            }
        } else {
            fragment.firstRun = false;
        }
    }
}
